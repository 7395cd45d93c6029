/*
 * Lists finance notifications (note type 1) in pages of 10, using the same refresh, load-more and
 * setData flow as the fan messages screen. Loading starts in onResume rather than initData, so
 * each time the screen comes back to the front the first page is fetched again and the adapter and
 * listeners are rebuilt. Tapping a row sends a read mark for its noteId through
 * NewsService.readTag. For value types 2 and 3 the tap also opens a detail screen, passing the
 * tapped model as the "data" extra.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.news.FinanceMsgAdapter;
import com.alvatix.brilliancead.api.service.NewsService;
import com.alvatix.brilliancead.model.news.FinanceOrderFansModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 财务消息列表
 */
public class FinanceMessagesActivity extends BaseAct {

    @Bind(R.id.all_messages_rv)
    RecyclerView mRv;
    @Bind(R.id.all_messages_srl)
    SwipeRefreshLayout refresh;
    @Bind(R.id.ll_no_data)
    LinearLayout noData;

    /**
     * Replaced by a new instance on every onResume through initView.
     */
    private FinanceMsgAdapter mAdapter;
    private int mNextPage = 0;
    private final int PAGE_SIZE = 10;

    //1财务通知
    private int noteType = 1;
    /**
     * Holds the id of the last tapped row and is passed on to changeMsgState within the same
     * click.
     */
    private long noteId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_messages;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this,"财务消息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and again on every return from a detail screen, so the list is
        // reloaded from page 0 each time.
        refreshData();
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FinanceMsgAdapter(R.layout.item_finance_msg, new ArrayList());
        mRv.setAdapter(mAdapter);
        //item点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mAdapter.getData() directly. The casts hold because setData
                // fills the adapter only with FinanceOrderFansModel rows.
                noteId = ((FinanceOrderFansModel) mAdapter.getData().get(position)).getNoteId();
                int valueType = ((FinanceOrderFansModel) mAdapter.getData().get(position)).getValueType();
                //点击标记消息为已读
                changeMsgState(noteId);

                Intent intent = null;
                //跳转到其他详情界面2  财报数据界面3
                switch (valueType) {
                    case 2:
                        intent = new Intent(FinanceMessagesActivity.this, FinanceOtherDetailActivity.class);
                        break;
                    case 3:
                        intent = new Intent(FinanceMessagesActivity.this, FinanceReportActivity.class);
                        break;
                }
                if (intent != null) {
                    // The cast requires FinanceOrderFansModel to be Serializable;
                    // FinanceOtherDetailActivity reads the model back under the same "data" key.
                    intent.putExtra("data", (Serializable) mAdapter.getData().get(position));
                    startActivity(intent);
                }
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
                // Unlike the fan list, a pull here reloads page 0, and refreshData's callbacks
                // turn the spinner off on success or error.
                refreshData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //上拉加载
                loadMore();
            }
        }, mRv);
    }

    /**
     * 刷新页面数据
     */
    private void refreshData() {
        // Resetting here means a pull that follows several load-mores starts again from the first
        // page.
        mNextPage = 0;
        new NewsService().getNewsList(noteType, mNextPage, PAGE_SIZE, new RxSubscriber<List<FinanceOrderFansModel>>(this) {
            @Override
            public void getNext(List<FinanceOrderFansModel> result) {
                if (isFinishing()) {
                    return;
                }
                refresh.setRefreshing(false);
                setData(true, result);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                refresh.setRefreshing(false);
                UserLoginManager.getInstance().errorMessageHandle(FinanceMessagesActivity.this, message);
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Requests the page left in mNextPage: 1 after a refresh, then 2 after the first
        // successful load-more.
        new NewsService().getNewsList(noteType, mNextPage, PAGE_SIZE, new RxSubscriber<List<FinanceOrderFansModel>>(this) {
            @Override
            public void getNext(List<FinanceOrderFansModel> result) {
                if (isFinishing()) {
                    return;
                }
                setData(false, result);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                // A failure leaves mNextPage as it was, so the adapter's retry asks for the same
                // page.
                mAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(FinanceMessagesActivity.this, message);
            }
        });
    }

    /**
     * @param isRefresh  是否下拉刷新
     */
    private void setData(boolean isRefresh, List data) {
        // Advances even when the reply is empty or null.
        mNextPage++;
        final int size = data == null ? 0 : data.size();
        //暂无详情
        if (size > 0) {
            noData.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }

        if (isRefresh) {
            // A refresh replaces everything shown, including pages appended by load-more.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // A full page of 10 keeps load-more open, and the following request then decides whether
        // paging ends.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
    /**
     * 标记消息为已读  noteId：通知ID
     */
    private void changeMsgState(long noteId) {
        // Only errors are acted on. A successful reply changes nothing on screen, so a row does
        // not show as read until the list is loaded again.
        new NewsService().readTag(noteId, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(FinanceMessagesActivity.this, message);
            }
        });
    }
}
