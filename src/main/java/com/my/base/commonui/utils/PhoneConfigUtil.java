/*
 * Two static readers that return "" or a fallback instead of throwing when the package or the
 * identifier can't be read.
 */
package com.my.base.commonui.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Reads the app version and a device identifier.
 */
public class PhoneConfigUtil {

    /** The installed versionName, or "" when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the build declares none, so it becomes "".
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The phone's IMEI; where the system withholds it (no permission, or Android 10 and later) the
     * ANDROID_ID is used instead. "" when neither is available.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Without the phone-state permission, getDeviceId throws SecurityException, which
                // is caught below.
                id = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            id = null;
        }
        // An empty IMEI counts as missing, so both cases fall back to ANDROID_ID.
        if (id == null || id.isEmpty()) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }
}
