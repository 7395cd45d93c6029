/*
 * Binds RechargeSuccessActivity's four view fields by resource id and wires the confirm button to
 * its onViewClicked method. unbind clears only the four fields, not the button's listener.
 */
package com.alvatix.brilliancead.activity.finance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class RechargeSuccessActivity$$ViewBinder<T extends RechargeSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_account_name, "field 'tvAccountName'");
    target.tvAccountName = finder.castView(view, R.id.tv_account_name, "field 'tvAccountName'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_number, "field 'tvBankCardNumber'");
    target.tvBankCardNumber = finder.castView(view, R.id.tv_bank_card_number, "field 'tvBankCardNumber'");
    view = finder.findRequiredView(source, R.id.view_save_root, "field 'viewSaveRoot'");
    target.viewSaveRoot = finder.castView(view, R.id.view_save_root, "field 'viewSaveRoot'");
    // The button is looked up only to attach the listener, so a missing btn_confirm fails here
    // even though no field holds it.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap does not save two images.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvMoney = null;
    target.tvAccountName = null;
    target.tvBankCardNumber = null;
    target.viewSaveRoot = null;
  }
}
