/*
 * Shows one type of invoice as a paged list that reloads on swipe and loads more on scroll.
 * initData sets up the RecyclerView, the adapter and the listeners. refresh() asks for page 1 and
 * loadMore() asks for mNextRequestPage, and both hand the rows to setData. setData replaces or
 * appends the rows, decides whether another page exists and moves the page counter on. Tapping a
 * row's child view opens that invoice's URL in WebSaveActivity, and tapping the empty view runs
 * the refresh again.
 */
package com.alvatix.brilliancead.fragment.fiancefragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.finance.WebSaveActivity;
import com.alvatix.brilliancead.adapter.fianceadapter.PyhsiaclFragAdapter;
import com.alvatix.brilliancead.api.service.FinanceService;
import com.alvatix.brilliancead.model.finance.InvoiceModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的实物发票 页面
 */
public class PyhsicalFragment extends BaseFrg {

    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSl;
    @Bind(R.id.rv_list_pyh)
    RecyclerView mRv;
    @Bind(R.id.view_empty)
    View viewEmpty;

    /**
     * Number of rows asked for per request; a page shorter than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 10;
    private static final String USERTYPE = "0";

    private List<InvoiceModel> mList = new ArrayList<>();
    private PyhsiaclFragAdapter mAdapter;
    /**
     * Invoice type read from the "type" argument, or 0 when there are no arguments; it is sent
     * with every request and given to the adapter.
     */
    private int mType = 0;
    /**
     * Page number, starting at 1, that the next loadMore asks for; refresh sets it back to 1 and
     * setData raises it after each full page.
     */
    private int mNextRequestPage = 1;

    public static PyhsicalFragment newInstance(int type) {
        PyhsicalFragment fragment = new PyhsicalFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pyhsical;
    }

    @Override
    public void initData() {
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The layout manager, adapter binding and listeners are set on every call, but the adapter
        // is created and first loaded only once per fragment instance.
        if (mAdapter == null) {
            mAdapter = new PyhsiaclFragAdapter(R.layout.item_pyhsaical_faragment, mList, mType);
            refresh();
        }
        mRv.setAdapter(mAdapter);

        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), WebSaveActivity.class);
                intent.putExtra("title", "电子发票");
                // The intent is built first but only started when the row has an
                // electronic-invoice URL; otherwise a toast asks the user to try again later.
                if (mAdapter.getData().get(position).getElecInvoice() == null) {
                    ToastUtils.showToast("电子发票还未生成，请稍后重试！");
                } else {
                    intent.putExtra("url", mAdapter.getData().get(position).getElecInvoice());
                    startActivity(intent);
                }

            }
        });

        // View.setOnClickListener keeps only one listener, so whichever of this one and the
        // binder's is set last handles taps; both end in refresh().
        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

    }

    //刷新
    private void refresh() {
        // Set to 1 before the request, so a refresh reloads from the top however many pages were
        // loaded before.
        mNextRequestPage = 1;
        new FinanceService().doGetInvoiceList(UserManager.getUserId(),
                UserManager.getShopId(), UserManager.getUserId(),
                mType, PAGE_SIZE, mNextRequestPage, USERTYPE,
                new RxSubscriber<List<InvoiceModel>>(getActivity()) {
                    @Override
                    public void getNext(List<InvoiceModel> models) {
                        // Skips all view updates when isActivityAvailable() reports false, since
                        // the response can arrive after the screen has gone.
                        if (!isActivityAvailable()) return;
                        setData(true, models);
                        // Load-more is turned back on and the swipe spinner stopped on both
                        // success and error, so neither result leaves the spinner running.
                        mAdapter.setEnableLoadMore(true);
                        mSl.setRefreshing(false);
                    }

                    @Override
                    public void getError(String message) {
                        if (!isActivityAvailable()) return;
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                        ToastUtils.showToast(message);
                        mAdapter.setEnableLoadMore(true);
                        mSl.setRefreshing(false);
                    }
                });
    }

    //加载更多
    private void loadMore() {
        new FinanceService().doGetInvoiceList(UserManager.getUserId(),
                UserManager.getShopId(), UserManager.getUserId(),
                mType, PAGE_SIZE, mNextRequestPage, USERTYPE,
                new RxSubscriber<List<InvoiceModel>>(getActivity()) {
                    @Override
                    public void getNext(List<InvoiceModel> orderModels) {
                        if (!isActivityAvailable()) return;
                        // The page number is not raised here; setData does that only when the page
                        // came back full.
                        setData(false, orderModels);
                    }

                    @Override
                    public void getError(String message) {
                        if (!isActivityAvailable()) return;
                        // Marks the load-more as failed; mNextRequestPage is left as it was, so a
                        // retry asks for the same page.
                        mAdapter.loadMoreFail();
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                    }
                });
    }

    /**
     * Example with PAGE_SIZE 10: a refresh that returns 10 rows replaces the list, calls
     * loadMoreComplete and moves to page 2. A later load that returns 4 rows appends them, calls
     * loadMoreEnd and leaves the page at 2. A null or empty result shows the empty view on
     * refresh, and on loadMore it changes nothing.
     */
    private void setData(boolean isRefresh, List<InvoiceModel> data) {
        if (data != null && data.size() > 0) {
            viewEmpty.setVisibility(View.GONE);
            if (isRefresh) {
                mAdapter.setNewData(data);
            } else {
                mAdapter.addData(data);
            }
            if (data.size() < PAGE_SIZE) {
                mAdapter.loadMoreEnd(false);
            } else {
                mAdapter.loadMoreComplete();
                mNextRequestPage++;
            }
        } else {
            if (isRefresh)
                viewEmpty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Receives the binder's debounced click on the empty view; the id check ignores any other view
     * passed in.
     */
    @OnClick(R.id.view_empty)
    public void onClick(View view) {
        if (view.getId() == R.id.view_empty) {
            refresh();
        }
    }
}
