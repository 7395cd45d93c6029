/*
 * Connects MimeLimitExchangeActivity's inflated layout to its fields and click handlers. bind
 * looks up each required view by id in source and stores the two rows the activity toggles in its
 * fields. It then attaches debounced click listeners that forward to the activity's handler
 * methods. bind has to run after the layout exists, because findRequiredView throws when an id is
 * not found. unbind clears only the stored fields; the listeners stay on the views.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class MimeLimitExchangeActivity$$ViewBinder<T extends MimeLimitExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a failure message says which binding
    // needed this view.
    view = finder.findRequiredView(source, R.id.rl_apply_open, "field 'rl_apply_open' and method 'onopen'");
    target.rl_apply_open = finder.<LinearLayout>castView(view, R.id.rl_apply_open, "field 'rl_apply_open'");
    // The listener sees target through the final parameter, so each click reaches the same
    // activity that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onopen();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_apply_home, "field 'rl_apply_home' and method 'onApplyHome'");
    target.rl_apply_home = finder.<RelativeLayout>castView(view, R.id.rl_apply_home, "field 'rl_apply_home'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyHome();
      }
    });
    // The redemption, certificate and chain rows need only click handling, so they are not cast or
    // stored in fields.
    view = finder.findRequiredView(source, R.id.rl_apply_redemption, "method 'onRedemption'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedemption();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_holdingcertificate, "method 'onholding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onholding();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_consumptionchain, "method 'consumptionchain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consumptionchain();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two stored fields are nulled, because they are the only references bind placed on
    // the activity.
    target.rl_apply_open = null;
    target.rl_apply_home = null;
  }
}
