/*
 * Shows the signed-in user's membership level page. initData draws the avatar from
 * MyApp.infoModel, then branches on getUserLevel. Level 0 shows the guide section and asks the
 * server for the spending threshold, whose reply fills in the consumption totals, the progress bar
 * and the guide texts. Any other level shows the download section and hides the button when a
 * given package is already installed. Through the generated binder, the button's click opens that
 * package's store page.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * @Description: 会员等级页面
 */
public class MemberLevelActivity_1 extends BaseAct {

    /**
     * Filled in by MemberLevelActivity_1$$ViewBinder; each id must exist in
     * activity_member_level_1, or binding fails.
     */
    @Bind(R.id.image_head)
    ImageView imageHead;
    @Bind(R.id.text_member_level)
    TextView textMemberLevel;
    @Bind(R.id.text_total_consume)
    TextView textTotalConsume;
    @Bind(R.id.progressbar)
    SeekBar progressbar;
    @Bind(R.id.text_differ_consume)
    TextView textDifferConsume;
    @Bind(R.id.btn_download)
    Button btnDownload;
    @Bind(R.id.view_download_tygshop)
    View viewDownloadTygshop;
    @Bind(R.id.view_guide)
    View viewGuide;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.text2)
    TextView text2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_level_1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "会员");

        // The avatar is loaded only when a logo URL is present, and that URL is also cached
        // through UserManager. The placeholder and the error image are both the default head.
        // Glide is given the application context, so the load follows the app's lifetime rather
        // than this activity's.
        if (!TextUtils.isEmptys(MyApp.infoModel.getLogo())) {
            UserManager.setLogo(MyApp.infoModel.getLogo());
            Glide.with(this.getApplicationContext()).load(MyApp.infoModel.getLogo())
                    .placeholder(R.mipmap.image_default_head).error(R.mipmap.image_default_head)
                    .bitmapTransform(new CropCircleTransformation(this.getApplicationContext()))
                    .into(imageHead);
        }

        // Level 0 is the only case that goes to the network; every other value is shown as V1.
        if (MyApp.infoModel.getUserLevel() == 0) {
            textMemberLevel.setText("您是V0消费者");
            viewDownloadTygshop.setVisibility(View.GONE);
            viewGuide.setVisibility(View.VISIBLE);

            getPoundage();
        } else {
            textMemberLevel.setText("您是V1消费商");

            viewDownloadTygshop.setVisibility(View.VISIBLE);
            viewGuide.setVisibility(View.GONE);

            // For non-zero levels the consumption lines stay hidden and the progress bar is left
            // as the layout defines it.
            textTotalConsume.setVisibility(View.GONE);
            textDifferConsume.setVisibility(View.GONE);

            // The download button is visible only when the package lookup fails, that is, when the
            // package is not found on the device.
            if (checkApkExist(this, "com.gcyl168.brillianceadshop")) {
                btnDownload.setVisibility(View.GONE);
            } else {
                btnDownload.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 下载天易购
     */
    @OnClick(R.id.btn_download)
    public void onViewClicked() {
        goToMarket(MemberLevelActivity_1.this, "com.gcyl168.brillianceadshop");
    }

    //检测某App是否安装在本机
    private boolean checkApkExist(Context context, String packageName) {
        // Returns false for an empty name without querying. Otherwise a successful lookup means
        // the package is present, and NameNotFoundException means it is not.
        // GET_UNINSTALLED_PACKAGES also matches packages that were uninstalled with their data
        // kept.
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            LogUtils.i("XXX", "info : " + info.toString());
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void goToMarket(Context context, String packageName) {
        // The toast appears before the launch attempt, so it shows even if no store page opens.
        ToastUtils.showToast("请去应用宝下载天易购卖家版");
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // setClassName pins the intent to one specific store app's activity. If that app is
            // absent, startActivity throws ActivityNotFoundException, which is only printed, and
            // the user stays on this page.
            goToMarket.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取手续费
     * 静态数据表参数 13
     */
    private void getPoundage() {
        MyInfoService service = new MyInfoService();
        service.withdrawalFee(UserManager.getUserId(), 13, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String tMoney) {
                // Results can arrive after the user has left; returning when finishing avoids
                // updating the views of a closing activity.
                if (MemberLevelActivity_1.this.isFinishing()) {
                    return;
                }
                // tMoney is the threshold amount as a decimal string; it feeds both guide texts
                // and the bar's maximum.
                double money = Double.valueOf(tMoney);

                textTotalConsume.setVisibility(View.VISIBLE);
                textTotalConsume.setText("累计消费：" + MathUtils.formatDoubleToInt(MyApp.infoModel.getTotalPayment()));
                // Worked example: a threshold of 500 and a total payment of 120 give differ 380.
                // The text then asks for 380 more, the bar's max becomes 500 and its progress is
                // set to 380. When differ is 0 or negative, the difference line and the bar are
                // left untouched. The int casts truncate, so 499.9 becomes 499.
                double differ = money - MyApp.infoModel.getTotalPayment();
                if (differ  > 0) {
                    textDifferConsume.setVisibility(View.VISIBLE);
                    textDifferConsume.setText("距离v1还需消费" + MathUtils.formatDoubleToInt(differ) + "元");

                    progressbar.setMax((int) money);
                    progressbar.setProgress((int) differ);
                }

                text1.setText("天易购微商城首页——微商区累计金额达" + MathUtils.formatDoubleToInt(money) + "元");
                text2.setText("打开其他店主分享的店铺累计消费" + MathUtils.formatDoubleToInt(money) + "元");
            }

            @Override
            public void getError(String message) {
                if (MemberLevelActivity_1.this.isFinishing()) {
                    return;
                }
                // Errors go to the shared handler in UserLoginManager, with this activity as the
                // context.
                UserLoginManager.getInstance().errorMessageHandle(MemberLevelActivity_1.this, message);
            }
        });
    }
}
