package com.welrora.gramin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the backend stand-in for the market: product and service categories (from the seed's
 * "market" section), the products and services users post, their photos or video, details, search,
 * views, edit and delete. Part of stubs/backend.
 */
public class Market {

    /** Items per page of a category's feed and of its search (the app pages on a full page of 20). */
    static final int FEED_PAGE = 20;
    /** Items per page of my products / my services (the app pages on a full page of 5). */
    static final int MY_PAGE = 5;

    /** A product or a service a user posted. */
    static class Listing {
        String id;
        Store.User user;
        String cityId;
        String categoryId;
        /** The text fields as posted (product_name, price, ... or service_name, firm_name, ...). */
        final Map<String, String> text = new LinkedHashMap<>();
        /** "0" photos, "1" one video. */
        String type;
        final List<Media> media = new ArrayList<>();
        int view;
    }

    /** One photo, or the video, of a listing. */
    static class Media {
        String id;
        String url;
    }

    /** The product kind and the service kind differ in their names and text fields only. */
    static class Kind {
        final String word;
        final String nameKey;
        final String[] required;
        final String[] optional;
        final List<Map<String, String>> categories = new ArrayList<>();
        final List<Listing> listings = new ArrayList<>();

        Kind(String word, String nameKey, String[] required, String[] optional) {
            this.word = word;
            this.nameKey = nameKey;
            this.required = required;
            this.optional = optional;
        }

        Map<String, String> category(String id) {
            for (Map<String, String> c : categories) {
                if (c.get("id").equals(id)) return c;
            }
            return null;
        }

        Listing listing(String id) {
            for (Listing l : listings) {
                if (l.id.equals(id)) return l;
            }
            return null;
        }
    }

    private final Backend b;
    final Kind products = new Kind("product", "product_name",
            new String[]{"product_name", "more_info", "mobile_no", "village_name"},
            new String[]{"company_name", "price", "stock_availability"});
    final Kind services = new Kind("service", "service_name",
            new String[]{"service_name", "more_info", "mobile_no", "village_name"},
            new String[]{"firm_name", "uniqueness"});
    private int nextId = 1;

    Market(Backend b) {
        this.b = b;
        JsonObject seed = b.store.seedJson.getAsJsonObject("market");
        readCategories(seed, "product_categories", products);
        readCategories(seed, "service_categories", services);
    }

