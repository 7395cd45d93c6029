/*
 * Shows a paged list of shops, filtered by values read from a Bundle that comes from the arguments
 * or from refresh(Bundle). refresh(int) reloads page one and loadMore fetches the next page with
 * the same filters. Both pass their results to setData, which replaces or appends rows and
 * advances the shared page counter. Pull-to-refresh and the adapter's load-more callback drive
 * these calls, and a row click opens a shop or hotel detail screen. initView must run first, since
 * the adapter and listeners are created there.
 */
package com.alvatix.brilliancead.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.home.HotelDetailActivity;
import com.alvatix.brilliancead.activity.home.ShopDetailActivity;
import com.alvatix.brilliancead.adapter.main.HomeAdapter;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.model.PhysicalMsgVosModelNew;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.base.BFragment;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;

import java.util.List;

/**
 * Shop分类页面
 */

public class ShopClassFragment extends BFragment {
    /**
     * Rows requested per page; a response with fewer rows than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    @Bind(R.id.rv_list_shopclass)
    RecyclerView rv_list_nowhang;
    @Bind(R.id.swipeLayout_shopclass)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * One-based page for the next request: refresh sets it to 1 and each response handled by
     * setData raises it, so after a first page it is 2.
     */
    private int mNextRequestPage = 1;
    /**
     * Filters copied from the latest bundle and sent unchanged with every search; a key missing
     * from the bundle reads as 0 or null.
     */
    private Long commodityCategoriesId;
    private Long physicalLabelId;
    private String shopName;
    private int index;
    private int physicalType;
    /**
     * Latest bundle, from the arguments or the last refresh(Bundle); while non-null, initData
     * triggers a load.
     */
    private Bundle bundle;

    public static ShopClassFragment newInstance(Bundle bundle) {
        ShopClassFragment fragment = new ShopClassFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    HomeAdapter homeAdapter;
    /**
     * Rank type of the last refresh, reused by pull-to-refresh and loadMore and sent as a byte.
     */
    private int mRankType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopclass;
    }

    @Override
    protected void initView() {

        bundle = getArguments();
        if (null != bundle) {
            physicalLabelId = bundle.getLong("physicalLabelId");
            shopName = bundle.getString("shopName");
            commodityCategoriesId = bundle.getLong("commodityCategoriesId");
            index = bundle.getInt("index");
            physicalType = bundle.getInt("physicalType");
        }

        rv_list_nowhang.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeAdapter = new HomeAdapter();
        rv_list_nowhang.setAdapter(homeAdapter);
        initRefreshLayout();
        // Load-more is tied to this RecyclerView; refresh disables it while page one reloads, so
        // no next-page request starts during a reload.
        homeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rv_list_nowhang);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("GJJ", "shop分类");
                Bundle bundle = null;

