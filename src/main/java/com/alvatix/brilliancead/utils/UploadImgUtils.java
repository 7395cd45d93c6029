/*
 * Uploads a local image file through the Qiniu upload manager held by BaseApplication and reports
 * the resulting URL through a callback. The upload token is cached in BaseApplication.mEasyToken.
 * When the cache is empty, uploadImage fetches a token through LoginService, stores it and calls
 * itself again on the UI thread. A "no token" answer clears the cache and runs the same
 * fetch-and-retry path; the URL passed to success is HttpConfig.UPDATEIMG followed by the key in
 * the response.
 */
package com.alvatix.brilliancead.utils;

import android.app.Activity;

import com.alvatix.brilliancead.api.service.LoginService;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadImgUtils {

    /**
     * Not assigned anywhere in the class, so uploads pass a null key and the URL is built from the
     * key the response returns.
     */
    private static String key = null;

    private void easyToken(String string, Activity activity, IObtainUrlCallback callback) {
        new LoginService().easyToken(new RxSubscriber<String>(activity) {
            @Override
            public void getNext(String mEasyToken) {
                BaseApplication.mEasyToken = mEasyToken;
                // The upload is retried only after the token is stored, so the second call finds a
                // non-empty cache.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UploadImgUtils.this.uploadImage(string, activity, callback);
                    }
                });
            }

            @Override
            public void getError(String message) {
                LogUtils.d("IMG", "获取token失败");
                // A failed token fetch ends the chain with the server message, and no upload is
                // attempted.
                if (callback != null) {
                    callback.error(message);
                }
            }
        });
    }

    public void uploadImage(String path, Activity activity, IObtainUrlCallback callback) {
        if (BaseApplication.mEasyToken == null || TextUtils.isEmpty(BaseApplication.mEasyToken)) {
            easyToken(path, activity, callback);
        } else {
            BaseApplication.uploadManager.put(new File(path), key, BaseApplication.mEasyToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    LogUtils.d("IMG", "全" + key + ",\r\n 部" + info + ",\r\n 息" + res);
                    if (info.isOK()) {
                        // A response without a "key" field is only printed, and neither success
                        // nor error is called.
                        try {
                            if (callback != null) {
                                callback.success(HttpConfig.UPDATEIMG + res.getString("key"));
                            }
                            LogUtils.d("IMG", "图片地址" + HttpConfig.UPDATEIMG + res.getString("key"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // token失效时重新获取token后再上传
                        if (info.error != null && info.error.equals("no token")) {
                            BaseApplication.mEasyToken = "";
                            easyToken(path, activity, callback);
                        } else {
                            // Other failures report error with a null message.
                            if (callback != null) callback.error(null);
                        }
                    }

                }
            }, null);
        }
    }


    public interface IObtainUrlCallback {
        void success(String url);

        void error(String message);
    }
}
