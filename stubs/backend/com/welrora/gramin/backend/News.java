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
    }

    static class Comment {
        Store.User user;
        String comment;
        String comment_type;
        String created_date;
    }

    /** Farming news items per page. */
    static final int NEWS_PAGE = 5;

    private final Backend b;
    /** Local news, newest first. */
    final List<Post> posts = new ArrayList<>();
    /** Comments by the id of what they are on: a local news post or a farming news item. */
    final Map<String, List<Comment>> comments = new LinkedHashMap<>();
    private final JsonObject seed;
    /** The seed's pictures, kept and served back: file name to URL. */
    private final Map<String, String> pictures = new LinkedHashMap<>();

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

        b.on("get_my_local_news.php", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Post p : posts) {
                if (p.user.user_id.equals(r.get("user_id"))) all.add(reply(p, r.user));
            }
            List<Map<String, Object>> page = Users.page(all, r.get("page"));
            if (page.isEmpty()) return Backend.fail("No local news found");
            return Backend.ok("My local news", page);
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
            List<Map<String, Object>> data = new ArrayList<>();
            for (Comment c : comments(r.get("local_news_id"))) {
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
            List<Comment> list = comments(r.get("local_news_id"));
            if (r.get("comment").trim().isEmpty()) throw new Backend.Refusal("Comment is required");
            Comment c = new Comment();
            c.user = r.user;
            c.comment = r.get("comment");
            c.comment_type = r.get("comment_type").isEmpty() ? "0" : r.get("comment_type");
            c.created_date = now();
            list.add(c);
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("comment_count", String.valueOf(list.size()));
            return Backend.ok("Comment posted successfully", count);
        });

        registerFarmingNews();
        registerWeather();
    }

    /** The comments of a local news post or a farming news item; refused for anything else. */
    private List<Comment> comments(String id) {
        boolean known = false;
        for (Post p : posts) known |= p.id.equals(id);
        for (JsonElement e : list("news_feed")) known |= e.getAsJsonObject().get("id").getAsString().equals(id);
        if (!known) throw new Backend.Refusal("Local news not found");
        return comments.computeIfAbsent(id, k -> new ArrayList<>());
    }

    /** Farming news (krushi smachar), farmer categories and the farming articles and videos by category, from the seed. */
    private void registerFarmingNews() {
        b.on("get_news_feed.php", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (JsonElement e : list("news_feed")) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", text(o, "id"));
                m.put("title", text(o, "title"));
                m.put("description", text(o, "description"));
                m.put("image", picture(text(o, "image")));
                m.put("link", text(o, "link"));
                m.put("created_date", text(o, "created_date"));
                all.add(m);
            }
            int page = r.get("page").isEmpty() ? 0 : Integer.parseInt(r.get("page"));
            int from = Math.min(all.size(), page * NEWS_PAGE);
            List<Map<String, Object>> data = all.subList(from, Math.min(all.size(), from + NEWS_PAGE));
            if (data.isEmpty()) return Backend.fail("No more news");
            return Backend.ok("News feed", new ArrayList<>(data));
        });

        b.on("get_farmer_category.php", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (JsonElement e : list("farmer_categories")) {
                JsonObject o = e.getAsJsonObject();
                if (!text(o, "state_id").equals(r.get("state_id"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", text(o, "id"));
                m.put("name", text(o, "name"));
                m.put("image", picture(text(o, "image")));
                data.add(m);
            }
            if (data.isEmpty()) return Backend.fail("No category found");
            return Backend.ok("Farmer categories", data);
        });

        b.on("get_farmer_feed_by_cat.php", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (JsonElement e : list("farmer_feed")) {
                JsonObject o = e.getAsJsonObject();
                if (!text(o, "city_id").equals(r.get("city_id")) || !text(o, "farmer_cat_id").equals(r.get("farmer_cat_id"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", text(o, "id"));
                m.put("image", picture(text(o, "image")));
                m.put("title", text(o, "title"));
                m.put("like_count", "0");
                m.put("dislike_count", "0");
                m.put("comment_count", String.valueOf(comments.getOrDefault(text(o, "id"), new ArrayList<>()).size()));
                m.put("whatsapp_count", "0");
                m.put("share_count", "0");
                m.put("youtube_video_or_article_type", text(o, "youtube_video_or_article_type"));
                m.put("youtube_video_or_article", text(o, "youtube_video_or_article"));
                data.add(m);
            }
            if (data.isEmpty()) return Backend.fail("No feed found in this category");
            return Backend.ok("Farmer feed", data);
        });
    }

    /**
     * The weather API: the seed's place nearest the position asked (within about 50 km) is the
     * location; its district's weather is the current condition.
     */
    private void registerWeather() {
        b.onWeather("locations/v1/cities/geoposition/search.json", r -> {
            key(r);
            String[] q = r.get("q").split(",");
            if (q.length != 2) throw new IllegalArgumentException("q must be latitude,longitude");
            double lat = Double.parseDouble(q[0].trim()), lon = Double.parseDouble(q[1].trim());
            String key = null, name = null;
            double best = 0.5;
            for (Store.City c : b.store.seed.cities) {
                double d = Math.hypot(Double.parseDouble(c.latitude) - lat, Double.parseDouble(c.longitude) - lon);
                if (d < best) { best = d; key = "c" + c.id; name = c.name; }
                for (Store.Taluka t : c.talukas) {
                    d = Math.hypot(Double.parseDouble(t.latitude) - lat, Double.parseDouble(t.longitude) - lon);
                    if (d < best) { best = d; key = "c" + c.id + "t" + t.id; name = t.name; }
                }
            }
            if (key == null) throw new IllegalArgumentException("No location found near " + r.get("q"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Key", key);
            m.put("Type", "City");
            m.put("LocalizedName", name);
            m.put("EnglishName", name);
            return m;
        });

        b.onWeather("currentconditions/v1/", r -> {
            key(r);
            String cityId = r.get("path").replaceAll("^c(\\d+).*$", "$1");
            for (JsonElement e : list("weather")) {
                JsonObject o = e.getAsJsonObject();
                if (!r.get("path").startsWith("c") || !text(o, "city_id").equals(cityId)) continue;
                Map<String, Object> metric = new LinkedHashMap<>();
                metric.put("Value", o.get("temperature").getAsDouble());
                metric.put("Unit", "C");
                metric.put("UnitType", 17);
                Map<String, Object> temperature = new LinkedHashMap<>();
                temperature.put("Metric", metric);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("LocalObservationDateTime", text(o, "observed"));
                m.put("WeatherText", text(o, "text"));
                m.put("WeatherIcon", o.get("icon").getAsInt());
                m.put("Temperature", temperature);
                List<Object> reply = new ArrayList<>();
                reply.add(m);
                return reply;
            }
            throw new IllegalArgumentException("No weather for location " + r.get("path"));
        });
    }

    private static void key(Backend.Request r) {
        // Any non-empty apikey passes this check, unlike the real weather service, which also
        // rejects a key it does not recognise.
        if (r.get("apikey").isEmpty()) throw new IllegalArgumentException("Api Authorization failed");
    }

    private JsonArray list(String name) {
        JsonArray a = seed.getAsJsonArray(name);
        return a == null ? new JsonArray() : a;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The URL a seed picture (a file beside seed.json) is served under; null for none. */
    private String picture(String file) throws Exception {
        if (file.isEmpty()) return null;
        if (!pictures.containsKey(file)) {
            byte[] bytes = java.nio.file.Files.readAllBytes(new java.io.File(b.store.seedDir, file).toPath());
            pictures.put(file, b.keep(file, bytes).url);
        }
        return pictures.get(file);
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

    private Map<String, Object> counts(Post p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("like_count", String.valueOf(p.like_count));
        m.put("dislike_count", String.valueOf(p.dislike_count));
        m.put("comment_count", String.valueOf(comments.getOrDefault(p.id, new ArrayList<>()).size()));
        m.put("whatsapp_count", String.valueOf(p.whatsapp_count));
        m.put("share_count", String.valueOf(p.share_count));
        return m;
    }

    /** The post's deep link (it opens Home's local news tab at the post): its id as the third path segment. */
    private String shareUrl(Post p) {
        return "https://app.example/web/localnews/" + encode(p.id);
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
