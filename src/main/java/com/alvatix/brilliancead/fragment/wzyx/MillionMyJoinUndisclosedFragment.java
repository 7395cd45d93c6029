/*
 * Lists the current user's entries that are still in state 0, loads them ten at a time, shows a
 * per-second countdown on each row, and opens a dialog of numbers when a row child is clicked.
 * initData runs its setup only once. It wires the list, pull-to-refresh, the empty view, load-more
 * and child clicks, starts the countdown timer, and posts the first fetch 100 ms later.
 * refreshData asks the service for page mNextPage and stores the next page index that the
 * inherited setListData returns. The timer edits dataList in place every second until onDestroy
 * cancels it.
 */
package com.alvatix.brilliancead.fragment.wzyx;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.wzyx.MillionMyJoinUnDisclosedAdapter;
import com.alvatix.brilliancead.api.service.WzyxActiveService;
import com.alvatix.brilliancead.model.wzyx.MillionMyJoinBean;
import com.alvatix.brilliancead.model.wzyx.MillionWinningNumberBean;
import com.alvatix.brilliancead.view.dialog.WinningNumberDialog;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @describe 我的未开奖
 */

public class MillionMyJoinUndisclosedFragment extends BaseFrg {
    @Bind(R.id.fragment_million_my_join_undisclosed_rv)
    RecyclerView mRv;
    @Bind(R.id.fragment_million_my_join_undisclosed_no_data)
    View viewNoData;
    @Bind(R.id.fragment_million_my_join_undisclosed_refresh)
    SwipeRefreshLayout mSl;

    /**
     * The adapter is built over dataList; once it is non-null, initData treats setup as done.
     */
    private MillionMyJoinUnDisclosedAdapter mAdapter;
    private List<MillionMyJoinBean> dataList = new ArrayList<>();
    /**
     * Rows handed to WinningNumberDialog: filled with 100 placeholder entries by initData, then
     * cleared and rebuilt on each child click.
     */
    private ArrayList<MillionWinningNumberBean> numberList = new ArrayList<>();
    private int state = 0;//0未开奖
    /**
     * Zero-based page index; refreshData sends mNextPage * PAGE_SIZE as the offset, so page 2
     * requests offset "20".
     */
    private int mNextPage = 0;
    private final int PAGE_SIZE = 10;
    /**
     * Created in startTime and ticks every 1000 ms; onDestroy cancels it and sets it to null.
     */
    private Timer timer;

    public static MillionMyJoinUndisclosedFragment newInstance() {
        return new MillionMyJoinUndisclosedFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_million_my_join_undisclosed;
    }

