package com.welrora.gramin.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Endpoints of the backend stand-in for profiles: a user's profile by id, followers and followings, blocks, account on/off, notifications. Part of stubs/backend.
 */
public class Profiles {

    /** A notification kept for its receiver. */
    static class Notice {
        String id;
        String to;
        String from;
        String message;
        String postid;
        String posttype;
        String created_date;
    }

    private final Backend b;
    /** "blocker>blocked" pairs: accounts blocked. */
    final Set<String> blocks = new LinkedHashSet<>();
    /** "blocker>blocked" pairs: messages blocked. */
    final Set<String> messageBlocks = new LinkedHashSet<>();
    /** Ids of the accounts their owners deactivated. */
    final Set<String> deactivated = new HashSet<>();
    /** Notifications, oldest first. */
    final List<Notice> notices = new ArrayList<>();
    /** The follows already turned into a notification. */
    private final Set<String> followsNoticed = new HashSet<>();
    private int nextNotice = 1;
    private String defaultImage;

    Profiles(Backend b) {
        this.b = b;
    }

    void register() {
        b.on("get_user_details_by_id.php", r -> {
            Store.User u = user(r.get("user_id"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("user_id", u.user_id);
            d.put("name", u.name);
            d.put("email", u.email);
            d.put("image", u.image);
            d.put("designation", u.designation);
            d.put("phone_no", u.phone_no);
            Store.City city = b.store.city(u.city_id);
            Store.Taluka taluka = b.store.taluka(u.taluka_id);
            d.put("city_name", city == null ? "" : city.name);
            d.put("taluka_name", taluka == null ? "" : taluka.name);
            d.put("native_place", u.native_place);
            d.put("state", u.state);
            d.put("address", u.address);
            d.put("is_followed", r.user != null && b.store.follows(r.user, u) ? "1" : "0");
            d.put("is_prime", u.is_prime);
            d.put("account_activate_or_deactivate", accountStatus(u));
            d.put("post_count", counts(u));
            List<Object> data = new ArrayList<>();
            data.add(d);
            return Backend.ok("User details", data);
        });

        b.onSignedIn("get_user_followers_list.php", r -> {
            Store.User u = user(r.get("user_id"));
            List<Map<String, Object>> all = new ArrayList<>();
            for (Store.User other : b.store.users.values()) {
                if (b.store.follows(other, u)) all.add(brief(other));
            }
            Collections.reverse(all);
            return pageOf(all, r.get("page"), "No followers");
        });

        b.onSignedIn("get_user_folllowing_list.php", r -> {
            Store.User u = user(r.get("user_id"));
            List<Map<String, Object>> all = new ArrayList<>();
            for (Store.User other : b.store.users.values()) {
                if (b.store.follows(u, other)) all.add(brief(other));
            }
            Collections.reverse(all);
            return pageOf(all, r.get("page"), "No followings");
        });

        b.onSignedIn("post_user_block_or_unblock.php", r -> {
            Store.User other = user(r.get("block_user_id"));
            if (other == r.user) throw new Backend.Refusal("You can't block yourself");
            return toggle(blocks, r.user, other) ? Backend.ok("User blocked successfully", null) : Backend.ok("User unblocked successfully", null);
        });

        b.onSignedIn("post_user_message_block_or_unblock.php", r -> {
            Store.User other = user(r.get("block_user_id"));
            if (other == r.user) throw new Backend.Refusal("You can't block yourself");
            return toggle(messageBlocks, r.user, other) ? Backend.ok("Messages blocked successfully", null) : Backend.ok("Messages unblocked successfully", null);
        });

        b.onSignedIn("get_user_block_list.php", r -> pageOf(blockList(blocks, r.user), r.get("page"), "No blocked users"));

        b.onSignedIn("get_user_message_block_list.php", r -> pageOf(blockList(messageBlocks, r.user), r.get("page"), "No blocked users"));

        b.onSignedIn("change_user_account_activate_or_deactivate.php", r -> {
            String to = r.get("activate_or_deactivate");
            if (to.equals("1")) {
                deactivated.remove(r.user.user_id);
                return Backend.ok("Your account is activated", null);
            }
            if (to.equals("0")) {
                deactivated.add(r.user.user_id);
                return Backend.ok("Your account is deactivated", null);
            }
            throw new Backend.Refusal("activate_or_deactivate must be 0 or 1");
        });

        b.onSignedIn("check_user_account_activate_or_deactivate_by_user_id.php", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("image", r.user.image != null ? r.user.image : defaultImage());
            d.put("account_activate_or_deactivate", accountStatus(r.user));
            d.put("unread_message_total_count", String.valueOf(b.chat.unreadTotal(r.user)));
            List<Object> data = new ArrayList<>();
            data.add(d);
            return Backend.ok("Account status", data);
        });

        b.onSignedIn("get_notification.php", r -> {
            noticeFollows();
            List<Map<String, Object>> all = new ArrayList<>();
            for (int i = notices.size() - 1; i >= 0; i--) {
                Notice n = notices.get(i);
                if (!n.to.equals(r.user.user_id)) continue;
                Store.User from = b.store.users.get(n.from);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", n.id);
                d.put("name", from.name);
                d.put("image", from.image);
                d.put("message", n.message);
                d.put("postid", n.postid);
                d.put("posttype", n.posttype);
                d.put("created_date", n.created_date);
                all.add(d);
            }
            List<Map<String, Object>> page = Users.page(all, r.get("page"));
            if (page.isEmpty()) return Backend.fail("No notifications");
            return Backend.ok("Notifications", page);
        });

        b.onSignedIn("delete_my_notification.php", r -> {
            for (Notice n : notices) {
                if (n.id.equals(r.get("id")) && n.to.equals(r.user.user_id)) {
                    notices.remove(n);
                    return Backend.ok("Notification deleted", null);
                }
            }
            throw new Backend.Refusal("No such notification");
        });
    }

    /**
     * Records a notification for user to about something from did: a message, a like, a comment, a
     * follow. postid and posttype say what it opens, as in a push.
     */
    public void addNotification(Store.User to, Store.User from, String message, String postid, String posttype) {
        if (to == from) return;
        noticeFollows();
        record(to, from, message, postid, posttype);
    }

    private void record(Store.User to, Store.User from, String message, String postid, String posttype) {
        Notice n = new Notice();
        n.id = String.valueOf(nextNotice++);
        n.to = to.user_id;
        n.from = from.user_id;
        n.message = message;
        n.postid = postid;
        n.posttype = posttype;
        n.created_date = now();
        notices.add(n);
    }

    /**
     * The picture of an account with none, as a server gives it where the app keeps the URL for
     * Picasso (which takes no empty path): a plain grey square, made once.
     */
    private String defaultImage() throws IOException {
        if (defaultImage == null) {
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.GRAY);
            g.fillRect(0, 0, 48, 48);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            defaultImage = b.keep("user.png", png.toByteArray()).url;
        }
        return defaultImage;
    }

