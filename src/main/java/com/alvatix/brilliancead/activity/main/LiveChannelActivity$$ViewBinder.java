/*
 * Binds the activity's list and pull-to-refresh views. bind finds the required views with ids
 * recycler and swipeLayout in the source, casts them and stores them in mRecyclerView and
 * mSwipeLayout, reporting the field name when a view is missing.
 */
package com.alvatix.brilliancead.activity.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class LiveChannelActivity$$ViewBinder<T extends LiveChannelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
  }

  /**
   * Nulls both fields so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
  }
}