    private static void readCategories(JsonObject seed, String key, Kind kind) {
        if (seed == null || !seed.has(key)) return;
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            Map<String, String> c = new LinkedHashMap<>();
            c.put("id", o.get("id").getAsString());
            c.put("state_id", o.get("state_id").getAsString());
            c.put("name", o.get("name").getAsString());
            kind.categories.add(c);
        }
    }

    void register() {
        register(products, "get_market_product_category.php", "get_market_product_feed.php", "search_market_product_feed.php",
                "edit_market_product_feed_view_count.php", "post_market_product_feed_by_user.php", "edit_market_product_feed_by_user.php",
                "get_market_product_feed_details.php", "product_feed_id", "get_my_market_product_feed.php",
                "delete_my_market_product_feed.php", "delete_market_product_feed_by_user_images.php");
        register(services, "get_market_service_category.php", "get_market_service_feed.php", "search_market_service_feed.php",
                "edit_market_service_feed_view_count.php", "post_market_service_feed_by_user.php", null,
                "get_market_service_feed_details.php", "service_feed_id", "get_my_market_service_feed.php",
                "delete_my_market_service_feed.php", "delete_market_service_feed_by_user_images.php");
    }

    private void register(Kind k, String categories, String feed, String search, String viewCount, String post, String edit,
                          String details, String detailsKey, String mine, String delete, String deleteImage) {
        b.on(categories, r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, String> c : k.categories) {
                if (!c.get("state_id").equals(r.get("state_id"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.get("id"));
                m.put("name", c.get("name"));
                m.put("image", null);
                data.add(m);
            }
            if (data.isEmpty()) return Backend.fail("No category found");
            return Backend.ok("Category list", data);
        });

        b.on(feed, r -> page(k, r, inCategory(k, r, ""), FEED_PAGE));

        b.on(search, r -> page(k, r, inCategory(k, r, r.get(k.nameKey).trim().toLowerCase()), FEED_PAGE));

        b.on(viewCount, r -> {
            Listing l = k.listing(r.get("id"));
            if (l == null) throw new Backend.Refusal("No such " + k.word);
            l.view++;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", l.id);
            m.put("view", l.view);
            return Backend.ok("View count updated", m);
        });

        b.onSignedIn(post, r -> {
            Listing l = new Listing();
            l.user = r.user;
            fill(k, l, r);
            if (!media(l, r)) throw new Backend.Refusal("Please add a photo or a video");
            l.id = String.valueOf(nextId++);
            k.listings.add(0, l);
            return Backend.ok(cap(k.word) + " added successfully", null);
        });

        if (edit != null) {
            b.onSignedIn(edit, r -> {
                Listing l = mine(k, r, r.get("id"));
                fill(k, l, r);
                media(l, r);
                return Backend.ok(cap(k.word) + " updated successfully", null);
            });
        }

        b.on(details, r -> {
            Listing l = k.listing(r.get(detailsKey));
            if (l == null) return Backend.fail("This " + k.word + " is no longer available");
            List<Object> data = new ArrayList<>();
            data.add(details(k, l, r.user));
            return Backend.ok(cap(k.word) + " details", data);
        });

        b.onSignedIn(mine, r -> {
            List<Listing> all = new ArrayList<>();
            for (Listing l : k.listings) {
                if (l.user == r.user) all.add(l);
            }
            return page(k, r, all, MY_PAGE);
        });

        b.onSignedIn(delete, r -> {
            k.listings.remove(mine(k, r, r.get("id")));
            return Backend.ok(cap(k.word) + " deleted successfully", null);
        });

        b.onSignedIn(deleteImage, r -> {
            for (Listing l : k.listings) {
                for (Media m : l.media) {
                    if (!m.id.equals(r.get("id"))) continue;
                    if (l.user != r.user) throw new Backend.Refusal("This is not your " + k.word);
                    l.media.remove(m);
                    return Backend.ok("Photo deleted successfully", null);
                }
            }
            throw new Backend.Refusal("No such photo");
        });
    }

    /** The listings of the asked category (and district, when one is sent) whose name holds text. */
    private List<Listing> inCategory(Kind k, Backend.Request r, String text) {
        List<Listing> all = new ArrayList<>();
        for (Listing l : k.listings) {
            if (!l.categoryId.equals(r.get("category_id"))) continue;
            if (!r.get("city_id").isEmpty() && !l.cityId.equals(r.get("city_id"))) continue;
            if (!l.text.get(k.nameKey).toLowerCase().contains(text)) continue;
            all.add(l);
        }
        return all;
    }

    /** One page of listings as the feeds show them; none at all is refused, a page past the end is empty. */
    private Object page(Kind k, Backend.Request r, List<Listing> all, int size) {
        if (all.isEmpty()) return Backend.fail("No " + k.word + " found");
        int p = r.get("page").isEmpty() ? 0 : Integer.parseInt(r.get("page"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = p * size; i < Math.min(all.size(), (p + 1) * size); i++) {
            Listing l = all.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", l.id);
            m.put("image", images(l));
            m.put("image_or_video_type", l.type);
            m.put(k.nameKey, l.text.get(k.nameKey));
            if (k == products) m.put("price", l.text.get("price"));
            m.put("village_name", l.text.get("village_name"));
            m.put("city_name", cityName(l.cityId));
            m.put("view", l.view);
            data.add(m);
        }
        return Backend.ok(cap(k.word) + " list", data);
    }

    private Map<String, Object> details(Kind k, Listing l, Store.User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", l.id);
        m.putAll(l.text);
        m.put("city_id", l.cityId);
        m.put("city_name", cityName(l.cityId));
        m.put("category_id", l.categoryId);
        m.put("cat_name", k.category(l.categoryId).get("name"));
        m.put("image_or_video_type", l.type);
        m.put("image", images(l));
        m.put("view", l.view);
        List<Object> users = new ArrayList<>();
        users.add(b.users.details(l.user, viewer));
        m.put("user_details", users);
        return m;
    }

    private static List<Map<String, Object>> images(Listing l) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Media media : l.media) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", media.id);
            m.put("image", media.url);
            list.add(m);
        }
        return list;
    }

    /** Takes the posted district, category and text fields, refusing what is missing or unknown. */
    private void fill(Kind k, Listing l, Backend.Request r) {
        if (b.store.city(r.get("city_id")) == null) throw new Backend.Refusal("Please select a district");
        if (k.category(r.get("category_id")) == null) throw new Backend.Refusal("Please select a " + k.word + " category");
        for (String key : k.required) {
            if (r.get(key).trim().isEmpty()) throw new Backend.Refusal(key + " is required");
        }
        l.cityId = r.get("city_id");
        l.categoryId = r.get("category_id");
        for (String key : k.required) l.text.put(key, r.get(key).trim());
        for (String key : k.optional) l.text.put(key, r.get(key).trim());
    }

    /** Takes the uploaded photos (image_or_video[]) or video (image_or_video) in place of the old; false if none came. */
    private boolean media(Listing l, Backend.Request r) {
        String type = r.get("image_or_video_type");
        List<Backend.Upload> files = type.equals("0") ? r.files("image_or_video[]") : type.equals("1") ? r.files("image_or_video") : new ArrayList<>();
        if (files.isEmpty()) return false;
        l.type = type;
        l.media.clear();
        for (Backend.Upload f : files) {
            Media m = new Media();
            m.id = String.valueOf(nextId++);
            m.url = f.url;
            l.media.add(m);
        }
        return true;
    }

    private Listing mine(Kind k, Backend.Request r, String id) {
        Listing l = k.listing(id);
        if (l == null) throw new Backend.Refusal("No such " + k.word);
        if (l.user != r.user) throw new Backend.Refusal("This is not your " + k.word);
        return l;
    }

    private String cityName(String id) {
        Store.City c = b.store.city(id);
        return c == null ? "" : c.name;
    }

    private static String cap(String s) {
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
