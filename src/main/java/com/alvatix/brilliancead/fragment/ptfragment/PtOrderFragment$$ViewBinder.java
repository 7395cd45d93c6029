/*
 * Looks up the fragment's order list, its swipe-refresh container and its empty-state view by id,
 * and stores them on the fragment. It also routes taps on the empty-state view to the fragment's
 * onClick. unbind clears all three fields.
 */
package com.alvatix.brilliancead.fragment.ptfragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class PtOrderFragment$$ViewBinder<T extends com.alvatix.brilliancead.fragment.ptfragment.PtOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the inflated
    // layout, so a layout without any of these views fails here at bind time rather than later.
    view = finder.findRequiredView(source, R.id.order_frg_rv, "field 'mRv'");
    target.mRv = (RecyclerView) finder.castView(view, R.id.order_frg_rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.order_frg_refresh, "field 'mSl'");
    target.mSl = (SwipeRefreshLayout) finder.castView(view, R.id.order_frg_refresh, "field 'mSl'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'viewNoData' and method 'onClick'");
    target.viewNoData = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.mSl = null;
    target.viewNoData = null;
  }
}
