/*
 * Wires SearchResultActivity's search box, result list and swipe-refresh layout to its fields.
 * Clicks on the search box and on the back icon go to onViewClicked through
 * DebouncingOnClickListener, which drops repeated clicks that arrive in quick succession. unbind
 * clears the three field references but leaves the click listeners on the views.
 */
package com.alvatix.brilliancead.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, because the search box serves as
    // both.
    view = finder.findRequiredView(source, R.id.et_search_store, "field 'mSearchStoreEt' and method 'onViewClicked'");
    target.mSearchStoreEt = finder.castView(view, R.id.et_search_store, "field 'mSearchStoreEt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_search_result, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_search_result, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout_search_result, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout_search_result, "field 'mSwipeLayout'");
    // The back icon is found only to attach its click listener. It has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSearchStoreEt = null;
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
  }
}
