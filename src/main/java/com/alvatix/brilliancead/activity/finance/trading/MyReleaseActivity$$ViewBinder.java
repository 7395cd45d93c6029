/*
 * Looks up five views of the release-history screen in a source and assigns them to the target's
 * fields, and unbind clears the same fields so the target stops holding them.
 */
package com.alvatix.brilliancead.activity.finance.trading;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class MyReleaseActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.finance.trading.MyReleaseActivity> implements ButterKnife.ViewBinder<T>{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, and castView
    // converts the view to the field's declared type, so binding stops here if tv_sf is missing or
    // is a different kind of view.
    view = finder.findRequiredView(source, R.id.tv_sf, "field 'tvSf'");
    target.tvSf = finder.castView(view, R.id.tv_sf, "field 'tvSf'");
    view = finder.findRequiredView(source, R.id.tv_cf, "field 'tvCf'");
    target.tvCf = finder.castView(view, R.id.tv_cf, "field 'tvCf'");
    view = finder.findRequiredView(source, R.id.rv_history, "field 'rvHistory'");
    target.rvHistory = finder.castView(view, R.id.rv_history, "field 'rvHistory'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
    target.viewNoData = view;
  }

  @Override
  public void unbind(T target) {
    target.tvSf = null;
    target.tvCf = null;
    target.rvHistory = null;
    target.refresh = null;
    target.viewNoData = null;
  }
}
