package com.welrora.gramin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The backend stand-in's state, in memory: the places and lists seeded from seed.json, and what the
 * app's users make (accounts, tokens, posts, ...). Part of stubs/backend.
 */
public class Store {

    /** seed.json, as Gson reads it. */
    static class Seed {
        List<State> states = new ArrayList<>();
        List<City> cities = new ArrayList<>();
        String launch_image;
    }

    static class State {
        String id;
        String name;
    }

    static class City {
        String id;
        String state_id;
        String name;
        String latitude;
        String longitude;
        List<Taluka> talukas = new ArrayList<>();
    }

    static class Taluka {
        String id;
        String name;
        String latitude;
        String longitude;
    }

    /** An account, made at first sign-in. */
    public static class User {
        public String user_id;
        public String name = "";
        public String email = "";
        public String image;
        public String phone_no = "";
        public String social_id = "";
        public String login_type = "";
        public String city_id = "";
        public String taluka_id = "";
        public String state_id = "";
        public String latitude = "";
        public String longitude = "";
        public String designation = "";
        public String address = "";
        public String state = "";
        public String native_place = "";
        public String hometown_latitude = "";
        public String hometown_longitude = "";
        public String is_verified = "0";
        /** "1" for a user whose posts may go to several districts; set on the backend's side, as verification is. */
        public String is_prime = "0";
        public String token;
    }

    final Seed seed;
    /** seed.json as a whole, for the areas that read their own part of it. */
    final JsonObject seedJson;
    final File seedDir;
    public final Map<String, User> users = new LinkedHashMap<>();
    /** "follower>followed" pairs. */
    final Set<String> follows = new LinkedHashSet<>();
    private int nextId = 1;

    private Store(Seed seed, JsonObject seedJson, File seedDir) {
        this.seed = seed;
        this.seedJson = seedJson;
        this.seedDir = seedDir;
    }

    static Store seeded(File seedFile) throws IOException {
        String json = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
        return new Store(new Gson().fromJson(json, Seed.class), JsonParser.parseString(json).getAsJsonObject(), seedFile.getParentFile());
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    User newUser() {
        User u = new User();
        u.user_id = newId();
        users.put(u.user_id, u);
        return u;
    }

    User userBySocialId(String loginType, String socialId) {
        for (User u : users.values()) {
            if (!socialId.isEmpty() && u.social_id.equals(socialId) && u.login_type.equals(loginType)) return u;
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (!phone.isEmpty() && u.phone_no.equals(phone)) return u;
        }
        return null;
    }

    boolean follows(User follower, User followed) {
        return follows.contains(follower.user_id + ">" + followed.user_id);
    }

    User userByToken(String token) {
        for (User u : users.values()) {
            if (token.equals(u.token)) return u;
        }
        return null;
    }

    String issueToken(User u) {
        u.token = UUID.randomUUID().toString();
        return u.token;
    }

    City city(String id) {
        for (City c : seed.cities) {
            if (c.id.equals(id)) return c;
        }
        return null;
    }

    Taluka taluka(String id) {
        for (City c : seed.cities) {
            for (Taluka t : c.talukas) {
                if (t.id.equals(id)) return t;
            }
        }
        return null;
    }

    /** The city and taluka of a "district,taluka" name, as a geocoder would find them; null if unknown. */
    public double[] coordinates(String place) {
        String[] parts = place.split(",");
        for (City c : seed.cities) {
            if (!c.name.equalsIgnoreCase(parts[0].trim())) continue;
            if (parts.length > 1) {
                for (Taluka t : c.talukas) {
                    if (t.name.equalsIgnoreCase(parts[1].trim())) {
                        return new double[]{Double.parseDouble(t.latitude), Double.parseDouble(t.longitude)};
                    }
                }
                return null;
            }
            return new double[]{Double.parseDouble(c.latitude), Double.parseDouble(c.longitude)};
        }
        return null;
    }
}
