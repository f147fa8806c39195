/*
 * Shows the district and, on the advertise button, opens a mail to the contact address with the
 * advertise subject. Unlike the verify screen there is no sign-in check, so a guest can send it
 * too; their body then holds only the district line.
 */
package com.welrora.gramin.activity.advertise;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.activity.contactus.ContactUsActivity;
import com.welrora.gramin.databinding.ActivityAdvertiseBinding;

/**
 * Invites businesses to advertise in the app: the enquiry goes by mail to the app's contact
 * address with the sender's details and district.
 */
public class AdvertiseActivity extends AppCompatActivity {

    private ActivityAdvertiseBinding binding;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advertise);
        activity = this;
        // Empty when the saved city id matches no stored district.
        binding.tvLocation.setText(ContactUsActivity.districtLine(activity));
        binding.back.setOnClickListener(v -> finish());
        // For a guest, userLines gives only the district line followed by a blank line.
        binding.btnAdvertise.setOnClickListener(v -> ContactUsActivity.sendMail(activity,
                getString(R.string.screens_contact_email), getString(R.string.screens_advertise_subject),
                ContactUsActivity.userLines(activity)));
    }
}
