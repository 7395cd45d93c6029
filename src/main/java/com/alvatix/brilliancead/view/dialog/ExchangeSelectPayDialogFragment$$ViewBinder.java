/*
 * Connects the dialog fragment's widget fields to views in its layout, and sends clicks on six of
 * those views to the fragment's single onClick handler. bind looks up each view by resource id
 * through the ButterKnife Finder and casts it into the matching field. For clickable ids it also
 * attaches a DebouncingOnClickListener. unbind clears the same thirteen fields. bind has to run
 * after the dialog's content view is set, because every lookup is required.
 */
package com.alvatix.brilliancead.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class ExchangeSelectPayDialogFragment$$ViewBinder<T extends ExchangeSelectPayDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not present in source. The description string names
    // the field or method for that failure message.
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.text_wallet, "field 'textWallet'");
    target.textWallet = finder.castView(view, R.id.text_wallet, "field 'textWallet'");
    // view_ticket is both a field and a click target, so the one view object is cast into the
    // field and then receives the listener.
    view = finder.findRequiredView(source, R.id.view_ticket, "field 'viewTicket' and method 'onClick'");
    target.viewTicket = finder.castView(view, R.id.view_ticket, "field 'viewTicket'");
    // DebouncingOnClickListener drops a click that arrives too soon after one already handled. The
    // fragment's onClick adds its own Utils.isFastClick gate on top of this.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            // Every listener forwards the clicked view itself, so the fragment tells the sources
            // apart by view.getId().
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.text_ticket, "field 'textTicket'");
    target.textTicket = finder.castView(view, R.id.text_ticket, "field 'textTicket'");
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.image_wallet, "field 'imageWallet'");
    target.imageWallet = finder.castView(view, R.id.image_wallet, "field 'imageWallet'");
    view = finder.findRequiredView(source, R.id.image_ticket, "field 'imageTicket'");
    target.imageTicket = finder.castView(view, R.id.image_ticket, "field 'imageTicket'");
    view = finder.findRequiredView(source, R.id.image_wechat, "field 'imageWechat'");
    target.imageWechat = finder.castView(view, R.id.image_wechat, "field 'imageWechat'");
    view = finder.findRequiredView(source, R.id.image_zfb, "field 'imageZfb'");
    target.imageZfb = finder.castView(view, R.id.image_zfb, "field 'imageZfb'");
    view = finder.findRequiredView(source, R.id.common_pay_ll, "field 'commonPay'");
    target.commonPay = finder.castView(view, R.id.common_pay_ll, "field 'commonPay'");
    view = finder.findRequiredView(source, R.id.exchange_pay_ll, "field 'exchangePay'");
    target.exchangePay = finder.castView(view, R.id.exchange_pay_ll, "field 'exchangePay'");
    view = finder.findRequiredView(source, R.id.exchange_text_money, "field 'exTvMoney'");
    target.exTvMoney = finder.castView(view, R.id.exchange_text_money, "field 'exTvMoney'");
    view = finder.findRequiredView(source, R.id.exchange_voucher, "field 'exVoucher'");
    target.exVoucher = finder.castView(view, R.id.exchange_voucher, "field 'exVoucher'");
    // image_close, view_wallet, view_wechat and view_zfb get only a listener and no field, which
    // is why unbind does not list them.
    view = finder.findRequiredView(source, R.id.image_close, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.view_wallet, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.view_wechat, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.view_zfb, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
  }

  /**
   * Nulls the thirteen fields set in bind. The click listeners stay on the views and still hold
   * target.
   */
  @Override public void unbind(T target) {
    target.textMoney = null;
    target.textWallet = null;
    target.viewTicket = null;
    target.textTicket = null;
    target.textConfirm = null;
    target.imageWallet = null;
    target.imageTicket = null;
    target.imageWechat = null;
    target.imageZfb = null;
    target.commonPay = null;
    target.exchangePay = null;
    target.exTvMoney = null;
    target.exVoucher = null;
  }
}
