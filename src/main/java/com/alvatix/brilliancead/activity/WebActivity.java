/*
 * Shows a titled web page inside the app, taking the title and the address from the launching
 * intent. initIntent reads both extras, and initData then sets up the action bar, an optional
 * invite button, the WebView settings and the page load. The action-bar back button and the
 * hardware back key both step back through the page history before leaving. A loading dialog
 * covers the page until the WebChromeClient reports full progress.
 */
package com.alvatix.brilliancead.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.UpgradeActivity;
import com.alvatix.brilliancead.view.dialog.ShareBottomDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.utils.TextUtils;

public class WebActivity extends BaseAct {
    @Bind(R.id.webView)
    WebView webView;
    /**
     * Filled from the intent extras in initIntent and read in initData.
     */
    private String url;
    private String title;
    @Bind(R.id.view_invite)
    View viewInvite;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected boolean initIntent() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // Returns false when either extra is absent or empty, and true only when both are present.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            return false;
        }
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The action-bar back button goes one page back in the WebView history when it can, and
        // finishes the activity only from the first page; onKeyDown does the same for the hardware
        // key.
        ActionBar.showBack(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        ActionBar.setTitle(this, title);
        // The invite button appears only for one fixed title, and every other title hides it.
        if (!TextUtils.isEmpty(title) && title.equals("邀请有礼")) {
            viewInvite.setVisibility(View.VISIBLE);
            viewInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user level above 0 opens the share sheet. Level 0 or below gets a
                    // two-button dialog: both buttons dismiss it, and the right one also opens
                    // UpgradeActivity.
                    if (UserManager.getUserLevel() > 0) {
                        ShareBottomDialog shareBottomDialog = new ShareBottomDialog(WebActivity.this, 1);
                        shareBottomDialog.show();
                    } else {
                        final NormalDialog log = new NormalDialog(WebActivity.this, "暂不开通", "开通微商", "您还不是微商，请先开通微商");
                        log.setOnBtnClickL(new OnBtnClickL() {//left btn click listener
                            @Override
                            public void onBtnClick() {
                                log.dismiss();
                            }
                        }, new OnBtnClickL() {//right btn click listener
                            @Override
                            public void onBtnClick() {
                                startActivity(new Intent(WebActivity.this, UpgradeActivity.class));
                                log.dismiss();
                            }
                        });
                        log.show();
                    }
                }
            });
        } else {
            viewInvite.setVisibility(View.GONE);
        }
        // onProgressChanged dismisses this dialog once progress reaches 100.
        showLoadingDialog("");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    dismissLoadingDialog();
                }
            }
        });
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //这行代码可以控制本网页加载,而不需要到浏览器里面加载
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only when there is page history to go back to; otherwise the key
        // falls through to the superclass handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void requestData() {

    }
}
