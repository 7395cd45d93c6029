/*
 * Shows a dialog that slides up from the bottom with two share targets: WeChat chat and WeChat
 * timeline. Each target sends a link, title, summary and optional image through HYWXShareFunc. The
 * constructors only fill wxUrl, title, content and, in some cases, picUrl, rewards and the tip
 * flag; nothing is shared until the user taps. onCreateView inflates and binds the views, and
 * setUiBeforShow attaches listeners to them, so it relies on that binding having run first.
 */
package com.alvatix.brilliancead.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.animation.FlipEnter.FlipBottomEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.share.HYWXShareFunc;
import com.alvatix.brilliancead.share.ShareBean;
import com.alvatix.brilliancead.share.ShareType;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShareBottomDialog extends BottomBaseDialog<ShareBottomDialog> {


    @Bind(R.id.ll_wechat)
    LinearLayout llWechat;
    @Bind(R.id.ll_share_wechat_friend)
    LinearLayout llShareWechatFriend;
    @Bind(R.id.view_share_tip)
    View viewShareTip;
    @Bind(R.id.text_num)
    TextView textNum;

    private Activity activity;
    private String title, content, picUrl;
    private String wxUrl;
    /**
     * rewards and isVisible are set only by the commodity constructor; in every other constructor
     * isVisible stays false, so the reward tip stays hidden.
     */
    private double rewards;
    private boolean isVisible = false;
    private int shareIcon = 0;

    /**
     * @param type 1：邀请分享  其他：邀请注册
     */
    public ShareBottomDialog(Activity activity, int type) {
        super(activity);
        this.activity = activity;

        if (type == 1) {
            // Both branches append UserManager's current shop id directly after the base URL
            // constant.
            wxUrl = HttpConfig.INVITE_SHARE + UserManager.getShopId();
            title = "邀请有礼，荐者有份！";
        } else {
            wxUrl = HttpConfig.INVITE_REGISTER + UserManager.getShopId();
            title = "邀请函";
        }

        content = "尚天易购送代金券啦！快来领券名额有限！全国联盟商家通用，单笔最高可抵500元！一个能自动锁粉赚钱的APP！";

    }

    public ShareBottomDialog(Activity activity, long shopId) {
        super(activity);
        this.activity = activity;
        try {
            // The shopId parameter goes straight into the query, so a shopId of 42 gives
            // "...FenXiaoDian/html/Download.html?shopid=42".
            wxUrl = HttpConfig.API_WX + "FenXiaoDian/html/Download.html?shopid=" + shopId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        content = "尚天易购送代金券啦！快来领券 名额有限！全国联盟商家通用， 单笔最高可抵500元！一个能…";
        title = "尚天易购APP下载";
    }

    /**
     * Builds the same download link as the constructor above, but the caller supplies the title,
     * summary and image URL.
     */
    public ShareBottomDialog(Activity activity, long shopId, String title, String content, String imgUrl) {
        super(activity);
        this.activity = activity;

        try {
            wxUrl = HttpConfig.API_WX + "FenXiaoDian/html/Download.html?shopid=" + shopId;
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.content = content;
        this.title = title;
        this.picUrl = imgUrl;
    }

    /**
     * 领售H5页面分享
     */
    public ShareBottomDialog(Activity activity, String title, String content, String imgUrl, long shopId, long showShopId) {
        super(activity);
        this.activity = activity;

        //分享领售链接地址
        try {
            // The title is encoded as UTF-8 form data, so spaces and Chinese characters fit in the
            // query; "A B" becomes "titlename=A+B". If encoding throws, wxUrl stays null.
            wxUrl = HttpConfig.API_WX + "FenXiaoDian/html/Lingshou_index.html?shopid=" + shopId
                    + "&showshopid=" + showShopId + "&titlename=" + URLEncoder.encode(title, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The suffix is added after the URL is built, so the link carries only the bare title.
        this.title = title + "的共享店铺";
        this.content = content;
        this.picUrl = imgUrl;
    }

    public ShareBottomDialog(Activity activity, String title, String content, String imgUrl,
                             long commodityId, long skuId, long shopId,
                             int commodityType, boolean isVisible, double rewards) {
        super(activity);
        this.activity = activity;


        // The shop id comes from UserManager. With commodityId 7, skuId 3, shop 5 and
        // commodityType 1, the link ends
        // "?shopCommodityBasicInformationId=7&skuid=3&shopid=5&commodityType=1".
        wxUrl = HttpConfig.QR_CODE_LINK_API + "?shopCommodityBasicInformationId=" + commodityId
                + "&skuid=" + skuId
                + "&shopid=" + UserManager.getShopId()
                + "&commodityType=" + commodityType;

        this.title = title;
        this.content = content;
        this.picUrl = imgUrl;
        this.isVisible = isVisible;
        this.rewards = rewards;
    }

    @Override
    public View onCreateView() {
        showAnim(new FlipBottomEnter());
        dismissAnim(null);

        View inflate = View.inflate(mContext, R.layout.dialog_share, null);
        // The binding must come before the tip views are used below; otherwise viewShareTip and
        // textNum are still null.
        ButterKnife.bind(this, inflate);
        // The reward count is shown only when the commodity constructor passed isVisible true.
        // rewards is formatted by MathUtils.formatDoubleToInt before display.
        if (isVisible) {
            viewShareTip.setVisibility(View.VISIBLE);
            textNum.setText(MathUtils.formatDoubleToInt(rewards));
        } else {
            viewShareTip.setVisibility(View.GONE);
        }
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A shareIcon of 0 means no custom icon was chosen, so the app logo resource is
                // sent instead.
                if (shareIcon == 0) {
                    HYWXShareFunc.shareWX(activity, ShareType.shareWechat,
                            new ShareBean(wxUrl, R.mipmap.app_logo, title, content, picUrl));
                } else {
                    HYWXShareFunc.shareWX(activity, ShareType.shareWechat,
                            new ShareBean(wxUrl, shareIcon, title, content, picUrl));
                }
                // Closes the dialog as soon as shareWX returns.
                dismiss();
            }
        });

        // Works the same as the chat target above, but posts to the WeChat timeline share type.
        llShareWechatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareIcon == 0) {
                    HYWXShareFunc.shareWX(activity, ShareType.shareTimeLine,
                            new ShareBean(wxUrl, R.mipmap.app_logo, title, content, picUrl));
                } else {
                    HYWXShareFunc.shareWX(activity, ShareType.shareTimeLine,
                            new ShareBean(wxUrl, shareIcon, title, content, picUrl));
                }
                dismiss();
            }
        });

    }
}
