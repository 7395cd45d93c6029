/*
 * Background service that downloads the update package from the URL in the "url" extra to the path
 * Util.createSDCardDir returns for "Brilliancead.apk", and reports progress through
 * AppNotificationControl. onStartCommand stores the URL in the static FILE1 before the intent is
 * queued. onHandleIntent then builds the notification, the download manager and the request, reads
 * FILE1, and enqueues the request. MyDownloadListner forwards progress and completion to the
 * notification, and the receiver stops the service on a DOWNLOAD_COMPLETE broadcast.
 */
package com.alvatix.brilliancead.download;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

public class MyDownLoadService extends IntentService {

    MyDownloadListner myDownloadStatusListener = new MyDownloadListner();
    Context context;
    /**
     * Shared between onStartCommand and initDownload; because it is static, a later start
     * overwrites the URL for any request built afterwards.
     */
    public static String FILE1 = "";

    private ThinDownloadManager downloadManager;
    /**
     * Id returned by the manager for the enqueued request; listener callbacks for any other id are
     * ignored.
     */
    int downloadId1 = 0;
    private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;
    private DownloadRequest request1;
    String urlPath;
    AppNotificationControl notificationControl;
    stopServiceReciver reciver;


    public MyDownLoadService() {
        super("MyDownLoadService");
    }

    @Override
    public void onCreate() {
        context = this;
        super.onCreate();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Read here, before super queues the intent, so FILE1 is set by the time the worker thread
        // runs onHandleIntent.
        String url = intent.getStringExtra("url");
        FILE1 = url;

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        urlPath = Util.createSDCardDir("Brilliancead.apk");
        notificationControl = new AppNotificationControl(urlPath, context);
        downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
        initDownload();
        // only enqueue when the download manager does not know this request yet
        if (downloadManager.query(downloadId1) == 32) {
            downloadId1 = downloadManager.add(request1);
        }
        notificationControl.showProgressNotify();
    }

    /**
     * Builds the request with FILE1 as source and urlPath as destination, so urlPath must already
     * be set. Also registers the receiver that onDestroy unregisters.
     */
    private void initDownload() {
        Uri downloadUri = Uri.parse(FILE1);
        Uri destinationUri = Uri.parse(urlPath);
        request1 = new DownloadRequest(downloadUri)
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadListener(myDownloadStatusListener);

        // 广播接收器
        reciver = new stopServiceReciver();
        registerReceiver(reciver,new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));


    }

    @Override
    public void onDestroy() {
        notificationControl.cancelNotification();
        // reciver is only set once initDownload has run, hence the null check.
        if (reciver != null) {
            unregisterReceiver(reciver);
        }
        super.onDestroy();
    }

    class stopServiceReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.DOWNLOAD_COMPLETE")) {
                stopSelf();
            }
        }
    }


    class MyDownloadListner implements DownloadStatusListener {

        @Override
        public void onDownloadComplete(int id) {
            if (id == downloadId1) {
                Log.i("alex", "download completed");
                // Passing 100 makes updateNotification cancel the notification and start
                // installation.
                notificationControl.updateNotification(100);
                Toast.makeText(getApplicationContext(), "下载成功！", Toast.LENGTH_SHORT).show();
                notificationControl.cancelNotification();
            }
        }


        @Override
        public void onDownloadFailed(int id, int errorCode, String errorMessage) {
            if (id == downloadId1) {
                Log.i("alex", "DownloadFailed" + errorMessage);
                notificationControl.cancelNotification();
            }
        }

        @Override
        public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
            if (id == downloadId1) {
                notificationControl.updateNotification(progress);
            }
        }

    }
}
