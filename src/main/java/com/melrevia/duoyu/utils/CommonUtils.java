/*
 * Resolves colour and drawable resources against the application from App.getInstance(). Callers
 * need no context of their own, and results follow the application's theme rather than an
 * activity's.
 */
package com.melrevia.duoyu.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.melrevia.duoyu.app.App;

/**
 * 取资源
 */
public class CommonUtils {

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(App.getInstance(), resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(App.getInstance(), resId);
    }
}
