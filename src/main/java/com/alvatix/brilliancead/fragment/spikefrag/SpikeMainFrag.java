/*
 * Shows one flash-sale session's goods as a paged, pull-to-refresh list whose items follow a
 * shared countdown state. The session arrives in the fragment arguments and initData reads its id.
 * onResume builds the list once and then reloads the first page, and swipe, empty-view taps and
 * load-more requests reuse the same two loaders. Every response passes through setData, which
 * stamps the latest countdown state on the items, replaces or appends them in the adapter and
 * advances the page counter. Countdown changes arrive as TimeOutMsg events on the main thread
 * between the EventBus registration in onCreate and the unregistration in onDestroy.
 */
package com.alvatix.brilliancead.fragment.spikefrag;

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
import com.alvatix.brilliancead.activity.home.spike.SpikeGoodsDetailActivity;
import com.alvatix.brilliancead.adapter.spikeadapter.SpikeMainGoodsAdapter;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.model.spikemodel.SessionGoodsModel;
import com.alvatix.brilliancead.model.spikemodel.SessionListModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.eventbus.TimeOutMsg;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpikeMainFrag extends BaseFrg {
    @Bind(R.id.recycle_view)
    RecyclerView mRv;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.ll_no_data)
    LinearLayout noData;
    private SpikeMainGoodsAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read by both click listeners and the event handler; after the first setData it is the
     * adapter's list rather than this initial one.
     */
    private List<SessionGoodsModel> goodslist = new ArrayList<>();
    /**
     * Page index for the next loadMore. loadGoods resets it to 0 and each successful response adds
     * one, so a first load of page 0 leaves it at 1 and the following loadMore asks for page 1.
     */
    private int mNextPage = 0;
    /**
     * A response with fewer items than this is taken as the last page.
     */
    private static int PAGE_SIZE = 10;
    private SessionListModel data;
    private int secSessionId;
    private String state;//倒计时状态
    /**
     * Last countdown values received, kept so that items loaded later get the same state.
     */
    private boolean timeOut;


    /**
     * Passes the session through the fragment arguments, which Android restores when it re-creates
     * the fragment, instead of through a constructor parameter.
     */
    public static SpikeMainFrag getInstance(SessionListModel data) {
        SpikeMainFrag fragment = new SpikeMainFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_spike_frag_main;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            data = (SessionListModel) bundle.getSerializable("data");
            if (data != null) {
                // Without arguments or a session, secSessionId stays 0, and that is what every
                // request sends.
                secSessionId = data.getSecSessionId();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Views and listeners are set up only on the first resume, but the first page reloads on
        // every resume, for example when coming back from the detail screen.
        if (mAdapter == null) {
            initViews();
        }
        loadGoods();
    }

    //订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TimeOutMsg msg) {
        if (msg != null) {
            state = msg.getState();
            timeOut = msg.isTimeOut();
            if (!TextUtils.isEmpty(state)) {
                if (mAdapter != null) {
                    if (goodslist != null && goodslist.size() > 0) {
                        //时间状态改变时，直接将改变的状态写入列表数据中
                        for (int i = 0; i < goodslist.size(); i++) {
                            goodslist.get(i).setTimeOut(timeOut);
                            goodslist.get(i).setState(state);
                        }
                    }
                    //刷新列表
                    mAdapter.refresh();
                }
            }
        }
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(layoutManager);
        mAdapter = new SpikeMainGoodsAdapter(R.layout.item_spike_main_goods, goodslist);
        mRv.setAdapter(mAdapter);
        //点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes goodslist, which matches the adapter rows because it is the
                // adapter's list.
                int secCommodityId = goodslist.get(position).getSecCommodityId();
                Intent intent = new Intent(getActivity(), SpikeGoodsDetailActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("secCommodityId", secCommodityId);
                startActivity(intent);
            }
        });

        // 点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int secCommodityId = goodslist.get(position).getSecCommodityId();
                Intent intent = new Intent(getActivity(), SpikeGoodsDetailActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("secCommodityId", secCommodityId);
                startActivity(intent);
            }
        });

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGoods();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);

        //空数据时点击刷新
        noData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods();
            }
        });
    }

    private void loadGoods() {
        mNextPage = 0;
        // The page number is reset before the request, so a refresh always asks for the first
        // page.
        new HomeService().getSelectList(secSessionId, mNextPage, PAGE_SIZE, new RxSubscriber<List<SessionGoodsModel>>(getActivity()) {
            @Override
            public void getNext(List<SessionGoodsModel> goods) {
                if (!isActivityAvailable()) {
                    return;
                }
                refresh.setRefreshing(false);
                setData(goods, true);
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                refresh.setRefreshing(false);
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    private void loadMore() {
        new HomeService().getSelectList(secSessionId, mNextPage, PAGE_SIZE, new RxSubscriber<List<SessionGoodsModel>>(getActivity()) {
            @Override
            public void getNext(List<SessionGoodsModel> goods) {
                if (!isActivityAvailable()) {
                    return;
                }
                refresh.setRefreshing(false);
                setData(goods, false);
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                refresh.setRefreshing(false);
                // Marks the load-more as failed so the adapter can offer another attempt;
                // mNextPage is unchanged, so the retry asks for the same page.
                mAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    private void setData(List<SessionGoodsModel> data, boolean isRefresh) {
        // A null response is treated like an empty one, which shows the no-data layout.
        int size = data == null ? 0 : data.size();
        //是否显示空数据项
        if (size > 0) {
            noData.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setState(state);
                data.get(i).setTimeOut(timeOut);
            }
        }
        if (isRefresh) {
            // A refresh replaces the adapter contents even when the page is empty, while a later
            // page is appended only when it has items.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // 与适配器持有同一份列表，点击位置与倒计时更新才能对应全部数据
        goodslist = mAdapter.getData();
        // With PAGE_SIZE 10, a response of 7 items ends load-more, while 10 items allow another
        // request.
        if (size < PAGE_SIZE) {
            // 第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
        // Advances even after a short or empty page.
        mNextPage++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the isRegistered check skips the call when this
        // fragment is not subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
