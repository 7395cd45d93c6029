/*
 * Binds the six text views of the finance detail screen (amount, pay state, amount type, pay type,
 * pay time and order number) to FinanceOtherDetailActivity's fields, and sets each back to null on
 * unbind.
 */
package com.alvatix.brilliancead.activity.mine.news;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

/**
 * Every lookup is required, so the detail layout must contain all six ids; otherwise bind throws
 * with the quoted field name.
 */
public class FinanceOtherDetailActivity$$ViewBinder<T extends FinanceOtherDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_pay_state, "field 'tvPayState'");
    target.tvPayState = finder.castView(view, R.id.tv_pay_state, "field 'tvPayState'");
    view = finder.findRequiredView(source, R.id.tv_amount_type, "field 'tvAmountType'");
    target.tvAmountType = finder.castView(view, R.id.tv_amount_type, "field 'tvAmountType'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears the same six fields that bind sets, in the same order, so the activity no
    // longer holds its views.
    target.tvAmount = null;
    target.tvPayState = null;
    target.tvAmountType = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvOrderNum = null;
  }
}
