/*
 * Shows frozen earnings: a total amount from freezeMoneyValue written into tvMoney, and a paged
 * list from freezeMoney shown through FrozenMoneyAdapter inside a SwipeRefreshLayout. initData
 * starts the total request, attaches an empty adapter and then requests the first page. A
 * pull-to-refresh resets the page counter to 1 and requests again. Each callback drops its result
 * when the activity is finishing and sends errors to the shared login-manager error handler.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.mine.FrozenMoneyAdapter;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.user.MyFrozenModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 冻结收益
 */

public class MyFrozenMoneyActivity extends BaseAct {
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.tv_money)
    TextView tvMoney;


    /**
     * Starts at 1; after each successful page it takes the value returned by setListData, so the
     * next loadData asks for that page.
     */
    private int mNextPage = 1;  //	页码   从1开始
    /**
     * Each request asks for 10 rows.
     */
    private int PAGE_SIZE = 10; //	每页条数

    private FrozenMoneyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_frozen_money;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this,"冻结收益");

        // Sent before the adapter exists, which is fine because its callback only writes tvMoney
        // and never touches the list.
        loadFrozenMoney();

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty so the list can be attached at once and filled when the first page arrives.
        adapter = new FrozenMoneyAdapter(R.layout.layout_frozen_money,new ArrayList<MyFrozenModel>());
        rvList.setAdapter(adapter);
        loadData();
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 before loading makes a refresh fetch the first page instead of
                // the one after the last page loaded.
                mNextPage = 1;
                loadData();
            }
        });
    }

    private void loadFrozenMoney(){
        new MyInfoService().freezeMoneyValue(new RxSubscriber<String>(this) {
            @Override
            public void getNext(String res) {
                if (isFinishing()) return;
                tvMoney.setText(res);
            }

            @Override
            public void getError(String res) {
                if (isFinishing())return;

                UserLoginManager.getInstance().errorMessageHandle(MyFrozenMoneyActivity.this,res);
            }
        });
    }

    @OnClick(R.id.img_tip)
    public void onViewClicked() {
    }

    private void loadData(){
        new MyInfoService().freezeMoney(mNextPage, PAGE_SIZE ,new RxSubscriber<List<MyFrozenModel>>(this) {
            @Override
            public void getNext(List<MyFrozenModel> res) {
                if (isFinishing()) return;

                // setListData receives the rows, the adapter, the current page and the refresh
                // layout, and its return value replaces mNextPage as the page to request next.
                mNextPage= setListData(res,adapter,mNextPage,refresh);

            }

            @Override
            public void getError(String res) {
                if (isFinishing())return;

                // Stops the refresh indicator on failure, since no page arrived to end it.
                refresh.setRefreshing(false);
                UserLoginManager.getInstance().errorMessageHandle(MyFrozenMoneyActivity.this,res);
            }
        });
    }
}
