/*
 * Lists the current user's entries in participation state 2 as a paged list with pull-to-refresh,
 * load-more, an empty-state view and per-row dialogs. initData does its setup once per fragment
 * instance, wires the RecyclerView and listeners, and posts the first load 100 ms later. Refresh,
 * the empty view and load-more all go through refreshData, which fetches the page at mNextPage
 * from WzyxActiveService. Successful replies pass through the base class's setListData, which
 * returns the next page, and failures either show the empty view or fail the load-more. A row's
 * button copies its purchase fields into a PhaseBean for PartakeDialogFragment, and other row
 * children open a padded winning-number grid.
 */
package com.alvatix.brilliancead.fragment.wzyx;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.wzyx.MillionMyJoinDoingAdapter;
import com.alvatix.brilliancead.api.service.WzyxActiveService;
import com.alvatix.brilliancead.model.wzyx.MillionMyJoinBean;
import com.alvatix.brilliancead.model.wzyx.MillionPeopleUnitedBean;
import com.alvatix.brilliancead.model.wzyx.MillionWinningNumberBean;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.dialog.PartakeDialogFragment;
import com.alvatix.brilliancead.view.dialog.WinningNumberDialog;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：我参与的 进行中
 */

public class MillionMyJoinDoingFragment extends BaseFrg {

    @Bind(R.id.fragment_million_my_join_doing_rv)
    RecyclerView mRv;
    @Bind(R.id.fragment_million_my_join_doing_no_data)
    View viewNoData;
    @Bind(R.id.fragment_million_my_join_doing_refresh)
    SwipeRefreshLayout mSl;
    private MillionMyJoinDoingAdapter mAdapter;
    /**
     * Backing list given to the adapter. The click handler reassigns it to mAdapter.getData() so
     * that position indexes the rows the adapter shows.
     */
    private List<MillionMyJoinBean> dataList = new ArrayList<MillionMyJoinBean>();
    /**
     * Cleared and refilled on each winning-number click, then passed to WinningNumberDialog.
     */
    private ArrayList<MillionWinningNumberBean> numberList = new ArrayList<>();
    /**
     * Zero-based page index, turned into an offset of mNextPage * PAGE_SIZE. Refresh and the empty
     * view reset it to 0, and each successful reply replaces it with setListData's return.
     */
    private int mNextPage = 0;
    private final int PAGE_SIZE = 10;
    private int state = 2;// 1:已公开,2:进行中

    public static MillionMyJoinDoingFragment newInstance() {
        return new MillionMyJoinDoingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_million_my_join_doing;
    }

