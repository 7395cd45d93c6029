/*
 * Binds the four result TextViews of DividendPaySuccessActivity by id and sends clicks on the back
 * button to its onClicks method. Each view comes from a required lookup, and the field views are
 * cast to TextView. The back button itself is not kept in a field; it only receives a
 * DebouncingOnClickListener.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class DividendPaySuccessActivity$$ViewBinder<T extends DividendPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_transactionhour, "field 'tv_transactionhour'");
    target.tv_transactionhour = finder.castView(view, R.id.tv_transactionhour, "field 'tv_transactionhour'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tv_pay_type'");
    target.tv_pay_type = finder.castView(view, R.id.tv_pay_type, "field 'tv_pay_type'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    // The view is used only to attach the listener, so no field of the target refers to it.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_money = null;
    target.tv_transactionhour = null;
    target.tv_pay_type = null;
    target.tv_order_num = null;
  }
}
