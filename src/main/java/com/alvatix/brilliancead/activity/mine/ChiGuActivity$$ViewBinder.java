/*
 * Binds ChiGuActivity's two tab labels and two underline views from the activity layout, and sends
 * clicks on both tab rows to the activity's onClick. Each view comes from a required lookup by id,
 * and the TextViews are cast to their field type. Every click listener is a
 * DebouncingOnClickListener.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class ChiGuActivity$$ViewBinder<T extends ChiGuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_redemption_exchange, "field 'tv_redemption_exchange'");
    target.tv_redemption_exchange = finder.castView(view, R.id.tv_redemption_exchange, "field 'tv_redemption_exchange'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'");
    target.tv_discount = finder.castView(view, R.id.tv_discount, "field 'tv_discount'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    // Both tab rows share one handler; ChiGuActivity.onClick picks the tab from the clicked view's
    // id.
    view = finder.findRequiredView(source, R.id.rl_redemption_exchange, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_discount, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_redemption_exchange = null;
    target.line1 = null;
    target.tv_discount = null;
    target.line2 = null;
  }
}
