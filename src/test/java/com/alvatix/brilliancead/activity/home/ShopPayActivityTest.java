/*
 * Tests paying a shop in person. Each test opens shop 101's detail page, taps its pay button and
 * types a bill on the pay screen through openPay. Before each test the user is logged in and given
 * a pay password and three balances, so the balance test can trace what the bill takes from each.
 * The balance path enters the password, follows to the success and order screens, and checks the
 * totals. The other two payment choices must leave the balance at 500, and a red packet picked on
 * its own screen is handed back as an activity result.
 */
package com.alvatix.brilliancead.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.home.redpackage.RedPackChoicesActivity;
import com.alvatix.brilliancead.activity.order.OrderClassificationActivity;
import com.alvatix.brilliancead.activity.order.OrderDetailActivity;
import com.alvatix.brilliancead.activity.order.OrderPaySuccessActivity;
import com.my.base.commonui.utils.StrUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.State;

/** Paying a shop in person from its detail page, with vouchers and red packets; the order shows what was paid. */
@RunWith(RobolectricTestRunner.class)
public class ShopPayActivityTest {
    private State.User user;

    @Before
    public void logIn() throws Exception {
        AppHost.backend();
        AppHost.logIn(13806000001L, "abc12345", null);
        user = AppHost.backend().getState().userByPhone(13806000001L);
        // Stored as the MD5 of "123456", the same digits typed into the password dialog later.
        user.payPwd = StrUtil.MD5Encode("123456", "utf-8");
        // The starting values are balance 500, discountTicket 10 and consumerTicket 5; the balance
        // test traces each of them.
        user.balances.put("balance", new BigDecimal("500"));
        user.balances.put("discountTicket", new BigDecimal("10"));
        user.balances.put("consumerTicket", new BigDecimal("5"));
    }

    @Test
    public void balancePayTakesVouchersAndRedPacketsOffTheBill() throws Exception {
        ShopPayActivity pay = openPay("100");
        // the shop's 88% discount lets 12 of vouchers in: the user's 10, then the red packets' 5
        assertEquals("85", ((TextView) pay.findViewById(R.id.tv_actual_money)).getText().toString().replace("￥", ""));
        pay.findViewById(R.id.btn_ok_pay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The password field is the second child of gpv_normal.
        EditText password = (EditText) ((ViewGroup) dialog.findViewById(R.id.gpv_normal)).getChildAt(1);
        AppHost.run(2000); // the dialog takes input only a while after the click that opened it
        // No button is pressed; setting the digits is enough for payment to go ahead, as the
        // follow to the success screen shows.
        password.setText("123456");
        OrderPaySuccessActivity done = AppHost.follow(OrderPaySuccessActivity.class, 5000);
        // The last entry of shopPayOrders is taken to be the order this payment just made.
        com.alibaba.fastjson.JSONObject order = AppHost.backend().getState().shopPayOrders.get(
                AppHost.backend().getState().shopPayOrders.size() - 1);
        // The success screen carries the order's orderNo. The detail screen is checked against a
        // different field, orderNumber.
        assertEquals(order.getString("orderNo"), done.getIntent().getStringExtra("orderNo"));
        AppHost.run(600);
        AppHost.tap(done.getWindow().getDecorView(), "查看订单");
        TextView number = AppHost.follow(OrderDetailActivity.class, 2000).findViewById(R.id.tv_order_num);
        assertTrue(AppHost.runUntil(() -> number.getText().toString().equals(order.getString("orderNumber")), 5000));
        // 500 - 85 = 415, and both tickets fall to zero. So 15 came off the 100 bill: 10
        // discountTicket plus 5 consumerTicket, leaving 85 paid from the balance.
        assertEquals(0, new BigDecimal("415").compareTo(user.balance("balance")));
        assertEquals(0, user.balance("discountTicket").signum());
        assertEquals(0, user.balance("consumerTicket").signum());

        // 其它订单 shows the bill less what the tickets took off as paid.
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_order).performClick();
        AppHost.showCurrentTab(main).findViewById(R.id.txt_right).performClick();
        RecyclerView list = AppHost.follow(OrderClassificationActivity.class, 2000).findViewById(R.id.rv_order_type);
        assertTrue(AppHost.runUntil(() -> list.getAdapter().getItemCount() > 0, 5000));
        // Measured with unspecified specs, then laid out at 1080 by 1920, so child 0 exists to
        // read texts from.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        AppHost.visibleTexts(list.getChildAt(0), texts);
        // texts.toString() is the failure message, so a mismatch shows every text that was found
        // in the row.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("实付￥85", "抵扣15", "消费￥100")));
    }

    @Test
    public void alipayAnswersUnpaid() {
        ShopPayActivity pay = openPay("20");
        AppHost.tap(pay.getWindow().getDecorView(), "支付宝");
        AppHost.run(100);
        pay.findViewById(R.id.btn_ok_pay).performClick();
        // Waits until the 支付失败 toast has been shown, then checks that it is also the latest toast.
        AppHost.runUntil(() -> ShadowToast.showedToast("支付失败"), 5000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The failed payment must leave the balance at its starting 500.
        assertEquals(0, new BigDecimal("500").compareTo(user.balance("balance")));
    }

    @Test
    public void weChatChosenIsNotPaidFromTheBalance() {
        ShopPayActivity pay = openPay("20");
        AppHost.tap(pay.getWindow().getDecorView(), "微信");
        AppHost.run(100);
        pay.findViewById(R.id.btn_ok_pay).performClick();
        AppHost.run(1000);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // the balance's pay password is not asked for
            assertNull(shown.isShowing() ? shown.findViewById(R.id.gpv_normal) : null);
        }
        assertEquals(0, new BigDecimal("500").compareTo(user.balance("balance")));
    }

    @Test
    public void aRedPacketChosenOnItsScreenComesBackToThePayScreen() {
        ShopPayActivity pay = openPay("100");
        AppHost.tap(pay.getWindow().getDecorView(), "选择抵用券");
        RedPackChoicesActivity choices = AppHost.follow(RedPackChoicesActivity.class, 1000);
        choices.findViewById(R.id.rl_red).performClick();
        choices.findViewById(R.id.txt_right).performClick();
        // The chooser's result code and intent are handed to the pay screen with receiveResult,
        // standing in for the return from RedPackChoicesActivity.
        shadowOf(pay).receiveResult(new Intent(pay, RedPackChoicesActivity.class),
                shadowOf(choices).getResultCode(), shadowOf(choices).getResultIntent());
        assertEquals("红包抵用5", ((TextView) pay.findViewById(R.id.type_and_money)).getText().toString());
    }

    /**
     * Builds shop 101's detail page directly, taps its pay button and follows to the pay screen.
     * It then types the amount. The 1000, 1500 and 100 pauses give each screen time to load before
     * the next step.
     */
    private static ShopPayActivity openPay(String amount) {
        Intent shop = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("shopId", 101L);
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, shop).setup().get();
        AppHost.run(1000);
        detail.findViewById(R.id.tv_food_pay).performClick();
        ShopPayActivity pay = AppHost.follow(ShopPayActivity.class, 1000);
        AppHost.run(1500);
        ((EditText) pay.findViewById(R.id.asp_money)).setText(amount);
        AppHost.run(100);
        assertNotNull(pay);
        return pay;
    }
}
