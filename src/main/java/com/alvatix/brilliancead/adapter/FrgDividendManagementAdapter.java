/*
 * Supplies the tab pages of a FragmentStatePagerAdapter-backed pager. The page count is the length
 * of the title array given to the constructor. Positions 0, 1 and 2 each get a new fragment
 * instance from their factory method, and any other position returns null.
 */
package com.alvatix.brilliancead.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alvatix.brilliancead.fragment.HangSellFragment;
import com.alvatix.brilliancead.fragment.NowHangFragment;
import com.alvatix.brilliancead.fragment.PersonHangFragment;

public class FrgDividendManagementAdapter extends FragmentStatePagerAdapter {


    private String [] tabTilte;

    public FrgDividendManagementAdapter(FragmentManager fm,String[] tabTitle) {
        super(fm);
        this.tabTilte = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment= null;
        switch (position) {
            case 0:

                fragment = NowHangFragment.newInstance();

                break;
            case 1:
                fragment = PersonHangFragment.newInstance();

                break;
            case 2:
                fragment = HangSellFragment.newInstance();

                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The count follows the title array, not the three positions handled in getItem.
        return tabTilte.length;
    }
}
