/*
 * Pairs each fragment in the given list with a title from the fixed TITLES array by position.
 */
package com.alvatix.brilliancead.adapter.exchange;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The exchange order tabs, in the order the screen builds them: awaiting payment (state 1),
 * awaiting shipping (10), shipped (11), completed (12) and closed (2).
 */
public class OrderPurchaseFragmentAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"待付款", "待发货", "待收货", "已完成", "已关闭"};
    /**
     * Titles follow list positions only, so the fragments must come in the same order as TITLES
     * for each tab to show the right name.
     */
    private List<Fragment> fragments;

    public OrderPurchaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A sixth or later fragment gets a null title.
        return position < TITLES.length ? TITLES[position] : null;
    }
}
