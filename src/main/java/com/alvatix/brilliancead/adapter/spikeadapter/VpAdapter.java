/*
 * Serves caller-built session fragments to a ViewPager by index and counts zero pages when the
 * list is null. FragmentPagerAdapter reuses a fragment it already holds, so getItem is reached
 * only the first time a position is shown.
 */
package com.alvatix.brilliancead.adapter.spikeadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The flash-sale session pages, one fragment per session; the tabs draw their own labels.
 */
public class VpAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public VpAdapter(FragmentManager fm, List<Fragment> fragments) {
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
}
