/*
 * Redeems gift coupons (exchangeLimit) on RedeemActivity, opened from the 兑换 link in the wallet
 * row at adapter position 3. With 500 coupons funded, the first formula is 1 share for 2 coupons,
 * and asking for 300 is refused both on screen and by the backend. Choosing rl_type2 switches to a
 * price of 5 coupons, at which 100 uses all 500 coupons and leaves 100 in exchangeTicket.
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

/** Gift coupons redeemed for TDXP from the wallet's gift coupon row; too few coupons refused. */
@RunWith(RobolectricTestRunner.class)
public class RedeemActivityTest {

    @Test
    public void giftCouponsBecomeTdxp() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13811010002L, "pass0002");
        RedTransformActivityTest.setPayPassword(state, 13811010002L, "123456");
        State.User me = state.userByPhone(13811010002L);
        synchronized (state) {
            me.balances.put("exchangeLimit", new BigDecimal("500"));
        }
        MimeWalletActivity wallet = RedTransformActivityTest.openWallet();
        RecyclerView rows = wallet.findViewById(R.id.recycler_view);
        // Waits for more than three rows so that position 3 exists before the scroll.
        AppHost.runUntil(() -> rows.getAdapter().getItemCount() > 3, 5000);
        rows.scrollToPosition(3); // the user scrolls down to the gift coupon row
        AppHost.runUntil(() -> rows.findViewHolderForAdapterPosition(3) != null
                && AppHost.withText(rows.findViewHolderForAdapterPosition(3).itemView, "500") != null, 5000);
        AppHost.withText(rows.findViewHolderForAdapterPosition(3).itemView, "兑换").performClick();
        RedeemActivity screen = AppHost.follow(RedeemActivity.class, 3000);
        TextView formula = screen.findViewById(R.id.tv_formula);
        assertTrue(AppHost.runUntil(() -> "兑换公式：1分红股=2礼品券".equals(formula.getText().toString()), 3000));

        ((TextView) screen.findViewById(R.id.edit_money)).setText("300");
        // 300 at 2 coupons each needs 600 against 500, so the formula line turns to 礼品券不足 as soon
        // as the text is set.
        assertEquals("礼品券不足", formula.getText().toString());
        // Submit still reaches the backend, which answers 余额不足. The assertion message shows
        // whatever toast did appear.
        AppHost.confirmWithPayPassword(screen.findViewById(R.id.tv_submit), "123456");
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppHost.runUntil(() -> "余额不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));

        AppHost.run(700);
        // The TDXP price comes with its own request, and the formula shows it when the type is picked.
        AppHost.runUntil(() -> screen.findViewById(R.id.rl_type2).performClick() && formula.getText().toString().endsWith("=5礼品券"), 3000);
        ((TextView) screen.findViewById(R.id.edit_money)).setText("100");
        // 100 TDXP at 5 coupons each is 500, exactly the funded coupons.
        assertEquals("兑换TDXP：100 扣去礼品券：500", formula.getText().toString());
        AppHost.confirmWithPayPassword(screen.findViewById(R.id.tv_submit), "123456");
        assertTrue(AppHost.runUntil(() -> "兑换成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        // A successful redemption closes the screen.
        assertTrue(screen.isFinishing());
        synchronized (state) {
            // All 500 coupons are used up, so exchangeLimit is zero and exchangeTicket holds 100.
            assertEquals(0, me.balance("exchangeLimit").signum());
            assertEquals(100, me.balance("exchangeTicket").intValue());
        }
    }
}