    @Override
    public void initData() {
        // The guard reads mAdapter, a fragment field. Once setup has run, every later call returns
        // at once, before any setup and before another delayed load can be posted.
        if (null != mAdapter) return;

        // Base-class field, set to 0, the same start value as mNextPage.
        mDefaultPageNum = 0;

        // The first page loads from a Runnable posted 100 ms later through a Handler on the
        // calling thread. It therefore runs after the adapter and listeners below are in place.
        // This is the fragment's only load that no user action starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, 100);

        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MillionMyJoinDoingAdapter(R.layout.item_million_my_join_doing, dataList);
        mRv.setAdapter(mAdapter);

        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextPage = 0;
                refreshData();
            }
        });
        // Unlike load-more, the empty view restarts from page 0.
        viewNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNextPage = 0;
                refreshData();
            }
        });
        // Load-more requests the page held in mNextPage, as set by the last successful reply.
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
                // The join button opens the purchase dialog, and any other child view shows the
                // winning-number grid.
                if (view.getId() == R.id.item_million_my_join_doing_btn) {
                    // 參與
                    int maxCount = dataList.get(position).getMaxCount();
                    int numNums = dataList.get(position).getNumNums();
                    double price = dataList.get(position).getPrice();

                    double cPrice = dataList.get(position).getConsumerTicketPrice();
                    double ePrice = dataList.get(position).getExchangeLimitPrice();
                    double dPrice = dataList.get(position).getDiscountTicketPrice();

                    int phaseId = dataList.get(position).getPhaseId();
                    int packageId = dataList.get(position).getPackageId();
                    int falsePhase = dataList.get(position).getFalsePhase();
                    int truePhase = dataList.get(position).getTruePhase();

                    int trueNum = dataList.get(position).getTrueNum();
                    int falseNum = dataList.get(position).getFalseNum();
                    int needNum = dataList.get(position).getNeedNum();
                    double consumeMoney = dataList.get(position).getUserMoney();
                    double exchangeMoney = dataList.get(position).getExchangeLimit();
                    double discountMoney = dataList.get(position).getDiscountTicket();
                    int phaseNum = dataList.get(position).getPhaseNum();
                    int tdxpValue = dataList.get(position).getTdxp();
                    int miniBuyNumLength =  dataList.get(position).getMiniBuyNumLength();
                    int miniBuyNum = dataList.get(position).getMiniBuyNum();
                    List<Integer> payTypes = dataList.get(position).getPayTypes();


                    // Copies the row's fields into a PhaseBean. Ids and phases are stored as
                    // strings, while counts and money amounts are stored as they are.
                    MillionPeopleUnitedBean.PhaseBean bean = new MillionPeopleUnitedBean.PhaseBean();
                    bean.setPhaseId(String.valueOf(phaseId));
                    bean.setPackageId(String.valueOf(packageId));
                    bean.setTruePhase(String.valueOf(truePhase));
                    bean.setFalsePhase(String.valueOf(falsePhase));
                    bean.setNeedNum(needNum);
                    bean.setTrueNum(trueNum);
                    bean.setFalseNum(falseNum);
                    bean.setConsume(consumeMoney);
                    bean.setExchange(exchangeMoney);
                    bean.setDiscount(discountMoney);
                    // 价格取整
                    bean.setPrice(MathUtils.formatDoubleToInt(price));
                    bean.setConsumerTicketPrice(MathUtils.formatDoubleToInt(cPrice));
                    bean.setExchangeLimitPrice(MathUtils.formatDoubleToInt(ePrice));
                    bean.setDiscountTicketPrice(MathUtils.formatDoubleToInt(dPrice));
                    // The remaining count is maxCount minus numNums, so 100 and 37 give 63.
                    bean.setLastCount(maxCount - numNums);
                    bean.setPhaseNum(phaseNum);
                    bean.setTdxp(tdxpValue);
                    bean.setMiniBuyNumLength(miniBuyNumLength);
                    bean.setMiniBuyNum(miniBuyNum);
                    bean.setPayTypes(payTypes);

                    PartakeDialogFragment dialogFragment = PartakeDialogFragment.newInstance("other", bean);
                    // Shown through the host activity's support fragment manager under the tag
                    // "PartakeDialogFragment".
                    dialogFragment.show(getActivity().getSupportFragmentManager(), "PartakeDialogFragment");
                } else {
                    // 开奖号码
                    List<Integer> numList = dataList.get(position).getNumList();
                    numberList.clear();
                    int size = numList.size();
                    // Pads numList with -1 fillers up to a multiple of five, so 12 numbers get 3
                    // more to make 15. An empty list stays empty, and the dialog then gets an
                    // empty grid. The fillers go into the list that getNumList returned.
                    if (size % 5 != 0) {
                        do {
                            numList.add(-1);
                        } while (numList.size() % 5 != 0);
                    }
                    for (int i = 0; i < numList.size(); i++) {
                        MillionWinningNumberBean winningNumberBean = new MillionWinningNumberBean();
                        winningNumberBean.setZeroCount(dataList.get(position).getZeroCount());
                        // A filler shows as a blank " " cell, and other values show as decimal
                        // strings.
                        if (numList.get(i) == -1) {
                            winningNumberBean.setWinningNumber(" ");
                        } else {
                            winningNumberBean.setWinningNumber(String.valueOf(numList.get(i)));
                        }
                        try {
                            // Alternates the single flag by rows of five: indices 0–4 are true,
                            // 5–9 false, 10–14 true.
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
                    WinningNumberDialog dialog = new WinningNumberDialog(getActivity(), dataList.get(position).getWinNum(), numberList);
                    dialog.show();
                }
            }
        });
    }

    /**
     * Requests one page for the current user with state 2 and identity type 4. Offset and limit
     * are sent as strings, so page 3 sends "30" and "10".
     */
    private void refreshData() {
        WzyxActiveService service = new WzyxActiveService();
        // 当前登录用户id,参与状态,当前页码,每页多少条数据
        long userId = UserManager.getUserId();
        int identityType = 4;
        service.participatestate(userId, state, identityType, String.valueOf(mNextPage * PAGE_SIZE), String.valueOf(PAGE_SIZE), new RxSubscriber<List<MillionMyJoinBean>>(getActivity()) {
            @Override
            public void getNext(List<MillionMyJoinBean> data) {
                // Replies are ignored once isActivityAvailable() returns false, so no view is
                // touched afterwards.
                if (!isActivityAvailable()) return;
                // The returned value is the page that the next load-more will request.
                mNextPage = setListData(data, mAdapter, mNextPage, mSl, viewNoData);
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) return;
                // A first-page failure stops the spinner and shows the empty view. A failure on a
                // later page calls loadMoreFail so that the adapter's footer shows it.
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
