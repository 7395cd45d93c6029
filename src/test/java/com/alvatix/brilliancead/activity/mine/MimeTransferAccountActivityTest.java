/*
 * Exercises the three tabs of the transfer screen against balances seeded on the backend state.
 * open() starts the screen the way ActivityJumpUtils does and polls the fragment manager until a
 * fragment of the wanted class has a view, then returns that view. confirm() taps the tab's sure
 * button, types the pay password and waits for the expected toast. eachTabMovesMoney runs all
 * three tabs in turn from one main activity and then checks every balance under the state's lock.
 * The second test edits the phone after the payee's name has loaded and expects the transfer to be
 * refused.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.finance.RedTransformActivityTest;
import com.alvatix.brilliancead.fragment.transfer.ToBalanceFragment;
import com.alvatix.brilliancead.fragment.transfer.ToTdxpFragment;
import com.alvatix.brilliancead.fragment.transfer.ToWalletFragment;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.State;

/** The mine transfer screen's three tabs: to another user, commission to wallet, shares to TDXP. */
@RunWith(RobolectricTestRunner.class)
public class MimeTransferAccountActivityTest {

    /** Opens the screen as ActivityJumpUtils does and returns the root of the tab's fragment. */
    private static View open(MainActivity main, Class<? extends Fragment> tab) {
        // Always passes 1. The wanted tab is found afterwards by fragment class, not by this
        // index.
        ActivityJumpUtils.gotoMimeTransferAccountActivity(main, 1);
        MimeTransferAccountActivity screen = AppHost.follow(MimeTransferAccountActivity.class, 3000);
        // A one-element array, because the lambda cannot assign a local variable. It carries the
        // found view out of the polling loop.
        View[] root = new View[1];
        AppHost.runUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // A fragment that does not match, or has no view yet, keeps the earlier result. So
                // the last matching fragment with a view wins, and a fragment whose view is not
                // yet created is picked up on a later poll.
                root[0] = tab.isInstance(f) && f.getView() != null ? f.getView() : root[0];
            }
            return root[0] != null;
        }, 5000);
        // Can be null if 5000 ms pass without a match, because the result of runUntil is ignored.
        // The caller then fails at its first findViewById.
        return root[0];
    }

    private static void confirm(View tab, String toast) {
        AppHost.run(700);
        // The button is clicked after the 700 ms pause so the tab's earlier input has settled.
        tab.findViewById(R.id.tv_sure).performClick();
        AppHost.typePayPassword("123456");
        // String.valueOf turns a missing toast into "null", so the comparison never throws while
        // polling before any toast exists.
        assertTrue(AppHost.runUntil(() -> toast.equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
    }

    @Test
    public void eachTabMovesMoney() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13810010012L, "pass1012");
        // Both users must exist in the state before userByPhone below. The payer logs in last.
        RedTransformActivityTest.logIn(13810010011L, "pass1011");
        RedTransformActivityTest.setPayPassword(state, 13810010011L, "123456");
        State.User me = state.userByPhone(13810010011L);
        State.User payee = state.userByPhone(13810010012L);
        // Balances are seeded under the state's lock, as the assertions at the end read them.
        synchronized (state) {
            me.balances.put("balance", new BigDecimal("100"));
            me.balances.put("score", new BigDecimal("50"));
            me.balances.put("holdChainNum", new BigDecimal("40"));
        }
        MainActivity main = AppHost.launch();

        View tab = open(main, ToWalletFragment.class);
        // The wallet tab shows the 100 balance seeded above.
        assertEquals("(当前佣金：100)", ((TextView) tab.findViewById(R.id.tv_balance_money)).getText().toString());
        ((TextView) tab.findViewById(R.id.et_to_phone)).setText("13810010012");
        TextView name = tab.findViewById(R.id.tv_nickname);
        // The payee's nickname appears only after the phone is typed and looked up, so the amount
        // waits for it.
        assertTrue(AppHost.runUntil(() -> payee.nickName.equals(name.getText().toString()), 3000));
        ((TextView) tab.findViewById(R.id.et_out_money)).setText("30");
        confirm(tab, "转账成功");

        tab = open(main, ToBalanceFragment.class);
        assertEquals("50", ((TextView) tab.findViewById(R.id.tv_integral_money)).getText().toString());
        ((TextView) tab.findViewById(R.id.et_to_phone)).setText("20");
        confirm(tab, "佣金转至钱包成功");

        tab = open(main, ToTdxpFragment.class);
        assertEquals("40", ((TextView) tab.findViewById(R.id.tv_integral_money)).getText().toString());
        ((TextView) tab.findViewById(R.id.et_to_tdxp)).setText("15");
        confirm(tab, "分红链转至TDXP成功");
        synchronized (state) {
            // Payer balance: 100 minus 30 sent, plus 20 moved in from score, is 90. compareTo
            // ignores scale, so 90 and 90.00 both pass.
            assertEquals(0, new BigDecimal("90").compareTo(me.balance("balance")));
            // The payee receives the 30.
            assertEquals(0, new BigDecimal("30").compareTo(payee.balance("balance")));
            // Score: 50 minus 20 is 30.
            assertEquals(0, new BigDecimal("30").compareTo(me.balance("score")));
            // Hold-chain amount: 40 minus 15 is 25. The same 15 arrives as exchangeTicket on the
            // next line.
            assertEquals(25, me.balance("holdChainNum").intValue());
            assertEquals(15, me.balance("exchangeTicket").intValue());
        }
    }

    @Test
    public void editedPhoneDoesNotPayTheEarlierPayee() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13810010012L, "pass1012");
        RedTransformActivityTest.logIn(13810010011L, "pass1011");
        RedTransformActivityTest.setPayPassword(state, 13810010011L, "123456");
        State.User payee = state.userByPhone(13810010012L);
        synchronized (state) {
            state.userByPhone(13810010011L).balances.put("balance", new BigDecimal("100"));
        }
        MainActivity main = AppHost.launch();

        View tab = open(main, ToWalletFragment.class);
        TextView phone = tab.findViewById(R.id.et_to_phone);
        phone.setText("13810010012");
        TextView name = tab.findViewById(R.id.tv_nickname);
        assertTrue(AppHost.runUntil(() -> payee.nickName.equals(name.getText().toString()), 3000));
        // The phone is changed to a number other than the looked-up payee's after the nickname has
        // loaded.
        phone.setText("13899990000");
        ((TextView) tab.findViewById(R.id.et_out_money)).setText("30");
        AppHost.run(700);
        tab.findViewById(R.id.tv_sure).performClick();
        // The screen refuses with this toast instead of paying the earlier payee.
        assertEquals("支付账户不对", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
