/*
 * Transfers coupons held in the inBuyTicket balance to another user by phone, starting from the
 * wallet's 兑换券 row. The first test gives the payer 100, resolves the payee's nickname from the
 * phone, sends 40 with the pay password, and checks that 60 and 40 remain on each side. The second
 * test closes the backend's transfer switch, checks that the screen shows the refusal and keeps
 * submit disabled, and restores the switch in a finally block.
 */
package com.alvatix.brilliancead.activity.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.MimeWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.State;

/** 兑换券 (electronic coupons) to another user by phone, from the wallet's 兑换券 row. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicTransActivityTest {

    /** The screen from the wallet's 兑换券 row once the row shows the balance. */
    private static ElectronicTransActivity open(String balance) {
        // Each call opens the wallet afresh and waits until row 4 shows the given balance before
        // clicking 转账.
        MimeWalletActivity wallet = RedTransformActivityTest.openWallet();
        RecyclerView rows = wallet.findViewById(R.id.recycler_view);
        rows.scrollToPosition(4); // the 兑换券 row, under the header
        AppHost.runUntil(() -> rows.findViewHolderForAdapterPosition(4) != null
                && AppHost.withText(rows.findViewHolderForAdapterPosition(4).itemView, balance) != null, 5000);
        AppHost.withText(rows.findViewHolderForAdapterPosition(4).itemView, "转账").performClick();
        return AppHost.follow(ElectronicTransActivity.class, 3000);
    }

    @Test
    public void couponsGoToAnotherUser() throws Exception {
        State state = AppHost.backend().getState();
        // The payee logs in first so that they exist in the backend state; the payer logs in last,
        // so the app holds the payer's session.
        RedTransformActivityTest.logIn(13810010022L, "pass1022");
        RedTransformActivityTest.logIn(13810010021L, "pass1021");
        RedTransformActivityTest.setPayPassword(state, 13810010021L, "123456");
        State.User me = state.userByPhone(13810010021L);
        State.User payee = state.userByPhone(13810010022L);
        synchronized (state) {
            me.balances.put("inBuyTicket", new BigDecimal("100"));
        }
        ElectronicTransActivity screen = open("100");
        assertEquals("100", ((TextView) screen.findViewById(R.id.tv_last_money)).getText().toString());
        ((TextView) screen.findViewById(R.id.tv_payee_phone)).setText("13810010022");
        TextView name = screen.findViewById(R.id.tv_payee_name);
        // The screen looks up the payee by the typed phone and shows their nickname.
        assertTrue(AppHost.runUntil(() -> payee.nickName.equals(name.getText().toString()), 3000));
        ((TextView) screen.findViewById(R.id.edit_money)).setText("40");
        AppHost.confirmWithPayPassword(screen.findViewById(R.id.tv_submit), "123456");
        assertTrue(AppHost.runUntil(() -> "转账成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        synchronized (state) {
            // compareTo ignores scale, so 60 and 60.00 both count as equal, where equals would
            // not.
            assertEquals(0, new BigDecimal("60").compareTo(me.balance("inBuyTicket")));
            assertEquals(0, new BigDecimal("40").compareTo(payee.balance("inBuyTicket")));
        }
    }

    /** With the platform's switch closed the screen shows the stand-in's message and keeps submit off. */
    @Test
    public void closedSwitchRefuses() throws Exception {
        JSONObject switches = AppHost.backend().getState().catalogue().getJSONObject("financeSwitches");
        // The switch lives in the backend's catalogue, which the app reads through its requests.
        switches.put("openIsbuyticketTransfer", 0);
        try {
            RedTransformActivityTest.logIn(13810010023L, "pass1023");
            // This user holds no coupons, so the row shows 0.
            ElectronicTransActivity screen = open("0");
            assertTrue(AppHost.runUntil(() -> "电子券转账暂未开放".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
            ((TextView) screen.findViewById(R.id.edit_money)).setText("1");
            assertFalse(screen.findViewById(R.id.tv_submit).isEnabled());
        } finally {
            // Reopened even when an assertion fails, so that no later test finds the switch
            // closed.
            switches.put("openIsbuyticketTransfer", 1);
        }
    }
}
