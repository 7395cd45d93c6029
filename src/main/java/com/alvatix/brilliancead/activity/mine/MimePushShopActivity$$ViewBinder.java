/*
 * Connects MimePushShopActivity's rv_list field to the view with id rv_list when the activity is
 * bound. unbind clears it again, so the activity stops holding the view.
 */
package com.alvatix.brilliancead.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class MimePushShopActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.mine.MimePushShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if rv_list is missing from the bound layout, and the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
  }

  @Override
  public void unbind(T target) {
    target.rv_list = null;
  }
}
