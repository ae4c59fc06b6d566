/*
 * Typed get, put and remove wrappers over one private SharedPreferences file named duoyu, reached
 * through App.getInstance() on every call. Writes use apply, so a new value can be read from
 * memory at once while the disk write happens in the background. Reading a key stored as a
 * different type throws ClassCastException.
 */
package com.melrevia.duoyu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrevia.duoyu.app.App;

/**
 * SharedPreferences 工具类
 */
public class SPUtils {

    private static final String CONFIG = "duoyu";

    private static SharedPreferences getSharedPreferences() {
        // The platform caches preference instances by name, so calling this on every access
        // returns the same object.
        return App.getInstance().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSharedPreferences().getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getSharedPreferences().getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        getSharedPreferences().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getSharedPreferences().getLong(key, defValue);
    }

    public static void remove(String key) {
        getSharedPreferences().edit().remove(key).apply();
    }
}
