/*
 * Binds the amount input, the repayable-amount label and the confirm button of
 * WhiteRepaymentActivity, and wires a debounced click on the confirm button to onViewClicked;
 * unbind nulls those three fields.
 */
package com.alvatix.brilliancead.activity.mine.whitebar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class WhiteRepaymentActivity$$ViewBinder<T extends WhiteRepaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.tv_wait_back, "field 'tvWaitBack'");
    target.tvWaitBack = finder.castView(view, R.id.tv_wait_back, "field 'tvWaitBack'");
    // One lookup of tv_sure serves both the tvSure field and the click listener, which is why its
    // description names both targets.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the field references are cleared; the listener set in bind remains on the view.
   */
  @Override public void unbind(T target) {
    target.etAmount = null;
    target.tvWaitBack = null;
    target.tvSure = null;
  }
}
