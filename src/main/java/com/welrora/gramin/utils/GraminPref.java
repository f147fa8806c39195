package com.welrora.gramin.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings and small caches (language, launch image, own image and designation, like flags).
 */
public class GraminPref {

    private static final String PREF_NAME = "GraminPref";

    private final SharedPreferences preferences;

    public GraminPref(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Returns "" when the key is absent. */
    public String getString(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Drops the cached value of a user-data key before it is set again from a fresh reply. */
    public void setUserData(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
