/*
 * Wires a NowHangFragment's list and pull-to-refresh views into its fields: bind looks up each id
 * in the given source, requires the view to be present, casts it to the field's type and assigns
 * it.
 */
package com.alvatix.brilliancead.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class NowHangFragment$$ViewBinder<T extends com.alvatix.brilliancead.fragment.NowHangFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_list_nowhang, "field 'rv_list_nowhang'");
        target.rv_list_nowhang = finder.castView(view, R.id.rv_list_nowhang, "field 'rv_list_nowhang'");
        view = finder.findRequiredView(source, R.id.swipeLayout_now, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeLayout_now, "field 'mSwipeRefreshLayout'");
    }

    /**
     * Nulls both fields so the fragment stops referencing the views once they are released.
     */
    @Override
    public void unbind(T target) {
        target.rv_list_nowhang = null;
        target.mSwipeRefreshLayout = null;
    }
}
