/*
 * Base for fragments that load only when they are on screen. Views are inflated and bound in
 * onCreateView. initView runs in onActivityCreated, and isPrepared then opens the gate for
 * lazyLoad. That gate is closed again in onDestroyView, so a visibility hint that arrives before
 * the view exists, or after it is gone, loads nothing. The loading dialog belongs to one view's
 * lifetime. Paging is delegated to BaseAct.fillPage, with page 1 as the first page.
 */
package com.my.base.commonui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.my.base.commonui.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Lazy-loading fragment base: inflates getLayoutId(), binds the ButterKnife views and calls
 * initView once the view is ready (isPrepared then turns true). lazyLoad runs each time the
 * prepared fragment is visible to the user: when it is created visible and whenever a pager
 * shows it; by default it calls initData.
 */
public abstract class BFragment extends Fragment {
    /** True from the end of initView until the view is destroyed. */
    protected boolean isPrepared;
    private LoadingDialog mLoadingDialog;

    public abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * May run many times, once for each time a pager makes the fragment visible again. initData
     * must therefore tolerate repeated calls.
     */
    protected void lazyLoad() {
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Set only after initView, so lazyLoad never sees unbound or uninitialised views.
        isPrepared = true;
        // A fragment outside a pager keeps the default hint of true, so it loads here once.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that come before onActivityCreated are ignored here and handled by the check in
        // onActivityCreated.
        if (isVisibleToUser && isPrepared) {
            lazyLoad();
        }
    }

    /** True while the fragment is attached to an activity that is not finishing. */
    public boolean isActivityAvailable() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    public void showLoadingDialog() {
        // Returns silently when detached or finishing, since a dialog cannot be shown there.
        if (!isActivityAvailable()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        mLoadingDialog.showLoadingDialog("");
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /** One page of a paged list into the adapter, as BaseAct.setListData; returns the next page. */
    public <T> int setListData(List<T> data, BaseQuickAdapter<T, ?> adapter, int page, SwipeRefreshLayout refresh,
                               View noDataView) {
        // Page 1 is always treated as the first page here, unlike BaseFragment, whose first page
        // can be changed.
        return BaseAct.fillPage(data, adapter, page, page == 1, refresh, noDataView);
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so a visibility hint during teardown cannot start a load.
        isPrepared = false;
        dismissLoadingDialog();
        // Dropped so the next view creates a dialog for the activity it is then attached to.
        mLoadingDialog = null;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /** A fragment registered on EventBus is unregistered when it is destroyed. */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
