/*
 * Shows short or long toast messages, ignoring null or empty text, and keeps one shared toast so
 * each new message cancels the one before it.
 */
package com.melrevia.duoyu.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.melrevia.duoyu.app.App;

import me.drakeet.support.toast.ToastCompat;

public class ToastUtil {
    /**
     * Holds the last toast shown, shared by both methods; null only until the first non-empty
     * message arrives.
     */
    private static ToastCompat mToast;

    public static void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (mToast == null) {
                mToast = ToastCompat.makeText(App.getInstance(), message, Toast.LENGTH_SHORT);
            } else {
                // Cancelling first makes a new message replace the visible one at once instead of
                // queuing behind it.
                mToast.cancel();
                mToast = ToastCompat.makeText(App.getInstance(), message, Toast.LENGTH_SHORT);
            }
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(message);
            mToast.show();
        }
    }

    /**
     * Works like showToast but with the long duration, sharing the same field, so a long toast
     * also cancels any short one still showing.
     */
    public static void showToastLong(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (mToast == null) {
                mToast = ToastCompat.makeText(App.getInstance(), message, Toast.LENGTH_LONG);
            } else {
                mToast.cancel();
                mToast = ToastCompat.makeText(App.getInstance(), message, Toast.LENGTH_LONG);
            }
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(message);
            mToast.show();
        }
    }
}
