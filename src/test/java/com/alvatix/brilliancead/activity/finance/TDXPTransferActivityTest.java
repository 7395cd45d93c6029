/*
 * Moves TDXP (the exchangeTicket balance) into the same user's dividend shares (holdChainNum) on
 * TDXPTransferActivity, opened from the 转账 link in the wallet row at adapter position 8. The first
 * test funds 50, transfers 30 with the pay password, and expects 20 left and 30 shares. The second
 * test types 2.5 and expects the screen to stay open with submit disabled. It sets no pay password
 * because nothing is ever sent.
 */
package com.alvatix.brilliancead.activity.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.MimeWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.State;

/** Between one's own balances, TDXP into dividend shares from the wallet's TDXP row. */
@RunWith(RobolectricTestRunner.class)
public class TDXPTransferActivityTest {

    @Test
    public void tdxpBecomesShares() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13810000051L, "pass0051");
        RedTransformActivityTest.setPayPassword(state, 13810000051L, "123456");
        State.User me = state.userByPhone(13810000051L);
        synchronized (state) {
            me.balances.put("exchangeTicket", new BigDecimal("50"));
        }
        MimeWalletActivity wallet = RedTransformActivityTest.openWallet();
        RecyclerView rows = wallet.findViewById(R.id.recycler_view);
        rows.scrollToPosition(8); // the TDXP row, under the header
        // Waiting for 50 in the row as well as for its holder makes sure the funded balance has
        // loaded, not only the row.
        AppHost.runUntil(() -> rows.findViewHolderForAdapterPosition(8) != null
                && AppHost.withText(rows.findViewHolderForAdapterPosition(8).itemView, "50") != null, 5000);
        AppHost.withText(rows.findViewHolderForAdapterPosition(8).itemView, "转账").performClick();
        TDXPTransferActivity screen = AppHost.follow(TDXPTransferActivity.class, 3000);
        ((TextView) screen.findViewById(R.id.edit_money)).setText("30");
        AppHost.confirmWithPayPassword(screen.findViewById(R.id.tv_submit), "123456");
        assertTrue(AppHost.runUntil(() -> "转账成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        synchronized (state) {
            // 50 − 30 = 20 TDXP remain, and the 30 become shares one for one.
            assertEquals(20, me.balance("exchangeTicket").intValue());
            assertEquals(30, me.balance("holdChainNum").intValue());
        }
    }

    @Test
    public void aDecimalAmountOnlyDisablesTheTransfer() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13810000052L, "pass0052");
        // The balance is funded under the state's lock, as in the first test.
        synchronized (state) {
            state.userByPhone(13810000052L).balances.put("exchangeTicket", new BigDecimal("50"));
        }
        MimeWalletActivity wallet = RedTransformActivityTest.openWallet();
        RecyclerView rows = wallet.findViewById(R.id.recycler_view);
        rows.scrollToPosition(8);
        AppHost.runUntil(() -> rows.findViewHolderForAdapterPosition(8) != null
                && AppHost.withText(rows.findViewHolderForAdapterPosition(8).itemView, "50") != null, 5000);
        AppHost.withText(rows.findViewHolderForAdapterPosition(8).itemView, "转账").performClick();
        TDXPTransferActivity screen = AppHost.follow(TDXPTransferActivity.class, 3000);
        ((TextView) screen.findViewById(R.id.edit_money)).setText("2.5");
        // The decimal entry neither closes the screen nor enables submit.
        assertFalse(screen.isFinishing());
        assertFalse(screen.findViewById(R.id.tv_submit).isEnabled());
    }
}
