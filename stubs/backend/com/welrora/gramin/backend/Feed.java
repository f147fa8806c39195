package com.welrora.gramin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Endpoints of the backend stand-in for the community feed (samuday): posts, short videos, comments, likes, views, reports, search, polls and ads. Part of stubs/backend.
 */
public class Feed {

    /** A community post. image is a URL (or link) for single-file types, or a list of pages for feed_type "0". */
    public static class Post {
        public String id;
        public String user_id;
        public String feed_type;
        public String description = "";
        public String state_id = "";
        public String city_id = "";
        public String latitude = "";
        public String longitude = "";
        public String image;
        public final List<Page> pages = new ArrayList<>();
        public String video = "";
        public String height = "0";
        public String width = "0";
        public String created_date;
        public int view;
        public int whatsapp;
        public int share;
        /** user id -> date liked, oldest first. */
        public final Map<String, String> likes = new LinkedHashMap<>();
        public final List<Comment> comments = new ArrayList<>();
    }

    /** One page of an image/video post. */
    public static class Page {
        public String id;
        public String image;
        public String video = "";
        public String file_type = "0";
        public int view;
    }

    public static class Comment {
        public String user_id;
        public String comment;
        public String comment_type;
        public String video = "";
        public String created_date;
    }

    public static class Report {
        public String post_id;
        public String user_id;
        public String reason;
    }

    /** A short video. */
    public static class Short {
        public String id;
        public String user_id;
        public String title;
        public String content = "";
        public String video;
        public String state_id = "";
        public String ads_type = "0";
        public final Set<String> city_ids = new HashSet<>();
        public String created_date;
        public final Set<String> likes = new HashSet<>();
        public int views;
        public int shares;
    }

    static final int PAGE = 10;
    /** The community feed pages by 20: the feed screen asks for more once it holds 20 rows. */
    static final int FEED_PAGE = 20;

    private final Backend b;
    public final List<Post> posts = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<Short> shorts = new ArrayList<>();
    private int nextId = 1;

    Feed(Backend b) {
        this.b = b;
    }

    private JsonObject seed() {
        JsonObject o = b.store.seedJson.getAsJsonObject("community");
        return o == null ? new JsonObject() : o;
    }

    private String seedUrl(JsonObject o, String key) throws Exception {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        File f = new File(b.store.seedDir, e.getAsString());
        return b.keep(f.getName(), Files.readAllBytes(f.toPath())).url;
    }

    void register() {
        // ads and polls from the seed; their images are the seed's files, kept and served back
        b.on("get_samuday_ads.php", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            JsonArray ads = seed().getAsJsonArray("ads");
            if (ads != null) {
                for (JsonElement e : ads) {
                    JsonObject a = e.getAsJsonObject();
                    if (!r.get("state_id").isEmpty() && !a.get("state_id").getAsString().equals(r.get("state_id"))) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", a.get("id").getAsString());
                    m.put("image", seedUrl(a, "image"));
                    m.put("description", a.get("description").getAsString());
                    m.put("ads_type", a.get("ads_type").getAsString());
                    m.put("mobile_no_or_link", a.get("mobile_no_or_link").getAsString());
                    all.add(m);
                }
            }
            List<Map<String, Object>> page = Users.page(all, r.get("page"));
            if (page.isEmpty()) return Backend.fail("No ads found");
            return Backend.ok("Ads list", page);
        });

