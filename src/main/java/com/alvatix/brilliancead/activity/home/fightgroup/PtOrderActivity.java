/*
 * Shows group-buy orders in five pages, each a PtOrderFragment made with its own status code, held
 * in a ViewPager that is linked to a TabLayout. initData builds the fragment list, gives it to an
 * OrderFragAdapter, connects the tabs and opens the first page.
 */
package com.alvatix.brilliancead.activity.home.fightgroup;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.orderadapter.OrderFragAdapter;
import com.alvatix.brilliancead.fragment.ptfragment.PtOrderFragment;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团订单
 */

public class PtOrderActivity extends BaseAct {
    @Bind(R.id.new_order_tab)
    TabLayout newOrderTab;
    @Bind(R.id.new_order_vp)
    ViewPager newOrderVp;
    /**
     * Created with the activity, so it is not null when initData runs.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_pt_order_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "拼团订单");
        ActionBar.showBack(this);
        // Clearing first keeps the list at five pages if initData runs more than once.
        if (fragmentList != null) {
            fragmentList.clear();
        }
        // The order of these calls is the page and tab order; each fragment gets its code 0, 1,
        // 10, 11 or 8.
        fragmentList.add(PtOrderFragment.getInstance(0));
        fragmentList.add(PtOrderFragment.getInstance(1));
        fragmentList.add(PtOrderFragment.getInstance(10));
        fragmentList.add(PtOrderFragment.getInstance(11));
        fragmentList.add(PtOrderFragment.getInstance(8));
        OrderFragAdapter orderFragAdapter = new OrderFragAdapter(getSupportFragmentManager(), fragmentList);
        newOrderVp.setAdapter(orderFragAdapter);
        newOrderTab.setupWithViewPager(newOrderVp);
        // Setting the limit to the page count, here 5, keeps every fragment alive once created, so
        // switching tabs does not rebuild them.
        newOrderVp.setOffscreenPageLimit(orderFragAdapter.getCount());
        newOrderTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the page at the tapped tab's position.
                newOrderVp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens the first page, the one made with code 0.
        newOrderVp.setCurrentItem(0);
    }

}
