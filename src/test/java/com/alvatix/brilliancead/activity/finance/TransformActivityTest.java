/*
 * Sends wallet balances to another user by phone on TransformActivity, opened from a wallet row's
 * 转账 link. The 钱包 row at position 6 moves balance, and the 分红股 row at position 7 with rl_type2
 * moves holdChainNum. Both tests log the payee in first so that the backend has the account, then
 * log in the sender and set the sender's pay password. The second test checks that once the phone
 * is changed to an unknown one, the payee looked up earlier gets nothing.
 */
package com.alvatix.brilliancead.activity.finance;

import static org.junit.Assert.assertEquals;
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

/** Wallet money to another user by phone, from the wallet's 钱包 row. */
@RunWith(RobolectricTestRunner.class)
public class TransformActivityTest {

    @Test
    public void walletMoneyGoesToAnotherUser() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13810010002L, "pass1002");
        RedTransformActivityTest.logIn(13810010001L, "pass1001");
        RedTransformActivityTest.setPayPassword(state, 13810010001L, "123456");
        State.User me = state.userByPhone(13810010001L);
        State.User payee = state.userByPhone(13810010002L);
        synchronized (state) {
            me.balances.put("balance", new BigDecimal("200"));
        }
        MimeWalletActivity wallet = RedTransformActivityTest.openWallet();
        RecyclerView rows = wallet.findViewById(R.id.recycler_view);
        rows.scrollToPosition(6); // the 钱包 row, under the header
        AppHost.runUntil(() -> rows.findViewHolderForAdapterPosition(6) != null
                && AppHost.withText(rows.findViewHolderForAdapterPosition(6).itemView, "200") != null, 5000);
        AppHost.withText(rows.findViewHolderForAdapterPosition(6).itemView, "转账").performClick();
        TransformActivity screen = AppHost.follow(TransformActivity.class, 3000);
        // The screen opens showing the balance funded above as what is left to send.
        assertEquals("200", ((TextView) screen.findViewById(R.id.tv_last_money)).getText().toString());
        ((TextView) screen.findViewById(R.id.tv_payee_phone)).setText("13810010002");
        TextView name = screen.findViewById(R.id.tv_payee_name);
        // Typing the phone triggers a lookup, and the payee's nickname appearing shows that the
        // lookup finished.
        assertTrue(AppHost.runUntil(() -> payee.nickName.equals(name.getText().toString()), 3000));
        ((TextView) screen.findViewById(R.id.edit_money)).setText("80");
        AppHost.confirmWithPayPassword(screen.findViewById(R.id.tv_submit), "123456");
        assertTrue(AppHost.runUntil(() -> "转账成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        synchronized (state) {
            // 200 − 80 = 120 stays with the sender and 80 arrives. compareTo ignores scale, so 120
            // and 120.00 both pass.
            assertEquals(0, new BigDecimal("120").compareTo(me.balance("balance")));
            assertEquals(0, new BigDecimal("80").compareTo(payee.balance("balance")));
        }
    }

    @Test
    public void sharesDoNotGoToAnEarlierPayeeAfterThePhoneIsChanged() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13810010004L, "pass1004");
        RedTransformActivityTest.logIn(13810010003L, "pass1003");
        RedTransformActivityTest.setPayPassword(state, 13810010003L, "123456");
        State.User me = state.userByPhone(13810010003L);
        State.User first = state.userByPhone(13810010004L);
        synchronized (state) {
            me.balances.put("holdChainNum", new BigDecimal("50"));
        }
        MimeWalletActivity wallet = RedTransformActivityTest.openWallet();
        RecyclerView rows = wallet.findViewById(R.id.recycler_view);
        rows.scrollToPosition(7); // the 分红股 row, under the header
        AppHost.runUntil(() -> rows.findViewHolderForAdapterPosition(7) != null
                && AppHost.withText(rows.findViewHolderForAdapterPosition(7).itemView, "50") != null, 5000);
        AppHost.withText(rows.findViewHolderForAdapterPosition(7).itemView, "转账").performClick();
        TransformActivity screen = AppHost.follow(TransformActivity.class, 3000);
        // rl_type2 chooses shares in place of wallet money.
        screen.findViewById(R.id.rl_type2).performClick();
        TextView phone = screen.findViewById(R.id.tv_payee_phone);
        TextView name = screen.findViewById(R.id.tv_payee_name);
        phone.setText("13810010004");
        // Waiting for the first payee's name means a lookup result is already held when the phone
        // changes, which is the case under test.
        assertTrue(AppHost.runUntil(() -> first.nickName.equals(name.getText().toString()), 3000));
        // The user corrects the phone to one that is not registered.
        phone.setText("13810010099");
        // 暂无 shows that the lookup for the unknown phone has replaced the earlier name.
        assertTrue(AppHost.runUntil(() -> "暂无".equals(name.getText().toString()), 3000));
        // Cleared so that 该用户不存在 can only come from the submit below.
        ShadowToast.reset();
        ((TextView) screen.findViewById(R.id.edit_money)).setText("20");
        AppHost.confirmWithPayPassword(screen.findViewById(R.id.tv_submit), "123456");
        assertTrue(AppHost.runUntil(() -> "该用户不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        synchronized (state) {
            // Nothing moved: the sender keeps all 50 shares and the earlier payee still has zero.
            assertEquals(0, new BigDecimal("50").compareTo(me.balance("holdChainNum")));
            assertEquals(0, BigDecimal.ZERO.compareTo(first.balance("holdChainNum")));
        }
    }
}
