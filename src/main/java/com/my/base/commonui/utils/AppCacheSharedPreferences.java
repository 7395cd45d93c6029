/*
 * Every call fetches the named file from BaseApplication.mContext in private mode, so that context
 * must be set before any read or write. Writes go through apply(), which updates the in-memory
 * values at once and saves to disk in the background, so a read right after a write sees the new
 * value. Keys in the default file and in named files never mix.
 */
package com.my.base.commonui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.my.base.commonui.BaseApplication;

/**
 * Key-value cache kept in SharedPreferences. The two-name forms use their own file; the others share "appCache".
 */
public class AppCacheSharedPreferences {
    /**
     * File used by every method that takes no file name.
     */
    private static final String DEFAULT_FILE = "appCache";

    private static SharedPreferences prefs(String fileName) {
        return BaseApplication.mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putCacheString(String key, String value) {
        prefs(DEFAULT_FILE).edit().putString(key, value).apply();
    }

    public static String getCacheString(String key, String defValue) {
        return prefs(DEFAULT_FILE).getString(key, defValue);
    }

    /** A null value removes the key, so it reads back as 0. */
    public static void putCacheLong(String key, Long value) {
        if (value == null) {
            prefs(DEFAULT_FILE).edit().remove(key).apply();
        } else {
            prefs(DEFAULT_FILE).edit().putLong(key, value).apply();
        }
    }

    public static Long getCacheLong(String key) {
        // A missing key reads as 0, the same as a removed one.
        return prefs(DEFAULT_FILE).getLong(key, 0L);
    }

    /** A null value removes the key, so it reads back as the default. */
    public static void putCacheInteger(String key, Integer value) {
        if (value == null) {
            prefs(DEFAULT_FILE).edit().remove(key).apply();
        } else {
            prefs(DEFAULT_FILE).edit().putInt(key, value).apply();
        }
    }

    public static Integer getCacheInteger(String key) {
        // A missing key reads as 0.
        return getCacheInteger(key, 0);
    }

    public static int getCacheInteger(String key, int defValue) {
        // A key stored under another type makes getInt throw ClassCastException, so each key must
        // keep one type.
        return prefs(DEFAULT_FILE).getInt(key, defValue);
    }

    public static void putCacheBoolean(String key, boolean value) {
        // Goes to the default file, the same entry that getCacheBoolean(key, defValue) reads, not
        // an entry in any named file.
        putCacheBoolean(DEFAULT_FILE, key, value);
    }

    public static boolean getCacheBoolean(String key, boolean defValue) {
        return getCacheBoolean(DEFAULT_FILE, key, defValue);
    }

    public static void putCacheBoolean(String fileName, String key, boolean value) {
        prefs(fileName).edit().putBoolean(key, value).apply();
    }

    public static boolean getCacheBoolean(String fileName, String key, boolean defValue) {
        return prefs(fileName).getBoolean(key, defValue);
    }
}
