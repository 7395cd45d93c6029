/*
 * Shows three tabs over a ViewPager, one fragment for each state of the user's joined draws, with
 * TabLayout taking its titles from the adapter. The "position" extra (default 0) picks the
 * starting tab, as MillionPeopleUnitedActivity does with 2 for the drawn tab.
 */
package com.alvatix.brilliancead.activity.millionunited;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.fragment.wzyx.MillionMyJoinDisclosedFragment;
import com.alvatix.brilliancead.fragment.wzyx.MillionMyJoinDoingFragment;
import com.alvatix.brilliancead.fragment.wzyx.MillionMyJoinUndisclosedFragment;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

/**
 * 我的参与: the user's draws by state, one tab each (in progress, not yet drawn, drawn). The extra
 * "position" picks the first tab shown.
 */
public class MillionUnitMyJoinActivity extends BaseAct {

    /**
     * This order fixes the tab titles, the page count and which fragment getItem returns at each
     * index.
     */
    private static final String[] TITLES = {"进行中", "待揭晓", "已揭晓"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_million_unit_my_join;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "我的参与");
        TabLayout tab = (TabLayout) findViewById(R.id.tab);
        ViewPager vp = (ViewPager) findViewById(R.id.vp);
        vp.setAdapter(new MyJoinPagerAdapter(getSupportFragmentManager()));
        // A limit of 3 keeps all three pages created instead of destroying the ones off screen.
        vp.setOffscreenPageLimit(TITLES.length);
        tab.setupWithViewPager(vp);
        // Set after setupWithViewPager so the tab strip follows the page. ViewPager clamps a value
        // outside 0–2 into range.
        vp.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    private static class MyJoinPagerAdapter extends FragmentPagerAdapter {

        MyJoinPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Runs only when the fragment manager has no fragment yet for that position. Index 0, and
         * any index other than 1 or 2, gives the in-progress fragment.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 1) return MillionMyJoinUndisclosedFragment.newInstance();
            if (position == 2) return MillionMyJoinDisclosedFragment.newInstance();
            return MillionMyJoinDoingFragment.newInstance();
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
