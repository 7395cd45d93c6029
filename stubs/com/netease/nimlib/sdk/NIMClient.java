// Stand-in for NetEase NIM's NIMClient (a sign-in service): every login succeeds on the main thread unless aborted first.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    private static boolean notificationEnabled;
    private static StatusBarNotificationConfig statusBarNotificationConfig;

    private static final AuthService AUTH_SERVICE = new AuthService() {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            return new LoginFuture(info);
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return (T) AUTH_SERVICE;
        }
        // Any class other than AuthService throws here, whereas the NIM SDK hands out a service
        // for each of its service interfaces.
        throw new IllegalArgumentException("no stand-in for " + clazz.getName());
    }

    /**
     * This method and updateStatusBarNotificationConfig only store their argument, which nothing
     * reads; in the NIM SDK they change its status-bar notifications.
     */
    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        statusBarNotificationConfig = config;
    }

    private static class LoginFuture implements AbortableFuture<LoginInfo> {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final LoginInfo info;
        private volatile boolean aborted;

        LoginFuture(LoginInfo info) {
            this.info = info;
        }

        @Override
        public void setCallback(final RequestCallback<LoginInfo> callback) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!aborted && callback != null) {
                        callback.onSuccess(info);
                    }
                }
            });
        }

        @Override
        public boolean abort() {
            aborted = true;
            return true;
        }
    }
}
