package com.welrora.gramin.utils;

import android.app.Application;

/**
 * The application: gives MyPref its context and holds the chosen language, so a logout can wipe
 * both preference stores and write the language back afterwards.
 */
public class MyApp extends Application {

    private String language;
    private String languageCode;

    @Override
    public void onCreate() {
        super.onCreate();
        MyPref.init(this);
    }

    /**
     * Keeps the language ("GUJARATI"/"MARATHI") and its code ("gu"/"mr") in memory and saves them
     * as GraminPref SELECTED_LANGUAGE and SELECTED_LANGUAGE_CODE.
     */
    public void setLanguage(String lang, String code) {
        language = lang;
        languageCode = code;
        GraminPref graminPref = new GraminPref(this);
        graminPref.putString("SELECTED_LANGUAGE", lang);
        graminPref.putString("SELECTED_LANGUAGE_CODE", code);
    }

    public String getLanguage() {
        if (language == null) {
            return new GraminPref(this).getString("SELECTED_LANGUAGE");
        }
        return language;
    }

    public String getLanguageCode() {
        if (languageCode == null) {
            return new GraminPref(this).getString("SELECTED_LANGUAGE_CODE");
        }
        return languageCode;
    }
}
