/*
 * Walks a coupon recharge from the wallet's 电子券 row. The screen shows the backend's rate, and the
 * gift for 100 is 10. The first submit goes through Alipay, which the backend leaves unpaid, so
 * the screen reports failure. Switching to a company transfer with the pay password records a
 * remittance. The test then marks the remittance paid in State and checks that a reopened screen
 * counts it towards the next tier of 1000.
 */
package com.alvatix.brilliancead.activity.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.MimeWalletActivity;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** Coupon recharge from the wallet's 电子券 row; Alipay answers unpaid; a remittance is recorded and, once paid, counts. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicCouponsActivityTest {

    @Test
    public void alipayUnpaidThenRemittance() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13811020001L, "pass0001");
        RedTransformActivityTest.setPayPassword(state, 13811020001L, "123456");
        State.User me = state.userByPhone(13811020001L);
        MimeWalletActivity wallet = RedTransformActivityTest.openWallet();
        RecyclerView rows = wallet.findViewById(R.id.recycler_view);
        rows.scrollToPosition(4); // the 电子券 row, under the header
        // The row is off screen at first, so the holder exists only after scrolling and running.
        AppHost.runUntil(() -> rows.findViewHolderForAdapterPosition(4) != null, 5000);
        AppHost.withText(rows.findViewHolderForAdapterPosition(4).itemView, "充值").performClick();
        ElectronicCouponsActivity screen = AppHost.follow(ElectronicCouponsActivity.class, 3000);
        TextView rate = screen.findViewById(R.id.tv_rate);
        assertTrue(AppHost.runUntil(() -> "充值比例1:1".equals(rate.getText().toString()), 3000));

        ((TextView) screen.findViewById(R.id.edit_money)).setText("100");
        // For 100 the screen shows a gift of 10.
        assertEquals("充值获得礼品券:10", ((TextView) screen.findViewById(R.id.tv_gift)).getText().toString());
        AppHost.run(700);
        screen.findViewById(R.id.tv_submit).performClick();
        // Alipay does not finish here, so the screen reports the payment as failed.
        assertTrue(AppHost.runUntil(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));

        AppHost.run(700);
        screen.findViewById(R.id.view_pay_way).performClick();
        AppHost.run(100);
        screen.findViewById(R.id.view_to_company).performClick();
        // With the company transfer chosen, submit asks for the pay password.
        AppHost.confirmWithPayPassword(screen.findViewById(R.id.tv_submit), "123456");
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null, 3000));
        double paid;
        synchronized (state) {
            // The last two recharges are the Alipay attempt and then the remittance.
            JSONObject alipay = state.recharges.get(state.recharges.size() - 2);
            JSONObject remittance = state.recharges.get(state.recharges.size() - 1);
            assertEquals(9, alipay.getIntValue("payType"));
            assertEquals(0, alipay.getIntValue("payState"));
            assertEquals(10, remittance.getIntValue("payType"));
            assertEquals("公司账户", remittance.getString("remark"));
            assertEquals(100, remittance.getBigDecimal("money").intValue());
            assertEquals(me.userId, remittance.getLongValue("userId"));
            // An unpaid recharge adds nothing to the exchange ticket balance.
            assertEquals(0, me.balance("exchangeTicket").signum());
            remittance.put("payState", 1); // the remittance arrives
            paid = remittance.getDoubleValue("money");
        }

        // Reopened, the screen counts the paid recharge towards the rules' next amount (1000).
        AppHost.run(700);
        AppHost.withText(rows.findViewHolderForAdapterPosition(4).itemView, "充值").performClick();
        ElectronicCouponsActivity again = AppHost.follow(ElectronicCouponsActivity.class, 3000);
        TextView money = again.findViewById(R.id.edit_money);
        TextView level = again.findViewById(R.id.tv_level);
        // The text is set again on each poll: a change typed before the rules have loaded would
        // leave the tier line empty.
        assertTrue(AppHost.runUntil(() -> { money.setText("100"); return level.length() > 0; }, 5000)); // once the rules came
        // 1000 less the paid 100 less the typed 100 leaves 800.
        assertEquals("距下一梯度需" + MathUtils.formatDoubleToInt(1000 - paid - 100), level.getText().toString());
    }
}
