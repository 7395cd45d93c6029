/*
 * Walks from the main screen's shopping tab to a goods detail screen, checks the goods shown, and
 * puts a chosen spec and count into the cart. The before-each step starts the backend and logs the
 * user in. The cart is then read straight from the backend state under the user's id.
 */
package com.alvatix.brilliancead.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The goods detail shows the goods, and a chosen spec and count go into the cart. */
@RunWith(RobolectricTestRunner.class)
public class GoogsDetailNewActivityTest {
    private static final long PHONE = 13807000001L;

    @Before
    public void backend() throws Exception {
        AppHost.backend();
        AppHost.logIn(PHONE, "pass7001", "");
    }

    @Test
    public void showsTheGoodsAndAddsTheChosenSpecToTheCart() throws Exception {
        // The shopping tab's gallery: area 1's three best sellers, the earphones third.
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_shopping).performClick();
        RecyclerView gallery = AppHost.showCurrentTab(main).findViewById(R.id.head_rv);
        // The adapter is set only after the tab loads, so the wait checks for null before
        // counting.
        assertTrue(AppHost.runUntil(() -> gallery.getAdapter() != null && gallery.getAdapter().getItemCount() == 3, 5000));
        // Scrolling binds the third item so its view holder can be found.
        gallery.scrollToPosition(2);
        assertTrue(AppHost.runUntil(() -> gallery.findViewHolderForAdapterPosition(2) != null, 2000));
        gallery.findViewHolderForAdapterPosition(2).itemView.performClick();
        GoogsDetailNewActivity detail = AppHost.follow(GoogsDetailNewActivity.class, 2000);
        TextView price = detail.findViewById(R.id.tv_current_price);
        assertTrue(AppHost.runUntil(() -> price.getText().toString().endsWith("199"), 5000));
        assertEquals("无线蓝牙耳机 Pro", ((TextView) detail.findViewById(R.id.text_shop_name)).getText().toString());
        assertEquals("优选数码旗舰店", ((TextView) detail.findViewById(R.id.tv_shop_name)).getText().toString());
        // Its gifts: voucher 10 and exchange ticket 5.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_get_gift)).getAdapter().getItemCount());

        detail.findViewById(R.id.text_join_order).performClick();
        // The spec dialog is taken as the newest dialog once it contains the spec grid.
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.grid_specification) != null, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView specs = dialog.findViewById(R.id.grid_specification);
        // performItemClick needs a view, so one is built from the adapter for position 1; the
        // label then confirms which spec was chosen.
        specs.performItemClick(specs.getAdapter().getView(1, null, specs), 1, 1);
        assertEquals("已选：黑色", ((TextView) dialog.findViewById(R.id.text_select)).getText().toString());
        // One increase raises the count from its start of 1 to 2, the count later checked in the
        // cart.
        dialog.findViewById(R.id.btnIncrease).performClick();
        AppHost.run(100);
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("添加购物车成功"), 5000));

        long userId = AppHost.backend().getState().userByPhone(PHONE).userId;
        List<JSONObject> cart = AppHost.backend().getState().carts.get(userId);
        // cart.get(0) is this item only if the user's cart held nothing before.
        assertEquals(30012L, cart.get(0).getLongValue("shopCommoditySkuId"));
        assertEquals(2L, cart.get(0).getLongValue("count"));
    }
}
