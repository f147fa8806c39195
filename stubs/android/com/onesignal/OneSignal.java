// Stand-in for the OneSignal push SDK (package com.onesignal), a remote push service: only the
// members the app calls. Tags are kept in memory; nothing is sent.
package com.onesignal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The push service's entry point: the tags this device would carry. */
public final class OneSignal {

    private static final Map<String, String> TAGS = new ConcurrentHashMap<>();

    private OneSignal() {
    }

    public static void sendTag(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null || value.isEmpty()) {
            TAGS.remove(key);
        } else {
            TAGS.put(key, value);
        }
    }

    public static void deleteTag(String key) {
        if (key != null) {
            TAGS.remove(key);
        }
    }
}
