/*
 * Each method hands tag and text to the matching android.util.Log level.
 */
package com.my.base.commonui.utils;

import android.util.Log;

/**
 * Logcat wrapper that accepts null messages.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before Log gets it.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
