/*
 * Sets a pay password and opens the red packet recharge screen from the wallet's 更多 popup. It
 * chooses remittance to the company account and submits 200 with that password. It then reads the
 * newest backend order to check its amount, moneyType and remark, and checks that the success
 * screen shows the same amount. The wallet and login helpers come from RedTransformActivityTest.
 */
package com.alvatix.brilliancead.activity.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.MimeWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.State;

/** Red packet recharge by remittance to the company account (an order waiting for the money). */
@RunWith(RobolectricTestRunner.class)
public class RedRechargeActivityTest {

    @Test
    public void remittanceCreatesARedPacketOrder() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13810010041L, "pass1041");
        RedTransformActivityTest.setPayPassword(state, 13810010041L, "123456");
        MimeWalletActivity wallet = RedTransformActivityTest.openWallet();
        // Here 更多 is searched for in the whole decor view rather than in a list row, and the test
        // waits until the wallet has drawn it.
        AppHost.runUntil(() -> AppHost.withText(wallet.getWindow().getDecorView(), "更多") != null, 5000);
        AppHost.withText(wallet.getWindow().getDecorView(), "更多").performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_recharge).performClick();
        RedRechargeActivity screen = AppHost.follow(RedRechargeActivity.class, 3000);

        screen.findViewById(R.id.view_pay_way).performClick();
        // The 700 ms run lets the payment-way picker appear before view_to_company is clicked
        // inside it.
        AppHost.run(700);
        screen.findViewById(R.id.view_to_company).performClick();
        // The label confirms that the company-account way was taken before the amount is entered.
        assertEquals("汇款至公司账户", ((TextView) screen.findViewById(R.id.tv_pay_way)).getText().toString());
        ((TextView) screen.findViewById(R.id.edit_money)).setText("200");
        AppHost.confirmWithPayPassword(screen.findViewById(R.id.tv_submit), "123456");
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null, 3000));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        RechargeSuccessActivity done = AppHost.follow(RechargeSuccessActivity.class, 3000);
        JSONObject order = state.recharges.get(state.recharges.size() - 1);
        // The backend stores the amount with decimals, so 200 comes back as a string that starts
        // with "200." rather than one equal to "200".
        assertTrue(order.getString("money").startsWith("200."));
        assertTrue(AppHost.withText(done.getWindow().getDecorView(), "￥" + order.getString("money")) != null);
        // The order must carry moneyType 4 and the remark 公司账户, so the company-account choice
        // reaches the backend and is not only shown on screen.
        assertEquals(4, order.getIntValue("moneyType"));
        assertEquals("公司账户", order.getString("remark"));
    }
}
