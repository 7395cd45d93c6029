/*
 * Shows the current user's hospital registration orders in a pull-to-refresh list, fetched from
 * OrderService ten at a time. initView wires up the adapter and the listeners. loadData restarts
 * at page 1 and replaces the list, while loadMoreData appends the page held in mNextPage; both end
 * in setData, which advances the page counter and tells the adapter whether more pages may follow.
 * Tapping a row opens the detail screen with that row's model, and tapping a child view cancels
 * that order and then reloads. An EventBus evaluation-success event also triggers a reload.
 */
package com.alvatix.brilliancead.fragment.orderfragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.order.RegistrationOrderDetailActivity;
import com.alvatix.brilliancead.adapter.orderadapter.HospitalAdapter;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.ordermodel.HospitalOrderModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.base.BFragment;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.eventbus.EvaluateSuccessEvent;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 医院的订单列表
 */
public class HospitalOrderFragment extends BFragment {
    @Bind(R.id.hospital_rv)
    RecyclerView hospitalRv;
    @Bind(R.id.hospital_refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.ll_no_data)
    LinearLayout noData;
    /**
     * Backing list handed to the adapter when it is created; setData later replaces this reference
     * with each fetched page.
     */
    private List<HospitalOrderModel> dataList = new ArrayList<>();
    private HospitalAdapter mAdapter;
    /**
     * Next page to request, starting at 1. loadData resets it to 1 and each successful fetch
     * increments it, so after the first page it holds 2.
     */
    private int mNextPage = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Row whose cancel was tapped, used to scroll back to it after the reload that follows a
     * successful cancel.
     */
    private int cancelPostion;

    public static HospitalOrderFragment newInstance() {
        HospitalOrderFragment fragment = new HospitalOrderFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hospital_order_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onEvaluateSuccesEvent receive events posted to the default bus.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvaluateSuccesEvent(EvaluateSuccessEvent event) {
        if (event != null) {
            mNextPage = 1;
            loadData();
        }
    }

    @Override
    protected void initView() {
        // Starts the first-page request; its callback uses mAdapter, which the following lines
        // create.
        loadData();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mAdapter = new HospitalAdapter(R.layout.item_order_hospital_registation, dataList);
        hospitalRv.setLayoutManager(manager);
        hospitalRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data rather than dataList, so the position matches
                // the rows on screen.
                HospitalOrderModel hospitalOrderModel = (HospitalOrderModel) mAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), RegistrationOrderDetailActivity.class);
                intent.putExtra("data", hospitalOrderModel);
                startActivity(intent);
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        noData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        // Called when the list scrolls to its end while load-more is enabled; it requests page
        // mNextPage and appends it.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, hospitalRv);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child-view click in a row is handled as a cancel of that row's order.
                cancelRegistration(((HospitalOrderModel) mAdapter.getData().get(position)).getOrderId());
                cancelPostion = position;
            }
        });
    }

    private void cancelRegistration(Long orderId) {
        showLoadingDialog();
        new OrderService().cancelHospitalOrder(UserManager.getUserId(), orderId, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String s) {
                // Callbacks return early once the host activity is unavailable, so no view or
                // dialog is touched after that.
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                ToastUtils.showToast("订单已取消");
                mAdapter.notifyDataSetChanged();
                // The reload restarts at page 1, so rows beyond the first page are gone until they
                // are paged in again.
                loadData();
                hospitalRv.scrollToPosition(cancelPostion);
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    /**
     * 查询订单数据
     */
    private void loadData() {
        // Every reload restarts paging: the response becomes page 1, and setData moves mNextPage
        // to 2.
        mNextPage = 1;
        showLoadingDialog();
        new OrderService().selectHospitalOrder(UserManager.getUserId(), mNextPage, PAGE_SIZE, new RxSubscriber<List<HospitalOrderModel>>(getActivity()) {
            @Override
            public void getNext(List<HospitalOrderModel> data) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                // A null or empty first page shows the no-data view, which also acts as a tap
                // target for retrying.
                if (data != null && data.size() > 0) {
                    noData.setVisibility(View.GONE);
                } else {
                    noData.setVisibility(View.VISIBLE);
                }
                setData(true, data);
                // Load-more is re-enabled after both success and error, so the list can page again
                // after a refresh.
                mAdapter.setEnableLoadMore(true);
                refresh.setRefreshing(false);
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                refresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    private void loadMoreData() {
        showLoadingDialog();
        new OrderService().selectHospitalOrder(UserManager.getUserId(), mNextPage, PAGE_SIZE, new RxSubscriber<List<HospitalOrderModel>>(getActivity()) {
            @Override
            public void getNext(List<HospitalOrderModel> data) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                setData(false, data);
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                // Marks the load-more footer as failed so the same page can be retried; mNextPage
                // is not advanced.
                mAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    private void setData(boolean isRefresh, List<HospitalOrderModel> data) {
        // Advanced even when the page is empty or short. For example, a refresh returning 10 rows
        // leaves mNextPage at 2 for the next load-more.
        mNextPage++;
        final int size = data == null ? 0 : data.size();
        dataList = data;
        if (isRefresh) {
            // A refresh replaces the adapter's whole data set, while a load-more appends only
            // non-empty pages.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // A page shorter than PAGE_SIZE is treated as the last one. For example, 7 rows from a
        // load-more call loadMoreEnd(false), while a full 10 rows call loadMoreComplete and allow
        // another request.
        if (size < PAGE_SIZE) {
//第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
