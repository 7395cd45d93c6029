/*
 * Holds fragments in the order add receives them and names the pages by position from the fixed
 * TITLES array.
 */
package com.alvatix.brilliancead.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The search result pager: page 0 goods ("商品"), page 1 shops ("店铺"), in the order added.
 */
public class ShopCommodityPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"商品", "店铺"};
    private List<Fragment> fragments = new ArrayList<>();

    public ShopCommodityPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * notifyDataSetChanged lets the pager pick up the new page count at once.
     */
    public void add(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the two titles get null, so a third added fragment shows with no title.
        return position < TITLES.length ? TITLES[position] : null;
    }
}
