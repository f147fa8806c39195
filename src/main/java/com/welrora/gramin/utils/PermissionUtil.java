/*
 * Checks, requests and explains the storage permissions listed in
 * GraminAppConstants.STORAGE_PERMISSIONS for one activity. isPermissionGranted reports whether all
 * of them are held, askStoragePosition asks for all of them in one system request, and
 * showWhyNeedPermissionDialog offers the app's settings page as a second way to grant them.
 */
package com.welrora.gramin.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welrora.gramin.R;

/**
 * Storage permission for picking files. The request answers in the activity's
 * onRequestPermissionsResult with REQ_PERMISSION_CODE; the settings screen returns with
 * REQ_SETTING_CODE.
 */
public class PermissionUtil {

    private final Activity activity;

    public PermissionUtil(Activity activity) {
        this.activity = activity;
    }

    public boolean isPermissionGranted() {
        // Stops at the first permission not granted, so true means every listed permission is
        // held; an empty list yields true.
        for (String permission : GraminAppConstants.STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void askStoragePosition() {
        // Returns at once; the user's answer arrives later through the activity's callback, not
        // here.
        ActivityCompat.requestPermissions(activity, GraminAppConstants.STORAGE_PERMISSIONS, GraminAppConstants.REQ_PERMISSION_CODE);
    }

    /** Explains the refusal and offers the app's settings page to grant the permission there. */
    public void showWhyNeedPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.app_name));
        builder.setMessage(activity.getString(R.string.why_need_permission_msg));
        builder.setPositiveButton(activity.getString(R.string.grant_permission), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI makes the settings screen open this app's own details page.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivityForResult(intent, GraminAppConstants.REQ_SETTING_CODE);
            }
        });
        builder.setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog; nothing is requested again.
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
