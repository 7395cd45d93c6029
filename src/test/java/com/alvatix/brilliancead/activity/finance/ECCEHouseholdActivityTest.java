/*
 * Robolectric tests that walk from the wallet screen into the ECCE holding screen and into the
 * invoice application, seeding the backend's State first and then checking both the screens and
 * the balances the backend records. verifiedUser and open prepare the user and reach the holding
 * screen, and each test then drives the fee, the amount check, the pay-password dialog and the
 * result. Fields of State are written inside a lock on the State object, and the balance
 * assertions take the same lock. The invoice test sets the invoice delay as a system property,
 * then waits on the invoice record itself to change status.
 */
package com.alvatix.brilliancead.activity.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.WebActivityTest;
import com.alvatix.brilliancead.activity.mine.MimeWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.State;

/**
 * ECCE into a holding from the wallet's ECCE row, the fee paid from the wallet; the holding then listed.
 * An invoice applied for from the wallet's bills, its tax paid from the wallet, issued after the stand-in's delay
 * and its electronic invoice opened from 开票成功.
 */
@RunWith(RobolectricTestRunner.class)
public class ECCEHouseholdActivityTest {

    /** A user who passed the real-name check, logged in, with a pay password 123456. */
    static State.User verifiedUser(State state, long phone) {
        // The password is built from the phone's last four digits taken as a number, so leading
        // zeros drop: a phone ending in 0001 gives 1 and the password "pass1", and one ending in
        // 0003 gives "pass3".
        RedTransformActivityTest.logIn(phone, "pass" + phone % 10000);
        // The user record is looked up after the first login, and the returned object is then
        // edited directly.
        State.User me = state.userByPhone(phone);
        synchronized (state) {
            // An authentication value of 1 with a real name and ID number marks the check as
            // passed; the holding screen later shows these together as its account line.
            me.authentication = 1;
            me.realName = "张三";
            me.idNo = "11010119900307123X";
        }
        // A second login with the same derived password follows once the real-name fields are set.
        RedTransformActivityTest.logIn(phone, "pass" + phone % 10000);
        // The pay password that the tests type into the pay dialogs is set last.
        RedTransformActivityTest.setPayPassword(state, phone, "123456");
        return me;
    }

    /** Clicks 入户 on the wallet's ECCE row (position 5, under the header), once it shows ecce when given. */
    static ECCEHouseholdActivity open(MimeWalletActivity wallet, String ecce) {
        RecyclerView rows = wallet.findViewById(R.id.recycler_view);
        // Scrolling first makes the RecyclerView bind position 5, so a view holder exists to wait
        // on.
        rows.scrollToPosition(5);
        // The wait ends once the row is bound and, when ecce is given, shows that amount; with
        // null only the binding is awaited, as on the second visit after the balance has changed.
        AppHost.runUntil(() -> rows.findViewHolderForAdapterPosition(5) != null
                && (ecce == null || AppHost.withText(rows.findViewHolderForAdapterPosition(5).itemView, ecce) != null), 5000);
        AppHost.withText(rows.findViewHolderForAdapterPosition(5).itemView, "入户").performClick();
        // follow waits up to 3 s for the next activity, here the holding screen.
        return AppHost.follow(ECCEHouseholdActivity.class, 3000);
    }

