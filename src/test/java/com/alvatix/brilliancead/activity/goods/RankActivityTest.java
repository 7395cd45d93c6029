package com.alvatix.brilliancead.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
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

import java.util.Collections;
import java.util.List;

/** Job G4: the rankings, an area's goods and the pick-up shops list the catalogue as asked. */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> items(Activity screen, int list, int count) {
        RecyclerView rv = screen.findViewById(list);
        assertTrue(AppHost.runUntil(() -> rv.getAdapter() != null && ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData().size() == count, 5000));
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void listsAreFilteredAndSortedAsAsked() {
        // The shopping tab's voucher ranking: areas 1, 2 and 4, most discount first.
        Intent rank = new Intent(RuntimeEnvironment.getApplication(), RankActivity.class).putExtra("where", 1);
        List<GoodsItemModel.TygSingleSaleProductExtsBean> ranked =
                items(Robolectric.buildActivity(RankActivity.class, rank).setup().get(), R.id.rank_rv, 9);
        assertEquals(2001, ranked.get(0).getShopCommodityBasicInformationId());
        assertEquals(2007, ranked.get(7).getShopCommodityBasicInformationId());

        // The 易淘 area (source 2).
        Intent area = new Intent(RuntimeEnvironment.getApplication(), ThreeAreasActivity.class).putExtra("tag", 2);
        List<GoodsItemModel.TygSingleSaleProductExtsBean> goods =
                items(Robolectric.buildActivity(ThreeAreasActivity.class, area).setup().get(), R.id.rv, 4);
        for (GoodsItemModel.TygSingleSaleProductExtsBean each : goods) {
            assertEquals(2, each.getSource());
        }

        // Pick-up shops for two of sku 30041, as the confirm screen asks; the user picks the first.
        LsParamBody param = new LsParamBody();
        param.setShopTypes(1);
        param.setPageNo(1);
        param.setPageSize(200);
        LsParamBody.SkusBean sku = new LsParamBody.SkusBean();
        sku.setSkuId(30041);
        sku.setBuyNum(2);
        param.setSkus(Collections.singletonList(sku));
        LiftingShopActivity shops = Robolectric.buildActivity(LiftingShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiftingShopActivity.class).putExtra("param", param)).setup().get();
        List<LiftingShopBean> found = items(shops, R.id.recycler_view, 2);
        RecyclerView rv = shops.findViewById(R.id.recycler_view);
        rv.getChildAt(0).performClick();
        shops.findViewById(R.id.btn_confirm).performClick();
        AppHost.run(100); // lets ButterKnife take clicks again, in the next test too
        assertEquals(Activity.RESULT_OK, shadowOf(shops).getResultCode());
        LiftingShopBean picked = (LiftingShopBean) shadowOf(shops).getResultIntent().getSerializableExtra("data");
        assertEquals(found.get(0).getShopId(), picked.getShopId());
        assertEquals(1, picked.getShopTypes());
    }
}
