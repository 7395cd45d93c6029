/*
 * Drives the trading and dividend-share screens end to end against the in-process backend, then
 * checks both the screens' texts and the balances the backend holds. The helpers walk the same
 * taps a person would. openTrading reaches the trading hub, post places one want-to-buy order,
 * history opens a history list and state reads one row's status. dividend, putUpShares and
 * confirmAndPay do the same for the dividend-share screen. Each test seeds balances straight into
 * the backend state, switches users by logging in again, and reads or writes that state only while
 * holding its lock.
 */
package com.alvatix.brilliancead.activity.finance.trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.finance.RedTransformActivityTest;
import com.alvatix.brilliancead.activity.mine.BuyNowActivity;
import com.alvatix.brilliancead.activity.mine.MimeDividendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.State;

/**
 * One user posts two want-to-buy orders, another sells into one; both histories show it; the open one is
 * withdrawn. The same with dividend shares put up for sale (分红链, opened as MimeLimitExchangeActivity opens it).
 */
@RunWith(RobolectricTestRunner.class)
public class TradingMainActivityTest {

    /**
     * Logs in, opens the wallet, taps its entry text and waits up to three seconds for the trading
     * hub; the hub belongs to whichever user logged in last.
     */
    private static TradingMainActivity openTrading(long phone, String password) {
        RedTransformActivityTest.logIn(phone, password);
        AppHost.withText(RedTransformActivityTest.openWallet().getWindow().getDecorView(), "进入").performClick();
        return AppHost.follow(TradingMainActivity.class, 3000);
    }

    /**
     * Places one want-to-buy order of nums units for the logged-in user and pays with the pay
     * password every test sets. The buy screen is left destroyed, so the next call starts again
     * from the hub.
     */
    private static void post(TradingMainActivity trading, String nums) {
        trading.findViewById(R.id.tv_buy).performClick();
        BuyActivity buy = AppHost.follow(BuyActivity.class, 3000);
        RecyclerView kinds = buy.findViewById(R.id.rv_multi_type);
        buy.findViewById(R.id.view_choice).performClick();
        // The kinds list fills only after the chooser is opened, so the first kind is clicked once
        // its row exists.
        AppHost.runUntil(() -> kinds.findViewHolderForAdapterPosition(0) != null, 3000);
        kinds.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((TextView) buy.findViewById(R.id.edit_num)).setText(nums);
        AppHost.run(100);
        buy.findViewById(R.id.btn_sure).performClick();
        // Waits before typing, the same pause taken before every pay-password entry in these
        // tests.
        AppHost.run(700);
        AppHost.typePayPassword("123456");
        AppHost.follow(BuySuccessActivity.class, 3000).findViewById(R.id.btn_finish).performClick();
        // Android hands the success screen's RESULT_OK back, and destroys the buy screen that finishes.
        shadowOf(buy).receiveResult(new Intent(buy, BuySuccessActivity.class), Activity.RESULT_OK, null);
        assertTrue(buy.isFinishing());
        new Instrumentation().callActivityOnDestroy(buy);
    }

    /**
     * Opens the history screen behind button and waits until it lists at least rows entries, so a
     * longer list also passes; the extra run lets pending work finish before rows are read.
     */
    private static RecyclerView history(TradingMainActivity trading, int button, int rows) {
        trading.findViewById(button).performClick();
        RecyclerView list = AppHost.follow(SaleOrBuyHostoryActivity.class, 3000).findViewById(R.id.rv);
        assertTrue(AppHost.runUntil(() -> list.getAdapter().getItemCount() >= rows, 3000));
        AppHost.run(200);
        return list;
    }

