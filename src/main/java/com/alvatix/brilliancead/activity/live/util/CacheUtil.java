/*
 * Holds the live account in a static field only while the process lives. It is null until
 * setAccount is called.
 */
package com.alvatix.brilliancead.activity.live.util;

/**
 * The live (NIM) account logged in during this run of the app.
 */
public class CacheUtil {

    private static String account;

    public static void setAccount(String account) {
        CacheUtil.account = account;
    }
}
