/*
 * Tests the order confirmation screen reached by buying goods 2005 from the shopping tab. It
 * covers creating the order, paying it from the wallet, and refusing to order without a confirmed
 * region or an address. Before each test the buyer holds only a wallet balance of 500.
 * confirmScreen walks to the confirm screen and checks its total of 53. Each test then changes the
 * user's region or addresses in the backend and reads orders and balances back while holding the
 * state's lock.
 */
package com.alvatix.brilliancead.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.model.AddressBean;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.State;

/** Buying now creates the order from the chosen goods and address; only the wallet pays it here. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {
    private static final long PHONE = 13807000003L;
    /**
     * The backend's record of the test user, shared by setup and tests; its region, addresses and
     * balances are changed directly and read back after the screens act.
     */
    private State.User user;

    @Before
    public void backend() throws Exception {
        user = AppHost.buyer(PHONE, "pass7003", "王五");
        synchronized (AppHost.backend().getState()) {
            user.balances.clear(); // no discount tickets to deduct
            user.balances.put("balance", new BigDecimal("500"));
        }
    }

    /** Buys one of goods 2005 (45 + postage 8), the shopping tab's second best seller, and opens the confirm screen. */
    private OrderConfirmActivity confirmScreen() {
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_shopping).performClick();
        RecyclerView goods = AppHost.showCurrentTab(main).findViewById(R.id.frag_recommend_rv);
        assertTrue(AppHost.runUntil(() -> goods.getAdapter().getItemCount() > 2, 5000));
        goods.scrollToPosition(2);
        assertTrue(AppHost.runUntil(() -> goods.findViewHolderForAdapterPosition(2) != null, 2000));
        goods.findViewHolderForAdapterPosition(2).itemView.performClick(); // after the header
        GoogsDetailNewActivity detail = AppHost.follow(GoogsDetailNewActivity.class, 2000);
        TextView price = detail.findViewById(R.id.tv_current_price);
        assertTrue(AppHost.runUntil(() -> price.getText().toString().endsWith("45"), 5000));
        OrderConfirmActivity confirm = AppHost.buySpec(detail, 0);
        AppHost.run(500);
        // 45 for the goods plus 8 postage gives the 53 total, with no ticket deducted since the
        // balances were cleared.
        assertEquals(confirm.getString(R.string.rmb) + "53", ((TextView) confirm.findViewById(R.id.text_total)).getText().toString());
        return confirm;
    }

    @Test
    public void theOrderIsCreatedAndPaidFromTheWalletWithThePayPassword() throws Exception {
        // With the region cleared, the confirm screen needs one to be chosen before ordering.
        user.region = null; // a first order: the buyer chooses a region on the confirm screen
        OrderConfirmActivity confirm = confirmScreen();
        TextView name = confirm.findViewById(R.id.text_name);
        assertTrue(AppHost.runUntil(() -> name.getText().toString().equals("王五"), 5000));
        // This goods item has no self pickup, so the pickup choice stays hidden.
        assertTrue(!confirm.findViewById(R.id.view_lifting_select).isShown()); // goods without self pickup
        AppHost.chooseRegion(confirm);
        // The chosen region reaches the user record only after the helper's choice goes through,
        // hence the wait.
        assertTrue(AppHost.runUntil(() -> user.region != null, 5000));
        assertEquals(330106, user.region.getIntValue("bdRegionId"));
        AppHost.run(600);
        confirm.findViewById(R.id.view_invoice).performClick();
        Dialog invoice = ShadowDialog.getLatestDialog();
        ((TextView) invoice.findViewById(R.id.edit_phone)).setText("13807000003");
        invoice.findViewById(R.id.tv_sure).performClick();
        AppHost.run(600);
        // The invoice title shows 个人 when only the phone was entered.
        assertEquals("个人", ((TextView) confirm.findViewById(R.id.text_invoice_title)).getText().toString());
        confirm.findViewById(R.id.text_confirm).performClick();
        // The pay dialog is recognised by the wallet amount it shows, the 500 seeded in setup.
        assertTrue(AppHost.runUntil(() -> AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "（当前拥有：500）") != null, 5000));
        Dialog pay = ShadowDialog.getLatestDialog();
        JSONObject order;
        // The order already exists, unpaid in state 1, before any payment, and it is the last one
        // in the backend's list.
        synchronized (AppHost.backend().getState()) {
            order = AppHost.backend().getState().orders.get(AppHost.backend().getState().orders.size() - 1);
            assertEquals(user.userId, order.getLongValue("userId"));
            assertEquals(1, order.getIntValue("orderState"));
            // Only the tail after the first nine characters of the stored address is compared.
            assertEquals("文三路8号", order.getString("selectedAdress").substring(9));
        }
        // The invoice is attached to the order after the order is created, so the test waits for
        // it.
        assertTrue(AppHost.runUntil(() -> order.getJSONObject("invoice") != null, 5000));
        assertEquals("13807000003", order.getJSONObject("invoice").getString("phone"));

        // A wrong pay password shows an error toast and leaves the dialog usable for a second try
        // with the right one.
        AppHost.confirmWithPayPassword(pay.findViewById(R.id.text_confirm), "654321");
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("支付密码错误"), 5000));
        AppHost.confirmWithPayPassword(pay.findViewById(R.id.text_confirm), "123456");
        PaySuccessActivity success = AppHost.follow(PaySuccessActivity.class, 5000);
        TextView money = success.findViewById(R.id.text_money);
        assertTrue(AppHost.runUntil(() -> money.getText().toString().endsWith("53"), 5000));
        AppHost.tap(success.getWindow().getDecorView(), "查看订单");
        assertTrue(success.isFinishing());
        synchronized (AppHost.backend().getState()) {
            // Payment moves the order to state 10 and takes 53 from the wallet: 500 − 53 = 447.
            assertEquals(10, order.getIntValue("orderState"));
            assertEquals(0, new BigDecimal("447").compareTo(user.balance("balance")));
        }
    }

    @Test
    public void aRegionTheBuyerDidNotConfirmIsNotOrdered() throws Exception {
        user.region = null;
        OrderConfirmActivity confirm = confirmScreen();
        int orders = AppHost.backend().getState().orders.size();
        confirm.findViewById(R.id.view_region).performClick();
        AppHost.run(300);
        // The region picker is a dialog fragment found by its tag; its third child is the list of
        // choices for the current level.
        Dialog picker = ((DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog")).getDialog();
        ListView rows = (ListView) ((ViewGroup) picker.findViewById(R.id.address)).getChildAt(2);
        // Picks the first row at each of three levels, each time waiting for that level's rows to
        // load.
        for (int level = 0; level < 3; level++) { // 浙江省 杭州市 西湖区
            AppHost.runUntil(() -> rows.getAdapter().getCount() > 0, 3000);
            rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
            AppHost.run(300);
        }
        picker.findViewById(R.id.text_confirm).performClick();
        AppHost.run(600);
        // A second dialog follows the picker's confirm; cancelling it leaves the region
        // unconfirmed.
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        AppHost.run(600);
        confirm.findViewById(R.id.text_confirm).performClick();
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("请选择所属区域"), 5000));
        AppHost.run(600);
        // No order is created, and the user's region stays null.
        assertEquals(orders, AppHost.backend().getState().orders.size());
        assertEquals(null, user.region);
    }

    @Test
    public void withoutAnAddressOrWithAlipayOrWechatNothingIsPaid() throws Exception {
        JSONObject address;
        synchronized (AppHost.backend().getState()) {
            // The removed address is kept so it can be handed back through the address screen
            // later.
            address = user.addresses.remove(0);
        }
        OrderConfirmActivity confirm = confirmScreen();
        // With no address the confirm screen shows its no-address view, and confirming only shows
        // a toast.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.view_no_address).getVisibility());
        int orders = AppHost.backend().getState().orders.size();
        confirm.findViewById(R.id.text_confirm).performClick();
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("请选择收货地址"), 5000));
        assertEquals(orders, AppHost.backend().getState().orders.size());

        // The user adds the address on the address screen, which hands it back.
        synchronized (AppHost.backend().getState()) {
            user.addresses.add(address);
        }
        // Tapping the address area starts the address screen for a result. The test delivers that
        // result itself, with the restored address converted to an AddressBean under the data
        // extra.
        confirm.findViewById(R.id.view_top).performClick();
        AddressBean chosen = address.toJavaObject(AddressBean.class);
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", chosen));
        AppHost.run(600);
        confirm.findViewById(R.id.text_confirm).performClick();
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.view_zfb) != null, 5000));
        Dialog pay = ShadowDialog.getLatestDialog();
        // The order is created before payment, at the index the earlier count marked.
        JSONObject order = AppHost.backend().getState().orders.get(orders);
        AppHost.run(600);
        pay.findViewById(R.id.view_zfb).performClick();
        AppHost.run(600);
        pay.findViewById(R.id.text_confirm).performClick();
        // Choosing Alipay and confirming fails with a toast; WeChat is tried too, with no toast
        // checked.
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("支付失败"), 5000));
        AppHost.run(600);
        pay.findViewById(R.id.view_wechat).performClick();
        AppHost.run(600);
        pay.findViewById(R.id.text_confirm).performClick();
        AppHost.run(1000);
        synchronized (AppHost.backend().getState()) {
            // Neither attempt pays: the order stays in state 1 and the wallet keeps its 500.
            assertEquals(1, order.getIntValue("orderState"));
            assertEquals(0, new BigDecimal("500").compareTo(user.balance("balance")));
        }
    }
}
