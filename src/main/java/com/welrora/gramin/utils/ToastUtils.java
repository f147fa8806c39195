package com.welrora.gramin.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. A null or empty message shows nothing.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, String message) {
        if (context == null || message == null || message.trim().isEmpty()) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
