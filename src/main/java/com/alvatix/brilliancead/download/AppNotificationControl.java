/*
 * Shows a single download progress notification under id 1001 and, once progress reaches 100,
 * removes it and hands the downloaded file path to Util.installApk. The constructor posts the
 * initial notification, so the builder and manager exist before any other method is called. The
 * same builder is then reused and changed by every later update.
 */
package com.alvatix.brilliancead.download;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.alvatix.brilliancead.R;

public class AppNotificationControl {


    NotificationCompat.Builder mBuilder;
    NotificationManagerCompat mNotificationManager;
    /**
     * Both notify and cancel use this id, so every call replaces or removes the same notification.
     */
    final int NOTIFYCATIONID = 1001;
    int progress;

    /**
     * Path of the downloaded package, passed on to the installer when progress completes.
     */
    String urlPath;
    Context context;


    public AppNotificationControl(String urlPath, Context context) {
        this.urlPath = urlPath;
        this.context = context;
        initNotifycation();
        Log.i("alex", urlPath);
    }

    private void initNotifycation() {
        mBuilder = new NotificationCompat.Builder(context, "1001")
                .setSmallIcon(R.mipmap.app_logo)
                .setContentTitle("更新")
                .setContentText("新版本下载中...")
                .setSubText("版本更新")
                .setWhen(System.currentTimeMillis())
                .setProgress(100, 0, false)
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setVibrate(new long[]{0L})
                .setSound(null)
                .setAutoCancel(false);
        mNotificationManager = NotificationManagerCompat.from(context);
        mNotificationManager.notify(NOTIFYCATIONID, mBuilder.build());
    }


    /**
     * notification 显示进度
     */
    public void showProgressNotify() {
        mBuilder.setContentTitle("等待下载")
                .setContentText("进度:")
                .setTicker("开始下载");
        Notification mNotification = mBuilder.build();
        mBuilder.setProgress(100, progress, false);
        mNotificationManager.notify(NOTIFYCATIONID, mNotification);
    }

    /**
     * Expects a percentage from 0 to 100. Below 100 the notification is posted again; at 100 or
     * more it is cancelled and installation starts instead of a final post.
     */
    public void updateNotification(int progress) {
        Notification mNotification = mBuilder.build();
        mNotification.flags = Notification.FLAG_ONGOING_EVENT;
        mBuilder.setProgress(100, progress, false);
        mBuilder.setContentText("下载中...").setContentTitle("");
        if (progress >= 100) {
            mBuilder.setContentText("100%").setContentTitle("下载完成");
            mNotificationManager.cancel(NOTIFYCATIONID);
            mNotificationManager.cancelAll();
            Util.installApk(urlPath, context, mNotificationManager, NOTIFYCATIONID);

        } else {
            mNotificationManager.notify(NOTIFYCATIONID, mNotification);
        }
    }

    /**
     * Removes this notification and, through cancelAll, any other notifications of the app.
     */
    public void cancelNotification() {
        mBuilder.build().flags = Notification.FLAG_ONGOING_EVENT;
        mNotificationManager.cancel(NOTIFYCATIONID);
        mNotificationManager.cancelAll();
    }
}