    /** True when blocker has blocked messages from other. */
    public boolean blocksMessages(Store.User blocker, Store.User other) {
        return messageBlocks.contains(blocker.user_id + ">" + other.user_id);
    }

    /** True when blocker has blocked other's account. */
    public boolean blocks(Store.User blocker, Store.User other) {
        return blocks.contains(blocker.user_id + ">" + other.user_id);
    }

    /** "yyyy-MM-dd HH:mm:ss", the form the app parses. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Follows are made by Users (post_user_follow.php); each new one becomes a "follow"
     * notification for the followed user before the next notification is recorded or read, so
     * the order stays the order things happened in.
     */
    private void noticeFollows() {
        for (String pair : b.store.follows) {
            if (!followsNoticed.add(pair)) continue;
            String[] ids = pair.split(">");
            Store.User follower = b.store.users.get(ids[0]);
            Store.User followed = b.store.users.get(ids[1]);
            if (follower != null && followed != null) record(followed, follower, "started following you", follower.user_id, "follow");
        }
    }

    /**
     * The counts of a profile. Posts, local news and short videos are made in the areas of the
     * feed and the news, which give no counts yet: they count 0 here.
     */
    private Map<String, Object> counts(Store.User u) {
        int followers = 0;
        int following = 0;
        for (Store.User other : b.store.users.values()) {
            if (b.store.follows(other, u)) followers++;
            if (b.store.follows(u, other)) following++;
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("follower_count", String.valueOf(followers));
        c.put("folllowing_count", String.valueOf(following));
        int posts = 0;
        int shorts = 0;
        int news = 0;
        int newsShorts = 0;
        for (Feed.Post p : b.feed.posts) {
            if (p.user_id.equals(u.user_id)) posts++;
        }
        // a short video posted from the local news tab has ads_type "1"
        for (Feed.Short v : b.feed.shorts) {
            if (!v.user_id.equals(u.user_id)) continue;
            if ("1".equals(v.ads_type)) newsShorts++;
            else shorts++;
        }
        for (News.Post p : b.news.posts) {
            if (p.user == u) news++;
        }
        c.put("community_post_count", String.valueOf(posts));
        c.put("community_short_video_count", String.valueOf(shorts));
        // every local news post is approved here: none is ever rejected
        c.put("local_news_approved_post_count", String.valueOf(news));
        c.put("local_news_rejected_post_count", "0");
        c.put("local_news_short_video_count", String.valueOf(newsShorts));
        return c;
    }

    private String accountStatus(Store.User u) {
        return deactivated.contains(u.user_id) ? "0" : "1";
    }

    private Store.User user(String id) {
        Store.User u = b.store.users.get(id);
        if (u == null) throw new Backend.Refusal("No such user");
        return u;
    }

    private static Map<String, Object> brief(Store.User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user_id", u.user_id);
        d.put("name", u.name);
        d.put("image", u.image);
        return d;
    }

    /** Adds or removes the pair; true when it was added. */
    private static boolean toggle(Set<String> pairs, Store.User a, Store.User other) {
        String pair = a.user_id + ">" + other.user_id;
        if (pairs.remove(pair)) return false;
        pairs.add(pair);
        return true;
    }

    /** The users that blocker blocked, newest first, as the block lists give them. */
    private List<Map<String, Object>> blockList(Set<String> pairs, Store.User blocker) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (String pair : pairs) {
            String[] ids = pair.split(">");
            if (!ids[0].equals(blocker.user_id)) continue;
            Store.User blocked = b.store.users.get(ids[1]);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("user_id", blocker.user_id);
            d.put("block_user_id", blocked.user_id);
            List<Object> details = new ArrayList<>();
            details.add(brief(blocked));
            d.put("user_details", details);
            all.add(d);
        }
        Collections.reverse(all);
        return all;
    }

    /** A page of a list; an empty first page is "status 0" with the given message, a later one an empty list. */
    private static Map<String, Object> pageOf(List<Map<String, Object>> all, String page, String none) {
        if (all.isEmpty()) return Backend.fail(none);
        return Backend.ok("List", Users.page(all, page));
    }
}
