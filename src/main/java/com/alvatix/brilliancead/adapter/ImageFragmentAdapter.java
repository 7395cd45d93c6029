/*
 * Serves one prebuilt fragment per page from the given list. As a state adapter, it removes pages
 * that leave the pager's range, keeps only their saved state, and asks getItem again when a page
 * returns.
 */
package com.alvatix.brilliancead.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The goods picture pager: one ImageFragment per picture. A state adapter, so a pager rebuilt with
 * new pictures on the same fragment manager shows the new fragments.
 */
public class ImageFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * May be null, which gives zero pages.
     */
    private List<Fragment> fragments;

    public ImageFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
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
