/*
 * Shows a paged list of order messages fetched through NewsService, with pull-to-refresh,
 * load-more and an empty-state view that retries when tapped. Each onResume requests page 0 and
 * rebuilds the adapter and its listeners. Every successful response goes through setData, which
 * advances mNextPage and tells the adapter whether more pages remain. Tapping a row marks it read
 * locally, reports the read through readTag, and opens the order detail for the orderId parsed
 * from that row's JSON noteValue. Network callbacks return early once the activity is finishing.
 */
package com.alvatix.brilliancead.activity.mine.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.order.NewOrderDetailActivity;
import com.alvatix.brilliancead.adapter.news.OrderMsgAdapter;
import com.alvatix.brilliancead.api.service.NewsService;
import com.alvatix.brilliancead.model.news.FinanceOrderFansModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单消息
 */

public class OrderMessagesActivity extends BaseAct {

    @Bind(R.id.all_messages_rv)
    RecyclerView mRv;
    @Bind(R.id.all_messages_srl)
    SwipeRefreshLayout refresh;
    @Bind(R.id.ll_no_data)
    LinearLayout noData;
    private OrderMsgAdapter mAdapter;
    /**
     * Page index for the next request: refreshData resets it to 0 and setData adds one per
     * successful response, so after a refresh it is 1.
     */
    private int mNextPage = 0;
    private final int PAGE_SIZE = 10;
    /**
     * Passed unchanged as the type argument of every getNewsList call on this screen.
     */
    private int noteType = 2;
    /**
     * Order id of the most recently tapped row, read in the item click handler and sent to the
     * detail screen.
     */
    private Integer orderId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_messages;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "订单消息");
    }
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
        // Runs on every resume, so the adapter and all listeners are replaced each time the screen
        // returns to the foreground.
        initView();
    }
    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderMsgAdapter(R.layout.item_order_msg, new ArrayList<FinanceOrderFansModel>());
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a login the user goes to the login screen and the row is neither marked
                // read nor opened.
                if (!AppLoginManager.isLogin()){
                    ActivityJumpUtils.gotoLoginActivity(OrderMessagesActivity.this);
                    return;
                }
                String noteValue = mAdapter.getData().get(position).getNoteValue();
                // noteValue is a JSON object string whose orderId entry is cast to Integer, for
                // example {"orderId":15} gives 15.
                Map obj = (Map) JSON.parseObject(noteValue);
                orderId = (Integer) obj.get("orderId");
                long noteId = mAdapter.getData().get(position).getNoteId();
                // Only the tapped index passes the check, so just that item gets state 1.
                for (int i = 0;i<mAdapter.getData().size();i++){
                    if (i==position){
                        mAdapter.getData().get(i).setNoteState(1);
                    }
                }
                // The server report is not awaited; the detail screen opens at once whatever
                // readTag returns.
                changeMsgState(noteId);
                Intent intent = new Intent(OrderMessagesActivity.this, NewOrderDetailActivity.class);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
                // Redraws the list so the tapped row shows its new state.
                mAdapter.notifyDataSetChanged();
            }
        });

        noData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });


        // The adapter calls this when scrolling nears the end of mRv, and loadMore fetches the
        // page at mNextPage.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                loadMore();
            }
        }, mRv);
    }

    private void changeMsgState(long noteId) {
        new NewsService().readTag(noteId, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String baseModel) {
                // A successful read report needs no UI change; only failures are surfaced below.
                if (isFinishing()) return;

            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(OrderMessagesActivity.this, msg);

            }
        });
    }

    private void refreshData() {
        // Resetting to 0 makes this request fetch the first page, and setData then replaces the
        // list rather than appending.
        mNextPage = 0;
        new NewsService().getNewsList(noteType, mNextPage, PAGE_SIZE, new RxSubscriber<List<FinanceOrderFansModel>>(this) {
            @Override
            public void getNext(List<FinanceOrderFansModel> baseModel) {
                if (isFinishing()) return;
                // The spinner is stopped on both success and error so a failed pull does not leave
                // it running.
                refresh.setRefreshing(false);
                setData(true, baseModel);
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) return;
                refresh.setRefreshing(false);
                UserLoginManager.getInstance().errorMessageHandle(OrderMessagesActivity.this, msg);
            }
        });
    }


    private void loadMore() {
        // mNextPage is not reset here, and on failure it stays unchanged, so a retry asks for the
        // same page again.
        new NewsService().getNewsList(noteType, mNextPage, PAGE_SIZE, new RxSubscriber<List<FinanceOrderFansModel>>(this) {
            @Override
            public void getNext(List<FinanceOrderFansModel> baseModel) {
                if (isFinishing()) return;

                setData(false, baseModel);
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) return;
                // Puts the adapter's load-more footer into its failed state.
                mAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(OrderMessagesActivity.this, msg);
            }
        });
    }

    private void setData(boolean isRefresh, List data) {
        // Incremented before the size is checked, so an empty page still advances the index.
        mNextPage++;
        // A null list is treated as empty, which shows the empty-state view.
        final int size = data == null ? 0 : data.size();
        if (size > 0) {
            noData.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }
        if (isRefresh) {
            // A refresh replaces the whole list, while an empty load-more page leaves the current
            // items untouched.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // A short page counts as the last one. For example, a refresh returning 10 items gives
        // mNextPage 1 and loadMoreComplete; a following page of 4 is appended, gives mNextPage 2
        // and calls loadMoreEnd(false).
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
