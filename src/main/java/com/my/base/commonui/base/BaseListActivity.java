/*
 * Base activity for a paged RecyclerView list with pull-to-refresh and load-more. initData finds
 * the views in base_list, wraps the subclass's getList() in an adapter that draws each row through
 * bindData, and installs the listeners. Subclasses fetch data in getData and keep it in the list
 * that getList returns. A refresh resets PAGER to 1 and replaces the adapter data, and a load-more
 * appends getList() after a 3 s delay. EventBus is registered in initData and unregistered in
 * onDestroy; event codes 1 and 2 refresh the list.
 */
package com.my.base.commonui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.my.base.commonui.R;
import com.my.base.commonui.eventbus.EventBusHome;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.view.CustomLoadMoreView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//包含了列表，下拉刷新，加载更多功能
public abstract class BaseListActivity<T> extends BaseAct {
    public BaseListActivity<T>.RecyclerViewAdapter mAdapter;
    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RelativeLayout titleRl;

    public int TOTAL_COUNTER;
    public int mCurrentCounter;
    public boolean isErr;

    /**
     * A batch smaller than this many items ends load-more.
     */
    public int PAGE_SIZE = 10;
    /**
     * Page counter: loadRefresh sets it to 1 and every setData call adds one, so right after a
     * refresh it reads 2.
     */
    public int PAGER = 1;

    @Override
    public int getLayoutId() {
        return R.layout.base_list;
    }

    @Override
    public void requestData() {
        getData();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_base);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.sr_base);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        titleRl = (RelativeLayout) findViewById(R.id.titleRl);
        // This lookup must run before setTitleVisibility is called, or that method throws.
        vIncludeHead = (RelativeLayout) findViewById(R.id.bl_include_head);
        mAdapter = new RecyclerViewAdapter(getItemLayout(), getList());
        //设置layout
        mRecyclerView.setLayoutManager(setLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        //设置动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.isFirstOnly(true);
        initView();
        //加入头部布局
        if (isAddHead()) {
            mAdapter.addHeaderView(addHeadView());
        }
        // The check avoids a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The spinner starts on; loadRefresh turns it off once the list has been reset.
        mSwipeRefreshLayout.setRefreshing(true);
        loadRefreshListener();
        loadMoreListener();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the clicked item from getList() and its adapter position to NextActivity,
                // which does nothing unless overridden.
                NextActivity(getList().get(position), position);
            }
        });
    }

    public abstract boolean isAddHead();

    public abstract int getItemLayout();

    public abstract void initView();

    public abstract RecyclerView.LayoutManager setLayoutManager();

    public abstract List<T> getList();

    public abstract void getData();

    public abstract void bindData(BaseViewHolder helper, T item);

    public View addHeadView() {
        return null;
    }


    public void NextActivity(T item, int position) {

    }

    //用于接收广播过来的数据，然后做刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusHome messageMap) {
        // Codes 1 and 2 both run the same local refresh, and any other code is ignored;
        // loadRefresh re-renders getList() without calling getData.
        if (messageMap.getString() == 1) {
            loadRefresh();
        } else if (messageMap.getString() == 2) {
            loadRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void loadRefreshListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned off during the pull so both cannot run together; loadRefresh
                // turns it back on before getData fetches.
                mAdapter.setEnableLoadMore(false);
                loadRefresh();
                getData();
            }
        });
    }

    private RelativeLayout vIncludeHead;

    /**
     * Resets paging, re-enables load-more, stops the spinner and then replaces the adapter data
     * with the current getList().
     */
    private void loadRefresh() {
        PAGER = 1;
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        setData(true, getList());
    }

    //加载更多
    protected void loadMoreListener() {
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The 3000 ms post only delays appending getList(); no fetch is made on this path.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.d("GJJ", "加载更多 --成功获取更多数据");
                        setData(false, getList());
                    }
                }, 3000);
            }
        }, mRecyclerView);
    }

    //刷新，加载更多
    private void setData(boolean isRefresh, List<T> data) {
        // Example with PAGE_SIZE 10: a refresh with 7 items calls loadMoreEnd(true), which hides
        // the no-more footer; a load-more with 10 items calls loadMoreComplete, so another page
        // can be requested; a load-more with 0 items adds nothing and ends with the footer shown.
        PAGER++;
        // A null list is counted as 0 items.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Item layout and data come from the subclass, and each row is bound by calling the outer
     * bindData.
     */
    private class RecyclerViewAdapter extends BaseQuickAdapter<T, BaseViewHolder> {
        public RecyclerViewAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            bindData(helper, item);
        }


        @Override
        protected int getDefItemViewType(int position) {
            return super.getDefItemViewType(position);
        }
    }


    /**
     * Shows or hides the included header block; it works only after initData has found it.
     */
    public void setTitleVisibility(int visibility) {
        vIncludeHead.setVisibility(visibility);
    }

}
