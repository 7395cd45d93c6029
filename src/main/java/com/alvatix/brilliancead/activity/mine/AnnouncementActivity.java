/*
 * Shows a paged announcement list that loads from the server five items at a time, with
 * pull-to-refresh and scroll-triggered load-more. refresh and loadmore both call
 * doFindNoticerByCriteria with mNextRequestPage and pass the results to setData. setData replaces
 * or extends the adapter data, advances the page counter and tells the adapter whether more pages
 * exist. refresh resets the counter to 1 and turns load-more off until its reply arrives, so the
 * two requests do not overlap. Tapping an item opens WebDataActivity with the notice as HTML
 * content.
 */
package com.alvatix.brilliancead.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.WebDataActivity;
import com.alvatix.brilliancead.adapter.AnnoAdapter;
import com.alvatix.brilliancead.api.service.AnnountService;
import com.alvatix.brilliancead.model.AnnoModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber2;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告
 */
public class AnnouncementActivity extends BaseAct {
    @Bind(R.id.rv_list_anno)
    RecyclerView rv_list_anno;
    /**
     * Backing list handed to the adapter at creation; after that, setData replaces or extends the
     * adapter's data.
     */
    List<AnnoModel> list_bankCardBean=new ArrayList<AnnoModel>();
    AnnoAdapter annoAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private static final int PAGE_SIZE = 5;

    /**
     * Page to request next; refresh resets it to 1 and each successful reply adds one, so a failed
     * load-more retries the same page.
     */
    private int mNextRequestPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_anno;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, getString(R.string.announcement));
        mSwipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipeLayout);
        rv_list_anno.setLayoutManager(new LinearLayoutManager(this));


        // The adapter must exist before refresh runs, since refresh and its callbacks use it.
        annoAdapter = new AnnoAdapter(R.layout.item_announce,list_bankCardBean);
        rv_list_anno.setAdapter(annoAdapter);
        initRefreshLayout();

        refresh();
        annoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadmore();
            }
        },rv_list_anno);

        rv_list_anno.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("GJJ","公告列表"+annoAdapter.getData().get(position).getNoticeContent());

                Intent intent = new Intent();
                intent.putExtra("title","公告");
                // With an image URL the content becomes an img tag followed by the notice text, so
                // url a.png and text Hi give <img src="a.png"/>Hi; otherwise only the text is
                // sent.
                if (!TextUtils.isEmptys(annoAdapter.getData().get(position).getImageUrl())){
                    intent.putExtra("content","<img src=\""+annoAdapter.getData().get(position).getImageUrl()+"\"/>"+annoAdapter.getData().get(position).getNoticeContent());
                }else {
                    intent.putExtra("content",annoAdapter.getData().get(position).getNoticeContent());
                }
                intent.setClass(AnnouncementActivity.this, WebDataActivity.class);
                startActivity(intent);
            }

        });

    }


    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 刷新
     */
    private void refresh() {

        mNextRequestPage = 1;
        annoAdapter.setEnableLoadMore(false);
        new AnnountService().doFindNoticerByCriteria(
                1,
                mNextRequestPage,
                PAGE_SIZE,
                new RxSubscriber2<List<AnnoModel>>(this) {
            @Override
            public void getNext(List<AnnoModel> annoModel) {
                // Replies that arrive after the activity has started finishing are dropped, so no
                // views are touched.
                if (isFinishing()) {
                    return;
                }
                setData(true, annoModel);
                annoAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(AnnouncementActivity.this, message);
                // On failure the spinner stops and load-more is turned back on, but the page
                // counter stays at 1.
                annoAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * 加载更多
     */
    private void loadmore() {

        new AnnountService().doFindNoticerByCriteria(
                1,
                mNextRequestPage,
                PAGE_SIZE,
                new RxSubscriber2<List<AnnoModel>>(AnnouncementActivity.this) {
                    @Override
                    public void getNext(List<AnnoModel> annoModel) {
                        if (isFinishing()) {
                            return;
                        }
                        setData(false, annoModel);
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        // loadMoreFail lets the adapter offer a retry; mNextRequestPage was not
                        // advanced, so the retry asks for the same page.
                        annoAdapter.loadMoreFail();
                        UserLoginManager.getInstance().errorMessageHandle(AnnouncementActivity.this, message);
                    }
                });
    }

    private void setData(boolean isRefresh, List data) {
        // This runs before the size check, so even an empty reply moves on to the next page
        // number.
        mNextRequestPage ++;
        // A null reply counts as zero items.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            annoAdapter.setNewData(data);
        } else {
            if (size > 0) {
                annoAdapter.addData(data);
            }
        }
        // A short page means there is no more data. With PAGE_SIZE 5, a refresh returning 3 items
        // sets the page to 2 and ends load-more. A load-more returning 5 items appends them,
        // completes and sets the next page.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            annoAdapter.loadMoreEnd(isRefresh);
        } else {
            annoAdapter.loadMoreComplete();
        }
    }

}
