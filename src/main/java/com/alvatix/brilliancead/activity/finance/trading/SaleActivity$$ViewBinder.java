/*
 * Finds the purchase-request list screen's empty-state layout, list and refresh container in a
 * source and assigns them to the target, and unbind nulls the three fields again. Each lookup is
 * required and cast to the field's type, so a missing id or a different kind of view stops
 * binding.
 */
package com.alvatix.brilliancead.activity.finance.trading;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class SaleActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.finance.trading.SaleActivity> implements ButterKnife.ViewBinder<T>{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
    target.viewNoData = finder.castView(view, R.id.view_no_data, "field 'viewNoData'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    target.viewNoData = null;
    target.rv = null;
    target.refresh = null;
  }
}
