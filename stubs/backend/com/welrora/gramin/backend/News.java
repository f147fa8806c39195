package com.welrora.gramin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Endpoints of the backend stand-in for local news and farming news: local news posts, comments, counts, farmer categories, news feed, and the weather API. Part of stubs/backend.
 */
public class News {

    /** A local news post as users make it. */
    static class Post {
        String id;
        Store.User user;
        String news_type;
        String cat_id;
        String state_id;
        String title;
        String description;
        String hyper_link;
        /** A URL (types 3 and 4), "" (type 0), or a list of {image, video} (types 1, 2 and 5). */
        Object image;
        List<Map<String, Object>> location = new ArrayList<>();
        String created_date;
        int like_count, dislike_count, whatsapp_count, share_count;
        final List<Comment> comments = new ArrayList<>();
    }

    static class Comment {
        Store.User user;
        String comment;
        String comment_type;
        String created_date;
    }

    private final Backend b;
    /** Local news, newest first. */
    final List<Post> posts = new ArrayList<>();
    private final JsonObject seed;

    News(Backend b) {
        this.b = b;
        JsonObject s = b.store.seedJson.getAsJsonObject("news");
        this.seed = s == null ? new JsonObject() : s;
    }

    void register() {
        b.on("get_local_news.php", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Post p : posts) {
                if (in(p, r.get("city_id"))) all.add(reply(p, r.user));
            }
            List<Map<String, Object>> page = Users.page(all, r.get("page"));
            if (page.isEmpty()) return Backend.fail("No local news found");
            return Backend.ok("Local news", page);
        });

        b.on("get_local_news_details_by_post_id.php", r -> {
            Post p = post(r.get("id"));
            List<Map<String, Object>> data = new ArrayList<>();
            data.add(reply(p, r.user));
            return Backend.ok("Local news details", data);
        });

        b.on("farmer_edit_count_by_type.php", r -> {
            Post p = post(r.get("id"));
            switch (r.get("type")) {
                case "like_count": p.like_count++; break;
                case "dislike_count": p.dislike_count++; break;
                case "whatsapp_count": p.whatsapp_count++; break;
                case "share_count": p.share_count++; break;
                default: throw new Backend.Refusal("Unknown count type");
            }
            return Backend.ok("Count updated", counts(p));
        });

        b.onSignedIn("post_local_news_by_user.php", r -> {
            Post p = new Post();
            p.id = b.store.newId();
            p.user = r.user;
            p.created_date = now();
            fill(p, r);
            posts.add(0, p);
            return Backend.ok("Local news posted successfully", null);
        });

        b.onSignedIn("edit_local_news_by_id.php", r -> {
            Post p = mine(r);
            fill(p, r);
            return Backend.ok("Local news updated successfully", null);
        });

        b.onSignedIn("delete_local_news_by.php", r -> {
            posts.remove(mine(r));
            return Backend.ok("Local news deleted successfully", null);
        });

        b.on("get_my_approved_rejected_local_news.php", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            // every post is approved here: none is ever rejected
            if (!r.get("type").equals("0")) {
                for (Post p : posts) {
                    if (p.user.user_id.equals(r.get("user_id"))) all.add(reply(p, r.user));
                }
            }
            List<Map<String, Object>> page = Users.page(all, r.get("page"));
            if (page.isEmpty()) return Backend.fail("No local news found");
            return Backend.ok("My local news", page);
        });

        b.on("get_local_news_comment.php", r -> {
            Post p = post(r.get("local_news_id"));
            List<Map<String, Object>> data = new ArrayList<>();
            for (Comment c : p.comments) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_id", c.user.user_id);
                m.put("comment", c.comment);
                m.put("comment_type", c.comment_type);
                m.put("created_date", c.created_date);
                List<Object> u = new ArrayList<>();
                u.add(b.users.details(c.user, r.user));
                m.put("user_details", u);
                data.add(m);
            }
            if (data.isEmpty()) return Backend.fail("No comments yet");
            return Backend.ok("Comments", data);
        });

        b.onSignedIn("post_local_news_comment.php", r -> {
            Post p = post(r.get("local_news_id"));
            if (r.get("comment").trim().isEmpty()) throw new Backend.Refusal("Comment is required");
            Comment c = new Comment();
            c.user = r.user;
            c.comment = r.get("comment");
            c.comment_type = r.get("comment_type").isEmpty() ? "0" : r.get("comment_type");
            c.created_date = now();
            p.comments.add(c);
            return Backend.ok("Comment posted successfully", counts(p));
        });
    }

    /** The post with this id; refused when there is none. */
    Post post(String id) {
        for (Post p : posts) {
            if (p.id.equals(id)) return p;
        }
        throw new Backend.Refusal("Local news not found");
    }

    private Post mine(Backend.Request r) {
        Post p = post(r.get("id"));
        if (!p.user.user_id.equals(r.user.user_id)) throw new Backend.Refusal("You can change only your own news");
        return p;
    }

    private static boolean in(Post p, String cityId) {
        for (Map<String, Object> l : p.location) {
            if (String.valueOf(l.get("city_id")).equals(cityId)) return true;
        }
        return false;
    }

    /** Title, text, type, districts and attachment of a post, from a post or edit request. */
    private void fill(Post p, Backend.Request r) {
        if (r.get("title").trim().isEmpty()) throw new Backend.Refusal("Title is required");
        String type = r.get("news_type");
        if (!type.matches("[0-5]")) throw new Backend.Refusal("Unknown news type");
        List<Map<String, Object>> location = location(r.get("city_id"));
        if (location.isEmpty()) throw new Backend.Refusal("Select at least one district");
        List<Backend.Upload> many = r.files("image[]");
        List<Backend.Upload> one = r.files("image");
        boolean newFiles = !many.isEmpty() || !one.isEmpty();
        // an edit that picks no new file keeps the attachment it had, as long as the type stays
        boolean keep = p.image != null && !newFiles && type.equals(p.news_type) && !type.equals("4");
        if (keep) {
            // nothing to change
        } else if (type.equals("1") || type.equals("2") || type.equals("5")) {
            if (many.isEmpty()) many = one;
            if (many.isEmpty()) throw new Backend.Refusal("Select a file to upload");
            List<Map<String, Object>> files = new ArrayList<>();
            for (Backend.Upload u : many) {
                Map<String, Object> f = new LinkedHashMap<>();
                // a video's thumbnail is the video itself (Glide draws a frame of it)
                f.put("image", u.url);
                f.put("video", type.equals("1") ? null : u.url);
                files.add(f);
            }
            p.image = files;
        } else if (type.equals("3")) {
            if (one.isEmpty()) throw new Backend.Refusal("Select a document to upload");
            p.image = one.get(0).url;
        } else if (type.equals("4")) {
            if (r.get("link").isEmpty()) throw new Backend.Refusal("Link is required");
            p.image = r.get("link");
        } else {
            p.image = "";
        }
        p.news_type = type;
        p.cat_id = r.get("cat_id").isEmpty() ? "0" : r.get("cat_id");
        p.state_id = r.get("state_id");
        p.title = r.get("title");
        p.description = r.get("description");
        p.hyper_link = r.get("hyper_link");
        p.location = location;
    }

    /** The districts of city_id: {"data":[{"city_id","latitude","longitude"}, ...]}. */
    private List<Map<String, Object>> location(String json) {
        List<Map<String, Object>> l = new ArrayList<>();
        JsonArray data;
        try {
            data = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("data");
        } catch (Exception e) {
            throw new Backend.Refusal("Select at least one district");
        }
        for (JsonElement e : data) {
            JsonObject o = e.getAsJsonObject();
            String cityId = o.get("city_id").getAsString();
            if (b.store.city(cityId) == null) throw new Backend.Refusal("No such district");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("city_id", cityId);
            m.put("latitude", o.has("latitude") ? o.get("latitude").getAsString() : "");
            m.put("longitude", o.has("longitude") ? o.get("longitude").getAsString() : "");
            l.add(m);
        }
        return l;
    }

    private Map<String, Object> reply(Post p, Store.User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("news_type", p.news_type);
        m.put("cat_id", p.cat_id);
        m.put("location", p.location);
        m.put("title", p.title);
        m.put("hyper_link", p.hyper_link);
        m.put("description", p.description);
        m.put("image", p.image);
        m.put("created_date", p.created_date);
        m.put("share_url", shareUrl(p));
        m.putAll(counts(p));
        List<Object> u = new ArrayList<>();
        u.add(b.users.details(p.user, viewer));
        m.put("user_details", u);
        return m;
    }

    private static Map<String, Object> counts(Post p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("like_count", String.valueOf(p.like_count));
        m.put("dislike_count", String.valueOf(p.dislike_count));
        m.put("comment_count", String.valueOf(p.comments.size()));
        m.put("whatsapp_count", String.valueOf(p.whatsapp_count));
        m.put("share_count", String.valueOf(p.share_count));
        return m;
    }

    /** The post's deep link: its id as the third path segment. */
    private String shareUrl(Post p) {
        return b.base() + "share/local_news/" + encode(p.id);
    }

    /** A post id as the app's deep links carry it: Base64, three times. */
    static String encode(String id) {
        String s = id;
        for (int i = 0; i < 3; i++) s = Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
        return s;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
