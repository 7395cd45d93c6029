/*
 * Wires BuyNowActivity's four order TextViews and its buy button from the given source. Each
 * required view is found and cast onto its field, and the button's clicks are forwarded to
 * onClicks. unbind clears only the four TextView fields.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class BuyNowActivity$$ViewBinder<T extends BuyNowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the bound layout, so every id used here
    // must exist there.
    view = finder.findRequiredView(source, R.id.tv_hanging_sales_number, "field 'tv_hanging_sales_number'");
    target.tv_hanging_sales_number = finder.castView(view, R.id.tv_hanging_sales_number, "field 'tv_hanging_sales_number'");
    view = finder.findRequiredView(source, R.id.tv_sales_number, "field 'tv_sales_number'");
    target.tv_sales_number = finder.castView(view, R.id.tv_sales_number, "field 'tv_sales_number'");
    view = finder.findRequiredView(source, R.id.tv_sales_price, "field 'tv_sales_price'");
    target.tv_sales_price = finder.castView(view, R.id.tv_sales_price, "field 'tv_sales_price'");
    view = finder.findRequiredView(source, R.id.tv_sales_total_price, "field 'tv_sales_total_price'");
    target.tv_sales_total_price = finder.castView(view, R.id.tv_sales_total_price, "field 'tv_sales_total_price'");
    view = finder.findRequiredView(source, R.id.btn_buy_now, "method 'onClicks'");
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // fast double tap reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_hanging_sales_number = null;
    target.tv_sales_number = null;
    target.tv_sales_price = null;
    target.tv_sales_total_price = null;
  }
}
