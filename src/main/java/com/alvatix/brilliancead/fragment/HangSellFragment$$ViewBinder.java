/*
 * Wires HangSellFragment's form views to its fields and sends the confirm button's clicks to its
 * onViewClicked method. Every lookup is required, so bind must run against a layout that contains
 * all nine ids. unbind nulls all nine fields but leaves the click listener on the button view.
 */
package com.alvatix.brilliancead.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class HangSellFragment$$ViewBinder<T extends HangSellFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description if the id is missing, and castView
    // checks the found view against the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_quantity, "field 'mQuantityTV'");
    target.mQuantityTV = finder.castView(view, R.id.tv_quantity, "field 'mQuantityTV'");
    view = finder.findRequiredView(source, R.id.et_sell_price, "field 'mSellPriceET'");
    target.mSellPriceET = finder.castView(view, R.id.et_sell_price, "field 'mSellPriceET'");
    view = finder.findRequiredView(source, R.id.et_sell_quantity, "field 'mSellQuantityET'");
    target.mSellQuantityET = finder.castView(view, R.id.et_sell_quantity, "field 'mSellQuantityET'");
    view = finder.findRequiredView(source, R.id.tv_hang_sell_total_price, "field 'mHangSellTotalPriceTV'");
    target.mHangSellTotalPriceTV = finder.castView(view, R.id.tv_hang_sell_total_price, "field 'mHangSellTotalPriceTV'");
    view = finder.findRequiredView(source, R.id.tv_settlement_total_price, "field 'mSettlementTotalPriceTV'");
    target.mSettlementTotalPriceTV = finder.castView(view, R.id.tv_settlement_total_price, "field 'mSettlementTotalPriceTV'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'mFeeTV'");
    target.mFeeTV = finder.castView(view, R.id.tv_fee, "field 'mFeeTV'");
    view = finder.findRequiredView(source, R.id.tv_fee_percent, "field 'mFeePercentTV'");
    target.mFeePercentTV = finder.castView(view, R.id.tv_fee_percent, "field 'mFeePercentTV'");
    // The description names both the field and the handler method, because this one lookup serves
    // both the field assignment and the click listener below.
    view = finder.findRequiredView(source, R.id.btn_sure_hang_sell, "field 'mSureHangSellBtn' and method 'onViewClicked'");
    target.mSureHangSellBtn = finder.castView(view, R.id.btn_sure_hang_sell, "field 'mSureHangSellBtn'");
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so a
    // rapid double tap calls onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.price_limit, "field 'mPriceLimitTextView'");
    target.mPriceLimitTextView = finder.castView(view, R.id.price_limit, "field 'mPriceLimitTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mQuantityTV = null;
    target.mSellPriceET = null;
    target.mSellQuantityET = null;
    target.mHangSellTotalPriceTV = null;
    target.mSettlementTotalPriceTV = null;
    target.mFeeTV = null;
    target.mFeePercentTV = null;
    target.mSureHangSellBtn = null;
    target.mPriceLimitTextView = null;
  }
}
