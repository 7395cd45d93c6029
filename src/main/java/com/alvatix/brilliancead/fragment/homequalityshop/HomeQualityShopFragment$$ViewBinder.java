/*
 * Binds HomeQualityShopFragment's mRv field to the RecyclerView with id rv_view, and clears it on
 * unbind so the fragment no longer holds the view.
 */
package com.alvatix.brilliancead.fragment.homequalityshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class HomeQualityShopFragment$$ViewBinder<T extends HomeQualityShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_view, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv_view, "field 'mRv'");
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
  }
}
