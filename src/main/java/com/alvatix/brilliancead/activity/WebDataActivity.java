/*
 * Wraps the "content" extra's HTML in a minimal page with a device-width viewport and image
 * sizing, then loads it into the WebView as data.
 */
package com.alvatix.brilliancead.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alvatix.brilliancead.R;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;

/**
 * Shows the HTML text of the "content" extra (e.g. an announcement) under the "title" extra.
 */
public class WebDataActivity extends BaseAct {
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, getIntent().getStringExtra("title"));
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        String content = getIntent().getStringExtra("content");
        // A missing extra would otherwise be concatenated into the page as the text "null".
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // Pictures in the text are fitted to the screen width.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"/>"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + content + "</body></html>";
        // Loaded as data with no base URL, so relative links or pictures in the content have no
        // address to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
