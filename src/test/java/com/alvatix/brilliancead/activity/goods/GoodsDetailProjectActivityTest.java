/*
 * Checks that a project goods item, reached from the ranking list, opens the project detail
 * screen, and that buying one spec there creates an order in the backend. The before-each step
 * registers the buyer. The test then walks the ranking, detail and order confirmation screens and
 * reads the new order from the backend state.
 */
package com.alvatix.brilliancead.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.home.GoodsItemModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.State;

/** A project (goodsType 1) opens its own detail screen, whose buy-now orders it for pick-up or delivery. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailProjectActivityTest {
    private static final long PHONE = 13808030002L;

    @Before
    public void backend() throws Exception {
        AppHost.buyer(PHONE, "pass8032", "孙七");
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aProjectFromTheRankingIsShownAndOrdered() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankActivity.class).putExtra("where", 1);
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, intent).setup().get();
        RecyclerView rv = rank.findViewById(R.id.rank_rv);
        BaseQuickAdapter<GoodsItemModel.TygSingleSaleProductExtsBean, ?> adapter =
                (BaseQuickAdapter<GoodsItemModel.TygSingleSaleProductExtsBean, ?>) rv.getAdapter();
        assertTrue(AppHost.runUntil(() -> adapter.getData().size() > 0, 5000));
        List<GoodsItemModel.TygSingleSaleProductExtsBean> goods = adapter.getData();
        int row = goods.size() - 1; // the project has the fewest discount tickets
        assertEquals(2011, goods.get(row).getShopCommodityBasicInformationId());
        // Measuring and laying out with a tall bound gives every row a bound view holder, so the
        // last row can be found without scrolling.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        // Adapter positions count the header views, so the data index is shifted by the header
        // count.
        rv.findViewHolderForAdapterPosition(row + adapter.getHeaderLayoutCount()).itemView.performClick();

        GoodsDetailProjectActivity detail = AppHost.follow(GoodsDetailProjectActivity.class, 1000);
        TextView price = detail.findViewById(R.id.tv_current_price);
        assertTrue(AppHost.runUntil(() -> price.getText().toString().endsWith("299"), 5000));
        assertEquals("茶园认养体验项目", ((TextView) detail.findViewById(R.id.text_commodity_name)).getText().toString());
        assertEquals("田园农场直营店", ((TextView) detail.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_get_gift)).getAdapter().getItemCount());

        // Picks spec 1, whose total of 499 differs from the 299 shown on the detail.
        OrderConfirmActivity confirm = AppHost.buySpec(detail, 1);
        AppHost.run(600);
        // A project may be picked up at a shop.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.view_lifting).getVisibility());
        assertEquals(confirm.getString(R.string.rmb) + "499", ((TextView) confirm.findViewById(R.id.text_total)).getText().toString());
        State state = AppHost.backend().getState();
        // The size taken before confirming marks where the new order lands, so
        // state.orders.get(orders) is the order this click created.
        int orders = state.orders.size();
        confirm.findViewById(R.id.text_confirm).performClick();
        assertTrue(AppHost.runUntil(() -> state.orders.size() > orders, 5000));
        JSONObject order = state.orders.get(orders);
        assertEquals(30112L, order.getJSONArray("myConsumerOrderProductVos").getJSONObject(0).getLongValue("shopCommoditySkuId"));
        // State 1 is what an order holds before payment; the order confirmation tests see it turn
        // to 10 once paid.
        assertEquals(1, order.getIntValue("orderState"));
    }
}
