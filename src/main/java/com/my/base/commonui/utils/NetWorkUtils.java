/*
 * One static check that goes from the context to ConnectivityManager to the active network,
 * returning false at the first missing step.
 */
package com.my.base.commonui.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks.
 */
public class NetWorkUtils {

    /** True when the device has a connected network. */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, and isConnected is false
        // for a network still connecting.
        return info != null && info.isConnected();
    }
}
