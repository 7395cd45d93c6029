/*
 * Connects the history screen's layout to SaleOrBuyHostoryActivity. bind looks up each view by id
 * in the source, casts it to the field's type and stores it on the target. The empty-data view
 * also gets a ButterKnife debouncing click listener that calls onViewClicked, which retries the
 * load. unbind clears the same four fields so the activity stops holding references to the views.
 */
package com.alvatix.brilliancead.activity.finance.trading;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class SaleOrBuyHostoryActivity$$ViewBinder<T extends SaleOrBuyHostoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same found view serves two purposes: it is cast and stored in viewNoData, and the click
    // listener is set on it below.
    view = (View) finder.findRequiredView(source, R.id.view_no_data, "field 'viewNoData' and method 'onViewClicked'");
    target.viewNoData = (LinearLayout) finder.castView(view, R.id.view_no_data, "field 'viewNoData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_no_data_type, "field 'tvNoDataType'");
    target.tvNoDataType = (TextView) finder.castView(view, R.id.tv_no_data_type, "field 'tvNoDataType'");
    view = (View) finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = (RecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are cleared here, because the click listener lives on the view
    // itself.
    target.viewNoData = null;
    target.tvNoDataType = null;
    target.rv = null;
    target.refresh = null;
  }
}
