/*
 * Shows the user's exchange orders as five pages, one per status code, under a tab strip tied to
 * the pager. The launching intent may name a state, and "noSend" opens the second page while
 * anything else opens the first.
 */
package com.alvatix.brilliancead.activity.home.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.exchange.OrderPurchaseFragmentAdapter;
import com.alvatix.brilliancead.fragment.exchange.ExchangeOrderClassificationFragment;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换商品的 各个状态的订单
 */

public class ExchangeOrderActivity extends BaseAct {


    @Bind(R.id.tab)
    TabLayout tab;
    @Bind(R.id.vp_order_type)
    ViewPager vpOrderType;

    private List<Fragment> mList = new ArrayList<>();
    /**
     * Kept so that initExchangeOrder can repeat the "noSend" check once the pager has an adapter.
     */
    private String state;//根据何种状态跳转
    private int current = 0;//要跳到第几项

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "兑换订单");
        ActionBar.showBack(this);
        Intent intent = getIntent();
        if (intent != null) {
            state = intent.getStringExtra("state");
            // equals is only reached for a non-empty state, so a missing extra leaves current at
            // 0.
            if (!TextUtils.isEmpty(state) && state.equals("noSend")) {
                current = 1;//不同的条目,对应不同的状态
            }
        }
        initExchangeOrder();
    }

    private void initExchangeOrder() {
        // Clearing first keeps the list at exactly five fragments if this runs again.
        if (mList != null) {//先清除原有的
            mList.clear();
        }
        // Page order fixes tab order: statuses 1, 10, 11, 12 and then 2, each with the "exchange"
        // type; index 1, the page "noSend" selects, holds status 10.
        mList.add(ExchangeOrderClassificationFragment.newInstance(1, "exchange"));
        mList.add(ExchangeOrderClassificationFragment.newInstance(10, "exchange"));
        mList.add(ExchangeOrderClassificationFragment.newInstance(11, "exchange"));
        mList.add(ExchangeOrderClassificationFragment.newInstance(12, "exchange"));
        mList.add(ExchangeOrderClassificationFragment.newInstance(2, "exchange"));

        OrderPurchaseFragmentAdapter mPagerAdapter = new OrderPurchaseFragmentAdapter(getSupportFragmentManager(), mList);
        // The limit equals the page count of five, so every page is kept alive once created rather
        // than rebuilt on swipes.
        vpOrderType.setOffscreenPageLimit(mPagerAdapter.getCount()); // 设置缓存页面个数
        vpOrderType.setAdapter(mPagerAdapter);
        tab.setupWithViewPager(vpOrderType);
        //根据状态跳转到指定的条目
        if (!TextUtils.isEmpty(state) && state.equals("noSend")) {
            // setCurrentItem has no effect before setAdapter, so the jump is made here rather than
            // in initData.
            vpOrderType.setCurrentItem(current);
        }
        // Selecting a tab moves the pager to that tab's position, while unselect and reselect do
        // nothing.
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpOrderType.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
