/*
 * Robolectric tests of group buying: from the home tab to the group market, a goods detail, its
 * SKU picker, the confirm screen and wallet payment, then the group order list and its detail
 * screens. A @Before method gives the buyer 500 in the wallet and adds two members to the group of
 * goods 7001, so one more buyer fills a group of three. confirmScreen drives detail → SKU →
 * confirm, and dialogWith finds the showing dialog that holds a given view. paidOrderList has a
 * second buyer pay and reach the order list for the contact and refund tests.
 */
package com.alvatix.brilliancead.activity.home.fightgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.goods.PaySuccessActivity;
import com.alvatix.brilliancead.activity.order.RefundInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.GroupPaths;
import backend.State;

/** From the home tab to a group goods, joining its group with a SKU, paying from the wallet, the group order. */
@RunWith(RobolectricTestRunner.class)
public class FightGroupActivityTest {
    private static final long PHONE = 13808020001L;
    private State.User user;
    private JSONObject group;

    @Before
    public void backend() throws Exception {
        user = AppHost.buyer(PHONE, "pass8201", "赵六");
        State state = AppHost.backend().getState();
        synchronized (state) {
            user.balances.put("balance", new BigDecimal("500"));
            // Two of the three people a new group of goods 7001 needs have joined it (the stand-in serves every test).
            GroupPaths.group(state, 7001).put("endTime", 0L);
            // The group is fetched again after that end time is set, and this second object is the
            // one the members and status checks use.
            group = GroupPaths.group(state, 7001);
            // Two members with one piece each; with the group size of three, one more joiner fills
            // it.
            for (String name : new String[]{"团长阿明", "小红"}) {
                group.getJSONArray("members").add(new JSONObject().fluentPut("nickName", name)
                        .fluentPut("joinTime", System.currentTimeMillis()).fluentPut("productCount", 1));
            }
        }
    }

    @Test
    public void joiningWithAChosenSkuAndPayingFillsTheGroup() throws Exception {
        user.region = null; // a first order: the buyer chooses a region on the confirm screen
        user.addresses.get(0).remove("regionId");
        MainActivity main = AppHost.launch();
        // tv_more on the home screen opens the group market.
        main.getCurrentActivity().findViewById(R.id.tv_more).performClick();
        FightGroupActivity market = AppHost.follow(FightGroupActivity.class, 5000);
        RecyclerView goods = market.findViewById(R.id.rv_goods);
        // 2人已拼 reflects the two seeded members.
        assertTrue(AppHost.runUntil(() -> AppHost.withText(goods, "2人已拼") != null, 5000));
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) goods.getAdapter();
        // Two group goods are listed before the 数码 class narrows them to one.
        assertEquals(2, shown.getData().size());
        RecyclerView categories = market.findViewById(R.id.rv_cates);
        assertTrue(AppHost.runUntil(() -> AppHost.withText(categories, "数码") != null, 5000));
        ((View) AppHost.withText(categories, "数码").getParent()).performClick();
        assertTrue(AppHost.runUntil(() -> shown.getData().size() == 1, 5000));
        assertNotNull(AppHost.withText(goods, "拼团蓝牙音箱"));
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();

        PtOrderConfirmActivity confirm = confirmScreen(AppHost.follow(FightGoodsDetailActivity.class, 5000), "白色");
        assertEquals(confirm.getString(R.string.rmb) + "109", ((TextView) confirm.findViewById(R.id.text_total)).getText().toString());
        // 3 needed − 2 joined = 1 still needed.
        assertEquals("1人", ((TextView) confirm.findViewById(R.id.tv_last_join_num)).getText().toString());
        AppHost.chooseRegion(confirm);
        // The chosen region is saved on the user, which this wait checks.
        assertTrue(AppHost.runUntil(() -> user.region != null, 5000));
        AppHost.run(600);
        confirm.findViewById(R.id.text_confirm).performClick();
        // The pay dialog is found by its wallet option.
        Dialog pay = dialogWith(R.id.view_wallet);
        assertTrue(AppHost.runUntil(() -> AppHost.withText(pay.getWindow().getDecorView(), "（当前拥有：500）") != null, 5000));
        AppHost.confirmWithPayPassword(pay.findViewById(R.id.text_confirm), "123456");
        PaySuccessActivity success = AppHost.follow(PaySuccessActivity.class, 5000);
        TextView money = success.findViewById(R.id.text_money);
        assertTrue(AppHost.runUntil(() -> money.getText().toString().endsWith("109"), 5000));
        JSONObject order;
        synchronized (AppHost.backend().getState()) {
            order = AppHost.backend().getState().groupOrders.get(AppHost.backend().getState().groupOrders.size() - 1);
            assertEquals(user.userId, order.getLongValue("userId"));
            assertEquals(10, order.getIntValue("orderStatus")); // the group filled: waiting for shipping
            // activityStatus 3 once the third member has joined.
            assertEquals(3, group.getIntValue("activityStatus"));
            // 500 − 109 = 391 left in the wallet.
            assertEquals(0, new BigDecimal("391").compareTo(user.balance("balance")));
        }

