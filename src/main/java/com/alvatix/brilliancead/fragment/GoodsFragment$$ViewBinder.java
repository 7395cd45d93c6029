/*
 * Connects GoodsFragment's list, pull-to-refresh and empty-state views to its fields. bind looks
 * each view up by resource id in the given source and casts it to the field's type; unbind clears
 * the same three fields so the fragment no longer holds the views.
 */
package com.alvatix.brilliancead.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class GoodsFragment$$ViewBinder<T extends GoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with that
    // id.
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
  }

  @Override
  public void unbind(T target) {
    target.rv = null;
    target.refresh = null;
    target.noData = null;
  }
}
