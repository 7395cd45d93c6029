/*
 * Wraps the TMSelfUpdateSDK as a lazily created singleton: getInstance initialises the SDK, static
 * methods start an update check or the update itself, and the anonymous listener receives the
 * SDK's results. A check callback fills updateInfo and stores the download URL in GetServerUrl;
 * when the check was started with notification, it also shows an UpdateAppDialog. startSaveUpdate
 * then opens an UpgradeDialog, starts MyDownLoadService and asks the SDK to save the update. YYB
 * download callbacks are posted to the main thread to drive that dialog's progress. Every static
 * entry point silently does nothing while there is no instance or SDK.
 */
package com.alvatix.brilliancead.download;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.dialog.UpdateAppDialog;
import com.tencent.tmassistantsdk.selfUpdateSDK.ITMSelfUpdateSDKListener;
import com.tencent.tmassistantsdk.selfUpdateSDK.TMSelfUpdateSDK;
import com.tencent.tmassistantsdk.selfUpdateSDK.TMSelfUpdateSDKUpdateInfo;

import java.text.DecimalFormat;

public class SoftUpgrade {
    /**
     * Result of the latest check; all fields keep their defaults unless the SDK reported a usable
     * update.
     */
    public class SoftwareUpdateInfo {
        public boolean hasNewVersion = false;
        public String newVersion = "";
        public String updateContent = "";
        public String updateSize = "";
    }

    private static final String TAG = "SoftwareUpgrade";

    // 应用宝渠道号
    private static final String CHANNEL_ID = "YOUR_CHANNEL_ID";
    // 应用宝APPID
    private static final long APP_ID = 0L;

    private static SoftUpgrade instance = null;

    private Context ctx = null;

    private TMSelfUpdateSDK sdk = null;

    private Handler handler = null;

    /**
     * Set by the two check methods and read when the check result arrives, deciding whether a
     * dialog is shown.
     */
    private boolean isNeedNotify = false;

    private SoftwareUpdateInfo updateInfo = null;

    private static String localVersion = "";

    private UpgradeDialog updateDialog = null;

    /**
     * SDK initialisation failure is caught and leaves sdk null, which getInstance turns into a
     * null instance.
     */
    private SoftUpgrade(Context context) {
        ctx = context;
        Looper looper = Looper.getMainLooper();
        // Bound to the main looper so YYB callbacks touch dialog views on the UI thread.
        handler = new Handler(looper);
        try {
            sdk = TMSelfUpdateSDK.getInstance();
            sdk.initTMSelfUpdateSDK(ctx.getApplicationContext(), APP_ID,
                    CHANNEL_ID, selfUpdateSDKListener);
        } catch (Exception e) {
            sdk = null;
            Log.e(TAG, e.toString());
            Log.d(TAG, "Init TMSelfUpdateSDK failed!");
        }
    }

    /**
     * Null until a check result has arrived, and null when there is no instance.
     */
    public static SoftwareUpdateInfo getUpdateInfo() {
        if (instance != null) {
            return instance.updateInfo;
        }

        return null;
    }

    /**
     * Returns null when the SDK could not be initialised and drops that instance, so the next call
     * constructs and retries again.
     */
    public static SoftUpgrade getInstance(Context context) {
        if (instance == null) {
            instance = new SoftUpgrade(context);
        }

        if (instance.sdk == null) {
            instance = null;
        }

        return instance;
    }

    /**
     * Unregisters the listener and clears the singleton; a later getInstance creates a fresh one.
     */
    public static void release() {
        if (instance != null && instance.sdk != null) {
            instance.sdk.destroySelfUpdateSDK(instance.selfUpdateSDKListener);
            instance = null;
        }
    }

    // 检测更新（不通知）
    public static void checkNeedUpdate() {
        if (instance != null && instance.sdk != null) {
            instance.isNeedNotify = false;
            instance.sdk.checkNeedUpdate();
        }
    }

