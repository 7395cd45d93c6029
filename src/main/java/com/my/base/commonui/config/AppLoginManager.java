/*
 * Keeps the login flag and a first-run flag as booleans in the "userModelConfig" cache store; each
 * call goes straight to the cache and nothing is held in memory.
 */
package com.my.base.commonui.config;

import com.my.base.commonui.utils.AppCacheSharedPreferences;

/**
 * user Config管理
 */
public abstract class AppLoginManager {

    public static boolean isLogin() {
        return AppCacheSharedPreferences.getCacheBoolean("userModelConfig", "isLogin", false);
    }

    public static void setIsLogin(boolean logined) {
        AppCacheSharedPreferences.putCacheBoolean("userModelConfig", "isLogin", logined);
    }
    /**
     * Reads true until setFirst(false) has been stored.
     */
    public static boolean isFirst() {
        return AppCacheSharedPreferences.getCacheBoolean("userModelConfig", "isFirst237",true);
    }

    public static void setFirst(boolean b) {
        AppCacheSharedPreferences.putCacheBoolean("userModelConfig", "isFirst237",b);
    }
}
