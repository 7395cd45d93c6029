/*
 * Connects ExchangeNewPayFragment to the views of its dialog layout. bind finds each required view
 * by id in source and casts it into the matching field of target. It also gives five views
 * debounced click listeners, and all of them forward to the target's onViewClicked. unbind later
 * clears the fields. The fragment calls bind after setting the dialog content and calls unbind
 * from onDestroyView, so the fields hold views only between those two calls.
 */
package com.alvatix.brilliancead.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class ExchangeNewPayFragment$$ViewBinder<T extends ExchangeNewPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, citing the quoted description, if the id is absent from source, so every
    // view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.text_voucher, "field 'txtVoucher'");
    target.txtVoucher = finder.castView(view, R.id.text_voucher, "field 'txtVoucher'");
    view = finder.findRequiredView(source, R.id.text_redeem_voucher, "field 'tvRedoomVoucher'");
    target.tvRedoomVoucher = finder.castView(view, R.id.text_redeem_voucher, "field 'tvRedoomVoucher'");
    view = finder.findRequiredView(source, R.id.text_djq, "field 'tvDjq'");
    target.tvDjq = finder.castView(view, R.id.text_djq, "field 'tvDjq'");
    view = finder.findRequiredView(source, R.id.exchange_text_money, "field 'exchangeTextMoney'");
    target.exchangeTextMoney = finder.castView(view, R.id.exchange_text_money, "field 'exchangeTextMoney'");
    view = finder.findRequiredView(source, R.id.exchange_voucher, "field 'exchangeVoucher'");
    target.exchangeVoucher = finder.castView(view, R.id.exchange_voucher, "field 'exchangeVoucher'");
    view = finder.findRequiredView(source, R.id.image_voucher, "field 'imageVoucher'");
    target.imageVoucher = finder.castView(view, R.id.image_voucher, "field 'imageVoucher'");
    view = finder.findRequiredView(source, R.id.image_redeem_voucher, "field 'imageRedeemVoucher'");
    target.imageRedeemVoucher = finder.castView(view, R.id.image_redeem_voucher, "field 'imageRedeemVoucher'");
    view = finder.findRequiredView(source, R.id.image_zfb, "field 'imageZfb'");
    target.imageZfb = finder.castView(view, R.id.image_zfb, "field 'imageZfb'");
    // text_confirm is both stored in a field and given a click listener, so one lookup serves both
    // uses and its description names both.
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onViewClicked'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    // DebouncingOnClickListener suppresses a repeat click that arrives before it re-enables
    // itself, then hands the click to doClick. The fragment adds its own fast-click check on top
    // of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four views are bound for clicks only and no field keeps them, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.image_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_voucher, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_redeem_voucher, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_zfb, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the nine fields are nulled, so the fragment stops holding views after onDestroyView.
    // The listeners set in bind stay on the views.
    target.txtVoucher = null;
    target.tvRedoomVoucher = null;
    target.tvDjq = null;
    target.exchangeTextMoney = null;
    target.exchangeVoucher = null;
    target.imageVoucher = null;
    target.imageRedeemVoucher = null;
    target.imageZfb = null;
    target.textConfirm = null;
  }
}