        b.on("get_poll_list.php", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            JsonArray polls = seed().getAsJsonArray("polls");
            if (polls != null) {
                for (JsonElement e : polls) {
                    JsonObject p = e.getAsJsonObject();
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", p.get("id").getAsString());
                    m.put("language", p.get("language").getAsString());
                    m.put("is_show", p.get("is_show").getAsString());
                    m.put("image", seedUrl(p, "image"));
                    m.put("link", p.get("link").getAsString());
                    all.add(m);
                }
            }
            if (all.isEmpty()) return Backend.fail("No poll found");
            return Backend.ok("Poll list", all);
        });

        b.on("get_samuday_feed_by_city.php", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Post p : newestFirst()) {
                if (r.get("state_id").isEmpty() || r.get("state_id").equals(p.state_id)) all.add(post(p, r.user));
            }
            return pageOf(all, r.get("page"), FEED_PAGE, "No post found");
        });

        // a user's own posts, for their profile
        b.on("get_samuday_feed_by_user.php", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Post p : newestFirst()) {
                if (p.user_id.equals(r.get("user_id"))) all.add(post(p, r.user));
            }
            return pageOf(all, r.get("page"), "No post found");
        });

        b.on("search_samuday_feed_by_text.php", r -> {
            String text = r.get("text").trim().toLowerCase(Locale.ROOT);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Post p : newestFirst()) {
                if (!r.get("state_id").isEmpty() && !r.get("state_id").equals(p.state_id)) continue;
                if (!text.isEmpty() && p.description.toLowerCase(Locale.ROOT).contains(text)) all.add(post(p, r.user));
            }
            return pageOf(all, r.get("page"), "No post found");
        });

        b.on("get_samuday_feed_or_video_detail_by_id.php", r -> {
            List<Object> data = new ArrayList<>();
            if (r.get("post_type").equals("video")) {
                Short v = shortById(r.get("post_id"));
                if (v != null) data.add(shortVideo(v, r.user));
            } else {
                Post p = postById(r.get("post_id"));
                if (p != null) data.add(post(p, r.user));
            }
            if (data.isEmpty()) return Backend.fail("This post is no longer available");
            return Backend.ok("Post details", data);
        });

        b.onSignedIn("post_samuday_feed_by_user.php", r -> {
            Post p = new Post();
            p.id = newId();
            p.user_id = r.user.user_id;
            p.created_date = now();
            fill(p, r);
            posts.add(p);
            return Backend.ok("Post added successfully", null);
        });

        b.onSignedIn("edit_samuday_feed_by_user.php", r -> {
            Post p = own(r, r.get("id"));
            fill(p, r);
            if (!r.get("height").isEmpty()) p.height = r.get("height");
            if (!r.get("width").isEmpty()) p.width = r.get("width");
            return Backend.ok("Post updated successfully", null);
        });

        b.onSignedIn("delete_samuday_feed_by_user.php", r -> {
            posts.remove(own(r, r.get("id")));
            return Backend.ok("Post deleted successfully", null);
        });

        b.onSignedIn("post_samuday_like_and_dislike.php", r -> {
            Post p = existing(r.get("samuday_feed_id"));
            boolean liked = p.likes.remove(r.user.user_id) == null;
            if (liked) p.likes.put(r.user.user_id, now());
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("like_count", String.valueOf(p.likes.size()));
            d.put("dislike_count", "0");
            return Backend.ok(liked ? "Successfully Liked" : "Successfully Disliked", d);
        });

        b.onSignedIn("samuday_edit_count_by_type.php", r -> {
            Post p = existing(r.get("id"));
            switch (r.get("type")) {
                case "whatsapp_count":
                    p.whatsapp++;
                    break;
                case "share_count":
                    p.share++;
                    break;
                case "like_count":
                case "dislike_count":
                    break;
                default:
                    throw new Backend.Refusal("Unknown count type");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("like_count", String.valueOf(p.likes.size()));
            d.put("dislike_count", "0");
            d.put("comment_count", String.valueOf(p.comments.size()));
            d.put("whatsapp_count", String.valueOf(p.whatsapp));
            d.put("share_count", String.valueOf(p.share));
            return Backend.ok("Count updated", d);
        });

        b.onSignedIn("post_samuday_feed_report_by_user.php", r -> {
            existing(r.get("samuday_feed_id"));
            if (r.get("reason").trim().isEmpty()) throw new Backend.Refusal("Please enter reason");
            Report rep = new Report();
            rep.post_id = r.get("samuday_feed_id");
            rep.user_id = r.user.user_id;
            rep.reason = r.get("reason").trim();
            reports.add(rep);
            return Backend.ok("Post reported successfully", null);
        });

        b.on("post_samuday_feed_view_by_id.php", r -> {
            Post p = existing(r.get("samuday_feed_id"));
            p.view++;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("view", String.valueOf(p.view));
            return Backend.ok("View counted", d);
        });

        b.on("post_samuday_feed_video_view_by_id.php", r -> {
            for (Post p : posts) {
                for (Page page : p.pages) {
                    if (page.id.equals(r.get("id"))) {
                        page.view++;
                        Map<String, Object> d = new LinkedHashMap<>();
                        d.put("view", String.valueOf(page.view));
                        return Backend.ok("View counted", d);
                    }
                }
            }
            throw new Backend.Refusal("No such video");
        });

        b.onSignedIn("get_samuday_feed_comment.php", r -> {
            Post p = existing(r.get("samuday_feed_id"));
            List<Map<String, Object>> data = new ArrayList<>();
            for (Comment c : p.comments) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_id", c.user_id);
                m.put("comment", c.comment);
                m.put("comment_type", c.comment_type);
                m.put("video", c.video);
                m.put("created_date", c.created_date);
                m.put("user_details", List.of(b.users.details(b.store.users.get(c.user_id), r.user)));
                data.add(m);
            }
            if (data.isEmpty()) return Backend.fail("No comments yet");
            return Backend.ok("Comment list", data);
        });

        b.onSignedIn("post_samuday_feed_comment.php", r -> {
            Post p = existing(r.get("samuday_feed_id"));
            Comment c = new Comment();
            c.user_id = r.user.user_id;
            c.comment_type = r.get("comment_type");
            c.created_date = now();
            List<Backend.Upload> file = r.files("image");
            if (c.comment_type.equals("0")) {
                c.comment = r.get("image").trim();
                if (c.comment.isEmpty()) throw new Backend.Refusal("Please enter comment");
            } else {
                if (file.isEmpty()) throw new Backend.Refusal("Please choose a file");
                if (c.comment_type.equals("1") || c.comment_type.equals("3")) {
                    c.comment = file.get(0).url;
                } else {
                    c.comment = null;
                    c.video = file.get(0).url;
                }
            }
            p.comments.add(c);
            return Backend.ok("Comment added successfully", null);
        });

        // people near me by name
        b.on("search_user_near_by_me_and_text.php", r -> {
            String text = r.get("text").trim().toLowerCase(Locale.ROOT);
            double[] at = at(r.get("latitude"), r.get("longitude"));
            List<Store.User> found = new ArrayList<>();
            for (Store.User u : b.store.users.values()) {
                if (u == r.user || text.isEmpty() || !u.name.toLowerCase(Locale.ROOT).contains(text)) continue;
                if (at != null && distanceKm(at, at(u.latitude, u.longitude)) > NEAR_KM) continue;
                found.add(u);
            }
            if (at != null) found.sort((x, y) -> Double.compare(distanceKm(at, at(x.latitude, x.longitude)), distanceKm(at, at(y.latitude, y.longitude))));
            List<Map<String, Object>> all = new ArrayList<>();
            for (Store.User u : found) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_id", u.user_id);
                m.put("name", u.name);
                m.put("image", u.image);
                m.put("designation", u.designation);
                m.put("is_followed", r.user != null && b.store.follows(r.user, u) ? "1" : "0");
                all.add(m);
            }
            return pageOf(all, r.get("page"), "No user found");
        });

        // short videos
        b.onSignedIn("post_samuday_video_feed_by_user.php", r -> {
            if (r.get("title").trim().isEmpty()) throw new Backend.Refusal("Please enter title");
            List<Backend.Upload> file = r.files("image");
            if (file.isEmpty()) throw new Backend.Refusal("Please select video");
            Short v = new Short();
            v.id = newId();
            v.user_id = r.user.user_id;
            v.title = r.get("title").trim();
            v.content = r.get("content");
            v.state_id = r.get("state_id");
            v.ads_type = r.get("ads_type").isEmpty() ? "0" : r.get("ads_type");
            for (String c : r.get("city_id").split(",")) {
                if (!c.trim().isEmpty()) v.city_ids.add(c.trim());
            }
            v.video = file.get(0).url;
            v.created_date = now();
            shorts.add(v);
            return Backend.ok("Video uploaded successfully", null);
        });

        b.on("get_samuday_video_feed_by_city.php", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            List<Short> newest = new ArrayList<>(shorts);
            Collections.reverse(newest);
            for (Short v : newest) {
                if (!v.city_ids.contains(r.get("city_id"))) continue;
                if (!r.get("ads_type").isEmpty() && !r.get("ads_type").equals(v.ads_type)) continue;
                all.add(shortVideo(v, r.user));
            }
            return pageOf(all, r.get("page"), "No video found");
        });

        // a user's own short videos, for their profile: ads_type "0" community, "1" local news
        b.on("get_my_samuday_video.php", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            List<Short> newest = new ArrayList<>(shorts);
            Collections.reverse(newest);
            for (Short v : newest) {
                if (v.user_id.equals(r.get("user_id")) && v.ads_type.equals(r.get("ads_type"))) all.add(shortVideo(v, r.user));
            }
            return pageOf(all, r.get("page"), "No video found");
        });

        b.onSignedIn("samuday_video_feed_like_and_dislike.php", r -> {
            Short v = existingShort(r.get("samuday_video_feed_id"));
            boolean liked;
            if (r.get("status").equals("1")) {
                v.likes.add(r.user.user_id);
                liked = true;
            } else {
                v.likes.remove(r.user.user_id);
                liked = false;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("like_count", String.valueOf(v.likes.size()));
            d.put("dislike_count", "0");
            return Backend.ok(liked ? "Successfully Liked" : "Successfully Disliked", d);
        });

        b.onSignedIn("samuday_video_edit_count_by_type.php", r -> {
            Short v = existingShort(r.get("id"));
            if (r.get("type").equals("view_count")) v.views++;
            else if (r.get("type").equals("share_count")) v.shares++;
            else throw new Backend.Refusal("Unknown count type");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("view_count", String.valueOf(v.views));
            d.put("share_count", String.valueOf(v.shares));
            return Backend.ok("Count updated", d);
        });
    }

    static final double NEAR_KM = 100;

    /** The posts of one user, newest first, as the feeds reply them to viewer (may be null). */
    public List<Map<String, Object>> postsBy(String userId, Store.User viewer) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Post p : newestFirst()) {
            if (p.user_id.equals(userId)) all.add(post(p, viewer));
        }
        return all;
    }

    /** The short videos of one user, newest first, in the SuggestedVIdeoFeed shape. */
    public List<Map<String, Object>> shortsBy(String userId, Store.User viewer) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = shorts.size() - 1; i >= 0; i--) {
            if (shorts.get(i).user_id.equals(userId)) all.add(shortVideo(shorts.get(i), viewer));
        }
        return all;
    }

    public Post postById(String id) {
        for (Post p : posts) {
            if (p.id.equals(id)) return p;
        }
        return null;
    }

    public Short shortById(String id) {
        for (Short v : shorts) {
            if (v.id.equals(id)) return v;
        }
        return null;
    }

    private Post existing(String id) {
        Post p = postById(id);
        if (p == null) throw new Backend.Refusal("This post is no longer available");
        return p;
    }

    private Short existingShort(String id) {
        Short v = shortById(id);
        if (v == null) throw new Backend.Refusal("This video is no longer available");
        return v;
    }

    private Post own(Backend.Request r, String id) {
        Post p = existing(id);
        if (!p.user_id.equals(r.user.user_id)) throw new Backend.Refusal("You can change only your own post");
        return p;
    }

    private List<Post> newestFirst() {
        List<Post> l = new ArrayList<>(posts);
        Collections.reverse(l);
        return l;
    }

    private static Map<String, Object> pageOf(List<Map<String, Object>> all, String page, String none) {
        return pageOf(all, page, PAGE, none);
    }

    private static Map<String, Object> pageOf(List<Map<String, Object>> all, String page, int size, String none) {
        int n = page.isEmpty() ? 0 : Integer.parseInt(page);
        int from = Math.min(all.size(), n * size);
        List<Map<String, Object>> p = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        if (p.isEmpty()) return Backend.fail(none);
        return Backend.ok("Success", p);
    }

    /** Text parts and files of a create or edit: a list of pages for "0", one file or a link for the rest. */
    private void fill(Post p, Backend.Request r) {
        String type = r.get("feed_type");
        if (!List.of("0", "1", "3", "4", "5", "6").contains(type)) throw new Backend.Refusal("Unknown feed type");
        // an edit that sends no new file keeps the post's attachment
        boolean keep = type.equals(p.feed_type) && r.files("image[]").isEmpty() && r.files("image").isEmpty() && !type.equals("5");
        if (r.get("description").trim().isEmpty()) throw new Backend.Refusal("Please enter title");
        if (!keep && type.equals("0") && r.files("image[]").isEmpty()) throw new Backend.Refusal("Please select image");
        if (type.equals("5") && r.get("link").trim().isEmpty()) throw new Backend.Refusal("Please add link");
        if (!keep && List.of("1", "3", "4").contains(type) && r.files("image").isEmpty()) throw new Backend.Refusal("Please select file");
        p.feed_type = type;
        p.description = r.get("description");
        p.state_id = r.get("state_id");
        p.city_id = r.get("city_id");
        p.latitude = r.get("latitude");
        p.longitude = r.get("longitude");
        if (keep) return;
        p.pages.clear();
        p.image = null;
        p.video = "";
        List<Backend.Upload> many = r.files("image[]");
        List<Backend.Upload> one = r.files("image");
        if (type.equals("0")) {
            if (many.isEmpty()) throw new Backend.Refusal("Please select image");
            for (Backend.Upload u : many) {
                Page page = new Page();
                page.id = newId();
                if (isVideo(u.fileName)) {
                    page.file_type = "1";
                    page.video = u.url;
                } else {
                    page.image = u.url;
                }
                p.pages.add(page);
            }
        } else if (type.equals("5")) {
            if (r.get("link").trim().isEmpty()) throw new Backend.Refusal("Please add link");
            p.image = r.get("link").trim();
        } else if (!type.equals("6")) {
            if (one.isEmpty()) throw new Backend.Refusal("Please select file");
            if (type.equals("3")) p.video = one.get(0).url;
            else p.image = one.get(0).url;
        }
    }

    private static boolean isVideo(String fileName) {
        String n = fileName.toLowerCase(Locale.ROOT);
        return n.endsWith(".mp4") || n.endsWith(".3gp") || n.endsWith(".mkv") || n.endsWith(".webm") || n.endsWith(".mov");
    }

    /** A post as the feeds reply it (SamudayFeedByCityModel.DataBean). */
    Map<String, Object> post(Post p, Store.User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("user_id", p.user_id);
        m.put("feed_type", p.feed_type);
        m.put("description", p.description);
        if (p.feed_type.equals("0")) {
            List<Map<String, Object>> pages = new ArrayList<>();
            for (Page page : p.pages) {
                Map<String, Object> pm = new LinkedHashMap<>();
                pm.put("id", page.id);
                pm.put("image", page.image);
                pm.put("video", page.video);
                pm.put("file_type", page.file_type);
                pm.put("view", String.valueOf(page.view));
                pages.add(pm);
            }
            m.put("image", pages);
        } else {
            m.put("image", p.image == null ? "" : p.image);
        }
        m.put("video", p.video);
        m.put("height", p.height);
        m.put("width", p.width);
        m.put("created_date", p.created_date);
        m.put("share_url", shareUrl("feed", p.id));
        m.put("view", String.valueOf(p.view));
        m.put("like_count", String.valueOf(p.likes.size()));
        m.put("dislike_count", "0");
        m.put("comment_count", String.valueOf(p.comments.size()));
        m.put("whatsapp_count", String.valueOf(p.whatsapp));
        m.put("share_count", String.valueOf(p.share));
        m.put("is_like_post", viewer != null && p.likes.containsKey(viewer.user_id) ? "1" : "0");
        m.put("user_details", List.of(b.users.details(b.store.users.get(p.user_id), viewer)));
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Comment c : p.comments) {
            Store.User u = b.store.users.get(c.user_id);
            Map<String, Object> cm = new LinkedHashMap<>();
            cm.put("comment", c.comment);
            cm.put("comment_type", c.comment_type);
            cm.put("video", c.video);
            cm.put("name", u.name);
            cm.put("image", u.image);
            cm.put("created_date", c.created_date);
            cm.put("user_details", List.of(b.users.details(u, viewer)));
            comments.add(cm);
        }
        m.put("comment_list", comments);
        List<Map<String, Object>> likes = new ArrayList<>();
        for (Map.Entry<String, String> l : p.likes.entrySet()) {
            Store.User u = b.store.users.get(l.getKey());
            Map<String, Object> lm = new LinkedHashMap<>();
            lm.put("name", u.name);
            lm.put("image", u.image);
            lm.put("created_date", l.getValue());
            lm.put("user_details", List.of(b.users.details(u, viewer)));
            likes.add(lm);
        }
        m.put("like_list", likes);
        return m;
    }

    /** A short video as SuggestedVIdeoFeed.DataBean. */
    Map<String, Object> shortVideo(Short v, Store.User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("user_id", v.user_id);
        m.put("title", v.title);
        m.put("content", v.content);
        m.put("video", v.video);
        m.put("share_url", shareUrl("video", v.id));
        m.put("created_date", v.created_date);
        m.put("is_like", viewer != null && v.likes.contains(viewer.user_id) ? "1" : "0");
        m.put("like_count", String.valueOf(v.likes.size()));
        m.put("view_count", String.valueOf(v.views));
        m.put("share_count", String.valueOf(v.shares));
        m.put("user_details", List.of(b.users.details(b.store.users.get(v.user_id), viewer)));
        return m;
    }

    /** The app's deep link for a post: https://app.example/web/community/<post_type>/<id Base64-encoded three times>. */
    String shareUrl(String postType, String id) {
        String enc = id;
        for (int i = 0; i < 3; i++) enc = Base64.getEncoder().encodeToString(enc.getBytes(StandardCharsets.UTF_8));
        return "https://app.example/web/community/" + postType + "/" + enc;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static double[] at(String lat, String lon) {
        try {
            return new double[]{Double.parseDouble(lat), Double.parseDouble(lon)};
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    private static double distanceKm(double[] a, double[] c) {
        if (c == null) return Double.MAX_VALUE;
        double dLat = Math.toRadians(c[0] - a[0]);
        double dLon = Math.toRadians(c[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(c[0])) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
