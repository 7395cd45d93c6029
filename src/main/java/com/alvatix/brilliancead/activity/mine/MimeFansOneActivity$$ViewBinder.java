/*
 * Connects MimeFansOneActivity's view fields to the views in its layout and sends taps on the
 * cancel text to onViewClicked. bind looks up each id in source through the finder, casts the view
 * to the field's type and stores it on target. unbind sets the same seven fields back to null, so
 * the activity stops holding those views.
 */
package com.alvatix.brilliancead.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.DrawableClickEditText;

public class MimeFansOneActivity$$ViewBinder<T extends MimeFansOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings name the field, and for the cancel text also the method, in the
    // error ButterKnife reports when an id is missing or a view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.rv_list_fans, "field 'mRv'");
    target.mRv = (RecyclerView) finder.castView(view, R.id.rv_list_fans, "field 'mRv'");
    view = (View) finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeLayout, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = (DrawableClickEditText) finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = (View) finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
    target.tvSearchCancel = (TextView) finder.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap on cancel runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.search_result_rv, "field 'searchResultRv'");
    target.searchResultRv = (RecyclerView) finder.castView(view, R.id.search_result_rv, "field 'searchResultRv'");
    view = (View) finder.findRequiredView(source, R.id.tv_nothing_tip, "field 'nothingTip'");
    target.nothingTip = (TextView) finder.castView(view, R.id.tv_nothing_tip, "field 'nothingTip'");
    view = (View) finder.findRequiredView(source, R.id.iv_clear_key, "field 'imgClearKey'");
    target.imgClearKey = (ImageView) finder.castView(view, R.id.iv_clear_key, "field 'imgClearKey'");
  }

  /**
   * Nulls exactly the fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.mSwipeRefreshLayout = null;
    target.editSearch = null;
    target.tvSearchCancel = null;
    target.searchResultRv = null;
    target.nothingTip = null;
    target.imgClearKey = null;
  }
}
