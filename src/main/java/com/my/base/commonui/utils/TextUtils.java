/*
 * Small static helpers that keep no state; textCopy also shows a toast through ToastUtils, so it
 * relies on the application context that ToastUtils reads.
 */
package com.my.base.commonui.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.my.base.commonui.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's own text helpers: empty checks, time stamps shown as text and copying to the clipboard.
 */
public class TextUtils {

    /** True when the text is null or has no characters. */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** True for null, and for text that is empty once blanks are trimmed; any other object is not empty. */
    public static boolean isEmptys(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Blank text counts as empty here but not in isEmpty: "  " gives true here and false
            // there, while a number such as 0 is never empty.
            return obj.toString().trim().length() == 0;
        }
        return false;
    }

    /**
     * Delegates to the platform's TextUtils.equals, so two nulls are equal and text is compared by
     * its characters.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        return android.text.TextUtils.equals(a, b);
    }

    /** A millisecond time stamp as "yyyy-MM-dd HH:mm:ss". */
    public static String getStandardTime(long timeMillis) {
        // A new formatter per call keeps calls independent; the device's default time zone
        // applies, so 0 gives "1970-01-01 00:00:00" only on a UTC device.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(timeMillis));
    }

    /** A millisecond time stamp as "yyyy-MM-dd". */
    public static String getStandardyear(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(timeMillis));
    }

    /** Puts the text on the clipboard and tells the user it was copied. */
    public static void textCopy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing clipboard service or null text returns without a toast; empty text is still
        // copied.
        if (cm == null || text == null) {
            return;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showToast(context.getString(R.string.copy_success));
    }
}
