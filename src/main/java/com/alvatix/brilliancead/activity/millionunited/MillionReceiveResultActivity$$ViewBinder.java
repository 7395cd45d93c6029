/*
 * Connects MillionReceiveResultActivity's amount and type TextViews by resource id and attaches
 * its button's click handler; unbind clears the two fields.
 */
package com.alvatix.brilliancead.activity.millionunited;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class MillionReceiveResultActivity$$ViewBinder<T extends MillionReceiveResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.million_receive_result_money_amount, "field 'millionReceiveResultMoneyAmount'");
    target.millionReceiveResultMoneyAmount = finder.castView(view, R.id.million_receive_result_money_amount, "field 'millionReceiveResultMoneyAmount'");
    view = finder.findRequiredView(source, R.id.million_receive_result_money_type, "field 'millionReceiveResultMoneyType'");
    target.millionReceiveResultMoneyType = finder.castView(view, R.id.million_receive_result_money_type, "field 'millionReceiveResultMoneyType'");
    // The button is looked up only for its listener and kept in no field.
    view = finder.findRequiredView(source, R.id.million_receive_result_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // onViewClicked takes no arguments, so the clicked view is not passed on;
        // DebouncingOnClickListener has already dropped rapid repeat clicks.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.millionReceiveResultMoneyAmount = null;
    target.millionReceiveResultMoneyType = null;
  }
}
