/*
 * Sets the process default Locale, then rewrites locale and layout direction in both the given
 * context's resources and the application's, so code reading either one sees the language. A null
 * or empty code changes nothing.
 */
package com.welrora.gramin.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies a language code ("gu", "mr") to the given context and to the application resources.
 */
public class LocaleHelper {

    private LocaleHelper() {
    }

    public static void setLocale(Context context, String code) {
        if (code == null || code.isEmpty()) {
            return;
        }
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        update(context.getApplicationContext().getResources(), locale);
    }

    @SuppressWarnings("deprecation")
    private static void update(Resources resources, Locale locale) {
        // Works on a copy of the current configuration so every other setting stays as it was.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
