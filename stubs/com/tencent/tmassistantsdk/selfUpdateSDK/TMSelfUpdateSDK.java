// Stand-in for Tencent TMSelfUpdateSDK (app store): asks the backend stand-in for the newest version (GET <API>stub/selfUpdate).
package com.tencent.tmassistantsdk.selfUpdateSDK;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.my.base.commonui.config.HttpConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TMSelfUpdateSDK {
    private static final int STATUS_OK = 0;
    private static final int STATUS_FAILED = 1;
    private static final int YYB_INSTALLED = 0;
    private static TMSelfUpdateSDK instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private ITMSelfUpdateSDKListener listener;

    public static synchronized TMSelfUpdateSDK getInstance() {
        if (instance == null) {
            instance = new TMSelfUpdateSDK();
        }
        return instance;
    }

    /**
     * Keeps only the context and the listener; appId and channelId are ignored, though the Tencent
     * SDK uses them to identify the app.
     */
    public void initTMSelfUpdateSDK(Context context, long appId, String channelId, ITMSelfUpdateSDKListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void destroySelfUpdateSDK(ITMSelfUpdateSDKListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void onResume(Context context) {
    }

    /** The store here is the backend stand-in itself, so it counts as installed. */
    public int checkYYBInstalled() {
        return YYB_INSTALLED;
    }

    /** The real SDK hands the update over to the store app (应用宝), which is not rebuilt here. */
    public void startSaveUpdate(Context context) {
    }

    public void checkNeedUpdate() {
        // Queries the app's own backend instead of Tencent's store servers, and the listener's
        // download and store progress callbacks never fire here.
        final String checkUrl = HttpConfig.API + "stub/selfUpdate";
        new Thread(new Runnable() {
            @Override
            public void run() {
                TMSelfUpdateSDKUpdateInfo info;
                try {
                    info = check(checkUrl);
                } catch (Exception e) {
                    info = new TMSelfUpdateSDKUpdateInfo(STATUS_FAILED, 0, null, null);
                }
                report(info);
            }
        }, "TMSelfUpdateSDK-check").start();
    }

    private TMSelfUpdateSDKUpdateInfo check(String checkUrl) throws Exception {
        JSONObject newest = new JSONObject(new String(get(checkUrl), "UTF-8"));
        int versionCode = newest.getInt("versionCode");
        String url = newest.optString("apkUrl", "");
        String log = newest.optString("updateLog", "");
        if (versionCode <= installedVersionCode() || url.isEmpty()) {
            return new TMSelfUpdateSDKUpdateInfo(STATUS_OK, 0, url, log);
        }
        return new TMSelfUpdateSDKUpdateInfo(STATUS_OK, apkSize(url), url, log);
    }

    @SuppressWarnings("deprecation")
    private int installedVersionCode() throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    /** The apk's length from Content-Length, or by reading it when the server sends none. */
    private long apkSize(String url) throws IOException {
        HttpURLConnection connection = open(url);
        try {
            String length = connection.getHeaderField("Content-Length");
            if (length != null) {
                return Long.parseLong(length.trim());
            }
            long total = 0;
            InputStream in = connection.getInputStream();
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    total += n;
                }
            } finally {
                in.close();
            }
            return total;
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] get(String url) throws IOException {
        HttpURLConnection connection = open(url);
        try {
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " for " + url);
        }
        return connection;
    }

    private void report(final TMSelfUpdateSDKUpdateInfo info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ITMSelfUpdateSDKListener target = listener;
                if (target != null) {
                    target.OnCheckNeedUpdateInfo(info);
                }
            }
        });
    }
}
