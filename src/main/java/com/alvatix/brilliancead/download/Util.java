/*
 * Both helpers are static and package-private. createSDCardDir only computes the path and makes
 * the folder; it neither creates nor removes the file. installApk clears the given notification
 * and then starts the installer on that path.
 */
package com.alvatix.brilliancead.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationManagerCompat;

import java.io.File;

/**
 * File helpers of the update download: where the apk goes, and handing it to the installer.
 */
class Util {

    /** The path of fileName in the app's download folder on external storage, made if needed. */
    static String createSDCardDir(String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory(), "Brilliancead");
        // mkdirs returns false when the folder already exists, and that result is ignored, so
        // repeated calls still return the same path.
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }

    /** Opens the system installer on the downloaded apk and clears the progress notification. */
    static void installApk(String path, Context context, NotificationManagerCompat manager, int notifyId) {
        // Cancelled first, so the progress notification is gone even if starting the installer
        // throws.
        manager.cancel(notifyId);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // Needed because the context may not be an Activity; starting an activity from a
        // non-Activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
