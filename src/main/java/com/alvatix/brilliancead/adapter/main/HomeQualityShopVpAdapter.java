/*
 * Serves a fixed list of fragments to a ViewPager by position. The page count comes from that list
 * and is zero when the list is null.
 */
package com.alvatix.brilliancead.adapter.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The home screen's quality-shop pages. A state adapter, because the home screen builds a new one
 * with new pages on the same fragment manager each time the shops reload.
 */
public class HomeQualityShopVpAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public HomeQualityShopVpAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance held in the list rather than building a new one; the pager calls
        // this again whenever it has to recreate a page it dropped.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
