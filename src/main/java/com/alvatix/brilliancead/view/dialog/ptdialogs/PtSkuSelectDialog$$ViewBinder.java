/*
 * Binds the dialog's eight annotated view fields from the inflated layout by resource id, casts
 * each one to its field type, and clears them all again on unbind. findRequiredView throws when a
 * view is absent, so a layout missing any of these ids fails at bind time, before the dialog uses
 * the fields.
 */
package com.alvatix.brilliancead.view.dialog.ptdialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.AmountView;

public class PtSkuSelectDialog$$ViewBinder<T extends PtSkuSelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the quoted string only names the field in the error
    // raised when that id is not found.
    View view;
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.text_select, "field 'textSelect'");
    target.textSelect = finder.castView(view, R.id.text_select, "field 'textSelect'");
    view = finder.findRequiredView(source, R.id.amount_view, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.amount_view, "field 'amountView'");
    view = finder.findRequiredView(source, R.id.image_commodity_pic, "field 'imageCommodityPic'");
    target.imageCommodityPic = finder.castView(view, R.id.image_commodity_pic, "field 'imageCommodityPic'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.tv_sku_count, "field 'tvSkuCount'");
    target.tvSkuCount = finder.castView(view, R.id.tv_sku_count, "field 'tvSkuCount'");
    view = finder.findRequiredView(source, R.id.ll_list_view, "field 'llListView'");
    target.llListView = finder.castView(view, R.id.ll_list_view, "field 'llListView'");
    view = finder.findRequiredView(source, R.id.tv_can_buy_count, "field 'tvCanBuyCount'");
    target.tvCanBuyCount = finder.castView(view, R.id.tv_can_buy_count, "field 'tvCanBuyCount'");
  }

  /**
   * Nulls every field bind set, so the target stops holding the views after unbinding; they must
   * be bound again before any later use.
   */
  @Override
  public void unbind(T target) {
    target.textMoney = null;
    target.textSelect = null;
    target.amountView = null;
    target.imageCommodityPic = null;
    target.btnConfirm = null;
    target.tvSkuCount = null;
    target.llListView = null;
    target.tvCanBuyCount = null;
  }
}
