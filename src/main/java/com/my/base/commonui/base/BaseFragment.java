/*
 * Base for fragments that load as soon as they join the activity. Views are inflated and bound in
 * onCreateView, and onActivityCreated calls initData and then, if the subclass says so,
 * requestData. Permission requests go through the fragment itself, so results return to this
 * fragment's handler. Paging uses BaseAct.fillPage, with mDefaultPageNum marking the first page.
 * The dialog and bindings are released in onDestroyView, and the EventBus registration in
 * onDestroy.
 */
package com.my.base.commonui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
 * Fragment base: inflates getLayoutId() and binds the ButterKnife views; once the view is in the
 * activity it calls initData, then requestData when setIsInitRequestData() says so. It also asks
 * for runtime permissions (onPermissions) like BaseActivity does.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Kept distinct from BaseActivity's code, so results are not taken for the wrong request.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 0x5A2;
    private BaseActivity.GrantedInterface mGrantedInterface;
    private LoadingDialog mLoadingDialog;
    /** Number of the first page of this fragment's lists (1 unless a subclass pages from 0). */
    protected int mDefaultPageNum = 1;

    public abstract int getLayoutId();

    public abstract void initData();

    /** Whether requestData runs right after initData. */
    public abstract boolean setIsInitRequestData();

    public abstract void requestData();

    /** Hook for subclasses that build their views in a step of their own. */
    public void initView() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs every time the view is recreated, for example when the fragment comes back from the
        // back stack, so initData and requestData may run more than once.
        initData();
        if (setIsInitRequestData()) {
            requestData();
        }
    }

    /** True while the fragment is attached to an activity that is not finishing. */
    public boolean isActivityAvailable() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    public void showLoadingDialog() {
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

    /**
     * Calls success at once when all permissions are already granted; otherwise asks the user for the
     * missing ones and calls success or fail when the answer arrives.
     */
    public void onPermissions(BaseActivity.GrantedInterface grantedInterface, Activity activity, String... permissions) {
        String[] missing = BaseActivity.missingPermissions(activity, permissions);
        if (missing.length == 0) {
            grantedInterface.success();
            return;
        }
        mGrantedInterface = grantedInterface;
        // Fragment.requestPermissions, unlike ActivityCompat, sends the answer to this fragment's
        // onRequestPermissionsResult, whichever activity is passed in.
        requestPermissions(missing, PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE || mGrantedInterface == null) {
            return;
        }
        BaseActivity.GrantedInterface grantedInterface = mGrantedInterface;
        // Taken once and cleared before the callback runs, as in BaseActivity.
        mGrantedInterface = null;
        if (BaseActivity.allGranted(grantResults)) {
            grantedInterface.success();
        } else {
            grantedInterface.fail();
        }
    }

    /** One page of a paged list into the adapter, as BaseAct.setListData; returns the next page. */
    public <T> int setListData(List<T> data, BaseQuickAdapter<T, ?> adapter, int page, SwipeRefreshLayout refresh,
                               View noDataView) {
        // Example: with mDefaultPageNum set to 0, page 0 replaces the rows and page 1 appends.
        return BaseAct.fillPage(data, adapter, page, page == mDefaultPageNum, refresh, noDataView);
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        // Released with the view; the next showLoadingDialog creates a new dialog for the current
        // activity.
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
