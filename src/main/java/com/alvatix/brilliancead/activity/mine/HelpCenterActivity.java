/*
 * Help-centre screen that hides the merchant app download row when that package is already
 * installed. Its other rows open an about page, two web pages or a store listing. Each handler
 * returns early when Utils.isFastClick reports false, in addition to the binder's own debounce.
 */
package com.alvatix.brilliancead.activity.mine;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

/**
 * 帮助中心
 */

public class HelpCenterActivity extends BaseAct {

    /**
     * Shown only when checkApkExist finds no package with the merchant app's name.
     */
    @Bind(R.id.view_app_download)
    View viewAppDownload;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "帮助中心");
        ActionBar.showBack(this);

        // Checked once at creation, so installing the app while this screen is open leaves the row
        // visible until the screen is created again.
        boolean b = checkApkExist(this, "com.gcyl168.brillianceadshop");
        if (b) {
            viewAppDownload.setVisibility(View.GONE);
        } else {
            viewAppDownload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关于天易购
     */
    @OnClick(R.id.view_about_tyg)
    public void aboutTyg() {
        if (!Utils.isFastClick()) {
            return;
        }
        ActivityJumpUtils.gotoMimeAboutTygActivity(this);
    }

    /**
     * 规则
     */
    @OnClick(R.id.view_rule)
    public void rule() {
        if (!Utils.isFastClick()) {
            return;
        }
        ActivityJumpUtils.gotoWebActivity(this, "天易购平台规则", "https://mall.example/weixin/guize.html");
    }

    /**
     * 用户指南
     */
    @OnClick(R.id.view_user_guide)
    public void userGuide() {
        if (!Utils.isFastClick()) {
            return;
        }
        ActivityJumpUtils.gotoWebActivity(this, "用户指南", "http://mall.example/cultivate/usermanual/html/app_maijia/index.html");
    }

    /**
     * 商家版app下载
     */
    @OnClick(R.id.view_app_download)
    public void appDownload() {
        if (!Utils.isFastClick()) {
            return;
        }
        goToMarket(this, "com.gcyl168.brillianceadshop");
    }


    /**
     * 检测是否安装某个应用app
     */
    private boolean checkApkExist(Context context, String packageName) {
        // An empty name returns false without querying the PackageManager.
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, so reaching
            // the log line means the package was found. The flag also counts packages that were
            // uninstalled but kept their data.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            LogUtils.i("XXX", "info : " + info.toString());
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 跳转应用宝下载app
     */
    private void goToMarket(Context context, String packageName) {
        // Builds a market details URI that carries the package name as its id parameter.
        String url = "market://details?id=" + packageName;
        Uri uri = Uri.parse(url);
        Intent appIntent = new Intent("android.intent.action.VIEW", uri);
        try {
            // setClassName ties the intent to one specific store app's activity. If that app is
            // absent, startActivity throws ActivityNotFoundException and only the toast appears,
            // with no other market tried.
            appIntent.setClassName("com.tencent.android.qqdownloader",
                    "com.tencent.pangu.link.LinkProxyActivity");
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            ToastUtils.showToast("请去应用宝中下载app");
        }
    }

}
