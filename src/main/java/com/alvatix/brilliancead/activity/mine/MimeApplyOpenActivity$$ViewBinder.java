/*
 * Binds MimeApplyOpenActivity's layout views to its fields and sends taps on the two payment
 * selectors and the confirm button to onClicks. Each id is found with findRequiredView, which
 * fails with the quoted description if the layout lacks it, and is then cast to the field's type.
 * Clicks pass through ButterKnife's debouncing listener, so a quick double tap reaches the handler
 * once.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class MimeApplyOpenActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.mine.MimeApplyOpenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_useroney, "field 'tv_useroney'");
    target.tv_useroney = finder.castView(view, R.id.tv_useroney, "field 'tv_useroney'");
    view = finder.findRequiredView(source, R.id.iv_consumption_select, "field 'iv_consumption_select' and method 'onClicks'");
    target.iv_consumption_select = finder.castView(view, R.id.iv_consumption_select, "field 'iv_consumption_select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wallet_select, "field 'iv_wallet_select' and method 'onClicks'");
    target.iv_wallet_select = finder.castView(view, R.id.iv_wallet_select, "field 'iv_wallet_select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    // The confirm button gets only a listener and no field, which is why unbind clears just five
    // fields.
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  /**
   * unbind nulls the view references, but the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tv_useroney = null;
    target.iv_consumption_select = null;
    target.iv_wallet_select = null;
    target.tv_balance = null;
    target.tv_score = null;
  }
}
