/*
 * Pairs the caller's order tab fragments with fixed titles by position. FragmentPagerAdapter keeps
 * each fragment in the fragment manager once it is made, so tabs are not rebuilt on swipe.
 */
package com.alvatix.brilliancead.adapter.orderadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The order list tabs, in the order the order screens build them: all (state 0), awaiting
 * payment (1), awaiting shipping (10), awaiting receipt (11) and awaiting review (8).
 */
public class OrderFragAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价"};
    private List<Fragment> fragments;

    public OrderFragAdapter(FragmentManager fm, List<Fragment> fragments) {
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
        // A list longer than TITLES gets a null title past index 4 instead of an out-of-range
        // error; for example, a sixth fragment at position 5 has no tab label.
        return position < TITLES.length ? TITLES[position] : null;
    }
}
