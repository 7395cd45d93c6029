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
import com.alvatix.brilliancead.activity.finance.RedTransformActivityTest;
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

import backend.State;

/** Job M8: the invitation's QR code (the register address with the user's shop id), its large view, sharing to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ShareCodeActivityTest {

    static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    @Test
    public void invitationShowsTheQrCodeAndSharesToWeChat() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13813010004L, "pass1304");
        synchronized (state) {
            State.User me = state.userByPhone(13813010004L);
            me.userLevel = 1;
            me.shopId = 1301;
        }
        RedTransformActivityTest.logIn(13813010004L, "pass1304"); // the app learns its shop at login
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_mime).performClick();
        AppHost.showCurrentTab(main);
        assertTrue(AppHost.runUntil(() -> MyApp.infoModel != null, 5000)); // the mine tab learns the user's level
        AppHost.run(500);
        AppHost.showCurrentTab(main).findViewById(R.id.iv_code_share).performClick();
        ShareCodeActivity share = AppHost.follow(ShareCodeActivity.class, 3000);
        assertEquals(HttpConfig.INVITE_REGISTER + 1301, decode(share.findViewById(R.id.iv_ma)));
        assertTrue(AppHost.runUntil(() -> MimeWalletActivityTest.texts(share).containsAll(java.util.Arrays.asList("20", "50")), 3000));

        share.findViewById(R.id.view_qr_code).performClick();
        QrCodeViewActivity big = AppHost.follow(QrCodeViewActivity.class, 3000);
        assertEquals(HttpConfig.INVITE_REGISTER + 1301, decode(big.findViewById(R.id.iv_ma)));

        share.findViewById(R.id.iv_right1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
