/*
 * Gives a user level 1 and logs them in again so the app learns the new level. From the mine tab
 * it checks three things. The invitation dialog's share link leads to a page naming the user. The
 * share screen's QR code decodes to the register address plus the user's shop id, and that page
 * names the user's phone as referrer. The enlarged QR view decodes to the same link. Finally,
 * sharing to WeChat ends in the not-installed toast. decode() turns an ImageView's bitmap into the
 * text of the QR code it shows.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.WebActivityTest;
import com.alvatix.brilliancead.activity.finance.RedTransformActivityTest;
import com.alvatix.brilliancead.view.dialog.ShareBottomDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.my.base.commonui.config.HttpConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.State;

/**
 * The invitation's share page and QR code (the register address with the user's shop id), each a page
 * naming the user; the code's large view, sharing to WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCodeActivityTest {

    /**
     * Reads every pixel of the view's bitmap, binarizes it and decodes it with ZXing's QR reader.
     * It throws if the drawable is not a BitmapDrawable or if no code is found.
     */
    static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // One packed ARGB int per pixel, w times h in all, read row by row with stride w.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    @Test
    public void invitationShowsTheQrCodeAndSharesToWeChat() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13813010004L, "pass1304");
        State.User me = state.userByPhone(13813010004L);
        synchronized (state) {
            // The level is raised under the lock, but the app only learns it at the next login
            // below.
            me.userLevel = 1;
        }
        RedTransformActivityTest.logIn(13813010004L, "pass1304"); // the app learns its level and shop at login
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_mime).performClick();
        AppHost.showCurrentTab(main);
        // MyApp.infoModel is static and filled by the mine tab's request, so the invitation waits
        // for it.
        assertTrue(AppHost.runUntil(() -> MyApp.infoModel != null, 5000)); // the mine tab learns the user's level
        AppHost.run(500);
        // The invitation's share page names the user.
        AppHost.showCurrentTab(main).findViewById(R.id.view_invitation).performClick();
        // wxUrl is a private field of ShareBottomDialog, read through reflection to get the link
        // the WeChat option would share.
        Field shared = ShareBottomDialog.class.getDeclaredField("wxUrl");
        shared.setAccessible(true);
        // The cast assumes the latest dialog is the ShareBottomDialog. Otherwise Field.get throws.
        assertTrue(WebActivityTest.read((String) shared.get(ShadowDialog.getLatestDialog())).contains(me.nickName + "邀请您加入"));
        // Dismissed so the code and share taps below act on the tab, not on this dialog.
        ShadowDialog.getLatestDialog().dismiss();
        AppHost.run(500);
        AppHost.showCurrentTab(main).findViewById(R.id.iv_code_share).performClick();
        ShareCodeActivity share = AppHost.follow(ShareCodeActivity.class, 3000);
        String link = decode(share.findViewById(R.id.iv_ma));
        // The decoded link must be exactly the register address followed by the shop id.
        assertEquals(HttpConfig.INVITE_REGISTER + me.shopId, link);
        assertTrue(WebActivityTest.read(link).contains("推荐人：13813010004"));
        // The share screen must also show the texts "20" and "50" once its data loads.
        assertTrue(AppHost.runUntil(() -> MimeWalletActivityTest.texts(share).containsAll(java.util.Arrays.asList("20", "50")), 3000));

        share.findViewById(R.id.view_qr_code).performClick();
        QrCodeViewActivity big = AppHost.follow(QrCodeViewActivity.class, 3000);
        assertEquals(link, decode(big.findViewById(R.id.iv_ma)));

        share.findViewById(R.id.iv_right1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        // The WeChat client is not installed in the test environment, so the share ends in this
        // toast instead of leaving the app.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
