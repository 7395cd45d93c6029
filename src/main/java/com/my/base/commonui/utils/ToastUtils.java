/*
 * Shows a short toast through the static application context of BaseApplication, doing nothing
 * when that context or the message is null.
 */
package com.my.base.commonui.utils;

import android.widget.Toast;

import com.my.base.commonui.BaseApplication;

/**
 * Shows short toasts through the application context.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        if (BaseApplication.mContext == null || msg == null) {
            return;
        }
        Toast.makeText(BaseApplication.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
