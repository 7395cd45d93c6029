/*
 * Shows a user's release history as a paged list under two totals. onResume fetches the totals and
 * reloads the first page. A swipe refresh also restarts at page one, while the adapter's load-more
 * callback asks for whatever page is held in startPage. Both list paths share startPage and the
 * adapter, and each successful response stores the page number returned by setListData, so that
 * value decides what the next load-more requests. Every callback returns early once the activity
 * is finishing, so no view is touched after it closes.
 */
package com.alvatix.brilliancead.activity.finance.trading;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.fianceadapter.MyReleaseAdapter;
import com.alvatix.brilliancead.api.service.TradingService;
import com.alvatix.brilliancead.model.finance.MyReleaseModel;
import com.alvatix.brilliancead.model.finance.ReleaseAndCfModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseActivity extends BaseAct {


    @Bind(R.id.tv_sf)
    TextView tvSf;
    @Bind(R.id.tv_cf)
    TextView tvCf;
    @Bind(R.id.rv_history)
    RecyclerView rvHistory;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.view_no_data)
    View viewNoData;

    /**
     * Next page to request, starting at 1. It is reset to 1 before any load that must replace the
     * list rather than extend it.
     */
    private int startPage = 1;
    private MyReleaseAdapter adapter;
    /**
     * Page size sent with every history request.
     */
    private final static int PAGENUM = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_release;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "我的释放");
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyReleaseAdapter(R.layout.layout_my_release_item, new ArrayList<>());
        rvHistory.setAdapter(adapter);
        // Pull-to-refresh resets startPage before loadData, so the first page is fetched again
        // rather than the next one.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startPage = 1;
                loadData();
            }
        });

        // Load-more leaves startPage untouched, so the request uses the value last returned by
        // setListData.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, rvHistory);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both the totals and the first page are refetched each time the screen comes back to the
        // foreground.
        loadTj();
        startPage = 1;
        loadData();
    }

    private void loadTj() {
        TradingService service = new TradingService();
        service.getSplitAndReleaseSum(new RxSubscriber<ReleaseAndCfModel>(this) {

            @Override
            public void getNext(ReleaseAndCfModel model) {
                if (isFinishing()) {
                    return;
                }
                // A null body leaves both totals showing whatever they held before.
                if (model == null) {
                    return;
                }
                tvSf.setText(MathUtils.formatDoubleToInt(model.getTotalReleaseNums()));
                tvCf.setText(MathUtils.formatDoubleToInt(model.getTotalSplitNums()));
            }

            @Override
            public void getError(String code) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(MyReleaseActivity.this, code);
            }
        });

    }

    private void loadData() {
        TradingService service = new TradingService();
        service.getReleaseRecord(startPage, PAGENUM, new RxSubscriber<List<MyReleaseModel>>(this) {
            @Override
            public void getNext(List<MyReleaseModel> data) {
                if (isFinishing()) {
                    return;
                }
                startPage = setListData(data, adapter, startPage, refresh, viewNoData);
            }

            @Override
            public void getError(String code) {
                if (isFinishing()) {
                    return;
                }
                // The spinner state tells which request failed: if a refresh was running, stopping
                // the spinner is enough; otherwise the failure came from a load-more, which is
                // marked as failed in the adapter.
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                } else {
                    adapter.loadMoreFail();
                }
                UserLoginManager.getInstance().errorMessageHandle(MyReleaseActivity.this, code);
            }
        });
    }
}
