/*
 * Checks the cart screen against a cart seeded straight into the backend state. Totals follow
 * selection and counts, count changes reach the backend, and deleting removes the selected shop's
 * goods. The second test shows that a count raised and then lowered back within a short time
 * leaves the saved count unchanged.
 */
package com.alvatix.brilliancead.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.State;

/** The cart lists what was added; count, selection and deleting change it and its total. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseListActivityTest {
    private static final long PHONE = 13807000002L;

    @Before
    public void backend() throws Exception {
        AppHost.backend();
        AppHost.logIn(PHONE, "pass7002", "");
    }

    @Test
    public void selectingChangingAndDeletingUpdateTheCartAndTotal() throws Exception {
        State state = AppHost.backend().getState();
        List<JSONObject> cart;
        synchronized (state) {
            // What the goods detail screens add: one sku of each of two shops.
            cart = state.carts.computeIfAbsent(state.userByPhone(PHONE).userId, id -> new java.util.ArrayList<>());
            cart.clear();
            cart.add(new JSONObject().fluentPut("shopCommoditySkuId", 30011L).fluentPut("count", 1));
            cart.add(new JSONObject().fluentPut("shopCommoditySkuId", 30041L).fluentPut("count", 2));
        }
        PurchaseListActivity screen = Robolectric.buildActivity(PurchaseListActivity.class).setup().get();
        RecyclerView shops = screen.findViewById(R.id.rv_list);
        // Each child of rv_list is one shop, so two children means the two skus were grouped under
        // two shops.
        assertTrue(AppHost.runUntil(() -> shops.getChildCount() == 2, 5000));

        // Selecting all makes the total count every item in the cart.
        screen.findViewById(R.id.view_all_select).performClick();
        AppHost.run(100);
        TextView total = screen.findViewById(R.id.text_total);
        String rmb = screen.getString(R.string.rmb);
        // The total is 199 + 2 × 69 = 337, with sku 30011 at 199 and sku 30041 at 69 each.
        assertEquals(rmb + "337", total.getText().toString()); // 199 + 2 x 69

        RecyclerView firstShop = shops.getChildAt(0).findViewById(R.id.recycler_view);
        // Raising the first item to 2 adds 199, so 337 + 199 = 536. The longer wait covers the
        // time before the new count reaches the backend, which then holds 2.
        firstShop.getChildAt(0).findViewById(R.id.btnIncrease).performClick();
        assertTrue(AppHost.runUntil(() -> total.getText().toString().equals(rmb + "536"), 6000));
        synchronized (state) {
            assertEquals(2, cart.get(0).getIntValue("count"));
        }

        // With the second shop unselected, only the first shop's 2 × 199 = 398 is counted.
        shops.getChildAt(1).findViewById(R.id.view_top).performClick(); // unselects the second shop
        AppHost.run(100);
        assertEquals(rmb + "398", total.getText().toString());
        screen.findViewById(R.id.txt_right).performClick(); // edit
        AppHost.run(100);
        // In edit mode, delete removes the selected goods, here the first shop; the unselected
        // 30041 is all that stays.
        screen.findViewById(R.id.text_delete).performClick();
        assertTrue(AppHost.runUntil(() -> shops.getChildCount() == 1, 5000));
        synchronized (state) {
            assertEquals(1, cart.size());
            assertEquals(30041L, cart.get(0).getLongValue("shopCommoditySkuId"));
        }
    }

    @Test
    public void stepsUpAndBackSendNoChange() throws Exception {
        State state = AppHost.backend().getState();
        List<JSONObject> cart;
        synchronized (state) {
            cart = state.carts.computeIfAbsent(state.userByPhone(PHONE).userId, id -> new java.util.ArrayList<>());
            cart.clear();
            cart.add(new JSONObject().fluentPut("shopCommoditySkuId", 30011L).fluentPut("count", 1));
        }
        PurchaseListActivity screen = Robolectric.buildActivity(PurchaseListActivity.class).setup().get();
        RecyclerView shops = screen.findViewById(R.id.rv_list);
        assertTrue(AppHost.runUntil(() -> shops.getChildCount() == 1, 5000));
        View row = ((RecyclerView) shops.getChildAt(0).findViewById(R.id.recycler_view)).getChildAt(0);
        // Raising to 2 and lowering back to 1 within 600 ms, then waiting 3000 ms, gives any
        // pending update time to be sent before the count is read.
        row.findViewById(R.id.btnIncrease).performClick();
        AppHost.run(600);
        row.findViewById(R.id.btnDecrease).performClick(); // back to the saved 1 within the wait
        AppHost.run(3000);
        synchronized (state) {
            // The saved count is still 1.
            assertEquals(1, cart.get(0).getIntValue("count"));
        }
    }
}
