/*
 * Stores the live login's account and token in the private "live_auth" SharedPreferences file, one
 * key each. It reaches the file through the application context held by BaseApplication.
 */
package com.alvatix.brilliancead.activity.live.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.my.base.commonui.BaseApplication;

/**
 * The live (NIM) login kept on the device: the account and its token.
 */
public class AuthPreferences {

    private static final String FILE = "live_auth";
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    /**
     * apply writes to disk in the background, while the new value can be read from the preferences
     * at once.
     */
    public static void saveUserAccount(String account) {
        getPreferences().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public static void saveUserToken(String token) {
        getPreferences().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    /**
     * Uses BaseApplication.mContext so callers need no context; that field must be set before any
     * call.
     */
    private static SharedPreferences getPreferences() {
        return BaseApplication.mContext.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
