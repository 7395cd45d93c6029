/*
 * Moves 300 seeded red packets partly into the user's own wallet through
 * RedEnvelopeTransferActivity, which this test builds directly. First the wallet is opened and the
 * test waits until it shows 300, so the balances are loaded before the transfer screen reads them.
 * Then the fee rate is awaited, 100 is entered, and the shown actual amount is checked. The
 * transfer is confirmed with the pay password, the result dialog is awaited, and the backend
 * balances are checked under the state's lock.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.finance.RedTransformActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.State;

/** Red packets into one's own wallet less the stand-in's fee (no screen of the app starts this one). */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeTransferActivityTest {

    @Test
    public void redPacketsGoToOwnWallet() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13810010031L, "pass1031");
        RedTransformActivityTest.setPayPassword(state, 13810010031L, "123456");
        State.User me = state.userByPhone(13810010031L);
        synchronized (state) {
            me.balances.put("consumerTicket", new BigDecimal("300"));
        }
        MimeWalletActivity wallet = RedTransformActivityTest.openWallet(); // loads the balances the screen reads
        AppHost.runUntil(() -> AppHost.withText(wallet.getWindow().getDecorView(), "300") != null, 5000);
        RedEnvelopeTransferActivity screen = Robolectric.buildActivity(RedEnvelopeTransferActivity.class,
                new Intent(wallet, RedEnvelopeTransferActivity.class)).setup().get();
        TextView rate = screen.findViewById(R.id.text_poundage);
        // The fee rate arrives after the screen opens, so the amount is typed only once it shows
        // 5.
        assertTrue(AppHost.runUntil(() -> "5".equals(rate.getText().toString()), 3000));
        ((TextView) screen.findViewById(R.id.edit_money_transfer)).setText("100");
        // 100 at a rate of 5 gives 95. The regex strips a trailing ".0" or ".00", so "95", "95.0"
        // and "95.00" all pass.
        assertEquals("95", ((TextView) screen.findViewById(R.id.text_actual)).getText().toString().replaceAll("\\.0+$", ""));
        AppHost.run(700);
        screen.findViewById(R.id.btn_confirm).performClick();
        AppHost.typePayPassword("123456");
        // Checks for null first, because while polling no dialog may have been shown yet.
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.text_result) != null, 3000));
        assertNotNull(AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "转账申请提交成功"));
        synchronized (state) {
            // Red packets: 300 minus the 100 moved is 200.
            assertEquals(0, new BigDecimal("200").compareTo(me.balance("consumerTicket")));
            // The wallet receives the 95 left after the fee.
            assertEquals(0, new BigDecimal("95").compareTo(me.balance("balance")));
        }
    }
}
