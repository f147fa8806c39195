/*
 * Picks the first screen. onCreate applies the saved language and then branches. A guest with no
 * saved language code gets the language picker; the choice is stored through MyApp, applied again,
 * and handed on to SelectJilloActivity. Anyone else sees the splash layout, with the stored image
 * if there is a URL, and HomeActivity starts at once. The other screens call setLanguagePref
 * before inflating their layouts.
 */
package com.welrora.gramin.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.welrora.gramin.R;
import com.welrora.gramin.databinding.ActivitySelectLanguageBinding;
import com.welrora.gramin.databinding.ActivitySplashBinding;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.LocaleHelper;
import com.welrora.gramin.utils.MyApp;
import com.welrora.gramin.utils.MyPref;

/**
 * Launcher. On first run (no language yet, not signed in) the user picks the language here and
 * goes on to choose the district; otherwise the launch image is shown and Home opens, signed in
 * or as a guest.
 */
public class SplashActivity extends AppCompatActivity {

    /** Applies the saved language code to the activity; called before setContentView. */
    public static void setLanguagePref(Activity activity) {
        // An empty code means no language has been chosen, and the locale is then left as it is.
        String code = new GraminPref(activity).getString("SELECTED_LANGUAGE_CODE");
        if (!code.isEmpty()) {
            LocaleHelper.setLocale(activity, code);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLanguagePref(this);
        GraminPref graminPref = new GraminPref(this);

        // A signed-in user skips the picker even with no saved code, so only a first-run guest
        // reaches it.
        if (!MyPref.isUserExist() && graminPref.getString("SELECTED_LANGUAGE_CODE").isEmpty()) {
            showLanguageChoice();
            return;
        }

        ActivitySplashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        String image = graminPref.getString("SPLASH_IMG_URL");
        // The image is loaded only when a URL is stored.
        if (!image.isEmpty()) {
            Glide.with(this).load(image).into(binding.ivSplash);
        }
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing takes the splash off the back stack, so Back from Home does not return here.
        finish();
    }

    private void showLanguageChoice() {
        ActivitySelectLanguageBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_select_language);
        binding.gujarati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button passes a language name and its locale code: gu for Gujarati, mr for
                // Marathi.
                chooseLanguage("GUJARATI", "gu");
            }
        });
        binding.marathi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLanguage("MARATHI", "mr");
            }
        });
    }

    private void chooseLanguage(String language, String code) {
        ((MyApp) getApplicationContext()).setLanguage(language, code);
        // Applies the saved code again after setLanguage has run.
        setLanguagePref(this);
        Intent intent = new Intent(this, SelectJilloActivity.class);
        // Tells SelectJilloActivity that it was reached from the language picker.
        intent.putExtra("from", "selectlanguage");
        startActivity(intent);
        // Finishing keeps the picker out of the back stack.
        finish();
    }
}
