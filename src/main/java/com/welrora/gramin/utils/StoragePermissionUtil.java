package com.welrora.gramin.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks storage permission before an attachment is picked.
 */
public class StoragePermissionUtil {

    private final Activity activity;

    public StoragePermissionUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when the storage permissions are granted. Otherwise asks for them and returns false,
     * so the caller's action runs on the next tap once they are granted.
     */
    public boolean askForStoragePermission() {
        for (String permission : GraminAppConstants.STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, GraminAppConstants.STORAGE_PERMISSIONS, GraminAppConstants.REQ_PERMISSION_CODE);
                return false;
            }
        }
        return true;
    }
}
