/*
 * Lists purchase requests page by page and opens the sale confirmation screen for a chosen one.
 * onResume and pull-to-refresh restart at page one, while load-more asks for the page held in
 * startPage, which each successful response replaces with the value returned by setListData.
 * Tapping a row, or a button inside a row, hands that row's order id to SaleDetailActivity under
 * the "orderId" extra. Callbacks return early once the activity is finishing.
 */
package com.alvatix.brilliancead.activity.finance.trading;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.fianceadapter.SaleListAdapter;
import com.alvatix.brilliancead.api.service.TradingService;
import com.alvatix.brilliancead.model.finance.SaleListItemModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class SaleActivity extends BaseAct {
    @Bind(R.id.view_no_data)
    LinearLayout viewNoData;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Next page to ask for. It is shared by refresh, load-more and onResume, and overwritten after
     * every successful response.
     */
    private int startPage = 1;
    /**
     * Page size sent with each request.
     */
    private int pageNum = 10;
    private SaleListAdapter mAdapter;
    /**
     * Both fields hold only the last row clicked and are overwritten on every click.
     */
    private Intent intent;
    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "求购列表");
        ActionBar.showBack(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SaleListAdapter(R.layout.layout_sale_list_item, new ArrayList<>());
        rv.setAdapter(mAdapter);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startPage = 1;
                loadData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, rv);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the id sent belongs to the row
                // as it is shown at the moment of the click.
                if (mAdapter == null) {
                    return;
                }
                // 点击求购列表后进入出售详情界面
                orderId = mAdapter.getData().get(position).getOrderId();
                intent = new Intent(SaleActivity.this, SaleDetailActivity.class);
                // The extra key must match the one SaleDetailActivity reads with getStringExtra,
                // or the detail screen skips its request.
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });
        // 列表中的item上的按钮点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter == null) {
                    return;
                }
                // A child click runs the same path as a row click, so both open the same detail
                // for that row.
                orderId = mAdapter.getData().get(position).getOrderId();
                intent = new Intent(SaleActivity.this, SaleDetailActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting before loadData means that coming back from the detail screen reloads the
        // first page instead of extending the list.
        startPage = 1;
        loadData();
    }

    private void loadData() {
        TradingService service = new TradingService();
        service.getWantToBuyOrderList(startPage, pageNum, new RxSubscriber<List<SaleListItemModel>>(this) {
            @Override
            public void getNext(List<SaleListItemModel> data) {
                if (isFinishing()) {
                    return;
                }
                startPage = setListData(data, mAdapter, startPage, refresh, viewNoData);
            }

            @Override
            public void getError(String code) {
                if (isFinishing()) {
                    return;
                }
                // A running spinner marks the failure as a refresh, so only the spinner is
                // stopped; otherwise the adapter's load-more is marked as failed.
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                } else {
                    mAdapter.loadMoreFail();
                }
                UserLoginManager.getInstance().errorMessageHandle(SaleActivity.this, code);
            }
        });
    }

}
