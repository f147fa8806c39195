package com.welrora.gramin.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the backend stand-in for accounts: social sign-in, phone registration and log-in,
 * the own profile and its edit, suggested users, follow. Also the user_details shape that the other
 * areas put in their replies. Part of stubs/backend.
 */
public class Users {

    static final int PAGE = 10;

    private final Store s;

    Users(Store s) {
        this.s = s;
    }

    void register(Backend b) {
        b.on("social_login.php", r -> {
            Store.User u = s.userBySocialId(r.get("login_type"), r.get("social_id"));
            boolean signup = u == null;
            if (signup) {
                if (r.get("social_id").isEmpty()) throw new Backend.Refusal("social_id is required");
                u = s.newUser();
                u.social_id = r.get("social_id");
                u.login_type = r.get("login_type");
                u.name = r.get("name");
                u.email = r.get("email");
                u.phone_no = r.get("phone_no");
                u.state_id = r.get("state_id");
                place(u, r.get("city_id"), r.get("taluka_id"), r.get("latitude"), r.get("longitude"));
            }
            s.issueToken(u);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("user_id", u.user_id);
            d.put("name", u.name);
            d.put("image", u.image);
            d.put("token", u.token);
            d.put("city_id", u.city_id);
            d.put("taluka_id", u.taluka_id);
            d.put("is_signup", signup ? "1" : "0");
            return Backend.ok(signup ? "Sign up success" : "Login success", d);
        });

        b.on("registration.php", r -> {
            if (r.get("name").isEmpty() || r.get("phone_no").isEmpty()) throw new Backend.Refusal("Name and mobile number are required");
            if (s.userByPhone(r.get("phone_no")) != null) throw new Backend.Refusal("This mobile number is already registered");
            Store.User u = s.newUser();
            u.name = r.get("name");
            u.phone_no = r.get("phone_no");
            u.login_type = "p";
            place(u, r.get("city_id"), "", "", "");
            return Backend.ok("Registration success", idOf(u));
        });

        b.on("login.php", r -> {
            Store.User u = s.userByPhone(r.get("phone_no"));
            if (u == null) throw new Backend.Refusal("This mobile number is not registered");
            s.issueToken(u);
            if (!r.get("city_id").isEmpty()) place(u, r.get("city_id"), u.taluka_id, u.latitude, u.longitude);
            return Backend.ok("Login success", idOf(u));
        });

        b.onSignedIn("get_user_details.php", r -> {
            Store.User u = r.user;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("name", u.name);
            d.put("email", u.email);
            d.put("image", u.image);
            d.put("designation", u.designation);
            d.put("phone_no", u.phone_no);
            d.put("address", u.address);
            d.put("state", u.state);
            d.put("taluka_name", nameOfTaluka(u.taluka_id));
            d.put("city_name", nameOfCity(u.city_id));
            d.put("native_place", u.native_place);
            d.put("taluka_id", u.taluka_id);
            d.put("city_id", u.city_id);
            d.put("hometown_latitude", u.hometown_latitude);
            d.put("hometown_longitude", u.hometown_longitude);
            List<Object> data = new ArrayList<>();
            data.add(d);
            return Backend.ok("User details", data);
        });

        b.onSignedIn("edit_user_profile.php", r -> {
            Store.User u = r.user;
            if (r.get("name").isEmpty()) throw new Backend.Refusal("Name is required");
            u.name = r.get("name");
            u.email = r.get("email");
            u.address = r.get("address");
            u.state = r.get("state");
            u.designation = r.get("designation");
            u.native_place = r.get("native_place");
            u.hometown_latitude = r.get("hometown_latitude");
            u.hometown_longitude = r.get("hometown_longitude");
            if (r.fields.containsKey("phone_no")) u.phone_no = r.get("phone_no");
            place(u, r.get("city_id"), r.get("taluka_id"), r.get("latitude"), r.get("longitude"));
            List<Backend.Upload> image = r.files("image");
            if (!image.isEmpty()) u.image = image.get(0).url;
            return Backend.ok("Profile updated successfully", null);
        });

        b.onSignedIn("get_suggesteed_user.php", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                if (u == r.user || s.follows(r.user, u)) continue;
                if (!r.get("state_id").isEmpty() && !u.state_id.isEmpty() && !u.state_id.equals(r.get("state_id"))) continue;
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("user_id", u.user_id);
                d.put("name", u.name);
                d.put("image", u.image);
                d.put("is_followed", "0");
                all.add(d);
            }
            List<Map<String, Object>> page = page(all, r.get("page"));
            if (page.isEmpty()) return Backend.fail("No more users");
            return Backend.ok("Suggested users", page);
        });

        b.onSignedIn("post_user_follow.php", r -> {
            Store.User other = s.users.get(r.get("followed_user_id"));
            if (other == null) throw new Backend.Refusal("No such user");
            if (other == r.user) throw new Backend.Refusal("You can't follow yourself");
            if (s.follows(r.user, other)) {
                s.follows.remove(r.user.user_id + ">" + other.user_id);
                return Backend.ok("Unfollow success", null);
            }
            s.follows.add(r.user.user_id + ">" + other.user_id);
            return Backend.ok("Follow success", null);
        });
    }

    /** The user_details shape of the feeds' replies, as seen by viewer (may be null: a guest). */
    Map<String, Object> details(Store.User u, Store.User viewer) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user_id", u.user_id);
        d.put("name", u.name);
        d.put("image", u.image);
        d.put("designation", u.designation);
        d.put("is_verified", u.is_verified);
        d.put("follow_stus", viewer != null && s.follows(viewer, u) ? "1" : "0");
        d.put("city_id", u.city_id);
        return d;
    }

    /** One page (page 0 first) of a list. */
    static <T> List<T> page(List<T> all, String page) {
        int p = page.isEmpty() ? 0 : Integer.parseInt(page);
        int from = Math.min(all.size(), p * PAGE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    private void place(Store.User u, String cityId, String talukaId, String latitude, String longitude) {
        if (!cityId.isEmpty()) {
            if (s.city(cityId) == null) throw new Backend.Refusal("No such district");
            u.city_id = cityId;
        }
        if (!talukaId.isEmpty()) {
            if (s.taluka(talukaId) == null) throw new Backend.Refusal("No such taluka");
            u.taluka_id = talukaId;
        }
        if (!latitude.isEmpty()) u.latitude = latitude;
        if (!longitude.isEmpty()) u.longitude = longitude;
    }

    private String nameOfCity(String id) {
        Store.City c = s.city(id);
        return c == null ? "" : c.name;
    }

    private String nameOfTaluka(String id) {
        Store.Taluka t = s.taluka(id);
        return t == null ? "" : t.name;
    }

    private static Map<String, Object> idOf(Store.User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user_id", u.user_id);
        return d;
    }
}
