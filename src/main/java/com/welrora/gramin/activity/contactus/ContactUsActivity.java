/*
 * Builds the contact screen plus three static helpers that the verify and advertise screens reuse.
 * Each tap becomes an implicit intent: sendMail builds an ACTION_SENDTO with a mailto address,
 * subject and body, and openUrl builds an ACTION_VIEW for the link. Both show a toast when no app
 * can handle the intent. Mail bodies come from userLines, which starts with the user's name and id
 * when signed in and always includes districtLine, the district found in the stored city list by
 * the saved city id.
 */
package com.welrora.gramin.activity.contactus;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.databinding.ActivityContactUsBinding;
import com.welrora.gramin.models.CityListModel;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;

import java.util.List;

/**
 * The app's contact points: two mail addresses, its LinkedIn page, its website and a feedback
 * mail. The helpers below also serve the verify-profile and advertise screens, which send their
 * requests by mail as well.
 */
public class ContactUsActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityContactUsBinding binding;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        activity = this;
        binding.tvLocation.setText(districtLine(activity));
        binding.back.setOnClickListener(this);
        binding.tvContactEmail.setOnClickListener(this);
        binding.tvContactEmail2.setOnClickListener(this);
        binding.linLinkedIn.setOnClickListener(this);
        binding.linWebsite.setOnClickListener(this);
        binding.linFeedback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.back) {
            finish();
        } else if (v == binding.tvContactEmail) {
            // The address is taken from the displayed text, so the mail goes to whatever the
            // layout shows.
            sendMail(activity, binding.tvContactEmail.getText().toString(), getString(R.string.app_name), userLines(activity));
        } else if (v == binding.tvContactEmail2) {
            sendMail(activity, binding.tvContactEmail2.getText().toString(), getString(R.string.app_name), userLines(activity));
        } else if (v == binding.linLinkedIn) {
            openUrl(activity, getString(R.string.screens_contact_linkedin_url));
        } else if (v == binding.linWebsite) {
            openUrl(activity, getString(R.string.screens_contact_website_url));
        } else if (v == binding.linFeedback) {
            sendMail(activity, getString(R.string.screens_contact_email), getString(R.string.screens_contact_feedback_subject), userLines(activity));
        }
    }

    /** Opens the mail app on a new mail to the address. */
    public static void sendMail(Activity activity, String to, String subject, String body) {
        // ACTION_SENDTO with a mailto URI asks for an app that handles mail addresses.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            // With no matching app, startActivity throws ActivityNotFoundException, which becomes
            // a toast rather than a crash.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, activity.getString(R.string.screens_no_app));
        }
    }

    private static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, activity.getString(R.string.screens_no_app));
        }
    }

    /** "District: X" for the district the user picked, or "" when none is known. */
    public static String districtLine(Activity activity) {
        // When no list is stored, and when no id matches, the result is the empty string.
        List<CityListModel.Data> cities = MyPref.getLocationList();
        if (cities != null) {
            for (CityListModel.Data city : cities) {
                // The first city whose id equals the saved city id supplies the name.
                if (city.getId().equals(MyPref.getCityID())) {
                    return activity.getString(R.string.screens_district, city.getName());
                }
            }
        }
        return "";
    }

    /** The lines a request mail starts with, so the reply can find the user. */
    public static String userLines(Activity activity) {
        StringBuilder lines = new StringBuilder();
        if (MyPref.isUserExist()) {
            // Guests get no user line, only the district.
            lines.append(activity.getString(R.string.screens_mail_user, MyPref.getUserName(), MyPref.getUserID())).append('\n');
        }
        // The two newlines leave a blank line before the user's own text. For example, a guest
        // with no known district gets a body of just two newlines.
        lines.append(districtLine(activity)).append("\n\n");
        return lines.toString();
    }
}
