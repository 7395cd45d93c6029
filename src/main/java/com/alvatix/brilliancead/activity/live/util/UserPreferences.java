/*
 * Reads the live notification settings: the on/off toggle from the private "live_user" preferences
 * file, and a status-bar notification config.
 */
package com.alvatix.brilliancead.activity.live.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.my.base.commonui.BaseApplication;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The user's live (NIM) notification settings: whether notifications are on (on unless turned
 * off) and the status-bar notification config.
 */
public class UserPreferences {

    private static final String FILE = "live_user";
    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";

    public static boolean getNotificationToggle() {
        // Defaults to true when the key has never been written.
        return getPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        // Builds a new config with default values on every call; nothing is read from preferences.
        return new StatusBarNotificationConfig();
    }

    private static SharedPreferences getPreferences() {
        return BaseApplication.mContext.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
