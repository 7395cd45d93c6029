/*
 * Drives the wallet's recharge screen, reached from the 更多 popup of the 钱包 row, which sits at
 * adapter position 6. The first test recharges twice. Remittance must leave an unpaid order in the
 * backend and reach a success screen that shows its amount and saves a picture. Alipay must end in
 * 支付失败 with the balance unchanged. The second test checks that changing the amount before choosing
 * a payment way leaves submit disabled. Login, pay password and wallet opening come from
 * RedTransformActivityTest's helpers. The pay password must be set before any
 * confirmWithPayPassword call.
 */
package com.alvatix.brilliancead.activity.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.MimeWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** Wallet recharge by remittance (an order waiting for the money) and by Alipay (unpaid here). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the saved picture is a real JPEG that MediaStore decodes
public class RechargeActivityTest {

    @Test
    public void remittanceCreatesAnOrderAndAlipayFails() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13810000031L, "pass0031");
        RedTransformActivityTest.setPayPassword(state, 13810000031L, "123456");
        MimeWalletActivity wallet = RedTransformActivityTest.openWallet();
        RecyclerView rows = wallet.findViewById(R.id.recycler_view);
        rows.scrollToPosition(6); // the 钱包 row, under the header
        // findViewHolderForAdapterPosition returns null until the row is laid out after the
        // scroll, so the test polls for up to five seconds before using it.
        AppHost.runUntil(() -> rows.findViewHolderForAdapterPosition(6) != null, 5000);
        AppHost.withText(rows.findViewHolderForAdapterPosition(6).itemView, "更多").performClick();
        AppHost.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "充值");
        RechargeActivity screen = AppHost.follow(RechargeActivity.class, 3000);

        ((TextView) screen.findViewById(R.id.edit_money)).setText("500");
        // 500 is a multiple of 100. The password set above must match here, or no confirmation
        // dialog with btn_confirm ever appears.
        AppHost.confirmWithPayPassword(screen.findViewById(R.id.tv_submit), "123456");
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null, 3000));
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        RechargeSuccessActivity done = AppHost.follow(RechargeSuccessActivity.class, 3000);
        // The newest entry in the backend's recharge list is the order just made, and its money
        // string is what the success screen must show after ￥.
        JSONObject order = state.recharges.get(state.recharges.size() - 1);
        assertTrue(AppHost.withText(done.getWindow().getDecorView(), "￥" + order.getString("money")) != null);
        AppHost.tap(done.getWindow().getDecorView(), "保存"); // a picture of the account to remit to
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The remittance order is expected with payType 10 and payState 0, so the recharge stays
        // open while it waits for the money.
        assertEquals(10, order.getIntValue("payType"));
        assertEquals(0, order.getIntValue("payState"));


        // The wallet is still underneath, so the same holder at position 6 opens the popup again.
        // This time the recharge item is found by its id rather than by its text.
        AppHost.withText(rows.findViewHolderForAdapterPosition(6).itemView, "更多").performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_recharge).performClick();
        RechargeActivity alipay = AppHost.follow(RechargeActivity.class, 3000);
        alipay.findViewById(R.id.view_zfb).performClick();
        ((TextView) alipay.findViewById(R.id.edit_money)).setText("300");
        // The 700 ms run lets queued work from choosing view_zfb and typing 300 finish before
        // submit is clicked.
        AppHost.run(700);
        alipay.findViewById(R.id.tv_submit).performClick();
        assertTrue(AppHost.runUntil(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        // Even the failed Alipay attempt leaves an order, with payType 9, and the balance stays at
        // zero because nothing was paid.
        order = state.recharges.get(state.recharges.size() - 1);
        assertEquals(9, order.getIntValue("payType"));
        assertEquals(0, state.userByPhone(13810000031L).balance("balance").signum());
    }

    @Test
    public void aChangedAmountIsNotRemittedAtTheOldOne() throws Exception {
        AppHost.backend();
        RedTransformActivityTest.logIn(13810000032L, "pass0032");
        MimeWalletActivity wallet = RedTransformActivityTest.openWallet();
        RecyclerView rows = wallet.findViewById(R.id.recycler_view);
        rows.scrollToPosition(6); // the 钱包 row, under the header
        AppHost.runUntil(() -> rows.findViewHolderForAdapterPosition(6) != null, 5000);
        AppHost.withText(rows.findViewHolderForAdapterPosition(6).itemView, "更多").performClick();
        AppHost.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "充值");
        RechargeActivity screen = AppHost.follow(RechargeActivity.class, 3000);

        ((TextView) screen.findViewById(R.id.edit_money)).setText("500");
        ((TextView) screen.findViewById(R.id.edit_money)).setText("550"); // not a multiple of 100
        // The amount is changed to 550 before the payment-way picker opens. The 100 ms run lets
        // the picker show so that view_to_people can be clicked in it.
        screen.findViewById(R.id.view_pay_way).performClick();
        AppHost.run(100);
        screen.findViewById(R.id.view_to_people).performClick();
        assertFalse(screen.findViewById(R.id.tv_submit).isEnabled()); // else 500 is remitted while 550 shows
    }
}
