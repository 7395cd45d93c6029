/*
 * Binds the order screen's tab strip and pager. bind finds the required views with ids
 * new_order_tab and new_order_vp in the source and casts them into newOrderTab and newOrderVp;
 * unbind sets both fields back to null.
 */
package com.alvatix.brilliancead.activity.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_order_tab, "field 'newOrderTab'");
    target.newOrderTab = finder.castView(view, R.id.new_order_tab, "field 'newOrderTab'");
    view = finder.findRequiredView(source, R.id.new_order_vp, "field 'newOrderVp'");
    target.newOrderVp = finder.castView(view, R.id.new_order_vp, "field 'newOrderVp'");
  }

  @Override public void unbind(T target) {
    target.newOrderTab = null;
    target.newOrderVp = null;
  }
}
