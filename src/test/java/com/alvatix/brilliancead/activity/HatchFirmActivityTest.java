/*
 * Drives the hatch centre from the home screen's entry through to one firm's page, with all data
 * coming from the test backend. It first waits for the firm list to load and checks the two shop
 * names. It then lays out the list so a row exists and taps the first firm, which opens that
 * firm's page with its goods. Finally it checks that the sales sort reorders the goods and that
 * the introduction tab switches the pager to page 1.
 */
package com.alvatix.brilliancead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.FirmGoodsBean;
import com.alvatix.brilliancead.model.home.HatchBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The hatch centre's firms and one firm's goods. */
@RunWith(RobolectricTestRunner.class)
public class HatchFirmActivityTest {

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    @Test
    public void hatchListsTheFirmsAndAFirmItsGoods() {
        MainActivity main = AppHost.launch();
        // The hatch entry sits on the current tab's activity, not on MainActivity itself.
        main.getCurrentActivity().findViewById(R.id.view_fuhua).performClick();
        HatchFirmActivity hatch = AppHost.follow(HatchFirmActivity.class, 1000);
        RecyclerView list = hatch.findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> firms = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The firms arrive through an asynchronous request, so the adapter stays empty until the
        // looper has run.
        AppHost.runUntil(() -> firms.getData().size() > 0, 5000);
        List<String> names = new ArrayList<>();
        for (Object firm : firms.getData()) {
            names.add(((HatchBean) firm).getShopName());
        }
        assertEquals(Arrays.asList("优选数码旗舰店", "田园农场直营店"), names);

        // A RecyclerView that has never been measured and laid out creates no view holders, so the
        // lookup below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        AppHost.run(1000);
        // Headers come first in adapter positions, so the header count is the position of the
        // first firm; with one header the first firm is at position 1.
        list.findViewHolderForAdapterPosition(firms.getHeaderLayoutCount()).itemView.performClick();
        FirmActivity firm = AppHost.follow(FirmActivity.class, 1000);
        // The firm page fills its name and goods from its own requests, so it is given time before
        // they are read.
        AppHost.run(1500);
        assertEquals("优选数码旗舰店", ((TextView) firm.findViewById(R.id.firm_name)).getText().toString());
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) ((RecyclerView) firm.findViewById(R.id.rv)).getAdapter();
        names.clear();
        for (Object good : goods.getData()) {
            names.add(((FirmGoodsBean) good).getCommodityName());
        }
        assertEquals(Arrays.asList("无线蓝牙耳机 Pro", "氨基酸洁面乳 120ml"), names);

        AppHost.tap(firm.getWindow().getDecorView(), "销量"); // most sold first
        // Sorting by sales reloads the list; the washing foam, which is second by default, must
        // come first.
        assertTrue(AppHost.runUntil(() -> "氨基酸洁面乳 120ml".equals(((FirmGoodsBean) goods.getData().get(0)).getCommodityName()), 5000));
        AppHost.run(100);
        AppHost.tap(firm.getWindow().getDecorView(), "商家介绍");
        // The introduction tab is the pager's second page.
        assertEquals(1, ((ViewPager) firm.findViewById(R.id.viewPage)).getCurrentItem());
    }
}
