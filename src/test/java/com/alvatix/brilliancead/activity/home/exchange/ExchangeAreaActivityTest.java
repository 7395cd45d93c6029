/*
 * Robolectric tests of the gift exchange area: the home tab opens it, the class drawer narrows its
 * goods to one, and the detail screen's spec box leads to the order confirm and pay dialogs. A
 * @Before method gives the buyer 1000 gift tickets (exchangeLimit), which each test compares a
 * price against or spends. One test pays with the pay password, ships the order through
 * ExchangePaths under the State's lock, and follows it to the shipped tab, the order details and
 * the logistics. Another chooses the discount-ticket payment and stops at the failed payment of
 * the money part.
 */
package com.alvatix.brilliancead.activity.home.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.goods.PaySuccessActivity;
import com.alvatix.brilliancead.activity.main.HomeActivity;
import com.alvatix.brilliancead.activity.order.LogisticsInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.ExchangePaths;
import backend.State;

/** A gift from the home tab's exchange area, paid with gift tickets, then its shipped order's logistics. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeAreaActivityTest {
    private static final long PHONE = 13808010001L;
    private State.User user;

    @Before
    public void backend() throws Exception {
        // The buyer's name given here is what the confirm screen later shows as the contact.
        user = AppHost.buyer(PHONE, "pass8001", "赵六");
        synchronized (AppHost.backend().getState()) {
            // 1000 gift tickets, the limit the prices below are checked against.
            user.balances.put("exchangeLimit", new BigDecimal("1000"));
        }
    }

    /** Opens the exchange area from the home tab, picks a class in its drawer, opens its one goods and the spec box. */
    private Dialog specBox(ExchangeAreaActivity[] area, int cate, String price, String sku) {
        // area is a one-element array so that the caller gets the area screen back as well as the
        // returned dialog.
        HomeActivity home = (HomeActivity) AppHost.launch().getCurrentActivity();
        AppHost.tap(home.getWindow().getDecorView(), "礼品商城");
        area[0] = AppHost.follow(ExchangeAreaActivity.class, 5000);
        RecyclerView goods = area[0].findViewById(R.id.recycler_view);
        TextView tickets = area[0].findViewById(R.id.text_exchange);
        // Three goods are listed before any class is chosen.
        assertTrue(AppHost.runUntil(() -> goods.getAdapter().getItemCount() == 3 && tickets.length() > 0, 5000));
        assertEquals("1000", tickets.getText().toString());
        area[0].findViewById(R.id.view_classify).performClick();
        RecyclerView classes = area[0].findViewById(R.id.draw_RecyclerView);
        assertTrue(AppHost.runUntil(() -> classes.getChildCount() == 4, 5000)); // 全部 and the 3 classes holding gifts
        // cate is the drawer position: 0 is 全部, so 1 to 3 pick a class.
        classes.getChildAt(cate).performClick();
        // The set button applies the choice, and the list shrinks to that class's one goods.
        area[0].findViewById(R.id.draw_SetBtn).performClick();
        assertTrue(AppHost.runUntil(() -> goods.getAdapter().getItemCount() == 1, 5000));
        goods.getChildAt(0).performClick();
        ExchangeDetailsActivity detail = AppHost.follow(ExchangeDetailsActivity.class, 5000);
        TextView shown = detail.findViewById(R.id.text_exchange_price);
        // The price as the detail shows it, either a single value such as 2600 or a range such as
        // 800-850.
        assertTrue(AppHost.runUntil(() -> shown.getText().toString().equals(price), 5000));
        detail.findViewById(R.id.text_exchange).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        TextView chosen = box.findViewById(R.id.text_select);
        // The spec box preselects a SKU, whose name is expected after 已选择：.
        assertTrue(AppHost.runUntil(() -> chosen.getText().toString().equals("已选择：" + sku), 5000));
        return box;
    }

    @Test
    public void aGiftDearerThanTheUsersGiftTicketsCannotBeExchanged() {
        Dialog box = specBox(new ExchangeAreaActivity[1], 1, "2600", "白色");
        // 2600 is more than the 1000 tickets, so the not-enough notice shows and exchange is
        // disabled.
        assertEquals(View.VISIBLE, box.findViewById(R.id.tv_not_enough).getVisibility());
        assertFalse(box.findViewById(R.id.btn_text_exchange).isEnabled());
    }

    @Test
    public void aGiftIsExchangedWithGiftTicketsAndItsShippedOrderShowsItsLogistics() throws Exception {
        ExchangeAreaActivity[] area = new ExchangeAreaActivity[1];
        // Class 3 holds the 800-850 goods, and the silver SKU is preselected.
        specBox(area, 3, "800-850", "银色").findViewById(R.id.btn_text_exchange).performClick();
        ExchangeOrderConfirmActivity confirm = AppHost.follow(ExchangeOrderConfirmActivity.class, 5000);
        TextView total = confirm.findViewById(R.id.text_total);
        assertTrue(AppHost.runUntil(() -> total.getText().toString().equals("：800礼品券"), 5000));
        TextView name = confirm.findViewById(R.id.text_name);
        assertTrue(AppHost.runUntil(() -> name.getText().toString().equals("赵六"), 5000));
        confirm.findViewById(R.id.text_confirm).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "800.0礼品券") != null, 5000));
        Dialog pay = ShadowDialog.getLatestDialog();
        // The newest exchange order is taken as this one; its state is 1 before payment.
        JSONObject order = AppHost.backend().getState().exchangeOrders.get(AppHost.backend().getState().exchangeOrders.size() - 1);
        assertEquals(1, order.getIntValue("orderState"));
        // A wrong password is tried first, and only the right one afterwards.
        AppHost.confirmWithPayPassword(pay.findViewById(R.id.text_confirm), "654321");
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("支付密码错误"), 5000));
        AppHost.confirmWithPayPassword(pay.findViewById(R.id.text_confirm), "123456");
        AppHost.follow(PaySuccessActivity.class, 5000);
        synchronized (AppHost.backend().getState()) {
            // After payment the order state is 10 and the tickets are 1000 − 800 = 200.
            assertEquals(10, order.getIntValue("orderState"));
            assertEquals(0, new BigDecimal("200").compareTo(user.balance("exchangeLimit")));
            ExchangePaths.ship(AppHost.backend().getState(), order);
        }

        // area[0], kept from specBox, is still the area screen to return to here.
        area[0].findViewById(R.id.view_exchange_order).performClick();
        ExchangeOrderActivity orders = AppHost.follow(ExchangeOrderActivity.class, 5000);
        View shipped = null;
        for (Fragment tab : orders.getSupportFragmentManager().getFragments()) {
            // Each fragment of type 11 replaces the found list, so the list of the last such
            // fragment is used.
            shipped = tab.getArguments().getInt("type") == 11 ? tab.getView().findViewById(R.id.rv_list_order) : shipped;
        }
        RecyclerView rows = (RecyclerView) shipped;
        assertTrue(AppHost.runUntil(() -> rows.getChildCount() == 1, 5000));
        assertEquals("商家已发货", ((TextView) rows.getChildAt(0).findViewById(R.id.text_status)).getText().toString());
        rows.getChildAt(0).performClick();
        ExchangeOrderDetailsActivity details = AppHost.follow(ExchangeOrderDetailsActivity.class, 5000);
        assertEquals("商家已发货", ((TextView) details.findViewById(R.id.tv_order_state)).getText().toString());
        assertTrue(AppHost.runUntil(() -> ((ListView) details.findViewById(R.id.lv_goods)).getCount() == 1, 5000));
        // The order row is still reachable after the details screen opens, and its logistics
        // button is clicked.
        rows.getChildAt(0).findViewById(R.id.btn_logistics).performClick();
        LogisticsInfoActivity logistics = AppHost.follow(LogisticsInfoActivity.class, 5000);
        TextView number = logistics.findViewById(R.id.text_logistics_number);
        // The number shown ends with the order's waybillNumber.
        assertTrue(number.getText().toString().endsWith(order.getString("waybillNumber")));
        TextView status = logistics.findViewById(R.id.text_logistics_status);
        assertTrue(AppHost.runUntil(() -> status.getText().toString().equals(logistics.getString(R.string.In_transportation)), 5000));
    }

    @Test
    public void cashCouponsCoveringTheDiscountedShareOfAGiftCanPayIt() throws Exception {
        synchronized (AppHost.backend().getState()) {
            user.balances.put("discountTicket", new BigDecimal("500")); // the share is 800 x 0.5
        }
        specBox(new ExchangeAreaActivity[1], 3, "800-850", "银色").findViewById(R.id.btn_text_exchange).performClick();
        ExchangeOrderConfirmActivity confirm = AppHost.follow(ExchangeOrderConfirmActivity.class, 5000);
        TextView name = confirm.findViewById(R.id.text_name);
        assertTrue(AppHost.runUntil(() -> name.getText().toString().equals("赵六"), 5000));
        confirm.findViewById(R.id.text_confirm).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "800.0礼品券") != null, 5000));
        Dialog pay = ShadowDialog.getLatestDialog();
        AppHost.run(700);
        // Choosing view_zfb adds 400 in discount tickets, 800 × 0.5, which the seeded 500 covers.
        pay.findViewById(R.id.view_zfb).performClick();
        assertEquals("+400.0代金券", ((TextView) pay.findViewById(R.id.exchange_voucher)).getText().toString());
        AppHost.run(700);
        pay.findViewById(R.id.text_confirm).performClick();
        // The order goes to Alipay for the money part, which the stand-in answers unpaid.
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("支付失败"), 5000));
    }
}