    // 检测更新（显示确认对话框）
    public static void checkNeedUpdateNeedNotify(Context context) {
        if (instance != null && instance.sdk != null) {
            instance.isNeedNotify = true;
            instance.sdk.checkNeedUpdate();

            try {
                PackageManager packageManager = context.getApplicationContext()
                        .getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(
                        context.getPackageName(), 0);
                // Stores the installed version name in a static field; a missing package only
                // prints the stack trace.
                localVersion = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    // 开始更新
    public static void startSaveUpdate(Context context) {
        // Requires a finished check, because updateInfo is read without a null check; the
        // UpgradeDialog created here is shown by its own constructor.
        if (instance != null && instance.sdk != null) {
            instance.updateDialog = new UpgradeDialog(context);
            instance.updateDialog.setVersion(instance.updateInfo.newVersion);
            instance.updateDialog
                    .setUpdateContent(instance.updateInfo.updateContent);
            instance.updateDialog
                    .setUpdateSize(instance.updateInfo.updateSize);

            try {
                // When checkYYBInstalled returns 1, an alert is shown whose button closes the
                // upgrade dialog and ends the process. Otherwise the download service starts with
                // the URL from the last check and the dialog closes.
                if (instance.sdk.checkYYBInstalled() == 1) {
                    Dialog dialog = new AlertDialog.Builder(context)
                            .setTitle("更新提示")
                            .setMessage(R.string.msg_no_yyb)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    instance.updateDialog.dismiss();
                                    System.exit(0);
                                }
                            }).create();
                    dialog.show();
                } else {
                    context.startService(new Intent(context, MyDownLoadService.class).putExtra("url", GetServerUrl.getUrl()));
                    instance.sdk.startSaveUpdate(context);
                    instance.updateDialog.dismiss();
                }
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    // Activity onResume处理
    public static void onResume(Context context) {
        // Forwards Activity resume to the SDK with the application context.
        if (instance != null && instance.sdk != null) {
            instance.sdk.onResume(context.getApplicationContext());
        }
    }

    // 更新响应
    private ITMSelfUpdateSDKListener selfUpdateSDKListener = new ITMSelfUpdateSDKListener() {

        @Override
        public void OnCheckNeedUpdateInfo(
                TMSelfUpdateSDKUpdateInfo tmSelfUpdateSDKUpdateInfo) {
            // A fresh object replaces the previous result on every callback, so a failed check
            // resets hasNewVersion to false.
            updateInfo = new SoftwareUpdateInfo();
            if (tmSelfUpdateSDKUpdateInfo != null
                    && tmSelfUpdateSDKUpdateInfo.getStatus() == 0
                    && tmSelfUpdateSDKUpdateInfo.getNewApkSize() > 0) {
                String url = tmSelfUpdateSDKUpdateInfo.getUpdateDownloadUrl();
                String version = "";
                if (url != null && url.length() > 0) {
                    // The version is the text between the first and second underscore of the URL,
                    // e.g. "app_1.2.0_x.apk" gives "1.2.0"; with fewer than two underscores it
                    // stays empty.
                    String[] temp = url.split("_");
                    if (temp.length > 2) {
                        version = temp[1];
                    }
                }
                updateInfo.hasNewVersion = true;
                // Kept globally so startSaveUpdate can pass it to MyDownLoadService.
                GetServerUrl.setUrl(url);
                updateInfo.newVersion = version;
                updateInfo.updateContent = tmSelfUpdateSDKUpdateInfo
                        .getNewFeature();
                updateInfo.updateSize = getDataSize(tmSelfUpdateSDKUpdateInfo
                        .getNewApkSize());
            }
            if (isNeedNotify && updateInfo.hasNewVersion) {
                UpdateAppDialog dialog=new UpdateAppDialog(ctx);
                dialog.show();

            }
        }

        @Override
        public void OnDownloadAppProgressChanged(long receivedBytes,
                                                 long totalBytes) {
        }

        @Override
        public void OnDownloadAppStateChanged(int state, int errorCode,
                                              String errorMsg) {
        }

        @Override
        public void OnDownloadYYBStateChanged(String url, final int state,
                                              int errorCode, String errorMsg) {
            // Dialog work is posted to the main-looper handler so it runs on the UI thread
            // whichever thread delivers the callback.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    // Only states 1, 4 and 5 change the UI: 1 switches the dialog to its progress
                    // view, 4 shows a text and closes it, and 5 closes it and shows a toast.
                    // updateDialog is null until startSaveUpdate has run.
                    switch (state) {
                        case 1:
                            if (updateDialog != null) {
                                updateDialog.startProgress();
                                updateDialog
                                        .setProgressText(R.string.msg_waiting_install_yyb);
                                Log.e(TAG, "下载应用宝中");
                            }
                            break;
                        case 2:
                            Log.e(TAG, "应用宝下载中");
                            break;
                        case 4:
                            if (updateDialog != null) {
                                updateDialog
                                        .setProgressText(R.string.msg_download_yyb_success);
                                updateDialog.dismiss();
                                Log.e(TAG, "应用宝下载成功");
                            }
                            break;
                        case 5:
                            if (updateDialog != null) {
                                updateDialog.dismiss();
                                Toast.makeText(ctx.getApplicationContext(), R.string.msg_download_yyb_failed, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        @Override
        public void OnDownloadYYBProgressChanged(String url,
                                                 final long receiveDataLen, final long totalDataLen) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (updateDialog != null) {
                        // Converts bytes to a percentage for the 0 to 100 bar, e.g. 512000 of
                        // 2048000 bytes gives 25.
                        updateDialog.setProgress((int) ((double) (receiveDataLen * 100) / (double) totalDataLen));
                        updateDialog.setProgressText(getDataSize(receiveDataLen)
                                + " / " + getDataSize(totalDataLen));
                    }
                }
            });

        }
    };

    /**
     * Formats a byte count. Below 1024 KB it shows truncated whole kilobytes, e.g. 512000 gives
     * "500k". Otherwise it shows megabytes with one decimal after adding 0.05, e.g. 5000000 gives
     * 4.768 + 0.05 = 4.818, shown as "4.8M".
     */
    private String getDataSize(long dataSize) {
        long size = dataSize / 1024;
        if (size < 1024) {
            return size + "k";
        }

        double value = (double) dataSize / 1024.0 / 1024.0 + 0.05;
        DecimalFormat format = new DecimalFormat(".0");

        return format.format(value) + "M";

    }
}
