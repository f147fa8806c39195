package com.welrora.gramin.utils;

import android.app.Activity;

/**
 * Holds the screen whose full-screen state the feed's players change.
 */
public class FullScreenHelper {

    private final Activity activity;

    public FullScreenHelper(Activity activity) {
        this.activity = activity;
    }
}
