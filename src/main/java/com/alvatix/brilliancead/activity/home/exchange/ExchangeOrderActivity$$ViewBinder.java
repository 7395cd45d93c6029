/*
 * Finds the tab strip and the order pager in the source layout, casts them to the target
 * activity's fields and clears both in unbind; a missing or mistyped view fails during bind.
 */
package com.alvatix.brilliancead.activity.home.exchange;

import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class ExchangeOrderActivity$$ViewBinder<T extends ExchangeOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.vp_order_type, "field 'vpOrderType'");
    target.vpOrderType = finder.castView(view, R.id.vp_order_type, "field 'vpOrderType'");
  }

  @Override public void unbind(T target) {
    target.tab = null;
    target.vpOrderType = null;
  }
}
