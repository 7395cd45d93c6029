/*
 * Opens a file's web address in a WebView and can save the same address to local storage. initData
 * keeps the url, sets the WebView to fit and zoom the page without cache, and shows a loading
 * dialog until progress reaches 100. save downloads url again on the io scheduler through
 * download. It then reports the saved path or a failure on the main thread, skipping the report
 * once the screen is finishing.
 */
package com.alvatix.brilliancead.activity.finance;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvatix.brilliancead.R;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.SavePath;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Shows the page at the "url" extra (an electronic invoice) under the "title" extra; the title
 * bar's 保存 stores that file under SavePath.savePath.
 */
public class WebSaveActivity extends BaseAct {
    private WebView webView;
    /**
     * Set once from the intent; both the page load and save use it.
     */
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_save;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        ActionBar.showBack(this);
        ActionBar.setTitle(this, getIntent().getStringExtra("title"));
        ActionBar.setRightText(this, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // No cached copy is used, so the page is fetched fresh each time.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this WebView rather than being handed to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // Without an address the page stays blank and no loading dialog is shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        showLoadingDialog("");
        // Registered only when a page is loading, so the dialog shown just above is the one it
        // closes.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    dismissLoadingDialog();
                }
            }
        });
        webView.loadUrl(url);
    }

    private void save() {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast("暂无可保存的文件");
            return;
        }
        showLoadingDialog("");
        // Captured as a final local for the anonymous callable below.
        final String fileUrl = url;
        // fromCallable runs download on an io thread and delivers either the path or the thrown
        // exception on the main thread.
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return download(fileUrl);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String path) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        ToastUtils.showToast("已保存至" + path);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        // Any failure ends here, whether from directory creation, a non-200 status
                        // or a read or write error.
                        ToastUtils.showToast("保存失败");
                    }
                });
    }

    /**
     * Copies the file at fileUrl into SavePath.savePath, named by its last path segment (or the
     * current time when it has none), and returns the saved file's path.
     */
    private static String download(String fileUrl) throws Exception {
        File dir = new File(SavePath.savePath);
        // mkdirs also creates missing parent folders; a false result for a folder that still does
        // not exist fails the save.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // For example, a url ending in /invoice/abc.pdf is saved as abc.pdf, and a file of that
        // name already in the folder is overwritten.
        String name = Uri.parse(fileUrl).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        File file = new File(dir, name);
        HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
        try {
            // Only status 200 is accepted; any other status fails before the file is opened for
            // writing.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            // Runs even when the status check throws.
            connection.disconnect();
        }
        return file.getAbsolutePath();
    }
}
