/*
 * Thin static wrappers that start intents from the given activity.
 */
package com.my.base.commonui.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Activity actions shared by several screens.
 */
public class ActivityUtils {

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        // The answer comes back to that activity's onActivityResult with the same requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /** Dials the number at once; the caller has already obtained CALL_PHONE. */
    public static void callPhone(Activity activity, String phoneNum) {
        // ACTION_CALL places the call without showing the dialer first; the number follows "tel:"
        // unchanged.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        activity.startActivity(intent);
    }
}
