/*
 * Shows a paged bill list in a RecyclerView with swipe-to-refresh and load-more. refresh resets
 * paging to page 0 and fetches the first page through BillModel.getBill. It then either fills the
 * adapter or swaps the list for a tappable empty-data view. loadMore fetches the next page and
 * appends it. Both paths go through setData, which advances mNextRequestPage and tells the adapter
 * whether more pages remain. Tapping a row opens it and closes every other row.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.BillAdapter;
import com.alvatix.brilliancead.model.BillModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

import java.util.ArrayList;
import java.util.List;

public class FinancialDetailsActivity extends BaseAct {
    @Bind(R.id.rv_financial_details_list)
    RecyclerView rv_financial_details_list;

    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Looked up with findViewById rather than bound, so it stays null until initData runs.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private BillAdapter mAdapter;

    /**
     * Page index sent with the next request. refresh sets it to 0, and setData increments it after
     * every successful response, even an empty one.
     */
    private int mNextRequestPage = 0;
    /**
     * A page with fewer items than this marks the end of the list.
     */
    private final static int PAGE_SIZE = 10;
    /**
     * The list handed to the adapter at construction. After a refresh, the adapter shows whatever
     * setNewData received.
     */
    private List<BillModel> dataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_financial_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "账单");

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        rv_financial_details_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before initRefreshLayout and refresh run, because refresh calls
        // mAdapter.setEnableLoadMore at once.
        mAdapter = new BillAdapter(R.layout.item_bill, dataList);

        rv_financial_details_list.setAdapter(mAdapter);

        initRefreshLayout();
        refresh();

        // The adapter calls loadMore when the list is scrolled to its end while load-more is
        // enabled.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rv_financial_details_list);

        // Tapping the empty-data view retries the first-page request.
        llNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Works like an accordion. Take row 2 open and row 4 tapped: row 2 closes and row
                // 4 opens; tapping row 4 again leaves all rows closed.
                if (mAdapter != null && mAdapter.getData().size() > 0) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (i == position) {
                            if (mAdapter.getData().get(i).isOpened()) {
                                mAdapter.getData().get(i).setOpened(false);
                            } else {
                                mAdapter.getData().get(i).setOpened(true);
                            }
                        } else {
                            mAdapter.getData().get(i).setOpened(false);
                        }
                    }
                    // Redraws every row, because rows other than the tapped one may have changed
                    // state.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新
                refresh();
            }
        });
    }

    private void refresh() {
        // Disables load-more while the first page is loading. Both callbacks enable it again, so a
        // page-end request cannot run alongside the reset.
        showLoadingDialog();
        mNextRequestPage = 0;
        mAdapter.setEnableLoadMore(false);
        BillModel.getBill(this, mNextRequestPage, PAGE_SIZE, 4, new BillModel.CallBack() {
            @Override
            public void success(List<BillModel> result) {
                // Stops UI work once the activity is finishing, since the response can arrive
                // after the user leaves.
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                // Replaces the adapter data and moves mNextRequestPage from 0 to 1.
                setData(true, result);
                // A null or empty first page hides the swipe layout and shows the empty-data view,
                // which then offers a retry on tap.
                if (result != null && result.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    dataList = result;
                    llNoData.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                }
                mAdapter.setEnableLoadMore(true);
                // Stops the swipe spinner on success; the fail branch does the same.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void fail(String msg) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(FinancialDetailsActivity.this, msg);
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Requests the page mNextRequestPage points to, without resetting it. On failure the page
     * index is unchanged, so a retry asks for the same page.
     */
    private void loadMore() {
        showLoadingDialog();
        BillModel.getBill(this, mNextRequestPage, PAGE_SIZE, 4, new BillModel.CallBack() {
            @Override
            public void success(List<BillModel> result) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                setData(false, result);
            }

            @Override
            public void fail(String msg) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(FinancialDetailsActivity.this, msg);
                // Marks the adapter's load-more as failed, so it does not treat the list as
                // complete.
                mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Example: a first page of 10 items sets the page to 1 and calls loadMoreComplete. A following
     * page of 3 items sets it to 2, appends them and ends load-more. A null result counts as size
     * 0.
     */
    private void setData(boolean isRefresh, List<BillModel> data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            // An empty later page appends nothing, but it still advances the page index and ends
            // load-more below.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            // Tells the adapter there are no more pages, so scrolling to the end no longer calls
            // loadMore until a refresh.
            mAdapter.loadMoreEnd(false);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

}
