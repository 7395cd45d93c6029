/*
 * Robolectric tests of exchanging red packets for dividend shares: the wallet's 更多 menu opens the
 * exchange screen, a share count is typed, and the pay-password dialog completes it. Red packets
 * are seeded as consumerTicket on the backend State under its lock and read back the same way. The
 * price of the round comes from the backend's chainPhase, which one test moves forward and back to
 * watch the screen's refresh.
 */
package com.alvatix.brilliancead.activity.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.MimeWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.State;

/** Red packets to dividend shares at the stand-in's price of the round. */
@RunWith(RobolectricTestRunner.class)
public class RedToChainActivityTest {

    @Test
    public void redPacketsBuySharesAndAWrongPasswordIsRefused() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13810000041L, "pass0041");
        RedTransformActivityTest.setPayPassword(state, 13810000041L, "123456");
        State.User me = state.userByPhone(13810000041L);
        synchronized (state) {
            // 300 red packets; 20 shares take 200 of them, leaving the 100 asserted after payment.
            me.balances.put("consumerTicket", new BigDecimal("300"));
        }
        MimeWalletActivity wallet = RedTransformActivityTest.openWallet();
        // Waits for the wallet to show the seeded 300 before the menu is opened; the result of the
        // wait is not checked.
        AppHost.runUntil(() -> AppHost.withText(wallet.getWindow().getDecorView(), "300") != null, 5000);
        RedToChainActivity screen = open(wallet);
        TextView submit = screen.findViewById(R.id.tv_submit);
        ((TextView) screen.findViewById(R.id.edit_money)).setText("20");
        // The fee line follows the typed amount at once: 20 shares cost 200 packets, 10 apiece.
        assertEquals("兑换分红股：20，扣去红包：200", ((TextView) screen.findViewById(R.id.tv_fee)).getText().toString());

        AppHost.run(700);
        submit.performClick();
        AppHost.run(700);
        // Toasts are cleared so that the wait below can only match the toast for the wrong
        // password.
        ShadowToast.reset();
        // A wrong password is typed into the dialog that is already open.
        AppHost.typePayPassword("111111");
        assertTrue(AppHost.runUntil(() -> "支付密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        // The right password then goes through the submit button.
        AppHost.confirmWithPayPassword(submit, "123456");
        RedToChainResultActivity result = AppHost.follow(RedToChainResultActivity.class, 3000);
        assertNotNull(AppHost.withText(result.getWindow().getDecorView(), "兑换成功"));
        synchronized (state) {
            // compareTo is used rather than equals because BigDecimal equals also compares scale,
            // so 100 and 100.00 would differ.
            assertEquals(0, new BigDecimal("100").compareTo(me.balance("consumerTicket")));
            assertEquals(20, me.balance("holdChainNum").intValue());
        }
        screen.finish(); // its 3-second refresh would otherwise answer for the next test's user
    }

    @Test
    public void theRefreshGoesOnAfterThePayDialogIsClosed() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13810000043L, "pass0043");
        State.User me = state.userByPhone(13810000043L);
        synchronized (state) {
            me.balances.put("consumerTicket", new BigDecimal("300"));
        }
        MimeWalletActivity wallet = RedTransformActivityTest.openWallet();
        AppHost.runUntil(() -> AppHost.withText(wallet.getWindow().getDecorView(), "300") != null, 5000);
        RedToChainActivity screen = open(wallet);
        ((TextView) screen.findViewById(R.id.edit_money)).setText("20");
        AppHost.run(700);
        screen.findViewById(R.id.tv_submit).performClick();
        AppHost.run(700);
        // The pay dialog is closed without paying.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close).performClick();
        TextView price = screen.findViewById(R.id.tv_current_price);
        synchronized (state) {
            state.chainPhase++; // the next round, at 10.5
        }
        // The result of the wait is kept and asserted only after chainPhase is restored and the
        // screen finished, so a failing wait still leaves the shared State as it was for later
        // tests.
        boolean shown = AppHost.runUntil(() -> "10.50红包/个".equals(price.getText().toString()), 5000);
        synchronized (state) {
            state.chainPhase--;
        }
        screen.finish(); // its 3-second refresh would otherwise answer for the next test's user
        assertTrue(price.getText().toString(), shown);
    }

    @Test
    public void aLonePointThenPlusIsIgnored() throws Exception {
        // Only starts the backend; this test seeds no balance.
        AppHost.backend();
        RedTransformActivityTest.logIn(13810000042L, "pass0042");
        MimeWalletActivity wallet = RedTransformActivityTest.openWallet();
        AppHost.runUntil(() -> AppHost.withText(wallet.getWindow().getDecorView(), "更多") != null, 5000);
        RedToChainActivity screen = open(wallet);
        TextView submit = screen.findViewById(R.id.tv_submit);
        TextView amount = screen.findViewById(R.id.edit_money);
        // A lone "." with no digits.
        amount.setText(".");
        AppHost.run(100);
        // The plus button leaves the text unchanged instead of stepping from it, and submit stays
        // disabled.
        screen.findViewById(R.id.ll_add).performClick();
        assertEquals(".", amount.getText().toString());
        assertFalse(submit.isEnabled());
        screen.finish(); // its 3-second refresh would otherwise answer for the next test's user
    }

    /** The exchange screen from the wallet's 更多 menu, once its price round has loaded. */
    private static RedToChainActivity open(MimeWalletActivity wallet) {
        // 更多 opens a popup, whose tv_withdraw entry opens the exchange screen.
        AppHost.withText(wallet.getWindow().getDecorView(), "更多").performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_withdraw).performClick();
        RedToChainActivity screen = AppHost.follow(RedToChainActivity.class, 3000);
        TextView submit = screen.findViewById(R.id.tv_submit);
        // The submit text changes to 立即兑换 once the round has loaded; open waits for that.
        assertTrue(AppHost.runUntil(() -> "立即兑换".equals(submit.getText().toString()), 5000));
        return screen;
    }
}
