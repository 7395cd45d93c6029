/*
 * Shows the user's personal invitation QR code with their name and avatar, and lets them share the
 * invitation link to a WeChat chat or the timeline. initData reads username and userlogo from the
 * launching intent's extras and loads the avatar as a circle through Glide. It then renders the QR
 * bitmap from an invitation address that embeds the current user id. onClcicks builds a ShareBean
 * from the same address and passes it to HYWXShareFunc with the chosen ShareType.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.share.HYWXShareFunc;
import com.alvatix.brilliancead.share.ShareBean;
import com.alvatix.brilliancead.share.ShareType;
import com.alvatix.brilliancead.utils.ZxingUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.utils.TextUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MimeQrCodeActivity extends BaseAct {


    @Bind(R.id.iv_user_logo)
    ImageView iv_user_logo;
    @Bind(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @Bind(R.id.tv_username)
    TextView tv_username;

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_qr_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "我的二维码");

        // The launching intent must carry extras. An empty or missing username leaves the text
        // view as laid out.
        if (!TextUtils.isEmptys(getIntent().getExtras().getString("username"))) {
            tv_username.setText(getIntent().getExtras().getString("username"));
        }
        if (!TextUtils.isEmptys(getIntent().getExtras().getString("userlogo"))) {

            // The head icon shows while the avatar loads and also when the load fails.
            Glide.with(getApplicationContext())
                    .load(getIntent().getExtras().getString("userlogo"))
                    .placeholder(R.mipmap.icon_head)
                    .error(R.mipmap.icon_head)
                    .bitmapTransform(new CropCircleTransformation(getApplicationContext()))
                    .into(iv_user_logo);
        }
        // The QR image is 600 by 600 pixels, encodes the same address the share buttons send, and
        // is rebuilt on every initData call.
        iv_qr_code.setImageBitmap(ZxingUtils.createQRImage("https://wx.invite.example/FenXiaoDian/html/Shanghuzhuce/zhuce.html?parentUserId=" +
                UserManager.getUserId(), 600, 600));
    }


    @OnClick({R.id.ll_share_friend, R.id.ll_share_wx, R.id.ll_share_qq})
    void onClcicks(View view) {
        switch (view.getId()) {

            case R.id.ll_share_wx:
                HYWXShareFunc.shareWX(this, ShareType.shareWechat, new ShareBean("https://wx.invite.example/FenXiaoDian/html/Shanghuzhuce/zhuce.html?parentUserId=" +
                        UserManager.getUserId(), R.mipmap.icon_share_logo, "邀请函", "消费省钱，分享赚钱，邀请您当股东", null));
                break;
            case R.id.ll_share_friend:
                // Same link, icon and texts as the chat share; only ShareType differs, which sends
                // it to the timeline.
                HYWXShareFunc.shareWX(this, ShareType.shareTimeLine, new ShareBean("https://wx.invite.example/FenXiaoDian/html/Shanghuzhuce/zhuce.html?parentUserId=" +
                        UserManager.getUserId(), R.mipmap.icon_share_logo, "邀请函", "消费省钱，分享赚钱，邀请您当股东", null));
                break;

        }

    }

}
