/*
 * Fragments are appended through add, which refreshes the pager; the list starts empty, so
 * getCount is zero until the first add.
 */
package com.alvatix.brilliancead.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager over the fragments added to it, in the order added.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The pager asks getItem only for positions it has not created yet, so a fragment added here
     * appears once its position is first reached.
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
}
