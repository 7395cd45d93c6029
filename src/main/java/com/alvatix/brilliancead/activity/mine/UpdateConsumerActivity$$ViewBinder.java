/*
 * Connects UpdateConsumerActivity's layout. bind finds the customer-type, validity-period and
 * price labels and casts them into the target's fields. It also forwards clicks on the buy-now
 * view to onViewClicked, passing no argument. If an id is missing, findRequiredView fails with the
 * quoted description. unbind clears the three label fields but leaves the buy-now listener in
 * place.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class UpdateConsumerActivity$$ViewBinder<T extends UpdateConsumerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_customer_type, "field 'tvCustomerType'");
    target.tvCustomerType = finder.castView(view, R.id.tv_customer_type, "field 'tvCustomerType'");
    view = finder.findRequiredView(source, R.id.tv_validity_period, "field 'tvValidityPeriod'");
    target.tvValidityPeriod = finder.castView(view, R.id.tv_validity_period, "field 'tvValidityPeriod'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_buy_now, "method 'onViewClicked'");
    // Rapid repeat taps on buy-now are debounced before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvCustomerType = null;
    target.tvValidityPeriod = null;
    target.tvPrice = null;
  }
}