    @Override
    public void initData() {
        // A second call returns here, so listeners are not attached twice and a second timer is
        // not started.
        if (mAdapter != null) {
            return;
        }
        mDefaultPageNum = 0;
        //模拟数据 开奖号码
        for (int i = 0; i < 100; i++) {
            MillionWinningNumberBean winningNumberBean = new MillionWinningNumberBean();
            winningNumberBean.setWinningNumber("23" + i);
            try {
                // Integer division groups indexes by five and alternates the flag: 0–4 true, 5–9
                // false, 10–14 true, and so on.
                if (i / 5 % 2 == 0) {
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
        // The first request runs 100 ms later on this thread's looper, after the adapter and
        // listeners below are in place.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, 100);//模拟延时
        //列表
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MillionMyJoinUnDisclosedAdapter(R.layout.item_million_my_join_undisclosed, dataList);
        mRv.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        //无数据页面刷新
        viewNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting to page 0 makes a failure show the empty view instead of a load-more
                // failure.
                mNextPage = 0;
                refreshData();
            }
        });
        startTime();
        //下拉刷新
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextPage = 0;
                refreshData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No reset here: it requests the page index stored by the last successful load.
                refreshData();
            }
        }, mRv);
        //查看中奖号码
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns without opening a dialog when Utils.isFastClick() is false.
                if (!Utils.isFastClick())
                    return;
                dataList = mAdapter.getData();
                List<Integer> numList = dataList.get(position).getNumList();
                numberList.clear();
                int size = numList.size();
                // Pads the item's own list in place with -1 up to a multiple of five; size 7 gets
                // three -1 entries to reach 10. The padding stays in the bean, so a later click on
                // the same row adds no more.
                if (size % 5 != 0) {
                    do {
                        numList.add(-1); //通过-1判断这个位置是否显示
                    } while (numList.size() % 5 != 0);
                }
                // Each entry carries the row's zeroCount, -1 becomes a blank number, and the same
                // groups-of-five alternation sets the single flag.
                for (int i = 0; i < numList.size(); i++) {
                    MillionWinningNumberBean winningNumberBean = new MillionWinningNumberBean();
                    winningNumberBean.setZeroCount(dataList.get(position).getZeroCount());
                    if (numList.get(i) == -1)
                        winningNumberBean.setWinningNumber(" ");
                    else
                        winningNumberBean.setWinningNumber(String.valueOf(numList.get(i)));
                    try {
                        if (i / 5 % 2 == 0) {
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
                WinningNumberDialog winningNumberDialog = new WinningNumberDialog(getActivity(), dataList.get(position).getWinNum(), numberList);
                winningNumberDialog.show();
            }
        });
    }

    private void refreshData() {
        long userId = UserManager.getUserId();
        int identityType = 4;
        // The offset and page size go as strings; with mNextPage 0 this asks for "0" and "10".
        new WzyxActiveService().participatestate(userId, state, identityType, String.valueOf(mNextPage * PAGE_SIZE), String.valueOf(PAGE_SIZE), new RxSubscriber<List<MillionMyJoinBean>>(getActivity()) {
            @Override
            public void getNext(List<MillionMyJoinBean> data) {
                // Results that arrive after the activity is no longer available are dropped.
                if (!isActivityAvailable()) {
                    return;
                }
                mNextPage = setListData(data, mAdapter, mNextPage, mSl, viewNoData);
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                // A failure on the first page stops the refresh spinner and shows the empty view;
                // a failure on a later page is reported to the adapter's load-more footer.
                if (mNextPage == 0) {
                    mSl.setRefreshing(false);
                    viewNoData.setVisibility(View.VISIBLE);
                } else {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    //实时更新最后截止时间
    private void startTime() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the row updates are posted to the
                // UI thread before dataList and the adapter are touched.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isActivityAvailable()) {
                            return;
                        }
                        setTime();      //更新时间
                    }
                });
            }
        }, 0, 1000);
    }

    private void setTime() {
        for (int i = 0; i < dataList.size(); i++) {
            // getNextLotteryNum is divided by 1000 like currentTimeMillis, so defTime is the
            // remaining whole seconds and goes negative once that time has passed.
            long useTime = dataList.get(i).getNextLotteryNum() / 1000;
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            long defTime = useTime - currentTimeMillis;
            dataList.get(i).setUseTime(defTime);
            StringBuilder temp = new StringBuilder();
            String fTime = DateUtils.formatLongToDHms(dataList.get(i).getUseTime());
            // Walks fTime two characters at a time and appends a unit after each pair. If
            // formatLongToDHms returns "01020304", this yields "01天02时03分04秒"; any pair after the
            // fourth also gets 秒.
            for (int j = 0; j < fTime.length(); j = j + 2) {
                temp.append(fTime.substring(j, j + 2));
                if (j == 0) {
                    temp.append("天");
                } else if (j == 2) {
                    temp.append("时");
                } else if (j == 4) {
                    temp.append("分");
                } else {
                    temp.append("秒");
                }
            }
            dataList.get(i).setFormatTime(String.valueOf(temp));       //剩余时间（天时分秒）
        }
        // Redraws the whole list once per tick after all rows have been updated.
        mAdapter.notifyDataSetChanged();                                //更新数据
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer thread, so no more ticks post setTime after the fragment is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
