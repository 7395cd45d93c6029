/*
 * Builds a three-tab pager. FrgDividendManagementAdapter gets TITLES, and the same array sets the
 * offscreen page limit and the tab labels.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.FrgDividendManagementAdapter;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

/**
 * 分红链: open sell orders to buy from, the user's own orders, and placing a sell order, one tab
 * each (FrgDividendManagementAdapter).
 */
public class MimeDividendActivity extends BaseAct {

    private static final String[] TITLES = {"正在挂单", "我的挂单", "我要挂卖"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_dividend;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "分红链");
        TabLayout tab = (TabLayout) findViewById(R.id.tab);
        ViewPager vp = (ViewPager) findViewById(R.id.vp);
        vp.setAdapter(new FrgDividendManagementAdapter(getSupportFragmentManager(), TITLES));
        // A limit equal to the page count keeps every created page alive when switching tabs;
        // adding a title raises the limit with it.
        vp.setOffscreenPageLimit(TITLES.length);
        tab.setupWithViewPager(vp);
        // The adapter gives no page titles, so the tabs are labelled here.
        for (int i = 0; i < TITLES.length; i++) {
            tab.getTabAt(i).setText(TITLES[i]);
        }
    }
}
