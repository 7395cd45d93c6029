/*
 * Builds explicit intents that open each screen of the app from a given Activity, one static
 * method per destination. Every method creates an Intent aimed at a fixed Activity class, adds
 * extras only where a caller supplies values, and passes it to the startActivity or
 * startActivityForResult helpers inherited from ActivityUtils. Callers never construct these
 * intents themselves, so the extra keys written here are the only contract between the calling
 * screen and the one that opens. Most destinations receive no extras at all.
 */
package com.alvatix.brilliancead.utils;

import android.app.Activity;
import android.content.Intent;

import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.WebActivity;
import com.alvatix.brilliancead.activity.home.EvaluateDetailActivity;
import com.alvatix.brilliancead.activity.home.HotelDetailActivity;
import com.alvatix.brilliancead.activity.home.ShopDetailActivity;
import com.alvatix.brilliancead.activity.login.LoginNewActivity;
import com.alvatix.brilliancead.activity.mine.MimeAboutTygActivity;
import com.alvatix.brilliancead.activity.mine.MimeAddBankCardActivity;
import com.alvatix.brilliancead.activity.mine.MimeApplyHomeActivity;
import com.alvatix.brilliancead.activity.mine.MimeAuthenticationActivity;
import com.alvatix.brilliancead.activity.mine.MimeBankCardActivity;
import com.alvatix.brilliancead.activity.mine.MimeExitBankActivity;
import com.alvatix.brilliancead.activity.mine.MimeFansOneActivity;
import com.alvatix.brilliancead.activity.mine.MimeFansThreeActivity;
import com.alvatix.brilliancead.activity.mine.MimeFansTwoActivity;
import com.alvatix.brilliancead.activity.mine.MimeLimitExchangeActivity;
import com.alvatix.brilliancead.activity.mine.MimeNickNameUptActivity;
import com.alvatix.brilliancead.activity.mine.MimePassActivity;
import com.alvatix.brilliancead.activity.mine.MimePassUptActivity;
import com.alvatix.brilliancead.activity.mine.MimePersonMessageActivity;
import com.alvatix.brilliancead.activity.mine.MimePushShopActivity;
import com.alvatix.brilliancead.activity.mine.MimeQrCodeActivity;
import com.alvatix.brilliancead.activity.mine.MimeRechargeActivity;
import com.alvatix.brilliancead.activity.mine.MimeRechargeSuccessActivity;
import com.alvatix.brilliancead.activity.mine.MimeRedBagActivity;
import com.alvatix.brilliancead.activity.mine.MimeRedemptionActivity;
import com.alvatix.brilliancead.activity.mine.MimeTransferAccountActivity;
import com.alvatix.brilliancead.activity.mine.MimeUserGuideActivity;
import com.alvatix.brilliancead.activity.mine.MimeWalletActivity;
import com.alvatix.brilliancead.activity.order.OrderDetailActivity;
import com.my.base.commonui.utils.ActivityUtils;

/**
 * 类描述： Activity跳转类<br/>
 * <br/>
 */

public class ActivityJumpUtils extends ActivityUtils {

    //登陆
    public static void gotoLoginActivity(Activity activity) {
        // The login screen opens with no extras, so it receives nothing from this call about which
        // screen sent the user there.
        Intent intent = new Intent(activity, LoginNewActivity.class);
        startActivity(activity, intent);
    }

    //web网页
    public static void gotoWebActivity(Activity activity, String title, String url) {
        // The page title and address travel as string extras under the keys "title" and "url". The
        // receiving screen must read the same key spellings, because a rename on one side gives a
        // missing extra (null) on the other.
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(activity, intent);
    }



    //首页、我的
    public static void gotoMainActivity(Activity activity) {
        // Opens the main screen through the same inherited helper. No intent flags are set here,
        // so this method does not decide whether an existing instance is reused.
        Intent intent = new Intent(activity, MainActivity.class);
        startActivity(activity, intent);
    }


    //店铺详情
    public static void gotoShopDetailActivity(Activity activity) {
        // No shop identifier is put into the intent, so this call gives the detail screen nothing
        // that says which shop to show.
        Intent intent = new Intent(activity, ShopDetailActivity.class);
        startActivity(activity, intent);
    }

    //酒店详情
    public static void gotoHotelDetailActivity(Activity activity) {
        // Same pattern as the shop detail jump: no hotel identifier is passed.
        Intent intent = new Intent(activity, HotelDetailActivity.class);
        startActivity(activity, intent);
    }

    //探店详情
    public static void gotoEvaluateDetailActivity(Activity activity) {
        Intent intent = new Intent(activity, EvaluateDetailActivity.class);
        startActivity(activity, intent);
    }

    //推送品牌
    public static void gotoMimePushShopActivity(Activity activity) {
        Intent intent = new Intent(activity, MimePushShopActivity.class);
        startActivity(activity, intent);
    }

