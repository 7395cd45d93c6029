/*
 * Stores the order list screen's tab strip and pager in the activity's fields, failing with the
 * quoted description if either id is missing from the source; unbind sets both fields back to
 * null.
 */
package com.alvatix.brilliancead.activity.home.fightgroup;

import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class PtOrderActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.home.fightgroup.PtOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_order_tab, "field 'newOrderTab'");
    target.newOrderTab = finder.castView(view, R.id.new_order_tab, "field 'newOrderTab'");
    view = finder.findRequiredView(source, R.id.new_order_vp, "field 'newOrderVp'");
    target.newOrderVp = finder.castView(view, R.id.new_order_vp, "field 'newOrderVp'");
  }

  @Override
  public void unbind(T target) {
    target.newOrderTab = null;
    target.newOrderVp = null;
  }
}
