/*
 * Keeps at most one progress dialog per activity, created on the first show and reused until hide
 * removes it; weak keys drop the entry once an activity is collected.
 */
package com.welrora.gramin.utils;

import android.app.Activity;
import android.app.Dialog;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One blocking progress dialog per activity.
 */
public class Loader {

    private static final Map<Activity, Dialog> DIALOGS = new WeakHashMap<>();

    private Loader() {
    }

    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = DIALOGS.get(activity);
        if (dialog == null) {
            dialog = GraminAppConstants.showProgress(activity);
            DIALOGS.put(activity, dialog);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void hide(Activity activity) {
        if (activity == null) {
            return;
        }
        Dialog dialog = DIALOGS.remove(activity);
        // The entry is removed even when no dismiss happens, so the next show builds a new dialog;
        // a destroyed activity's window is gone, so dismiss is skipped.
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
