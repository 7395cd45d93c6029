/*
 * Shows a paged list of NowHangModel rows fetched ten at a time through
 * MyInfoService.doucomsumerChain for the current user and selectCase. Opening the view, initData,
 * lazyLoad and pull-to-refresh all go through refresh, which asks for page 1 and replaces the
 * list. Scrolling to the end calls loadMore, which asks for the current mNextRequestPage and
 * appends the rows. setData is the only place the page counter advances, so it moves only after a
 * successful response. Tapping a child view in a row opens BuyNowActivity with that row's order
 * values.
 */
package com.alvatix.brilliancead.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.BuyNowActivity;
import com.alvatix.brilliancead.adapter.NowHangAdapter;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.NowHangModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.base.BFragment;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 立即购买顶部——正在挂单
 */
public class NowHangFragment extends BFragment {

    /**
     * Rows requested per call, and the threshold in setData: a page with fewer rows is treated as
     * the last.
     */
    private static final int PAGE_SIZE = 10;
    @Bind(R.id.rv_list_nowhang)
    RecyclerView rv_list_nowhang;

    List<NowHangModel> hangModelList = new ArrayList<>();
    @Bind(R.id.swipeLayout_now)
    SwipeRefreshLayout mSwipeRefreshLayout;

    NowHangAdapter nowHangAdapter;

    /**
     * Page number the next request sends; refresh sets it to 1 and setData adds one per successful
     * page, so after the first page it is 2.
     */
    private int mNextRequestPage = 1;
    /**
     * Sent unchanged with every request; nothing here reassigns it, so it stays 1.
     */
    private  int selectCase = 1;


    public static NowHangFragment newInstance() {
        return new NowHangFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_now_hang;
    }

    @Override
    protected void initView() {

        rv_list_nowhang.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider));
        rv_list_nowhang.addItemDecoration(dividerItemDecoration);

        // The adapter has to exist before the listeners below are attached and before refresh,
        // whose success and error callbacks call it without a null check.
        nowHangAdapter=new NowHangAdapter(R.layout.item_now_hang,hangModelList);
        rv_list_nowhang.setAdapter(nowHangAdapter);

        //刷新布局
        initRefreshLayout();

        nowHangAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();

            }
        }, rv_list_nowhang);

        nowHangAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("GJJ","点击立即购买"+nowHangAdapter.getData().get(position).getConsumerChainOrderNumber());
                //当前订单号，订单id，总货量，单价，买入需要支付的现金
                Bundle bundle = new Bundle();
                // Each value is read from the adapter's current data at the clicked position, so
                // the extras describe the row shown there.
                bundle.putLong("consumerChainOrderNumber",nowHangAdapter.getData().get(position).getConsumerChainOrderNumber());
                bundle.putLong("consumerChainOrderId",nowHangAdapter.getData().get(position).getConsumerChainOrderId());
                bundle.putInt("sellerNumer",nowHangAdapter.getData().get(position).getSellerNumer());
                bundle.putDouble("singlePrice",nowHangAdapter.getData().get(position).getSinglePrice());
                bundle.putDouble("sellTotalFigure",nowHangAdapter.getData().get(position).getSellTotalFigure());
                startActivity(new Intent(getActivity(), BuyNowActivity.class).putExtras(bundle));
            }
        });

        refresh(selectCase);

    }

    @Override
    public void initData() {
        refresh(selectCase);
    }

    @Override
    protected void lazyLoad() {
        // Does nothing until the inherited isPrepared flag is set, then reloads page 1 through
        // initData.
        if (!isPrepared) {
            return;
        }
        initData();

    }


    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh(selectCase);
            }
        });
    }

    /**
     * 刷新
     */
    public void refresh(int selectCase) {
        showLoadingDialog();
        // Reset before the request because the call below reads mNextRequestPage, so a refresh
        // always asks for page 1.
        mNextRequestPage = 1;
        if (nowHangAdapter != null) {
            nowHangAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        }

        new MyInfoService().doucomsumerChain(UserManager.getUserId(),PAGE_SIZE,mNextRequestPage,selectCase,new RxSubscriber<List<NowHangModel>>(getActivity()) {
            @Override
            public void getNext(List<NowHangModel> nowHangModels) {
                LogUtils.d("GJJ","正在挂售成功"+nowHangModels.size());
                // The response can arrive after the screen is gone; returning here keeps the
                // callback from touching the dialog, adapter or refresh view.
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                setData(true, nowHangModels);
                // Load-more, switched off at the start of refresh, is switched back on only after
                // the first page has replaced the list.
                nowHangAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void getError(String msg) {
                LogUtils.d("GJJ","正在挂售失败"+msg);
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), msg);
                nowHangAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        showLoadingDialog();
        // Asks for the current page without changing the counter; a failed page leaves it as is,
        // so the retry asks for the same page.
        new MyInfoService().doucomsumerChain(UserManager.getUserId(),PAGE_SIZE,mNextRequestPage,selectCase,new RxSubscriber<List<NowHangModel>>(getActivity()) {
            @Override
            public void getNext(List<NowHangModel> nowHangModels) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                setData(false, nowHangModels);
            }

            @Override
            public void getError(String msg) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                nowHangAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), msg);
            }
        });
    }

    /**
     * 设置数据
     *
     * @param isRestAll 是否替换全部数据
     * @param data      本页数据
     */
    private void setData(boolean isRestAll, List data) {
        // Example: a refresh returning 10 rows replaces the list, moves the page to 2 and calls
        // loadMoreComplete; a later page of 4 rows is appended, moves it to 3 and calls
        // loadMoreEnd(false).
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRestAll) {
            nowHangAdapter.setNewData(data);
        } else {
            if (size > 0) {
                nowHangAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            nowHangAdapter.loadMoreEnd(isRestAll);
        } else {
            nowHangAdapter.loadMoreComplete();
        }
    }
}
