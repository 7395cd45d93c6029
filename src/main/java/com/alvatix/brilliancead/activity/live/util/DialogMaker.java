/*
 * Keeps one static ProgressDialog. showProgressDialog first dismisses any dialog it made earlier,
 * then builds, shows and remembers a new one. dismissProgressDialog closes that dialog and forgets
 * it.
 */
package com.alvatix.brilliancead.activity.live.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * One progress dialog at a time (while entering a live room), shown and dismissed from anywhere.
 */
public class DialogMaker {

    private static ProgressDialog progressDialog;

    public static ProgressDialog showProgressDialog(Context context, String title, String message,
                                                    boolean cancelable, DialogInterface.OnCancelListener listener) {
        // Closing the previous dialog first means two dialogs never stack.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        // A null or empty title leaves the dialog without one.
        if (!TextUtils.isEmpty(title)) {
            progressDialog.setTitle(title);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.setOnCancelListener(listener);
        progressDialog.show();
        return progressDialog;
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // the window's activity is already gone
                }
            }
            // Cleared even when the dialog was not showing. A later dismiss then does nothing, and
            // the static field drops its hold on the old context.
            progressDialog = null;
        }
    }
}
