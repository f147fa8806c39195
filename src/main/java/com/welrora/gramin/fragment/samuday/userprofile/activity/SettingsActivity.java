/*
 * A settings screen that routes each row tap to one of these actions: store pages, sharing,
 * contact, profile verification, advertising, location change, in-app legal pages, logout or
 * account activation. The account state arrives as the account_status extra. It sets the label on
 * the activate row, chooses the confirmation text, and is overwritten only after the server
 * confirms a change. Logout and activation both need a stored user in MyPref and a confirmation in
 * an AlertDialog before they act.
 */
package com.welrora.gramin.fragment.samuday.userprofile.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.welrora.gramin.R;
import com.welrora.gramin.activity.OpenLinkActivity;
import com.welrora.gramin.activity.VerifyProfile.VerifyUserProfileActivity;
import com.welrora.gramin.activity.advertise.AdvertiseActivity;
import com.welrora.gramin.activity.auth.SelectJilloActivity;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.activity.contactus.ContactUsActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivitySettingsBinding;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyApp;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;
import com.onesignal.OneSignal;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    ActivitySettingsBinding binding;
    Activity activity;
    Dialog dialog;
    String account_status;
    private GraminPref graminPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any locale it applies is already in place when the layout
        // is inflated.
        SplashActivity.setLanguagePref(SettingsActivity.this);

        binding = DataBindingUtil.setContentView(SettingsActivity.this, R.layout.activity_settings);
        activity = SettingsActivity.this;
        graminPref = new GraminPref(SettingsActivity.this);

        // A single progress dialog is reused by every activation request. It is shown when the
        // request starts and dismissed in both network callbacks.
        dialog = GraminAppConstants.showProgress(activity);

        initIds();
        parseData();
    }

    private void parseData() {
        // updateStatus here and the activation dialog both compare against this value, so the
        // screen expects the extra to be present.
        account_status = getIntent().getStringExtra("account_status");
        updateStatus();

    }

    private void updateStatus() {
        // Only "0" shows the activate label. Any other value, including "1", shows the deactivate
        // label.
        if (account_status.compareTo("0") == 0) {
            binding.tvAccountActivate.setText(getResources().getString(R.string.activate_account));
        } else {
            binding.tvAccountActivate.setText(getResources().getString(R.string.deactivate_account));
        }
    }

    private void initIds() {
        binding.linRateUs.setOnClickListener(this);
        binding.linAdvertise.setOnClickListener(this);
        binding.linContactUs.setOnClickListener(this);
        binding.linLogout.setOnClickListener(this);
        binding.linShare.setOnClickListener(this);
        binding.linUpdate.setOnClickListener(this);
        binding.linVerifyProfile.setOnClickListener(this);
        binding.back2.setOnClickListener(this);
        binding.linChangeLocation.setOnClickListener(this);
        binding.linAccountDeactive.setOnClickListener(this);
        binding.linTerms.setOnClickListener(this);
        binding.linPrivacy.setOnClickListener(this);
        binding.linGuidline.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.back2) {
            onBackPressed();
        } else if (v == binding.linRateUs) {
            // Rate and update both open the store page built from this app's package name.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        } else if (v == binding.linUpdate) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        } else if (v == binding.linLogout) {
            // When no user is stored, a tap on logout does nothing.
            if (MyPref.isUserExist()) {
                logOutDilaog();
            }
        } else if (v == binding.linShare) {
            shareMore();
        } else if (v == binding.linContactUs) {
            startActivity(new Intent(SettingsActivity.this, ContactUsActivity.class));
        } else if (v == binding.linVerifyProfile) {
            startActivity(new Intent(this, VerifyUserProfileActivity.class));
        } else if (v == binding.linAdvertise) {
            startActivity(new Intent(this, AdvertiseActivity.class));
        } else if (v == binding.linChangeLocation) {
            Intent intent = new Intent(this, SelectJilloActivity.class);
            intent.putExtra("from", "setting");
            startActivity(intent);
            // finish() removes this screen, so leaving the location picker does not come back to
            // settings.
            finish();
        } else if (v == binding.linAccountDeactive) {
            if (MyPref.isUserExist()) {
                accountActiveDeActiveDilaog();
            }

        } else if (v == binding.linPrivacy) {
            // Legal pages open in the app's own OpenLinkActivity, with the address passed as the
            // url extra.
            openLinkInBrowser(activity, "https://app.example/policy.html");
        } else if (v == binding.linGuidline) {
            openLinkInBrowser(activity, "https://app.example/community_guidelines.html");
        } else if (v == binding.linTerms) {
            openLinkInBrowser(activity, "https://app.example/terms_and_conditions.html");
        }
    }

    public static void openLinkInBrowser(Activity activity, String url) {

        Intent i = new Intent(activity, OpenLinkActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("url", url);
        activity.startActivity(i);
    }

    public void accountActiveDeActiveDilaog(){
        // Status "0" picks the account_active prompt, and any other value picks account_deactive.
        String msg = account_status.compareTo("0") == 0 ? getResources().getString(R.string.account_active) : getResources().getString(R.string.account_deactive);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.app_name));
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ha), new DialogInterface. OnClickListener() { public void onClick(DialogInterface arg0, int arg1) {
            // The request asks for the opposite of the current state. "1" sends 0, and anything
            // else sends 1; for example, "0" sends 1.
            if (account_status.compareTo("1") == 0) {
                callApiActivateORDeactivate(0);
            } else {
                callApiActivateORDeactivate(1);
            }
            return;
        } });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.na), new DialogInterface. OnClickListener() { public void onClick(DialogInterface arg0, int arg1) {
            return;
        } });
        alertDialogBuilder.create().show();
    }

    public void logOutDilaog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.app_name));
        alertDialogBuilder.setMessage(getResources().getString(R.string.logout_title));
        // On confirm, the saved language is handed to MyApp before anything is wiped. The user_id
        // tag is then removed from OneSignal, and both preference stores are cleared.
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ha), new DialogInterface. OnClickListener() { public void onClick(DialogInterface arg0, int arg1) {
            ((MyApp) getApplicationContext()).setLanguage(graminPref.getString("SELECTED_LANGUAGE"),
                    graminPref.getString("SELECTED_LANGUAGE_CODE"));
            OneSignal.deleteTag("user_id");
            graminPref.clear();
            MyPref.clearPref();
            // These writes must come after clear(), which would otherwise erase them. Writing
            // MyApp's values back keeps the chosen language through logout.
            graminPref.putString("SELECTED_LANGUAGE_CODE", ((MyApp) getApplicationContext()).getLanguageCode());
            graminPref.putString("SELECTED_LANGUAGE", ((MyApp) getApplicationContext()).getLanguage());
            return;
        } });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.na), new DialogInterface. OnClickListener() { public void onClick(DialogInterface arg0, int arg1) {
            return;
        } });
        alertDialogBuilder.create().show();
    }
    public void shareMore() {
        try {
            // The share text embeds the store link for this package. If the chooser cannot start,
            // the exception is caught and only logged.
            String shareBody = "Download this gramin app read news about agriculture\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(i, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void callApiActivateORDeactivate(int i) {
        // The dialog stays visible until one of the two callbacks dismisses it.
        dialog.show();
        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        // The target state is sent as the string "0" (deactivate) or "1" (activate), matching the
        // values account_status uses.
        params.put("activate_or_deactivate", String.valueOf(i));
        APICaller.postRequestWithHeader("change_user_account_activate_or_deactivate.php", header, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                try {
                    // A non-2xx reply or an empty body returns silently and leaves account_status
                    // unchanged.
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    String resStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(resStr);
                    String status = jsonObject.getString("status");
                    if (status.equals("1")) {
                        // account_status takes the requested value only once the server has
                        // changed it, so updateStatus shows the new state.
                        account_status = String.valueOf(i);
                        updateStatus();
                        Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        Log.d("===acccount status user", resStr);
                    } else {
                        // Any status other than "1" shows the server's msg and keeps the old
                        // account state.
                        Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A reply missing the status or msg key throws and lands here with the generic
                    // error toast. The account state stays unchanged unless status was "1" and
                    // only the msg key was missing.
                    e.printStackTrace();
                    ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
            }
        });

    }

}
