/*
 * Drives the white bar screens end to end against the backend's in-process State, which the test
 * edits directly under its lock to set the pay password, the wallet balance and the amount owed.
 * It opens the line through the mine tab and the white paper page, checks the 5000 total, then
 * reopens the bar with 200 owed. It then repays 150 twice through the same pay dialog: first from
 * a wallet of 100, which is refused, then after topping it up to 300. Each change to State is made
 * before the screen that reads it is opened or confirmed.
 */
package com.alvatix.brilliancead.activity.mine.whitebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.finance.RedTransformActivityTest;
import com.my.base.commonui.utils.StrUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.State;

/** Opening the white bar from the mine tab, what is owed, a repayment from the wallet (too little first). */
@RunWith(RobolectricTestRunner.class)
public class MyWhiteBarActivityTest {

    @Test
    public void openThenRepayFromWallet() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13813010001L, "pass1301");
        State.User me = state.userByPhone(13813010001L);
        synchronized (state) {
            // The pay password is kept as its MD5 hash, the same form later compared when "123456"
            // is typed into the pay dialog.
            me.payPwd = StrUtil.MD5Encode("123456", "utf-8");
            me.balances.put("balance", new BigDecimal("100"));
        }
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_mime).performClick();
        AppHost.showCurrentTab(main).findViewById(R.id.ll_write).performClick();
        WhitePaperActivity paper = AppHost.follow(WhitePaperActivity.class, 5000);
        AppHost.run(700);
        paper.findViewById(R.id.tv_apply).performClick();
        MyWhiteBarActivity opened = AppHost.follow(MyWhiteBarActivity.class, 5000);
        TextView total = opened.findViewById(R.id.tv_total_money);
        assertTrue(AppHost.runUntil(() -> "5000.00".equals(total.getText().toString()), 5000));
        // Finishing this instance makes the next click on ll_write open a fresh
        // MyWhiteBarActivity, which loads the amount owed that is set below.
        opened.finish();

        synchronized (state) {
            me.whiteOwed = new BigDecimal("200"); // spent on the line (white bar payments)
        }
        AppHost.run(700);
        AppHost.showCurrentTab(main).findViewById(R.id.ll_write).performClick();
        MyWhiteBarActivity bar = AppHost.follow(MyWhiteBarActivity.class, 5000);
        TextView owed = bar.findViewById(R.id.tv_wait_back);
        assertTrue(AppHost.runUntil(() -> "200.00".equals(owed.getText().toString()), 5000));
        // The amount still available is the 5000 limit minus the 200 owed.
        assertEquals("4800.00", ((TextView) bar.findViewById(R.id.tv_money)).getText().toString());

        bar.findViewById(R.id.tv_btn).performClick();
        WhiteRepaymentActivity repay = AppHost.follow(WhiteRepaymentActivity.class, 3000);
        ((TextView) repay.findViewById(R.id.et_amount)).setText("150");
        repay.findViewById(R.id.tv_sure).performClick();
        AppHost.run(1500);
        // The pay dialog is found by its fragment tag as it stands; the same fragment is confirmed
        // again after the failed attempt.
        DialogFragment pay = (DialogFragment) repay.getSupportFragmentManager().findFragmentByTag("houseHoldModel");
        pay.getDialog().findViewById(R.id.text_confirm).performClick();
        AppHost.run(1500);
        AppHost.typePayPassword("123456");
        // The wallet holds 100 against a 150 repayment, so the refusal toast is expected and
        // nothing is repaid yet.
        assertTrue(AppHost.runUntil(() -> "余额不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));

        synchronized (state) {
            me.balances.put("balance", new BigDecimal("300"));
        }
        AppHost.run(1500);
        pay.getDialog().findViewById(R.id.text_confirm).performClick();
        AppHost.run(1500);
        AppHost.typePayPassword("123456");
        WhiteRepaymentResultActivity result = AppHost.follow(WhiteRepaymentResultActivity.class, 5000);
        TextView said = result.findViewById(R.id.tv_result);
        assertTrue(AppHost.runUntil(() -> "还款成功".equals(said.getText().toString()), 5000));
        // After repaying 150 the amount left is 200 - 150 = 50, and the wallet goes from 300 to
        // 150.
        assertEquals("50", ((TextView) result.findViewById(R.id.tv_last_money)).getText().toString());
        synchronized (state) {
            // compareTo is used instead of equals so that a stored value such as 50.00 still
            // matches 50.
            assertEquals(0, new BigDecimal("50").compareTo(me.whiteOwed));
            assertEquals(0, new BigDecimal("150").compareTo(me.balance("balance")));
        }
    }
}
