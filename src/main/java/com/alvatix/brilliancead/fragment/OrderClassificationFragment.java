/*
 * Lists the user's orders for the state given to newInstance, ten per request through
 * OrderService: state -1 uses doGetOrder2 with no state, and any other state uses doGetOrder.
 * Pull-to-refresh, a tap on the empty view, an evaluation-success event and a login event reset
 * mNextRequestPage to 1 and call getOrderList; the adapter's load-more calls it with the current
 * page. The counter's value when a response arrives decides in setData whether the page replaces
 * or is appended, and setData then advances it. Row taps open the order's details, and a
 * child-view tap on an order in state 8 opens its evaluation screen.
 */
package com.alvatix.brilliancead.fragment;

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
import com.alvatix.brilliancead.activity.order.OrderDetailActivity;
import com.alvatix.brilliancead.activity.order.OrderEvaluationActivity;
import com.alvatix.brilliancead.adapter.OrderClassificationAdapter;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.OrderModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.base.BFragment;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.eventbus.EvaluateSuccessEvent;
import com.my.base.commonui.eventbus.LoginEvent;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单分类fragment
 */
public class OrderClassificationFragment extends BFragment {

    @Bind(R.id.rv_order_type)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeLayout_order_type)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.ll_no_data)
    LinearLayout noData;
    /**
     * Created in initView, and only for states -1 and 8.
     */
    private OrderClassificationAdapter mAdapter;
    /**
     * Next page to request; while it is 1, a successful response replaces the list and a failure
     * stops the refresh spinner instead of marking load-more failed.
     */
    private int mNextRequestPage = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Read from the arguments in onCreate; stays 0 when none were set, and -1 selects the
     * all-orders request.
     */
    private int mOrderState;

    public static OrderClassificationFragment newInstance(int orderState) {
        OrderClassificationFragment fragment = new OrderClassificationFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments so the state is restored with the fragment when the system
        // recreates it.
        bundle.putInt("orderState", orderState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderState = getArguments().getInt("orderState");
        }
        // Paired with the unregister in onDestroy, so the subscriber methods below receive events
        // for the fragment's whole created lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_classifition;
    }

    @Override
    protected void initView() {
        if (mOrderState == -1 || mOrderState == 8) {//全部或者待评价
            mAdapter = new OrderClassificationAdapter(R.layout.item_order_classification);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        initRefreshLayout();
        // The first page is requested here, before the load-more listener is attached.
        getOrderList();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getOrderList();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Continues only when Utils.isFastClick() returns true; otherwise the tap is
                // dropped.
                if (!Utils.isFastClick()) {
                    return;
                }
                List<OrderModel> data = adapter.getData();
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // Shop and order ids go through a Bundle while logo and name are set directly as
                // extras; both end up in the same intent.
                bundle.putLong("shopId", data.get(position).getShopId());
                bundle.putString("orderId", data.get(position).getOrderId());
                intent.putExtra("shopLogo",data.get(position).getShopLogo());
                intent.putExtra("shopname",data.get(position).getShopName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Utils.isFastClick()) {
                    return;
                }
                List<OrderModel> data = adapter.getData();
                // Child-view taps on orders in any other state do nothing.
                if (data.get(position).getOrderState() == 8) {//待评价
                    Intent intent = new Intent(getActivity(), OrderEvaluationActivity.class);
                    intent.putExtra("shopId", data.get(position).getShopId());
                    intent.putExtra("orderId", data.get(position).getOrderId());
                    intent.putExtra("shopLogo",data.get(position).getShopLogo());
                    intent.putExtra("shopname",data.get(position).getShopName());
                    startActivity(intent);
                }
            }
        });

        noData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the empty view starts over at page 1.
                mNextRequestPage = 1;
                getOrderList();
            }
        });

    }

    /**
     * Left empty: loading is started from initView and the refresh, load-more and event handlers.
     */
    @Override
    protected void initData() {

    }


    private void initRefreshLayout() {
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mNextRequestPage = 1;
                getOrderList();
            }
        });
    }

    private void getOrderList() {
        // Logged out, no request is sent and the page counter is left unchanged; only the spinner
        // is stopped.
        if (!AppLoginManager.isLogin()) {
            mSwipeLayout.setRefreshing(false);
            return;
        }
        showLoadingDialog();

        // The two requests take the page and size in opposite order: doGetOrder gets page then
        // size, doGetOrder2 gets size then page.
        if (mOrderState != -1) {
            new OrderService().doGetOrder(UserManager.getUserId(), mOrderState, mNextRequestPage, PAGE_SIZE, new RxSubscriber<List<OrderModel>>(getActivity()) {
                @Override
                public void getNext(List<OrderModel> data) {
                    if (!isActivityAvailable()) {
                        return;
                    }
                    dismissLoadingDialog();
                    // A counter of 1 means this was a first-page load, so the spinner stops and
                    // setData replaces the list.
                    if (mNextRequestPage <= 1) {
                        mSwipeLayout.setRefreshing(false);
                    }
                    setData(mNextRequestPage <= 1, data);
                }

                @Override
                public void getError(String msg) {
                    if (!isActivityAvailable()) {
                        return;
                    }
                    dismissLoadingDialog();
                    UserLoginManager.getInstance().errorMessageHandle(getActivity(), msg);
                    // The counter is not advanced on failure, so a failed load-more is retried for
                    // the same page.
                    if (mNextRequestPage > 1) {
                        mAdapter.loadMoreFail();
                    } else {
                        mSwipeLayout.setRefreshing(false);
                    }
                }
            });
        } else {//全部
            new OrderService().doGetOrder2(UserManager.getUserId(), PAGE_SIZE, mNextRequestPage, new RxSubscriber<List<OrderModel>>(getActivity()) {
                @Override
                public void getNext(List<OrderModel> data) {
                    if (!isActivityAvailable()) {
                        return;
                    }
                    dismissLoadingDialog();
                    if (mNextRequestPage <= 1) {
                        mSwipeLayout.setRefreshing(false);
                    }
                    setData(mNextRequestPage <= 1, data);
                }

                @Override
                public void getError(String msg) {
                    if (!isActivityAvailable()) {
                        return;
                    }
                    dismissLoadingDialog();
                    UserLoginManager.getInstance().errorMessageHandle(getActivity(), msg);
                    if (mNextRequestPage > 1) {
                        mAdapter.loadMoreFail();
                    } else {
                        mSwipeLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * 设置数据
     *
     * @param isRestAll 是否替换全部数据
     * @param data      本页数据
     */
    private void setData(boolean isRestAll, List data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        // The empty view follows this page's size only: a page with no rows shows it, and any rows
        // hide it.
        if (size > 0) {
            noData.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }
        if (isRestAll) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Example: a first page of 3 rows replaces the list, moves the counter to 2 and calls
        // loadMoreEnd(true); a full page of 10 calls loadMoreComplete instead.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRestAll);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Subscribe
    public void onEvaluateSuccesEvent(EvaluateSuccessEvent event) {
        if (event != null) {
            // Fetches the list again from page 1 after an evaluation succeeds.
            mNextRequestPage = 1;
            getOrderList();
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        if (loginEvent != null) {
            // Logging in reloads from page 1; logging out empties the list without a request, and
            // only when the adapter exists.
            if (loginEvent.isLogin()) {
                mNextRequestPage = 1;
                getOrderList();
            } else {
                if (mAdapter != null) {
                    mAdapter.setNewData(new ArrayList<OrderModel>());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks registration first, so unregister is only called for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
