package com.welrora.gramin.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the backend stand-in for chat: chat lists, messages, users to chat with. Part of stubs/backend.
 */
public class Chat {

    /** One message; message_type "0" text, "1" image, "2" video (message and video then hold the file's URL). */
    static class Message {
        String id;
        String sender_id;
        String receiver_id;
        String message;
        String message_type;
        String video;
        String created_date;
        boolean read;
    }

    private final Backend b;
    /** Every message, oldest first. */
    final List<Message> messages = new ArrayList<>();

    Chat(Backend b) {
        this.b = b;
    }

    void register() {
        b.onSignedIn("send_user_message.php", r -> {
            Store.User to = partner(r);
            if (blocked(r.user, to)) throw new Backend.Refusal("You can't send messages to this user");
            Message m = new Message();
            m.sender_id = r.user.user_id;
            m.receiver_id = to.user_id;
            m.message_type = r.get("message_type").isEmpty() ? "0" : r.get("message_type");
            List<Backend.Upload> file = r.files("message");
            if (m.message_type.equals("0")) {
                if (r.get("message").trim().isEmpty()) throw new Backend.Refusal("Please type message");
                m.message = r.get("message");
            } else if (m.message_type.equals("1") || m.message_type.equals("2")) {
                if (file.isEmpty()) throw new Backend.Refusal("No file sent");
                m.message = file.get(0).url;
                if (m.message_type.equals("2")) m.video = file.get(0).url;
            } else {
                throw new Backend.Refusal("Unknown message_type");
            }
            m.id = String.valueOf(messages.size() + 1);
            m.created_date = Profiles.now();
            messages.add(m);
            b.profiles.addNotification(to, r.user, "sent you a message", r.user.user_id, "send_user_message");
            return Backend.ok("Message sent", null);
        });

        b.onSignedIn("get_user_message_list.php", r -> {
            Store.User other = partner(r);
            List<Map<String, Object>> data = new ArrayList<>();
            for (Message m : messages) {
                boolean mine = m.sender_id.equals(r.user.user_id) && m.receiver_id.equals(other.user_id);
                boolean theirs = m.sender_id.equals(other.user_id) && m.receiver_id.equals(r.user.user_id);
                if (!mine && !theirs) continue;
                if (theirs) m.read = true;
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", m.id);
                d.put("sender_id", m.sender_id);
                d.put("receiver_id", m.receiver_id);
                d.put("message", m.message);
                d.put("message_type", m.message_type);
                d.put("video", m.video);
                d.put("created_date", m.created_date);
                data.add(d);
            }
            return Backend.ok(blocked(r.user, other) ? "block" : "Messages", data);
        });

        b.onSignedIn("user_chat_list.php", r -> {
            Map<String, Message> last = new LinkedHashMap<>();
            Map<String, Integer> unread = new LinkedHashMap<>();
            for (Message m : messages) {
                String other = m.sender_id.equals(r.user.user_id) ? m.receiver_id : m.receiver_id.equals(r.user.user_id) ? m.sender_id : null;
                if (other == null) continue;
                last.remove(other);
                last.put(other, m);
                int n = unread.getOrDefault(other, 0);
                if (m.receiver_id.equals(r.user.user_id) && !m.read) n++;
                unread.put(other, n);
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map.Entry<String, Message> e : last.entrySet()) {
                Message m = e.getValue();
                Store.User other = b.store.users.get(e.getKey());
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("message", m.message_type.equals("0") ? m.message : m.message_type.equals("1") ? "Image" : "Video");
                d.put("created_date", m.created_date);
                d.put("unread_msg_count", String.valueOf(unread.get(e.getKey())));
                List<Object> details = new ArrayList<>();
                details.add(forChat(other));
                d.put("user_details", details);
                data.add(0, d);
            }
            if (data.isEmpty()) return Backend.fail("No chats yet");
            return Backend.ok("Chats", data);
        });

        b.onSignedIn("get_user_list_for_chat.php", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Store.User u : b.store.users.values()) {
                if (u != r.user && !b.profiles.blocks(r.user, u) && !b.profiles.blocks(u, r.user)) all.add(forChat(u));
            }
            List<Map<String, Object>> page = Users.page(all, r.get("page"));
            if (page.isEmpty()) return Backend.fail("No more users");
            return Backend.ok("Users", page);
        });
    }

    /** The messages sent to user and not yet read, from everyone. */
    int unreadTotal(Store.User user) {
        int n = 0;
        for (Message m : messages) {
            if (m.receiver_id.equals(user.user_id) && !m.read) n++;
        }
        return n;
    }

    /** Either has blocked the other's messages. */
    private boolean blocked(Store.User a, Store.User other) {
        return b.profiles.blocksMessages(a, other) || b.profiles.blocksMessages(other, a);
    }

    private Store.User partner(Backend.Request r) {
        Store.User u = b.store.users.get(r.get("receiver_id"));
        if (u == null) throw new Backend.Refusal("No such user");
        if (u == r.user) throw new Backend.Refusal("You can't chat with yourself");
        return u;
    }

    private static Map<String, Object> forChat(Store.User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user_id", u.user_id);
        d.put("name", u.name);
        d.put("image", u.image);
        d.put("is_verified", u.is_verified);
        return d;
    }
}
