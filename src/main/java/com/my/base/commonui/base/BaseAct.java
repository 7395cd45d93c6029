/*
 * Common screen skeleton. onCreate runs a fixed sequence: register in ActivityManager, read the
 * intent, set up the status bar, set content, bind views, then call initData and requestData.
 * onDestroy undoes that registration and binding. Loading-dialog helpers, Class-based start
 * helpers and the paged-list filler fillPage are shared with BFragment and BaseFragment.
 */
package com.my.base.commonui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.my.base.commonui.utils.ActivityManager;
import com.my.base.commonui.utils.StatusBarUtil;
import com.my.base.commonui.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate reads the intent (initIntent; false closes the screen), runs
 * setTransparentStatusBar (before the content view, so a screen may request window features
 * there), sets getLayoutId() as content, binds the ButterKnife views, then calls initData and
 * requestData. Open screens are kept in ActivityManager. A screen registers itself on EventBus
 * if it wants events; onDestroy unregisters it.
 */
public abstract class BaseAct extends BaseActivity {
    /** Set by a screen's setTransparentStatusBar when it draws under the status bar itself. */
    public boolean isFullScreen;
    /** Rows per page of the lists filled by setListData. */
    private static final int PAGE_SIZE = 10;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the intent check, so a screen that closes at once is still listed
        // until its onDestroy removes it.
        ActivityManager.getInstance().addActivity(this);
        if (!initIntent()) {
            // Returning skips content and binding entirely, so subclass fields bound by
            // ButterKnife stay null on this path.
            finish();
            return;
        }
        setTransparentStatusBar();
        setContentView(getLayoutId());
        // Applied after setContentView because the root-view change needs the content view in
        // place.
        if (!isFullScreen) {
            StatusBarUtil.setRootViewFitsSystemWindows(this, true);
            StatusBarUtil.setStatusBarDarkTheme(this, true);
        }
        ButterKnife.bind(this);
        initData(savedInstanceState);
        requestData();
    }

    /** Reads what the screen needs from its intent; returning false closes the screen at once. */
    protected boolean initIntent() {
        return true;
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    /** Loads the screen's data from the server; screens that need none keep this empty. */
    public void requestData() {
    }

    /** Transparent status bar over the content; a full-screen screen sets isFullScreen after calling this. */
    public void setTransparentStatusBar() {
        // Reset to false before the subclass override can set it true after calling super.
        isFullScreen = false;
        StatusBarUtil.setTranslucentStatus(this);
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(String message) {
        // Ignored while finishing, since a dialog cannot be shown for a closing window.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.showLoadingDialog(message);
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        startActivity(intentFor(cls, extras));
    }

    public void startActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        startActivityForResult(intentFor(cls, extras), requestCode);
    }

    /**
     * Null extras give a bare explicit intent to cls.
     */
    private Intent intentFor(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    public <T> int setListData(List<T> data, BaseQuickAdapter<T, ?> adapter, int page, SwipeRefreshLayout refresh) {
        return setListData(data, adapter, page, refresh, null);
    }

    public <T> int setListData(List<T> data, BaseQuickAdapter<T, ?> adapter, int page, SwipeRefreshLayout refresh,
                               View noDataView) {
        // Page 1 is taken as the first page.
        return fillPage(data, adapter, page, page == 1, refresh, noDataView);
    }

    /**
     * Puts one page of a paged list into the adapter and returns the page to ask for next. The first
     * page replaces the rows, ends the pull-to-refresh spinner and shows noDataView (if any) only when
     * it is empty; later pages are appended. A page shorter than 10 rows ends load-more (with no
     * "no more" footer when that happens on the first page).
     */
    static <T> int fillPage(List<T> data, BaseQuickAdapter<T, ?> adapter, int page, boolean firstPage,
                            SwipeRefreshLayout refresh, View noDataView) {
        // A null page counts as empty.
        int size = data == null ? 0 : data.size();
        if (firstPage) {
            // refresh must be non-null whenever the first page is loaded, because it is called
            // without a check.
            refresh.setRefreshing(false);
            // The first page replaces all rows, even when it is empty or null.
            adapter.setNewData(data);
            if (noDataView != null) {
                noDataView.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
            }
        } else if (size > 0) {
            adapter.addData(data);
        }
        // Example: page 1 with 7 rows gives setNewData and loadMoreEnd(true), then returns 2. Page
        // 3 with 10 rows appends, calls loadMoreComplete and returns 4. Page 3 with 0 rows calls
        // loadMoreEnd(false) and still returns 4.
        if (size < PAGE_SIZE) {
            adapter.loadMoreEnd(firstPage);
        } else {
            adapter.loadMoreComplete();
        }
        return page + 1;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, while the screen's window still exists.
        dismissLoadingDialog();
        ActivityManager.getInstance().removeActivity(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
