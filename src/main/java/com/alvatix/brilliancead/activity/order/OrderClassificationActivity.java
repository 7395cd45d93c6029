/*
 * Two tabs over OrderClassificationFragment. Position i takes TITLES[i] as its label and STATES[i]
 * as the state passed to newInstance, so both arrays must keep the same length and order.
 */
package com.alvatix.brilliancead.activity.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.fragment.OrderClassificationFragment;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

/**
 * 其它订单 (orders outside the logistics tab): all orders and those awaiting evaluation, one
 * OrderClassificationFragment per tab.
 */
public class OrderClassificationActivity extends BaseAct {

    private static final String[] TITLES = {"全部", "待评价"};
    /** Order states for the tabs: -1 all, 8 awaiting evaluation. */
    private static final int[] STATES = {-1, 8};

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_classification;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "其它订单");
        TabLayout tab = (TabLayout) findViewById(R.id.tab);
        ViewPager vp = (ViewPager) findViewById(R.id.vp);
        vp.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager takes the labels from getPageTitle.
        tab.setupWithViewPager(vp);
    }

    private static class OrderPagerAdapter extends FragmentPagerAdapter {

        OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // For example, position 1 gives newInstance(8), the 待评价 tab, and position 0 gives
            // newInstance(-1) for all orders.
            return OrderClassificationFragment.newInstance(STATES[position]);
        }

        @Override
        public int getCount() {
            // The count comes from TITLES, so a STATES array shorter than TITLES would throw
            // ArrayIndexOutOfBoundsException in getItem.
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
