/*
 * Drives the app through Robolectric to check three catalogue screens: the rank screen opened from
 * the shopping tab's two ranking entries, the area screen with its drawer filters, and the pick-up
 * shop chooser. One test walks them in order. It reuses the shopping tab's decor view for the taps
 * that open each screen, and the generic items helper to wait for and read each list's adapter
 * data. The ids and counts asserted are those the AppHost backend returns for the given sorts and
 * filters.
 */
package com.alvatix.brilliancead.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.api.body.LsParamBody;
import com.alvatix.brilliancead.model.LiftingShopBean;
import com.alvatix.brilliancead.model.home.GoodsItemModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rankings, an area's goods and the pick-up shops list the catalogue as asked. */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

    @Before
    public void backend() throws Exception {
        // Called before each test for its effect of setting up the backend the screens talk to;
        // the returned value is not kept here.
        AppHost.backend();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> items(Activity screen, int list, int count) {
        RecyclerView rv = screen.findViewById(list);
        // The size must match exactly, not reach a minimum: if the list is still short when the
        // 5000 limit runs out, or holds extra rows, the assertTrue fails.
        assertTrue(AppHost.runUntil(() -> rv.getAdapter() != null && ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData().size() == count, 5000));
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // a phone's screen
    public void listsAreFilteredAndSortedAsAsked() {
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_shopping).performClick();
        View shopping = AppHost.showCurrentTab(main).getWindow().getDecorView();
        // The shopping tab's voucher ranking: areas 1, 2 and 4, most discount first.
        AppHost.tap(shopping, "代金券抵用榜");
        // Nine rows are expected. Index 0 must be 2001 and index 7 must be 2007, which pins the
        // sort near both ends without checking every row.
        List<GoodsItemModel.TygSingleSaleProductExtsBean> ranked = items(AppHost.follow(RankActivity.class, 2000), R.id.rank_rv, 9);
        assertEquals(2001, ranked.get(0).getShopCommodityBasicInformationId());
        assertEquals(2007, ranked.get(7).getShopCommodityBasicInformationId());
        // The promotion red packet ranking, most first.
        AppHost.tap(shopping, "推广红包榜");
        // The second tap starts a new RankActivity, so it is followed afresh and its list is read
        // from that new instance.
        ranked = items(AppHost.follow(RankActivity.class, 2000), R.id.rank_rv, 9);
        assertEquals(Arrays.asList(2011L, 2001L, 2002L), Arrays.asList(ranked.get(0).getShopCommodityBasicInformationId(),
                ranked.get(1).getShopCommodityBasicInformationId(), ranked.get(2).getShopCommodityBasicInformationId()));

        // The 共享 area (source 10), in its first sort: most exchange vouchers given first; its list has room.
        AppHost.run(600);
        AppHost.tap(shopping, "分享");
        // The 分享 tap on the shopping tab opens ThreeAreasActivity rather than the rank screen.
        ThreeAreasActivity area = AppHost.follow(ThreeAreasActivity.class, 2000);
        // Two goods are expected, in the order 2008 then 2003.
        List<GoodsItemModel.TygSingleSaleProductExtsBean> goods = items(area, R.id.rv, 2);
        assertEquals(2008, goods.get(0).getShopCommodityBasicInformationId());
        assertEquals(2003, goods.get(1).getShopCommodityBasicInformationId());
        // A positive height shows the list was laid out with space, not collapsed to zero.
        assertTrue(area.findViewById(R.id.rv).getHeight() > 0);
        // Its drawer's filters: the 孵化 area's goods up to 100 (the lowest price left blank).
        View page = area.getWindow().getDecorView();
        AppHost.run(600);
        AppHost.tap(page, "全部商品");
        DrawerLayout drawer = area.findViewById(R.id.draw_layout);
        // Robolectric draws no frames: the drawer slides on as each frame's draw would move it.
        assertTrue(AppHost.runUntil(() -> {
            // computeScroll advances the drawer's slide by one step. Without it inside the loop,
            // isDrawerOpen would stay false and the wait would fail after 2000.
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.END);
        }, 2000));
        AppHost.run(600);
        AppHost.tap(page, "孵化");
        ((TextView) area.findViewById(R.id.edit_top_price)).setText("100");
        AppHost.run(600);
        AppHost.tap(page, "确定");
        goods = items(area, R.id.rv, 3); // 2004, 2006, 2009
        for (GoodsItemModel.TygSingleSaleProductExtsBean each : goods) {
            // Every row must have source 1 and a price of at most 100, so a single row outside the
            // filter fails the test.
            assertTrue(each.getSource() == 1 && each.getSingleExperiencePrice() <= 100);
        }

        // Pick-up shops for two of sku 30041, as the confirm screen asks; the user picks the first.
        LsParamBody param = new LsParamBody();
        // The parameters are built as the confirm screen would build them: shopTypes 1, page 1 of
        // size 200, and one sku, 30041, with a quantity of 2.
        param.setShopTypes(1);
        param.setPageNo(1);
        param.setPageSize(200);
        LsParamBody.SkusBean sku = new LsParamBody.SkusBean();
        sku.setSkuId(30041);
        sku.setBuyNum(2);
        param.setSkus(Collections.singletonList(sku));
        // The body travels under the "param" extra. setup() runs the lifecycle so the screen
        // starts its request.
        LiftingShopActivity shops = Robolectric.buildActivity(LiftingShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiftingShopActivity.class).putExtra("param", param)).setup().get();
        List<LiftingShopBean> found = items(shops, R.id.recycler_view, 2);
        RecyclerView rv = shops.findViewById(R.id.recycler_view);
        // getChildAt(0) is the first laid-out row, and the assertion below compares it with
        // found.get(0).
        rv.getChildAt(0).performClick();
        shops.findViewById(R.id.btn_confirm).performClick();
        AppHost.run(100); // lets ButterKnife take clicks again, in the next test too
        // The chooser must finish with RESULT_OK and put the chosen shop under "data".
        assertEquals(Activity.RESULT_OK, shadowOf(shops).getResultCode());
        LiftingShopBean picked = (LiftingShopBean) shadowOf(shops).getResultIntent().getSerializableExtra("data");
        assertEquals(found.get(0).getShopId(), picked.getShopId());
        // The returned shop carries the same shopTypes, 1, that the request asked for.
        assertEquals(1, picked.getShopTypes());
    }
}
