/*
 * Shows a shop's comments page by page in a RecyclerView, with two tabs that switch between all
 * comments and good ones. initData wires the views and listeners, and requestData makes the first
 * request. Every later load (load-more, pull-to-refresh, tab switch) goes through loadData, which
 * asks HomeService for page mNextPage of the current commentType. mNextPage is shared state:
 * refresh and tab switches reset it to 1 before loading, and each successful answer replaces it
 * with what setListData returns. Both tab captions are rewritten with the counts from every
 * answer.
 */
package com.alvatix.brilliancead.activity.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.EvaluateAdapter;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.model.home.ShopCommentModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;

/**
 * All comments on the shop of the "shopId" extra, paged, with a switch between all comments
 * (commentType 0, as the shop screens ask) and good ones (commentType 1).
 */
public class EvaluateDetailActivity extends BaseAct {
    /**
     * Page size sent with every request.
     */
    private static final int PAGE_SIZE = 10;
    private static final int TYPE_ALL = 0;
    private static final int TYPE_GOOD = 1;

    private TextView tvAll;
    private TextView tvGood;
    private SwipeRefreshLayout refresh;
    private View viewNoData;
    private EvaluateAdapter mAdapter;
    /**
     * Read from the "shopId" extra; it is 0 when the extra is missing.
     */
    private long shopId;
    /**
     * The current tab. showType reads it for the colours, and loadData copies it to tag each
     * request.
     */
    private int commentType = TYPE_ALL;
    /**
     * The 1-based page number for the next request. It starts at 1, so the first requestData call
     * loads the first page.
     */
    private int mNextPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "全部评价");
        ActionBar.showBack(this);
        shopId = getIntent().getLongExtra("shopId", 0);
        tvAll = (TextView) findViewById(R.id.tv_all_evaluation);
        tvGood = (TextView) findViewById(R.id.tv_good_evaluation);
        refresh = (SwipeRefreshLayout) findViewById(R.id.refresh);
        viewNoData = findViewById(R.id.view_no_data);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EvaluateAdapter(R.layout.item_evaluate, new ArrayList<ShopCommentModel.ListBean>());
        rv.setAdapter(mAdapter);
        // Reaching the end of the list asks for the page already held in mNextPage, without
        // resetting it.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, rv);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before loading so that a refresh asks for the first page again.
                mNextPage = 1;
                loadData();
            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType(TYPE_ALL);
            }
        });
        tvGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType(TYPE_GOOD);
            }
        });
        // Colours the tabs for the starting type before any data arrives.
        showType();
    }

    @Override
    public void requestData() {
        loadData();
    }

    /**
     * Tapping the tab already shown does nothing, so it never sends a duplicate first-page
     * request. Otherwise it switches the type, recolours the tabs and loads page 1 of the new
     * type.
     */
    private void selectType(int type) {
        if (commentType == type) {
            return;
        }
        commentType = type;
        showType();
        mNextPage = 1;
        loadData();
    }

    private void showType() {
        // The current tab's text uses color_F31343 and the other tab's uses textview_333333.
        tvAll.setTextColor(getResources().getColor(commentType == TYPE_ALL ? R.color.color_F31343 : R.color.textview_333333));
        tvGood.setTextColor(getResources().getColor(commentType == TYPE_GOOD ? R.color.color_F31343 : R.color.textview_333333));
    }

    private void loadData() {
        // The type is copied when the request is sent so the answer can be compared with
        // commentType when it arrives. For example, a request sent for 0 is dropped if the user
        // has since moved to 1.
        final int type = commentType;
        new HomeService().getShopComment(shopId, type, PAGE_SIZE, mNextPage, new RxSubscriber<ShopCommentModel>(this) {
            @Override
            public void getNext(ShopCommentModel model) {
                // A late answer for the other tab is dropped.
                if (isFinishing() || type != commentType) {
                    return;
                }
                // A null answer becomes an empty model, so the captions and the list are still
                // set.
                if (model == null) {
                    model = new ShopCommentModel();
                }
                tvAll.setText("全部（" + model.getAllCount() + "）");
                tvGood.setText("好评（" + model.getHaoCount() + "）");
                // The return value of setListData becomes the page number used by the next load.
                mNextPage = setListData(model.getList(), mAdapter, mNextPage, refresh, viewNoData);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                refresh.setRefreshing(false);
                // Only a failed load-more (page above 1) marks the adapter's load-more as failed.
                // A failed first page only stops the refresh spinner.
                if (mNextPage > 1) {
                    mAdapter.loadMoreFail();
                }
                UserLoginManager.getInstance().errorMessageHandle(EvaluateDetailActivity.this, message);
            }
        });
    }
}
