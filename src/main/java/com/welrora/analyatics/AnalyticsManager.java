/*
 * Keeps a process-wide trail of the last MAX_SCREENS screen names and logs each new screen
 * together with that trail, oldest first, joined by " > ".
 */
package com.welrora.analyatics;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Screen-view analytics: keeps the most recent screen names in memory and logs the trail.
 */
public class AnalyticsManager {

    private static final String TAG = "AnalyticsManager";
    private static final int MAX_SCREENS = 20;
    private static final Deque<String> SCREENS = new ArrayDeque<>();

    private AnalyticsManager() {
    }

    public static synchronized void sendScreen(String screenName) {
        // Evicting the oldest entry before adding keeps the deque at most MAX_SCREENS long; a null
        // name would make addLast throw, since ArrayDeque refuses nulls.
        if (SCREENS.size() == MAX_SCREENS) {
            SCREENS.removeFirst();
        }
        SCREENS.addLast(screenName);
        Log.i(TAG, "screen: " + screenName + " (recent: " + TextUtils.join(" > ", SCREENS) + ")");
    }
}
