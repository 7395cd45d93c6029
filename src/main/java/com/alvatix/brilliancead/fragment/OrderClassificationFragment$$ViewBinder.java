/*
 * Wires an OrderClassificationFragment's order list, pull-to-refresh layout and empty-state layout
 * into its fields: bind requires each id to be present in the given source, casts the view to the
 * field's type and assigns it.
 */
package com.alvatix.brilliancead.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class OrderClassificationFragment$$ViewBinder<T extends com.alvatix.brilliancead.fragment.OrderClassificationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_order_type, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rv_order_type, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeLayout_order_type, "field 'mSwipeLayout'");
        target.mSwipeLayout = finder.castView(view, R.id.swipeLayout_order_type, "field 'mSwipeLayout'");
        // The empty-state view is also required, so a layout without ll_no_data fails at bind time
        // rather than later.
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'noData'");
        target.noData = finder.castView(view, R.id.ll_no_data, "field 'noData'");
    }

    @Override
    public void unbind(T target) {
        // Clears all three references once the views are released.
        target.mRecyclerView = null;
        target.mSwipeLayout = null;
        target.noData = null;
    }
}
