/*
 * Drives the recharge screen through the app's own navigation and checks the result either in the
 * recharge list of the backend state or in the latest toast. The first test logs a user in and
 * gives them a pay password on the backend state. It then picks the remittance way, types 300,
 * commits, confirms on the receipt screen with that password and reads the newest recharge entry.
 * The second test commits a lone decimal point and expects the empty-amount toast. Both tests call
 * AppHost.backend() before logging in, even where the returned object is not used.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.finance.RedTransformActivityTest;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** The mine recharge screen's remittance, confirmed on its receipt screen with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class MimeRechargeActivityTest {

    @Test
    public void remittanceCreatesAnOrder() throws Exception {
        // The screens' requests change this same state object, so the assertions at the end read
        // it directly instead of going through the app.
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13810010051L, "pass1051");
        RedTransformActivityTest.setPayPassword(state, 13810010051L, "123456");
        MainActivity main = AppHost.launch();
        ActivityJumpUtils.gotoMimeRechargeActivity(main);
        MimeRechargeActivity screen = AppHost.follow(MimeRechargeActivity.class, 3000);
        // Gives the freshly opened screen time to finish its pending work before the first click.
        AppHost.run(700);
        // Chooses the remittance way; the amount field filled next is the one this way uses.
        screen.findViewById(R.id.rl_remittance).performClick();
        ((TextView) screen.findViewById(R.id.et_remittance_remit_money)).setText("300");
        // The displayed amount is kept as text so the recorded order can be compared with exactly
        // what the user saw.
        String shown = ((TextView) screen.findViewById(R.id.real_money)).getText().toString();
        // Accepts 300 with any two decimals, such as "300.00". The failure message is the shown
        // text itself.
        assertTrue(shown, shown.matches("300\\.\\d\\d"));
        AppHost.run(700);
        screen.findViewById(R.id.tv_commit).performClick();
        MimeRechargeSuccessActivity receipt = AppHost.follow(MimeRechargeSuccessActivity.class, 3000);
        AppHost.run(700);
        receipt.findViewById(R.id.btn_confirm).performClick();
        AppHost.typePayPassword("123456");
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null, 3000));
        // The newest recharge is the last list entry. An empty list makes this line throw, so the
        // commit flow must have created an entry.
        JSONObject order = state.recharges.get(state.recharges.size() - 1);
        assertEquals(shown, order.getString("money"));
        // Codes the backend records for this remittance: money type 4, pay type 10 and the
        // company-account remark.
        assertEquals(4, order.getIntValue("moneyType"));
        assertEquals(10, order.getIntValue("payType"));
        assertEquals("公司账户", order.getString("remark"));
    }

    @Test
    public void aLonePointAsTheAmountAsksForTheAmount() throws Exception {
        AppHost.backend();
        RedTransformActivityTest.logIn(13810010052L, "pass1052");
        MainActivity main = AppHost.launch();
        ActivityJumpUtils.gotoMimeRechargeActivity(main);
        MimeRechargeActivity screen = AppHost.follow(MimeRechargeActivity.class, 3000);
        AppHost.run(700);
        screen.findViewById(R.id.rl_remittance).performClick();
        ((TextView) screen.findViewById(R.id.et_remittance_remit_money)).setText(".");
        AppHost.run(700);
        screen.findViewById(R.id.tv_commit).performClick();
        // Committing stops at the empty-amount toast instead of opening the receipt screen.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
    }
}
