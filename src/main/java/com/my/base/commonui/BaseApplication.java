/*
 * Keeps a static reference to the running Application and builds one shared Qiniu UploadManager
 * when the process starts. Other code reads these statics, so they stay null until onCreate has
 * run.
 */
package com.my.base.commonui;

import android.app.Application;
import android.content.Context;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

public class BaseApplication extends Application {
    public static String mEasyToken = "";
    public static Context mContext;
    public static UploadManager uploadManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Files over 1 MB are uploaded in 512 KB chunks, so a 3 MB file goes up as 6 chunks; both
        // recorder calls pass null.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)  //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                .connectTimeout(10) // 链接超时，10秒
                .useHttps(true)  // 是否使用https上传域名
                .responseTimeout(60) // 服务器响应超时，60秒
                .recorder(null)  // recorder分片上传时，已上传片记录器
                .recorder(null, null)  // keyGen 分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
                .build();
        uploadManager = new UploadManager(config);
    }

    public static Context getBaseApplicationContext() {
        // Throws NullPointerException if it is called before onCreate has set mContext.
        return mContext.getApplicationContext();
    }
}