        success.findViewById(R.id.btn_look_order).performClick();
        PtOrderActivity orders = AppHost.follow(PtOrderActivity.class, 5000);
        RecyclerView list = orders.findViewById(R.id.order_frg_rv);
        assertTrue(AppHost.runUntil(() -> list.getAdapter().getItemCount() > 0 && AppHost.withText(list, "拼团蓝牙音箱") != null, 5000));
        // The row's bt_pt_detail button opens the group detail.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_pt_detail).performClick();
        PtDetailActivity groupDetail = AppHost.follow(PtDetailActivity.class, 5000);
        assertEquals("拼团成功", ((TextView) groupDetail.findViewById(R.id.tv_success)).getText().toString());
        RecyclerView people = groupDetail.findViewById(R.id.rv_people_img);
        // Three avatars: the two seeded members and this buyer.
        assertTrue(AppHost.runUntil(() -> people.getChildCount() == 3, 5000));
        people.getChildAt(0).performClick();
        JoinPtPeopleActivity joined = AppHost.follow(JoinPtPeopleActivity.class, 5000);
        RecyclerView names = joined.findViewById(R.id.rv);
        assertTrue(AppHost.runUntil(() -> AppHost.withText(names, "团长阿明") != null, 5000));
        AppHost.run(100);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size()); // 全部 lists the order once
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PtOrderDetailActivity orderDetail = AppHost.follow(PtOrderDetailActivity.class, 5000);
        TextView contact = orderDetail.findViewById(R.id.text_contacts);
        assertTrue(AppHost.runUntil(() -> contact.getText().toString().equals("赵六"), 5000));
        assertEquals("等待商家发货", ((TextView) orderDetail.findViewById(R.id.text_order_explain)).getText().toString());
        TextView invoice = orderDetail.findViewById(R.id.text_invoice_type);
        assertTrue(AppHost.runUntil(() -> invoice.getText().toString().equals("不开发票"), 5000));
        assertFalse(orderDetail.findViewById(R.id.btn_pay).isShown()); // paid, not shipped: neither 去付款 nor 确认收货
        assertFalse(orderDetail.findViewById(R.id.btn_confirm).isShown());
        assertFalse(orderDetail.findViewById(R.id.btn_not_opened).isShown()); // no invoice: none of its rows

        // The market's 我的拼团 also reaches the group order list.
        AppHost.tap(market.getWindow().getDecorView(), "我的拼团");
        RecyclerView mine = AppHost.follow(PtOrderActivity.class, 5000).findViewById(R.id.order_frg_rv);
        assertTrue(AppHost.runUntil(() -> AppHost.withText(mine, "拼团蓝牙音箱") != null, 5000));
    }

    /** Buys one of the colour on the goods' detail screen and opens the confirm screen. */
    private static PtOrderConfirmActivity confirmScreen(FightGoodsDetailActivity detail, String color) {
        TextView size = detail.findViewById(R.id.tv_saled_count);
        // Waits for 3人成团 so the detail has loaded before buying.
        assertTrue(AppHost.runUntil(() -> size.getText().toString().equals("3人成团"), 5000));
        AppHost.run(600);
        detail.findViewById(R.id.text_buy).performClick();
        Dialog sku = dialogWith(R.id.ll_list_view);
        assertTrue(AppHost.runUntil(() -> AppHost.withText(sku.getWindow().getDecorView(), color) != null, 5000));
        ((View) AppHost.withText(sku.getWindow().getDecorView(), color).getParent()).performClick();
        AppHost.run(100);
        sku.findViewById(R.id.btn_confirm).performClick();

        PtOrderConfirmActivity confirm = AppHost.follow(PtOrderConfirmActivity.class, 5000);
        // Lets the confirm screen load for 1000 ms before it is returned.
        AppHost.run(1000);
        return confirm;
    }

    @Test
    public void aGroupThatEndedMeanwhileTakesNoOrder() throws Exception {
        // The detail is built directly with a productId extra instead of being reached from the
        // home tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FightGoodsDetailActivity.class).putExtra("productId", 7001L);
        PtOrderConfirmActivity confirm = confirmScreen(Robolectric.buildActivity(FightGoodsDetailActivity.class, intent).setup().get(), "黑色");
        State state = AppHost.backend().getState();
        int orders;
        synchronized (state) {
            // An end time just past means the group has ended by the time confirm is clicked.
            group.put("endTime", System.currentTimeMillis() - 1);
            // The order count is taken before the click, so the assertion below can show that no
            // order was added.
            orders = state.groupOrders.size();
        }
        confirm.findViewById(R.id.text_confirm).performClick();
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("该拼团已结束，请重新参团"), 5000));
        synchronized (state) {
            assertEquals(orders, state.groupOrders.size());
            assertEquals(4, group.getIntValue("activityStatus")); // failed: the next group is open
        }
    }

    @Test
    public void theGoodsDetailShowsItsDetailPictures() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FightGoodsDetailActivity.class).putExtra("productId", 7001L);
        ViewGroup pictures = Robolectric.buildActivity(FightGoodsDetailActivity.class, intent).setup().get().findViewById(R.id.view_present);
        assertTrue(AppHost.runUntil(() -> pictures.getChildCount() == 2, 5000)); // the spacer and the goods' one picture
    }

    @Test
    public void thePickerShowsEveryAttributeOfTheSku() {
        // Goods 7002 shows 10件 on this label rather than a group size.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FightGoodsDetailActivity.class).putExtra("productId", 7002L);
        FightGoodsDetailActivity detail = Robolectric.buildActivity(FightGoodsDetailActivity.class, intent).setup().get();
        TextView size = detail.findViewById(R.id.tv_saled_count);
        assertTrue(AppHost.runUntil(() -> size.getText().toString().equals("10件"), 5000));
        AppHost.run(600);
        detail.findViewById(R.id.text_buy).performClick();
        View picker = dialogWith(R.id.ll_list_view).getWindow().getDecorView();
        // Both attribute names, 规格 and 包装, must appear in the picker.
        assertTrue(AppHost.runUntil(() -> AppHost.withText(picker, "规格") != null && AppHost.withText(picker, "包装") != null, 5000));
    }

    @Test
    public void contactingTheShopOffersItsPhone() throws Exception {
        paidOrderList().findViewHolderForAdapterPosition(0).itemView.performClick();
        PtOrderDetailActivity detail = AppHost.follow(PtOrderDetailActivity.class, 5000);
        TextView contact = detail.findViewById(R.id.text_contacts);
        assertTrue(AppHost.runUntil(() -> contact.getText().toString().equals("钱七"), 5000));
        AppHost.run(300);
        detail.findViewById(R.id.btn_contact).performClick();
        // The contact dialog shows the shop's phone.
        assertNotNull(AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "13800000105"));
    }

    @Test
    public void aRefundOffersTheGoodsAmount() throws Exception {
        paidOrderList().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_refund).performClick();
        RefundInfoActivity refund = AppHost.follow(RefundInfoActivity.class, 5000);
        // The refund screen offers 99 for the goods.
        assertEquals(refund.getString(R.string.rmb) + "99", ((TextView) refund.findViewById(R.id.text_total_money)).getText().toString());
    }

    /** Another buyer joins the group of goods 7001 with one black piece paid from the wallet and opens the group order list. */
    private static RecyclerView paidOrderList() throws Exception {
        // A second buyer with 500 in the wallet; after the two seeded members, this buyer is the
        // third to join.
        State.User buyer = AppHost.buyer(13808020002L, "pass8202", "钱七");
        synchronized (AppHost.backend().getState()) {
            buyer.balances.put("balance", new BigDecimal("500"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FightGoodsDetailActivity.class).putExtra("productId", 7001L);
        // This buyer picks black.
        PtOrderConfirmActivity confirm = confirmScreen(Robolectric.buildActivity(FightGoodsDetailActivity.class, intent).setup().get(), "黑色");
        confirm.findViewById(R.id.text_confirm).performClick();
        Dialog pay = dialogWith(R.id.view_wallet);
        assertTrue(AppHost.runUntil(() -> AppHost.withText(pay.getWindow().getDecorView(), "（当前拥有：500）") != null, 5000));
        AppHost.confirmWithPayPassword(pay.findViewById(R.id.text_confirm), "123456");
        AppHost.follow(PaySuccessActivity.class, 5000).findViewById(R.id.btn_look_order).performClick();
        RecyclerView list = AppHost.follow(PtOrderActivity.class, 5000).findViewById(R.id.order_frg_rv);
        assertTrue(AppHost.runUntil(() -> AppHost.withText(list, "拼团蓝牙音箱") != null, 5000));
        return list;
    }

    /** The last dialog shown that holds the view. */
    private static Dialog dialogWith(int id) {
        // A one-element array so that the lambda can store the dialog it finds.
        Dialog[] found = new Dialog[1];
        AppHost.runUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Dialogs that are not showing are skipped, and later dialogs overwrite earlier
                // ones, so the last showing dialog that holds the view wins.
                found[0] = dialog.isShowing() && dialog.findViewById(id) != null ? dialog : found[0];
            }
            return found[0] != null;
        }, 5000);
        // The looper runs 300 ms more before the dialog is returned.
        AppHost.run(300);
        // Null if no such dialog showed within 5 s.
        return found[0];
    }
}
