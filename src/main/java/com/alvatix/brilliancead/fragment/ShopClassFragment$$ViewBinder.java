/*
 * Fills a ShopClassFragment's list and swipe-refresh fields with views looked up in the source by
 * resource id. bind finds and casts each view, and unbind nulls both fields so the views are
 * released.
 */
package com.alvatix.brilliancead.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class ShopClassFragment$$ViewBinder<T extends ShopClassFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent rather than returning null, and the quoted
    // field text names the field in that failure.
    view = finder.findRequiredView(source, R.id.rv_list_shopclass, "field 'rv_list_nowhang'");
    target.rv_list_nowhang = finder.castView(view, R.id.rv_list_shopclass, "field 'rv_list_nowhang'");
    view = finder.findRequiredView(source, R.id.swipeLayout_shopclass, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeLayout_shopclass, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rv_list_nowhang = null;
    target.mSwipeRefreshLayout = null;
  }
}
