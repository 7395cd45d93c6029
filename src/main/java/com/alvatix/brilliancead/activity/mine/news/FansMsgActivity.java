/*
 * Lists fan notifications (note type 3) from NewsService in pages of 10. refreshData loads page 0
 * and replaces the adapter's rows, and loadMore fetches the page held in mNextPage and appends it.
 * Both hand their result to setData, which advances the page counter, toggles the empty panel and
 * tells the adapter whether more pages may follow. Tapping a row opens FansInfoActivity without
 * extras, and tapping the empty panel asks for the first page again.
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
import com.alvatix.brilliancead.adapter.news.FansMsgAdapter;
import com.alvatix.brilliancead.api.service.NewsService;
import com.alvatix.brilliancead.model.news.FinanceOrderFansModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝消息界面
 */
public class FansMsgActivity extends BaseAct {

    @Bind(R.id.all_messages_rv)
    RecyclerView mRv;
    @Bind(R.id.all_messages_srl)
    SwipeRefreshLayout refresh;
    @Bind(R.id.ll_no_data)
    LinearLayout noData;

    /**
     * Created in initView with an empty list; a refresh replaces its rows and a load-more appends
     * to them.
     */
    private FansMsgAdapter mAdapter;
    /**
     * Pages start at 0, as for the order and finance messages of the same list request. Refresh asks
     * for page 0 and leaves this at 1 for the first load-more.
     */
    private int mNextPage = 0;
    /**
     * A reply with fewer rows than this is taken as the last page.
     */
    private final int PAGE_SIZE = 10;

    //3粉丝通知
    private int noteType = 3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans_msg;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this,"粉丝消息");
        refreshData();
        initView();
    }


    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FansMsgAdapter(R.layout.item_fans_msg, new ArrayList());
        mRv.setAdapter(mAdapter);
        //item点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is not used: every row opens the same detail screen with no
                // extras.
                Intent intent = new Intent(FansMsgActivity.this, FansInfoActivity.class);
                startActivity(intent);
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
                // A pull here only stops the spinner and does not call refreshData, so the list
                // reloads only through the empty panel or when the screen is created again.
                refresh.setRefreshing(false);
            }
        });

        // The second argument attaches the listener to mRv; loadMore then runs whenever the
        // adapter asks for the next page.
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
        // Resetting before the request means a refresh that follows several load-mores still
        // starts again from the first page.
        mNextPage = 0;
        new NewsService().getNewsList(noteType, mNextPage, PAGE_SIZE, new RxSubscriber<List<FinanceOrderFansModel>>(this) {
            @Override
            public void getNext(List<FinanceOrderFansModel> result) {
                // The reply can arrive after the user has left; returning early keeps the callback
                // from touching the views of a finishing activity.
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
                UserLoginManager.getInstance().errorMessageHandle(FansMsgActivity.this, message);
            }
        });

    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Asks for the page that the last setData left in mNextPage; after a refresh and one
        // load-more, for example, this requests page 2.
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
                // loadMoreFail lets the adapter offer another try; mNextPage is unchanged, so the
                // retry asks for the same page.
                mAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(FansMsgActivity.this, message);
            }
        });
    }

    /**
     * @param isRefresh  是否下拉刷新
     */
    private void setData(boolean isRefresh, List data) {
        // Advances on every successful reply, even an empty one: an empty load-more for page 3
        // still moves the counter to 4.
        mNextPage++;
        // A null result is treated as an empty page.
        final int size = data == null ? 0 : data.size();
        //暂无详情
        if (size > 0) {
            // Visibility depends only on this reply's size, not on how many rows the adapter
            // already holds.
            noData.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }

        if (isRefresh) {
            // setNewData replaces every row, including those that earlier load-mores appended.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // With 10 per page, a reply of 7 ends paging. A reply of exactly 10 keeps load-more open,
        // and the next request decides whether paging ends.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