    /**
     * Scrolling first makes the list bind a view holder for a row that may be off screen, since
     * findViewHolderForAdapterPosition only returns bound rows.
     */
    private static String state(RecyclerView list, int row) {
        list.scrollToPosition(row);
        AppHost.runUntil(() -> list.findViewHolderForAdapterPosition(row) != null, 1000);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_state)).getText().toString();
    }

    @Test
    public void buySellHistoriesAndCancel() throws Exception {
        State state = AppHost.backend().getState();
        // Both users must exist with a pay password before balances are seeded. Each login
        // password is "pass" plus the last four digits, so 13811020021 gives pass0021, which
        // matches the later openTrading calls.
        for (long phone : new long[]{13811020021L, 13811020020L}) {
            RedTransformActivityTest.logIn(phone, String.format("pass%04d", phone % 10000));
            RedTransformActivityTest.setPayPassword(state, phone, "123456");
        }
        State.User buyer = state.userByPhone(13811020020L);
        State.User seller = state.userByPhone(13811020021L);
        synchronized (state) {
            // The buyer pays for want-to-buy orders in inBuyTicket and the seller delivers ecce,
            // 500 of each.
            buyer.balances.put("inBuyTicket", new BigDecimal("500"));
            seller.balances.put("ecce", new BigDecimal("500"));
        }
        TradingMainActivity trading = openTrading(13811020020L, "pass0020");
        post(trading, "100");
        post(trading, "200");
        synchronized (state) {
            // 500 less the two orders of 100 and 200 leaves 200, so posting takes the full amount
            // up front.
            assertEquals(200, buyer.balance("inBuyTicket").intValue());
        }

        trading = openTrading(13811020021L, "pass0021");
        trading.findViewById(R.id.tv_sale).performClick();
        // As the seller, opens the list of open want-to-buy orders; both orders must be listed
        // before row 0 is used.
        RecyclerView open = AppHost.follow(SaleActivity.class, 3000).findViewById(R.id.rv);
        assertTrue(AppHost.runUntil(() -> open.getAdapter().getItemCount() >= 2, 3000));
        AppHost.run(200);
        // Row 0 is the 200 order: the final balances show 200 ecce moving from seller to buyer,
        // while the 100 order stays open.
        open.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_sale_now).performClick();
        SaleDetailActivity detail = AppHost.follow(SaleDetailActivity.class, 3000);
        TextView sure = detail.findViewById(R.id.btn_sure);
        // The click is held back until the detail's confirm button carries this text.
        assertTrue(AppHost.runUntil(() -> "确认出售".equals(sure.getText().toString()), 3000));
        sure.performClick();
        AppHost.run(700);
        AppHost.typePayPassword("123456");
        SellSuccessActivity sold = AppHost.follow(SellSuccessActivity.class, 3000);
        // Selling 200 ecce credits 190.00, the same 190 checked in the seller's balance at the
        // end.
        assertEquals("获得" + sold.getString(R.string.rmb) + "190.00", ((TextView) sold.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("交易成功", state(history(trading, R.id.view_sale_history, 1), 0));

        trading = openTrading(13811020020L, "pass0020");
        // The buyer's history lists the filled order first and the open one second.
        RecyclerView mine = history(trading, R.id.view_buy_history, 2);
        assertEquals("求购成功", state(mine, 0));
        assertEquals("求购中", state(mine, 1));
        // Withdrawing goes through a confirmation dialog. Success shows a toast, and the row's
        // status then turns to 退款成功, read again through the same helper.
        mine.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_cx).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppHost.withText(confirm.getWindow().getDecorView(), "确定撤销").performClick();
        assertTrue(AppHost.runUntil(() -> "撤销成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        assertTrue(AppHost.runUntil(() -> "退款成功".equals(state(mine, 1)), 3000));
        synchronized (state) {
            // inBuyTicket comes back to 300, which is the 200 left plus the refunded 100. Ecce
            // moved 200 from the seller (500 to 300) to the buyer. compareTo keeps the 190 check
            // independent of BigDecimal scale.
            assertEquals(300, buyer.balance("inBuyTicket").intValue());
            assertEquals(200, buyer.balance("ecce").intValue());
            assertEquals(300, seller.balance("ecce").intValue());
            assertEquals(0, new BigDecimal("190").compareTo(seller.balance("balance")));
        }
    }
    /**
     * Opens the dividend-share screen fresh through setup, which runs create, start and resume. It
     * then selects a tab: these tests use 0 for the market, 1 for the user's own lots and 2 for
     * the put-up form.
     */
    private static ActivityController<MimeDividendActivity> dividend(int tab) {
        ActivityController<MimeDividendActivity> screen = Robolectric.buildActivity(MimeDividendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MimeDividendActivity.class)).setup();
        ((TabLayout) screen.get().findViewById(R.id.tab)).getTabAt(tab).select();
        AppHost.run(500);
        return screen;
    }

    /**
     * Taps the button with this text in the newest dialog, then types the pay password after the
     * usual pause.
     */
    private static void confirmAndPay(String button) {
        AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
        AppHost.run(700);
        AppHost.typePayPassword("123456");
    }

    /**
     * Puts 100 shares up for sale at price. It first waits until the held quantity reads left, so
     * the form works from the current holdings. The screen finishes on success and is then
     * destroyed through its controller.
     */
    private static void putUpShares(String left, String price) {
        ActivityController<MimeDividendActivity> screen = dividend(2);
        MimeDividendActivity page = screen.get();
        TextView shares = page.findViewById(R.id.tv_quantity);
        assertTrue(AppHost.runUntil(() -> left.equals(shares.getText().toString()), 3000));
        ((TextView) page.findViewById(R.id.et_sell_price)).setText(price);
        ((TextView) page.findViewById(R.id.et_sell_quantity)).setText("100");
        page.findViewById(R.id.btn_sure_hang_sell).performClick();
        confirmAndPay("确定");
        assertTrue(AppHost.runUntil(page::isFinishing, 3000));
        screen.pause().stop().destroy();
    }

    @Test
    public void sharesPutUpBoughtAndTakenDown() throws Exception {
        State state = AppHost.backend().getState();
        // Same setup as the first test, with login passwords pass0031 and pass0030 and pay
        // password 123456 for both.
        for (long phone : new long[]{13811020031L, 13811020030L}) {
            RedTransformActivityTest.logIn(phone, String.format("pass%04d", phone % 10000));
            RedTransformActivityTest.setPayPassword(state, phone, "123456");
        }
        State.User seller = state.userByPhone(13811020030L);
        State.User buyer = state.userByPhone(13811020031L);
        synchronized (state) {
            // The seller holds 300 shares; the buyer pays in consumerTicket.
            seller.balances.put("holdChainNum", new BigDecimal("300"));
            buyer.balances.put("consumerTicket", new BigDecimal("1000"));
        }
        // Two lots of 100 go up at price 2. The second call expects 200 left, so each put-up
        // removes its shares from holdChainNum at once.
        putUpShares("300", "2");
        putUpShares("200", "2");

        RedTransformActivityTest.logIn(13811020031L, "pass0031");
        ActivityController<MimeDividendActivity> screen = dividend(0);
        RecyclerView market = screen.get().findViewById(R.id.rv_list_nowhang);
        assertTrue(AppHost.runUntil(() -> market.getAdapter().getItemCount() >= 2, 3000));
        // The buyer takes the first lot in the market, 100 shares at 2.
        market.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_now_buy).performClick();
        AppHost.follow(BuyNowActivity.class, 3000).findViewById(R.id.btn_buy_now).performClick();
        confirmAndPay("确定");
        assertTrue(AppHost.runUntil(() -> "交易成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        screen.pause().stop().destroy();

        RedTransformActivityTest.logIn(13811020030L, "pass0030");
        RecyclerView mine = dividend(1).get().findViewById(R.id.rv_list_person);
        assertTrue(AppHost.runUntil(() -> mine.getAdapter().getItemCount() >= 2, 3000));
        // Row 0 is the lot just bought and row 1 the one still on sale.
        TextView sold = mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_orderState);
        TextView open = mine.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_orderState);
        assertEquals("已购", sold.getText().toString());
        assertEquals("求购中", open.getText().toString());
        // On the user's own list the same tv_now_buy button withdraws the lot, after the pay
        // password.
        mine.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_now_buy).performClick();
        AppHost.run(700);
        AppHost.typePayPassword("123456");
        assertTrue(AppHost.runUntil(() -> "撤销成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        synchronized (state) {
            // 300 less two lots of 100, plus the withdrawn 100, gives 200. The buyer paid 100 × 2
            // = 200 out of 1000 and now holds 100 shares, while the seller received 190 for that
            // 200.
            assertEquals(200, seller.balance("holdChainNum").intValue());
            assertEquals(0, new BigDecimal("190").compareTo(seller.balance("balance")));
            assertEquals(100, buyer.balance("holdChainNum").intValue());
            assertEquals(800, buyer.balance("consumerTicket").intValue());
        }
    }

    /** 100 shares at 5 settle at 475, more than the 300 shares held: the shares, not the money, must be covered. */
    @Test
    public void sharesWorthMoreThanTheirNumberArePutUp() throws Exception {
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13811020040L, "pass0040");
        RedTransformActivityTest.setPayPassword(state, 13811020040L, "123456");
        State.User seller = state.userByPhone(13811020040L);
        synchronized (state) {
            seller.balances.put("holdChainNum", new BigDecimal("300"));
        }
        // With 300 held, 100 shares at 5 go up, so holdChainNum falls by 100 to 200 even though
        // the lot is worth 475.
        putUpShares("300", "5");
        synchronized (state) {
            assertEquals(200, seller.balance("holdChainNum").intValue());
        }
    }
}
