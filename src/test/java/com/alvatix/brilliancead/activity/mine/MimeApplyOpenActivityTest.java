/*
 * Covers two paid steps from MimeLimitExchangeActivity. First the function is opened for a 100 fee
 * from the cash balance. Then shares are entered and paid with exchange tickets. The backend user
 * is seeded under the State lock with a pay password, 150 balance and 800 tickets, and each later
 * read of that user holds the same lock. The hub is paused and resumed between the steps before
 * the second row is awaited. Results are checked through both the toasts and the backend record.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.finance.RedTransformActivityTest;
import com.my.base.commonui.utils.StrUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.State;

/** Opening the function for its fee from the wallet, then applying to enter TDXP (home). */
@RunWith(RobolectricTestRunner.class)
public class MimeApplyOpenActivityTest {

    @Test
    public void openForTheFeeThenApplyToEnter() throws Exception {
        State state = AppHost.backend().getState();
        // Logs in through RedTransformActivityTest's helper instead of AppHost.logIn.
        RedTransformActivityTest.logIn(13813010002L, "pass1302");
        State.User me = state.userByPhone(13813010002L);
        // State is also changed by the backend while it serves requests, so writes here hold its
        // monitor.
        synchronized (state) {
            me.payPwd = StrUtil.MD5Encode("123456", "utf-8");
            me.balances.put("balance", new BigDecimal("150"));
            me.balances.put("exchangeTicket", new BigDecimal("800"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MimeLimitExchangeActivity.class)
                .putExtra("balance", 150d).putExtra("ticket", 0d);
        ActivityController<MimeLimitExchangeActivity> hub = Robolectric.buildActivity(MimeLimitExchangeActivity.class, intent).setup();
        View openRow = hub.get().findViewById(R.id.rl_apply_open);
        // The open row is awaited because it becomes visible only after the hub's data arrives.
        assertTrue(AppHost.runUntil(() -> openRow.getVisibility() == View.VISIBLE, 3000));
        openRow.performClick();
        MimeApplyOpenActivity open = AppHost.follow(MimeApplyOpenActivity.class, 3000);
        TextView fee = open.findViewById(R.id.tv_useroney);
        // The fee is compared as the text 100.0, the form the screen prints it in.
        assertTrue(AppHost.runUntil(() -> "100.0".equals(fee.getText().toString()), 3000));
        open.findViewById(R.id.tv_sure).performClick();
        AppHost.typePayPassword("123456");
        assertTrue(AppHost.runUntil(() -> "开通成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        synchronized (state) {
            assertEquals("balance", me.shareOpening.getString("moneyType"));
            // 150 minus the 100 fee leaves 50; compareTo ignores BigDecimal scale, so 50 and 50.00
            // both pass.
            assertEquals(0, new BigDecimal("50").compareTo(me.balance("balance")));
        }

        // Pausing and resuming runs the hub's resume path again, and only after that is the home
        // row awaited.
        hub.pause().resume();
        View homeRow = hub.get().findViewById(R.id.rl_apply_home);
        assertTrue(AppHost.runUntil(() -> homeRow.getVisibility() == View.VISIBLE, 3000));
        homeRow.performClick();
        MimeApplyHomeActivity home = AppHost.follow(MimeApplyHomeActivity.class, 3000);
        TextView held = home.findViewById(R.id.tv_have_num);
        assertTrue(AppHost.runUntil(() -> "800".equals(held.getText().toString()), 3000));
        ((TextView) home.findViewById(R.id.et_households_num)).setText("600");
        ((TextView) home.findViewById(R.id.et_real_name)).setText("ZHANG SAN");
        ((TextView) home.findViewById(R.id.et_crad_num)).setText("110101199001011234");
        home.findViewById(R.id.tv_apply_home).performClick();
        // A pause before the pay password is typed.
        AppHost.run(700);
        AppHost.typePayPassword("123456");
        assertTrue(AppHost.runUntil(() -> "申请成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        synchronized (state) {
            assertEquals(600, me.sharesEntered);
            assertEquals("ZHANG SAN", me.shareEntries.get(0).getString("maxName"));
            // 800 tickets held and 600 entered leave 200; the first stored entry keeps the typed
            // real name under maxName.
            assertEquals(0, new BigDecimal("200").compareTo(me.balance("exchangeTicket")));
        }
    }
}