                // Picks the screen by the row's shop category id cast to int: 172 opens
                // ShopDetailActivity with the shop id, 173 and 174 open HotelDetailActivity with
                // the shop id and consumption count as costCount, and any other id does nothing.
                switch ((int) homeAdapter.getData().get(position).getShopCategoriesId()) {
                    case 172:
                        bundle = new Bundle();
                        bundle.putLong("shopId", homeAdapter.getData().get(position).getShopId());
                        startActivity(new Intent(getActivity(), ShopDetailActivity.class).putExtras(bundle));
                        break;
                    case 173:
                        bundle = new Bundle();
                        bundle.putLong("shopId", homeAdapter.getData().get(position).getShopId());
                        bundle.putLong("costCount",homeAdapter.getData().get(position).getConsumCount());
                        startActivity(new Intent(getActivity(), HotelDetailActivity.class).putExtras(bundle));
                        break;
                    case 174:
                        bundle = new Bundle();
                        bundle.putLong("shopId", homeAdapter.getData().get(position).getShopId());
                        bundle.putLong("costCount",homeAdapter.getData().get(position).getConsumCount());
                        startActivity(new Intent(getActivity(), HotelDetailActivity.class).putExtras(bundle));
                        break;
                }
            }
        });
        // Only a fragment without arguments loads here; initData refreshes whenever arguments
        // exist.
        if (index == 0 && null == bundle) {
            this.refresh(mRankType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the filters from the latest bundle, the arguments or the one last passed to
        // refresh(Bundle), on every resume.
        if (null != bundle) {
            physicalLabelId = bundle.getLong("physicalLabelId");
            shopName = bundle.getString("shopName");
            commodityCategoriesId = bundle.getLong("commodityCategoriesId");
            index = bundle.getInt("index");
            physicalType = bundle.getInt("physicalType");
        }
    }

    /**
     * Loads page one with the stored bundle when one exists; a fragment without arguments loads
     * from initView instead.
     */
    @Override
    public void initData() {
        if (null != bundle) {
            refresh(bundle);
        }
    }

    private void initRefreshLayout() {
        // A pull reloads page one with the current filters and rank type.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(mRankType);
            }
        });
    }

    /**
     * A non-null bundle replaces the stored bundle and every filter, while a null one keeps the
     * previous filters; either way page one reloads.
     */
    public void refresh(Bundle bundle) {
        if (null != bundle) {
            this.bundle = bundle;
            physicalLabelId = bundle.getLong("physicalLabelId");
            shopName = bundle.getString("shopName");
            commodityCategoriesId = bundle.getLong("commodityCategoriesId");
            index = bundle.getInt("index");
            physicalType = bundle.getInt("physicalType");
        }
        refresh(mRankType);
    }

    /**
     * Resets paging to page one and disables load-more until the response or error arrives;
     * setData then replaces the whole list.
     */
    public void refresh(int rankType) {
        mRankType = rankType;
        showLoadingDialog();
        mNextRequestPage = 1;
        homeAdapter.setEnableLoadMore(false);
        HomeService boardZoneService = new HomeService();
        // Sends the stored location, page size, page number, rank type, a constant zero byte and
        // the filters.
        boardZoneService.allRoundSearchShop(UserManager.getGaoDeLon(), UserManager.getGaoDeLat(), PAGE_SIZE,
                mNextRequestPage, (byte) mRankType, Byte.valueOf("0"), commodityCategoriesId, physicalLabelId, shopName, physicalType,
                new RxSubscriber<List<PhysicalMsgVosModelNew.PhysicalMsgVosBean>>(getActivity()) {
                    @Override
                    public void getNext(List<PhysicalMsgVosModelNew.PhysicalMsgVosBean> physicalMsgVosModels) {
                        // Skips all view updates, including closing the dialog, once the host
                        // activity is no longer available.
                        if (!isActivityAvailable()) return;
                        dismissLoadingDialog();
                        setData(true, physicalMsgVosModels);
                        homeAdapter.setEnableLoadMore(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void getError(String message) {
                        if (!isActivityAvailable()) return;
                        dismissLoadingDialog();
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                        homeAdapter.setEnableLoadMore(true);
                        mSwipeRefreshLayout.setRefreshing(false);

                    }
                });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Requests mNextRequestPage without resetting it; a failure does not reach setData, so the
        // counter still points at the same page for the next attempt.
        HomeService boardZoneService = new HomeService();
        boardZoneService.allRoundSearchShop(UserManager.getGaoDeLon(), UserManager.getGaoDeLat(), PAGE_SIZE,
                mNextRequestPage, (byte) mRankType, Byte.valueOf("0"), commodityCategoriesId, physicalLabelId, shopName, physicalType,
                new RxSubscriber<List<PhysicalMsgVosModelNew.PhysicalMsgVosBean>>(getActivity()) {
                    @Override
                    public void getNext(List<PhysicalMsgVosModelNew.PhysicalMsgVosBean> physicalMsgVosModels) {
                        if (!isActivityAvailable()) return;
                        setData(false, physicalMsgVosModels);
                    }

                    @Override
                    public void getError(String message) {
                        if (!isActivityAvailable()) return;
                        dismissLoadingDialog();
                        homeAdapter.loadMoreFail();
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                    }
                });
    }

    private void setData(boolean isRefresh, List data) {
        // The counter advances before the size check, so even an empty page moves it on. Example:
        // refresh gets 10 rows, so the page becomes 2 and loadMoreComplete allows more; a later
        // page of 4 rows is appended, the page becomes 3 and loadMoreEnd(false) marks the list
        // finished.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            homeAdapter.setNewData(data);
        } else {
            // A null or empty next page adds nothing but still ends loading, since its size of 0
            // is below PAGE_SIZE.
            if (size > 0) {
                homeAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            homeAdapter.loadMoreEnd(isRefresh);
        } else {
            homeAdapter.loadMoreComplete();
        }
    }
}
