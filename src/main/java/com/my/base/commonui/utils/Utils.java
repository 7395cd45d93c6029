/*
 * Stateless helpers apart from the click throttle, whose last accepted time is one static field
 * shared by every caller.
 */
package com.my.base.commonui.utils;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small shared helpers: click throttling, API level check, dp conversion and time formatting.
 */
public class Utils {
    private static final long MIN_CLICK_DELAY = 500;
    /**
     * Long.MIN_VALUE means no click yet; it is tested first so that now - lastClickTime, which
     * would overflow with it, is never computed.
     */
    private static long lastClickTime = Long.MIN_VALUE;

    /**
     * Click throttle: true when the click may go ahead (none accepted in the last 500 ms), false for a
     * repeated click that came too fast.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Only accepted clicks move the time: clicks at 1000, 1300 and 1600 ms give true, false,
        // true, since 1600 is 600 ms after the last accepted 1000.
        if (lastClickTime == Long.MIN_VALUE || now < lastClickTime || now - lastClickTime >= MIN_CLICK_DELAY) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /** True on Android 6.0 (API 23) and later. */
    public static boolean isBuild60() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /** Formats a millisecond time stamp with the pattern; null or empty pattern means "yyyy-MM-dd HH:mm:ss". */
    public static String formatUTC(long time, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
