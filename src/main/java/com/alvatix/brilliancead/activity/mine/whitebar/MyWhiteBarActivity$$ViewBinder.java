/*
 * Binds the four balance TextViews of MyWhiteBarActivity by resource id and sends debounced clicks
 * on the tv_btn view to its onViewClicked method, while unbind clears the same four fields.
 */
package com.alvatix.brilliancead.activity.mine.whitebar;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class MyWhiteBarActivity$$ViewBinder<T extends MyWhiteBarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws with the quoted description if the id is absent from source,
   * so every id here must exist in the activity's layout; castView then assigns the found view to
   * the matching field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_used_money, "field 'tvUsedMoney'");
    target.tvUsedMoney = finder.castView(view, R.id.tv_used_money, "field 'tvUsedMoney'");
    view = finder.findRequiredView(source, R.id.tv_wait_back, "field 'tvWaitBack'");
    target.tvWaitBack = finder.castView(view, R.id.tv_wait_back, "field 'tvWaitBack'");
    // This button is looked up only to attach its listener and is never stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    target.tvMoney = null;
    target.tvTotalMoney = null;
    target.tvUsedMoney = null;
    target.tvWaitBack = null;
  }
}
