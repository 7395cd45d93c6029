/*
 * Builds a WeChat webpage message from a ShareBean and sends it through the WeChat open SDK.
 * shareWX checks that the app is installed, registers the app id and then picks a thumbnail. With
 * no picture url it calls send at once with the scaled icon. Otherwise Glide loads the picture
 * asynchronously, and send runs from Glide's callback, falling back to the icon if the load fails.
 * On every path send gets either a THUMB_SIZE square bitmap or null.
 */
package com.alvatix.brilliancead.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.my.base.commonui.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a link to WeChat (a chat or Moments) through the WeChat open SDK, with the picture (or
 * else the icon) as its thumbnail. Without the WeChat app it only tells the user so.
 */
public class HYWXShareFunc {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Thumbnails are made this many pixels square, both through Glide's target size and through
     * createScaledBitmap.
     */
    private static final int THUMB_SIZE = 150;

    public static void shareWX(final Activity activity, final ShareType type, final ShareBean bean) {
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("您还未安装微信客户端");
            return;
        }
        // Registration comes after the install check, so nothing is registered when the app is
        // missing.
        api.registerApp(APP_ID);
        if (TextUtils.isEmpty(bean.getPicUrl())) {
            send(api, type, bean, iconThumb(activity, bean));
            return;
        }
        // The target asks Glide for a THUMB_SIZE bitmap. The share then happens later in a Glide
        // callback, after shareWX has already returned.
        Glide.with(activity).load(bean.getPicUrl()).asBitmap().into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Whatever size Glide delivers is stretched to exactly THUMB_SIZE square, without
                // keeping the aspect ratio.
                send(api, type, bean, Bitmap.createScaledBitmap(resource, THUMB_SIZE, THUMB_SIZE, true));
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                send(api, type, bean, iconThumb(activity, bean));
            }
        });
    }

    /**
     * Decodes the icon resource and stretches it to THUMB_SIZE square. It returns null when
     * decoding yields nothing, and send then leaves the thumbnail out.
     */
    private static Bitmap iconThumb(Activity activity, ShareBean bean) {
        Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), bean.getIconRes());
        return icon == null ? null : Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true);
    }

    private static void send(IWXAPI api, ShareType type, ShareBean bean, Bitmap thumb) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(bean.getUrl()));
        message.title = bean.getTitle();
        message.description = bean.getContent();
        if (thumb != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // JPEG at quality 85 keeps the thumbnail bytes small; thumbData stays unset when thumb
            // is null.
            thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
            message.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes transactions from requests sent at different
        // moments differ.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Any type other than shareTimeLine, null included, goes to a chat.
        req.scene = type == ShareType.shareTimeLine ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
