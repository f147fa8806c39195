/*
 * Shows the user's district and, on tapping verify, opens a mail to the contact address through
 * ContactUsActivity's helpers. Guests get GraminAppConstants.openDialog instead, and no mail is
 * built for them.
 */
package com.welrora.gramin.activity.VerifyProfile;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.activity.contactus.ContactUsActivity;
import com.welrora.gramin.databinding.ActivityVerifyUserProfileBinding;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.MyPref;

/**
 * Lets a signed-in user ask for the verified badge: the request goes by mail to the app's contact
 * address with the user's name, id and district.
 */
public class VerifyUserProfileActivity extends AppCompatActivity {

    private ActivityVerifyUserProfileBinding binding;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout is inflated after the saved language has been
        // applied.
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_user_profile);
        activity = this;
        // Empty text when the saved city id matches no stored district.
        binding.tvLocation.setText(ContactUsActivity.districtLine(activity));
        binding.back.setOnClickListener(v -> finish());
        binding.btnVerifyProfile.setOnClickListener(v -> {
            // Sign-in is read at the moment of each tap, not once in onCreate.
            if (!MyPref.isUserExist()) {
                GraminAppConstants.openDialog(activity);
                return;
            }
            // Past the check above the user is signed in, so the body always starts with the
            // name-and-id line before the district.
            ContactUsActivity.sendMail(activity, getString(R.string.screens_contact_email),
                    getString(R.string.screens_verify_subject), ContactUsActivity.userLines(activity));
        });
    }
}
