/*
 * Connects UpgradeActivity's layout to its fields and its click handler. bind looks up four
 * required views by id and casts each into the matching field of the target. It then gives the
 * confirm button a debouncing listener that calls onViewClicked, and unbind sets the four fields
 * back to null.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class UpgradeActivity$$ViewBinder<T extends UpgradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.text_yaoqing, "field 'textYaoqing'");
    target.textYaoqing = finder.castView(view, R.id.text_yaoqing, "field 'textYaoqing'");
    view = finder.findRequiredView(source, R.id.text_djq, "field 'textDjq'");
    target.textDjq = finder.castView(view, R.id.text_djq, "field 'textDjq'");
    view = finder.findRequiredView(source, R.id.text_tjhb, "field 'textTjhb'");
    target.textTjhb = finder.castView(view, R.id.text_tjhb, "field 'textTjhb'");
    // The confirm button is looked up only to attach the listener, so no field holds it and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textMoney = null;
    target.textYaoqing = null;
    target.textDjq = null;
    target.textTjhb = null;
  }
}
