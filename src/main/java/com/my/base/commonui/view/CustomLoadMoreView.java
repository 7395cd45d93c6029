/*
 * Points the adapter library's load-more footer at the app's layout and at the three child views
 * the footer switches between for loading, failed and ended.
 */
package com.my.base.commonui.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.my.base.commonui.R;

/**
 * The app's load-more footer for BaseQuickAdapter lists: loading, failed (tap to retry) and
 * no-more-data states from the view_load_more layout.
 */
public class CustomLoadMoreView extends LoadMoreView {

    /**
     * The three ids below must all exist in this layout, since the base class looks them up in the
     * inflated footer.
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
