/*
 * Connects ShoppingActivity's frame container to its field by resource id once the layout is
 * inflated, and clears that reference on unbind.
 */
package com.alvatix.brilliancead.activity.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class ShoppingActivity$$ViewBinder<T extends ShoppingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field name, if the layout lacks shopping_frame.
    view = finder.findRequiredView(source, R.id.shopping_frame, "field 'shoppingFrame'");
    target.shoppingFrame = finder.castView(view, R.id.shopping_frame, "field 'shoppingFrame'");
  }

  @Override
  public void unbind(T target) {
    target.shoppingFrame = null;
  }
}
