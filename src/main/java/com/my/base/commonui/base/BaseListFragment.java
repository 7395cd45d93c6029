/*
 * Fragment version of the paged list: same views, adapter, refresh and page-size logic as the list
 * activity, without an EventBus subscription. Views are found through getActivity(), so base_list
 * must already be attached to the host activity when initData runs. initData runs loadRefresh
 * itself, which resets paging but does not load data. Load-more uses TOTAL_COUNTER,
 * mCurrentCounter and isErr to choose between ending, reporting a failure and appending.
 */
package com.my.base.commonui.base;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.my.base.commonui.R;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.view.CustomLoadMoreView;

import java.util.List;

//包含了列表，下拉刷新，加载更多功能
public abstract class BaseListFragment<T> extends BaseFrg {


    public BaseListFragment<T>.RecyclerViewAdapter mAdapter;
    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RelativeLayout titleRl;

    /**
     * Subclasses must set this to the total item count; while it stays 0, any load-more request
     * ends at once because mCurrentCounter is not below it.
     */
    public int TOTAL_COUNTER;
    public int mCurrentCounter;
    /**
     * Set to true by the first load-more that stays under the total, which reports a failure; no
     * code in this class sets it back to false.
     */
    public boolean isErr;

    public int PAGE_SIZE = 10;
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
    public void initData() {
        // The lookup goes through the host activity, not the fragment's own view.
        mRecyclerView = (RecyclerView) getActivity().findViewById(R.id.rv_base);
        mSwipeRefreshLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.sr_base);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        titleRl = (RelativeLayout) getActivity().findViewById(R.id.titleRl);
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
        mSwipeRefreshLayout.setRefreshing(true);
        // This resets PAGER to 1 and switches off the spinner set on the line above, without
        // touching the adapter data.
        loadRefresh();
        loadRefreshListener();
        loadMoreListener();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NextActivity(getList().get(position), position);
            }
        });
    }

    public abstract boolean isAddHead();

    public abstract int getItemLayout();

    @Override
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


    protected void loadRefreshListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is paused for the pull; loadRefresh turns it back on before getData
                // fetches.
                mAdapter.setEnableLoadMore(false);
                loadRefresh();
                getData();
            }
        });
    }

    /**
     * Unlike the activity version, this changes only the paging state and spinner and leaves the
     * adapter contents as they are.
     */
    private void loadRefresh() {
        PAGER = 1;
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    //加载更多
    protected void loadMoreListener() {
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example with TOTAL_COUNTER 30, mCurrentCounter 10 and isErr false: the
                        // first request shows network_err and calls loadMoreFail. The retry finds
                        // isErr true, appends getList() and sets mCurrentCounter to the adapter's
                        // new size.
                        if (mCurrentCounter >= TOTAL_COUNTER) {
                            mAdapter.loadMoreEnd();
                        } else {
                            if (isErr) {
                                setData(false, getList());
                                // The counter is read back from the adapter after appending, so it
                                // matches what is actually shown.
                                mCurrentCounter = mAdapter.getData().size();
                            } else {
                                isErr = true;
                                ToastUtils.showToast(getString(R.string.network_err));
                                mAdapter.loadMoreFail();
                            }
                        }
                    }
                }, 3000);
            }
        }, mRecyclerView);
    }


    //刷新，加载更多
    private void setData(boolean isRefresh, List<T> data) {
        // Same paging rule as the activity: fewer than PAGE_SIZE items ends load-more, and on a
        // refresh the no-more footer is hidden.
        PAGER++;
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
     * Rows are bound by delegating each item to the outer bindData.
     */
    private class RecyclerViewAdapter extends BaseQuickAdapter<T, BaseViewHolder> {
        public RecyclerViewAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            bindData(helper, item);
        }

    }

}