    @Test
    public void ecceEntersAHolding() throws Exception {
        State state = AppHost.backend().getState();
        State.User me = verifiedUser(state, 13811010001L);
        synchronized (state) {
            // With 80 in the wallet and a fee of 50, the wallet keeps 80 − 50 = 30 after the
            // holding, as asserted below.
            me.balances.put("ecce", new BigDecimal("1000"));
            me.balances.put("balance", new BigDecimal("80"));
        }
        MimeWalletActivity wallet = RedTransformActivityTest.openWallet();
        ECCEHouseholdActivity screen = open(wallet, "1000");
        TextView account = screen.findViewById(R.id.tv_account);
        assertTrue(account.getText().toString(), AppHost.runUntil(() -> "张三 ZHANG SAN 11010119900307123X".equals(account.getText().toString()), 5000));
        TextView fee = screen.findViewById(R.id.tv_sxf); // from a request of its own
        assertTrue(fee.getText().toString(), AppHost.runUntil(() -> "手续费：￥50.0".equals(fee.getText().toString()), 5000));
        ((TextView) screen.findViewById(R.id.edit_money)).setText("105");
        // 105 is not a multiple of 10, so the toast asking for a multiple of 10.0 appears as soon
        // as the text changes.
        assertEquals("请输入10.0的整数倍", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.edit_money)).setText("100");
        // 100 = 10 × 10 passes the check, so the submit button is enabled.
        assertTrue(screen.findViewById(R.id.tv_submit).isEnabled());
        AppHost.run(700);
        screen.findViewById(R.id.tv_submit).performClick();
        AppHost.run(700);
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm);
        // The pay dialog's confirm view becomes enabled only after its data loads, hence the wait.
        assertTrue(AppHost.runUntil(confirm::isEnabled, 3000));
        AppHost.confirmWithPayPassword(confirm, "123456");
        assertTrue(AppHost.runUntil(() -> "入户成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        // The screen finishes itself after the success toast.
        assertTrue(AppHost.runUntil(screen::isFinishing, 2000));
        synchronized (state) {
            // After 100 is entered, the ECCE balance reads as zero and the wallet as 30.
            assertEquals(0, me.balance("ecce").signum());
            assertEquals(30, me.balance("balance").intValue());
        }

        // On the second visit, null skips the wait for the row's amount.
        ECCEHouseholdActivity again = open(wallet, null);
        TextView entering = again.findViewById(R.id.tv_registering);
        // The 100 just entered now shows as in progress, and the fee line reads 0.0.
        assertTrue(AppHost.runUntil(() -> "入户中：100".equals(entering.getText().toString()), 5000));
        assertEquals("手续费：￥0.0", ((TextView) again.findViewById(R.id.tv_sxf)).getText().toString());
    }

    @Test
    public void aWalletBelowTheFeeIsNotTakenAsPayWay() throws Exception {
        State state = AppHost.backend().getState();
        State.User me = verifiedUser(state, 13811010003L);
        synchronized (state) {
            me.balances.put("ecce", new BigDecimal("1000"));
            // 20 in the wallet is below the 50 fee.
            me.balances.put("balance", new BigDecimal("20"));
        }
        MimeWalletActivity wallet = RedTransformActivityTest.openWallet();
        ECCEHouseholdActivity screen = open(wallet, "1000");
        TextView fee = screen.findViewById(R.id.tv_sxf);
        assertTrue(fee.getText().toString(), AppHost.runUntil(() -> "手续费：￥50.0".equals(fee.getText().toString()), 5000));
        ((TextView) screen.findViewById(R.id.edit_money)).setText("100");
        AppHost.run(700);
        screen.findViewById(R.id.tv_submit).performClick();
        AppHost.run(700);
        View pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The pay dialog lists the wallet with its current 20.
        assertTrue(AppHost.runUntil(() -> AppHost.withText(pay, "（当前拥有：20）") != null, 3000));
        // Choosing the wallet is refused with a toast, and confirm stays disabled.
        pay.findViewById(R.id.view_wallet).performClick();
        assertEquals("钱包金额不够", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.findViewById(R.id.text_confirm).isEnabled());
    }

    @Test
    public void aPaidInvoiceIsIssuedAfterTheDelayAndItsFileShown() throws Exception {
        // Sets the invoice delay to 1000 ms, which the 5 s wait for invoiceStatus 1 below covers.
        System.setProperty("backend.invoiceDelay", "1000");
        State state = AppHost.backend().getState();
        RedTransformActivityTest.logIn(13811010002L, "pass0002");
        RedTransformActivityTest.setPayPassword(state, 13811010002L, "123456");
        State.User me = state.userByPhone(13811010002L);
        synchronized (state) {
            me.balances.put("balance", new BigDecimal("50"));
            // A shop pay order of 300 is what the apply page is expected to offer as its invoicing
            // quota of 300.
            state.addShopPayOrder(me.userId, 101, new BigDecimal("300"), 8);
        }
        MimeWalletActivity wallet = RedTransformActivityTest.openWallet();
        AppHost.run(700);
        wallet.findViewById(R.id.rl_mime_bill).performClick();
        // The bills row opens the records screen, and its right-hand action opens the application
        // screen.
        AppHost.follow(FinancialPhysiaclActivity.class, 3000).findViewById(R.id.txt_right).performClick();
        PyhsicalNewActivity apply = AppHost.follow(PyhsicalNewActivity.class, 3000);
        View page = apply.getWindow().getDecorView();
        assertTrue(AppHost.runUntil(() -> AppHost.withText(page, "可开票额度 300") != null
                && AppHost.withText(page, "（当前拥有：50）") != null, 5000));
        // Picks the personal option before the amount of 200 is typed.
        apply.findViewById(R.id.view_personal).performClick();
        ((TextView) apply.findViewById(R.id.edit_amount)).setText("200");
        AppHost.confirmWithPayPassword(apply.findViewById(R.id.btn_confirm), "123456");
        assertTrue(AppHost.runUntil(() -> AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "开票申请已提交，请等待审核") != null, 5000));
        // The newest invoice record is taken as the one just applied for.
        JSONObject invoice = state.invoices.get(state.invoices.size() - 1);
        assertEquals(38, me.balance("balance").intValue()); // the tax, 6% of 200
        // invoiceStatus turns 1 once the delay has passed.
        assertTrue(AppHost.runUntil(() -> invoice.getIntValue("invoiceStatus") == 1, 5000));

        // 开票成功 lists it; 查看电子发票 opens the stand-in's invoice page.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        FinancialPhysiaclActivity records = AppHost.follow(FinancialPhysiaclActivity.class, 3000);
        ((ViewPager) records.findViewById(R.id.vp_invoice)).setCurrentItem(1);
        AppHost.run(100);
        // The fragment is found by its type argument, not by its place in the fragment list.
        RecyclerView issued = records.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("type") == 1).findFirst().get().getView().findViewById(R.id.rv_list_pyh);
        assertTrue(AppHost.runUntil(() -> issued.getAdapter().getItemCount() > 0, 5000));
        // Measuring and laying out at 1080×1920 makes the RecyclerView create its child views, so
        // getChildAt(0) is not null.
        issued.measure(0, 0);
        issued.layout(0, 0, 1080, 1920);
        assertEquals("开票成功", ((TextView) issued.getChildAt(0).findViewById(R.id.text_status)).getText().toString());
        issued.getChildAt(0).findViewById(R.id.view_electronic_invoice).performClick();
        WebSaveActivity file = AppHost.follow(WebSaveActivity.class, 3000);
        String url = shadowOf((WebView) file.findViewById(R.id.webView)).getLastLoadedUrl();
        // The web view's last loaded URL must equal the invoice's elecInvoice field.
        assertEquals(invoice.getString("elecInvoice"), url);
        // The loaded page must name the buyer and the amount of 200.
        assertTrue(WebActivityTest.read(url).contains("购买方：用户0002</p><p>金额：200"));
    }
}