    //粉丝中心 一部
    public static void gotoMimeFansOneActivity(Activity activity) {
        // Each of the three fan-centre tiers opens its own Activity class rather than one screen
        // with a tier extra, so a new tier needs its own class and jump method.
        Intent intent = new Intent(activity, MimeFansOneActivity.class);
        startActivity(activity, intent);
    }
    //粉丝中心 二部
    public static void gotoMimeFansTwoActivity(Activity activity) {
        Intent intent = new Intent(activity, MimeFansTwoActivity.class);
        startActivity(activity, intent);
    }
    //粉丝中心 三部
    public static void gotoMimeFansThreeActivity(Activity activity) {
        Intent intent = new Intent(activity, MimeFansThreeActivity.class);
        startActivity(activity, intent);
    }

    //二维码
    public static void gotoMimeQrCodeActivity(Activity activity) {
        Intent intent = new Intent(activity, MimeQrCodeActivity.class);
        startActivity(activity, intent);
    }

    //我的钱包
    public static void gotoMimeWalletActivity(Activity activity) {
        Intent intent = new Intent(activity, MimeWalletActivity.class);
        startActivity(activity, intent);
    }

    //我的红包
    public static void gotoMimeRedBagActivity(Activity activity) {
        Intent intent = new Intent(activity, MimeRedBagActivity.class);
        startActivity(activity, intent);
    }

    //限时抽奖
    public static void gotoMimeLimitExchangeActivity(Activity activity) {
        Intent intent = new Intent(activity, MimeLimitExchangeActivity.class);
        startActivity(activity, intent);
    }

    //积分兑换
    public static void gotoMimeRedemptionActivity(Activity activity) {
        Intent intent = new Intent(activity, MimeRedemptionActivity.class);
        startActivity(activity, intent);
    }

    //申请商家
    public static void gotoMimeApplyHomeActivity(Activity activity) {
        Intent intent = new Intent(activity, MimeApplyHomeActivity.class);
        startActivity(activity, intent);
    }

    //银行卡中心
    public static void gotoMimeBankCardActivity(Activity activity) {
        Intent intent = new Intent(activity, MimeBankCardActivity.class);
        startActivity(activity, intent);
    }

    //添加银行卡
    public static void gotoMimeAddBankCardActivity(Activity activity) {
        // The add-card screen is opened with plain startActivity rather than for a result, so this
        // path returns no result to the caller.
        Intent intent = new Intent(activity, MimeAddBankCardActivity.class);
        startActivity(activity, intent);
    }

    //关于
    public static void gotoMimeAboutTygActivity(Activity activity) {
        Intent intent = new Intent(activity, MimeAboutTygActivity.class);
        startActivity(activity, intent);
    }

    //使用引导
    public static void gotoMimeUserGuideActivity(Activity activity) {
        Intent intent = new Intent(activity, MimeUserGuideActivity.class);
        startActivity(activity, intent);
    }

    //个人信息
    public static void gotoMimePersonMessageActivity(Activity activity) {
        Intent intent = new Intent(activity, MimePersonMessageActivity.class);
        startActivity(activity, intent);
    }

    //账户认证
    public static void gotoMimeAuthentication(Activity activity, int position) {
        Intent intent = new Intent(activity, MimeAuthenticationActivity.class);
        startActivity(activity, intent);
    }

    //修改密码
    public static void gotoMimePassActivity(Activity activity, int position) {
        Intent intent = new Intent(activity, MimePassActivity.class);
        // The int stored under "position" is the only argument the password screen receives. The
        // receiver must read it with the same key and an int getter.
        intent.putExtra("position",position);
        startActivity(activity, intent);
    }

    //修改密码
    public static void gotoMimeUptPassActivity(Activity activity) {
        // Unlike gotoMimePassActivity, this opens a different class, MimePassUptActivity, and
        // passes no position.
        Intent intent = new Intent(activity, MimePassUptActivity.class);
        startActivity(activity, intent);
    }

    //修改昵称
    public static void gotoMimeNickNameUptActivity(Activity activity,int requestCode) {
        Intent intent = new Intent(activity, MimeNickNameUptActivity.class);
        // The screen is started for a result. requestCode is handed on with the intent so that the
        // calling Activity can recognise the nickname screen's reply in its result callback by
        // matching that code.
        startActivityForResult(activity, intent,requestCode);
    }


    //解绑提现银行卡
    public static void gotoMimeExitBankActivity(Activity activity) {
        Intent intent = new Intent(activity, MimeExitBankActivity.class);
        startActivity(activity, intent);
    }

    //转账
    public static void gotoMimeTransferAccountActivity(Activity activity,int position) {
        Intent intent = new Intent(activity, MimeTransferAccountActivity.class);
        // As with the password screen, the transfer screen gets its argument only through the int
        // extra "position".
        intent.putExtra("position",position);
        startActivity(activity, intent);
    }

    //充值
    public static void gotoMimeRechargeActivity(Activity activity) {
        Intent intent = new Intent(activity, MimeRechargeActivity.class);
        startActivity(activity, intent);
    }

    //充值成功
    public static void gotoMimeRechargeSuccessActivity(Activity activity) {
        Intent intent = new Intent(activity, MimeRechargeSuccessActivity.class);
        startActivity(activity, intent);
    }

    //订单详情
    public static void gotoOrderDetailActivity(Activity activity) {
        // Order details also open without extras, so no order identifier is passed from here.
        Intent intent = new Intent(activity,OrderDetailActivity.class);
        startActivity(activity,intent);
    }
}
