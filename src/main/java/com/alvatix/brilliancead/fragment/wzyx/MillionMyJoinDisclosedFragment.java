/*
 * Shows the current user's entries in participation state 1 as a paged list, with pull-to-refresh,
 * load-more, an empty-state view and per-row dialogs. initData wires the RecyclerView, adapter and
 * listeners. onResume, the refresh gesture, the empty view and load-more all call refreshData,
 * which asks WzyxActiveService for one page at the offset derived from mNextPage. Replies go
 * through the base class's setListData, whose return value becomes the next page, while errors
 * either show the empty view or mark load-more as failed. Tapping a row child builds a padded grid
 * of numbers and opens either a receive dialog or a winning-number dialog.
 */
package com.alvatix.brilliancead.fragment.wzyx;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.wzyx.MillionMyJoinDisclosedAdapter;
import com.alvatix.brilliancead.api.service.WzyxActiveService;
import com.alvatix.brilliancead.model.wzyx.MillionMyJoinBean;
import com.alvatix.brilliancead.model.wzyx.MillionWinningNumberBean;
import com.alvatix.brilliancead.view.dialog.ReceiveBoundsDialog;
import com.alvatix.brilliancead.view.dialog.WinningNumberDialog;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MillionMyJoinDisclosedFragment extends BaseFrg {

    @Bind(R.id.fragment_million_my_join_disclosed_rv)
    RecyclerView mRv;
    @Bind(R.id.fragment_million_my_join_disclosed_no_data)
    View viewNoData;
    @Bind(R.id.fragment_million_my_join_disclosed_refresh)
    SwipeRefreshLayout mSl;
    private MillionMyJoinDisclosedAdapter mAdapter;
    /**
     * Starts as the adapter's backing list. The row-click handler reassigns it to
     * mAdapter.getData() so that position indexes the rows the adapter currently shows.
     */
    private List<MillionMyJoinBean> dataList = new ArrayList<MillionMyJoinBean>();
    /**
     * Reused across clicks: it is cleared and refilled on each row-child click, then handed to
     * WinningNumberDialog.
     */
    private ArrayList<MillionWinningNumberBean> numberList = new ArrayList<>();
    /**
     * Zero-based page index, sent as an offset of mNextPage * PAGE_SIZE. onResume and
     * pull-to-refresh reset it to 0, and each successful reply replaces it with the value
     * setListData returns.
     */
    private int mNextPage = 0;
    private final int PAGE_SIZE = 10;
    private int state = 1;// 1:已公开,2:进行中

    public static MillionMyJoinDisclosedFragment newInstance() {
        return new MillionMyJoinDisclosedFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_million_my_join_disclosed;
    }

    @Override
    public void initData() {
        // Setup runs once per view. A later call on the same view returns here, so the adapter and
        // listeners are never attached twice.
        if (null != mRv.getAdapter()) return;

        // Base-class field, set to 0, the same start value that mNextPage gets.
        mDefaultPageNum = 0;

        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MillionMyJoinDisclosedAdapter(R.layout.item_million_my_join_disclosed, dataList);
        mRv.setAdapter(mAdapter);

        // Retries the request at the page mNextPage currently holds, without resetting it.
        viewNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextPage = 0;
                refreshData();
            }
        });
        // Load-more requests the page held in mNextPage, as set through setListData by the last
        // successful reply.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refreshData();
            }
        }, mRv);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The handler goes on only when Utils.isFastClick() returns true.
                if (!Utils.isFastClick()) return;
                dataList = mAdapter.getData();
                List<Integer> numList = dataList.get(position).getNumList();
                numberList.clear();
                int size = numList.size();
                // Pads the row's number list with -1 up to a multiple of five so that the grid has
                // full rows. For example, 7 numbers get 3 fillers to make 10, while 10 numbers or
                // an empty list get none. The fillers are added to the list that getNumList
                // returned.
                if (size % 5 != 0) {
                    // 数组元素不够凑整
                    do {
                        numList.add(-1);
                    } while (numList.size() % 5 != 0);
                }
                for (int i = 0; i < numList.size(); i++) {
                    MillionWinningNumberBean winningNumberBean = new MillionWinningNumberBean();
                    winningNumberBean.setZeroCount(dataList.get(position).getZeroCount());
                    // A filler becomes a blank " " cell, and real numbers are written as decimal
                    // strings.
                    if (numList.get(i) == -1) {
                        winningNumberBean.setWinningNumber(" ");
                    } else {
                        winningNumberBean.setWinningNumber(String.valueOf(numList.get(i)));
                    }
                    try {
                        // Rows of five alternate the single flag: indices 0–4 are true, 5–9 false,
                        // 10–14 true, and so on.
                        if ((i / 5) % 2 == 0) {
                            winningNumberBean.setSingle(true);
                        } else {
                            winningNumberBean.setSingle(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        winningNumberBean.setSingle(true);
                    }
                    numberList.add(winningNumberBean);
                }

                // The grid is built on every child click, but the claim button opens
                // ReceiveBoundsDialog with the row's order and money fields instead of numberList.
                if (view.getId() == R.id.item_million_my_join_disclosed_btn) {
                    // 领取
                    String orderNum = dataList.get(position).getOrderNum();
                    int recordId = dataList.get(position).getRecordId();
                    int truePhase = dataList.get(position).getTruePhase();
                    // The fee is scaled by 100 and truncated toward zero by the int cast, so 0.125
                    // becomes 12.
                    int poundage = (int) (dataList.get(position).getPoundage() * 100);// 手续费
                    double money = dataList.get(position).getMoney();// 金额
                    int moneyType = dataList.get(position).getMoneyType();
                    new ReceiveBoundsDialog(getActivity(), orderNum, recordId, truePhase, poundage, money, moneyType).show();
                } else {
                    // 开奖号码
                    new WinningNumberDialog(getActivity(), dataList.get(position).getWinNum(), numberList).show();
                }
            }
        });
    }

    /**
     * initData starts no fetch itself. Apart from this method, requests come only from
     * pull-to-refresh, the empty view and load-more.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, starting again from page 0.
        mNextPage = 0;
        refreshData();
    }

    /**
     * Requests one page for the current user with state 1 and identity type 4. Offset and limit
     * are sent as strings: with mNextPage 2 it sends offset "20" and limit "10".
     */
    private void refreshData() {
        WzyxActiveService service = new WzyxActiveService();
        // 当前登录用户id,参与状态,当前页码,每页多少条数据
        long userId = UserManager.getUserId();
        int identityType = 4;
        service.participatestate(userId, state, identityType, String.valueOf(mNextPage * PAGE_SIZE), String.valueOf(PAGE_SIZE), new RxSubscriber<List<MillionMyJoinBean>>(getActivity()) {
            @Override
            public void getNext(List<MillionMyJoinBean> data) {
                // Replies that arrive once isActivityAvailable() returns false are dropped before
                // any view is touched.
                if (!isActivityAvailable()) return;
                // setListData receives the page just requested, and its return value becomes the
                // page for the next request.
                mNextPage = setListData(data, mAdapter, mNextPage, mSl, viewNoData);
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) return;
                // A failed first page stops the refresh spinner and shows the empty view, whose
                // tap retries. A failed later page goes to loadMoreFail so that the adapter's
                // load-more footer reports it.
                if (mNextPage == 0) {
                    mSl.setRefreshing(false);
                    viewNoData.setVisibility(View.VISIBLE);
                } else {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

}
