/*
 * Binds the shop list's recycler view into its activity field and sends confirm-button clicks to
 * btnConfirm.
 */
package com.alvatix.brilliancead.activity.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class LiftingShopActivity$$ViewBinder<T extends LiftingShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.recycler_view, "field 'mRv'");
    // The confirm button is bound for its click only and is kept in no field, so unbind has just
    // the recycler view to clear.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirm();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRv = null;
  }
}
