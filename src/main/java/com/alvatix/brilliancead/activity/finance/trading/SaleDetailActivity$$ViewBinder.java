/*
 * Binds the sale confirmation screen. It finds eleven text views and the confirm button in a
 * source, assigns them to the target's fields, and routes clicks on the button to the target's
 * onViewClicked. unbind clears all twelve fields. Every lookup is required and each view is cast
 * to its field's type, so a missing id or a wrong kind of view stops binding with the quoted
 * description.
 */
package com.alvatix.brilliancead.activity.finance.trading;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class SaleDetailActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.finance.trading.SaleDetailActivity> implements ButterKnife.ViewBinder<T>{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_single_price, "field 'tvSinglePrice'");
    target.tvSinglePrice = finder.castView(view, R.id.tv_single_price, "field 'tvSinglePrice'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_total_price_value, "field 'tvTotalPriceValue'");
    target.tvTotalPriceValue = finder.castView(view, R.id.tv_total_price_value, "field 'tvTotalPriceValue'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_get_gift, "field 'tvGetGift'");
    target.tvGetGift = finder.castView(view, R.id.tv_get_gift, "field 'tvGetGift'");
    view = finder.findRequiredView(source, R.id.tv_left_ecce, "field 'tvLeftEcce'");
    target.tvLeftEcce = finder.castView(view, R.id.tv_left_ecce, "field 'tvLeftEcce'");
    // The description names both the field and the method because the same view supplies both.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    // The listener is set on the found view itself, and unbind only nulls btnSure, so the listener
    // stays on the button.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // onViewClicked takes no arguments, so the clicked view p0 is not passed on.
          target.onViewClicked();
        }
      });
  }

  /**
   * Clears exactly the twelve fields that bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.tvText = null;
    target.tvState = null;
    target.tvSinglePrice = null;
    target.tvTotalNum = null;
    target.tvTotalPrice = null;
    target.tvType = null;
    target.tvTotalPriceValue = null;
    target.tvCreateTime = null;
    target.tvOrderNum = null;
    target.tvGetGift = null;
    target.tvLeftEcce = null;
    target.btnSure = null;
  }
}
