/*
 * Shows orders as a tabbed pager of five OrderFragment pages, each created with its own status
 * code, with the tabs linked to the pager. initData builds the page list, attaches it through
 * OrderFragAdapter and opens the first page. The action bar's right text sends clicks to onClick,
 * which opens OrderClassificationActivity.
 */
package com.alvatix.brilliancead.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.order.OrderClassificationActivity;
import com.alvatix.brilliancead.adapter.orderadapter.OrderFragAdapter;
import com.alvatix.brilliancead.fragment.orderfragments.OrderFragment;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseAct implements View.OnClickListener {
    @Bind(R.id.new_order_tab)
    TabLayout newOrderTab;
    @Bind(R.id.new_order_vp)
    ViewPager newOrderVp;
    /**
     * Holds the pages handed to the adapter; its order sets the tab order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_order_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "物流订单");
        ActionBar.setRightText(this, "其它订单", this);
        // Cleared first so that a repeated initData does not append a second set of five pages.
        if (fragmentList != null) {
            fragmentList.clear();
        }
        // one page per order status filter
        fragmentList.add(OrderFragment.getInstance(0));
        fragmentList.add(OrderFragment.getInstance(1));
        fragmentList.add(OrderFragment.getInstance(10));
        fragmentList.add(OrderFragment.getInstance(11));
        fragmentList.add(OrderFragment.getInstance(8));
        OrderFragAdapter adapter = new OrderFragAdapter(getSupportFragmentManager(), fragmentList);
        newOrderVp.setAdapter(adapter);

        newOrderTab.setupWithViewPager(newOrderVp);

        // The offscreen limit equals the page count (five), so every page stays alive when
        // switching tabs instead of being rebuilt.
        newOrderVp.setOffscreenPageLimit(adapter.getCount());
        // Selecting a tab moves the pager to that tab's index.
        newOrderTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                newOrderVp.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        newOrderVp.setCurrentItem(0);
    }

    @Override
    public void onClick(View view) {
        // Registered as the listener for the right action bar text; every click opens
        // OrderClassificationActivity without checking which view was clicked.
        Intent intent = new Intent(this, OrderClassificationActivity.class);
        startActivity(intent);
    }
}
