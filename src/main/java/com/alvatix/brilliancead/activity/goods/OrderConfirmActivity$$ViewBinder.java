/*
 * Binds the order confirmation screen's views to the fields of an OrderConfirmActivity and wires
 * its clicks. bind looks up each view id in the given source, casts it to the field's type where
 * needed, and stores it on the target. Six views get a debounced click listener that forwards to
 * the target's onViewClicked, which then switches on the view id. unbind clears every stored
 * field, so the target stops holding references to the layout's views.
 */
package com.alvatix.brilliancead.activity.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class OrderConfirmActivity$$ViewBinder<T extends OrderConfirmActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails when the id is absent. Plain View fields such as this one are stored
    // without a cast because any view fits.
    view = finder.findRequiredView(source, R.id.view_no_address, "field 'viewNoAddress'");
    target.viewNoAddress = view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
    target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.view_address, "field 'viewAddress'");
    target.viewAddress = view;
    view = finder.findRequiredView(source, R.id.text_region, "field 'textRegion'");
    target.textRegion = finder.castView(view, R.id.text_region, "field 'textRegion'");
    view = finder.findRequiredView(source, R.id.img_area, "field 'imgArea'");
    target.imgArea = finder.castView(view, R.id.img_area, "field 'imgArea'");
    // The description names both a field and a method because the same view is stored and also
    // clicked. The listener goes on the uncast `view` local.
    view = finder.findRequiredView(source, R.id.view_region, "field 'viewRegion' and method 'onViewClicked'");
    target.viewRegion = finder.castView(view, R.id.view_region, "field 'viewRegion'");
    // ButterKnife's debouncing listener drops repeat clicks that come before it re-enables itself,
    // so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_total, "field 'textTotal'");
    target.textTotal = finder.castView(view, R.id.text_total, "field 'textTotal'");
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onViewClicked'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.recycler_view, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
    target.textCount = finder.castView(view, R.id.text_count, "field 'textCount'");
    view = finder.findRequiredView(source, R.id.text_freight, "field 'textFreight'");
    target.textFreight = finder.castView(view, R.id.text_freight, "field 'textFreight'");
    view = finder.findRequiredView(source, R.id.text_total_goods_amount, "field 'textTotalGoodsAmount'");
    target.textTotalGoodsAmount = finder.castView(view, R.id.text_total_goods_amount, "field 'textTotalGoodsAmount'");
    view = finder.findRequiredView(source, R.id.text_all_money, "field 'textAllMoney'");
    target.textAllMoney = finder.castView(view, R.id.text_all_money, "field 'textAllMoney'");
    view = finder.findRequiredView(source, R.id.text_invoice_title, "field 'textInvoiceTitle'");
    target.textInvoiceTitle = finder.castView(view, R.id.text_invoice_title, "field 'textInvoiceTitle'");
    view = finder.findRequiredView(source, R.id.view_lifting, "field 'viewLifting'");
    target.viewLifting = view;
    view = finder.findRequiredView(source, R.id.switch_button_lifting, "field 'switchButtonLifting'");
    target.switchButtonLifting = finder.castView(view, R.id.switch_button_lifting, "field 'switchButtonLifting'");
    view = finder.findRequiredView(source, R.id.view_lifting_shop, "field 'viewLiftingShop'");
    target.viewLiftingShop = view;
    view = finder.findRequiredView(source, R.id.text_deduction, "field 'textDeduction'");
    target.textDeduction = finder.castView(view, R.id.text_deduction, "field 'textDeduction'");
    view = finder.findRequiredView(source, R.id.switch_button, "field 'switchButton'");
    target.switchButton = finder.castView(view, R.id.switch_button, "field 'switchButton'");
    view = finder.findRequiredView(source, R.id.view_lifting_select, "field 'viewLiftingSelect' and method 'onViewClicked'");
    target.viewLiftingSelect = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_lifting_shop_address, "field 'viewLiftingShopAddress' and method 'onViewClicked'");
    target.viewLiftingShopAddress = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_lifting_shop_name, "field 'textLiftingShopName'");
    target.textLiftingShopName = finder.castView(view, R.id.text_lifting_shop_name, "field 'textLiftingShopName'");
    view = finder.findRequiredView(source, R.id.text_lifting_shop_address, "field 'textLiftingShopAddress'");
    target.textLiftingShopAddress = finder.castView(view, R.id.text_lifting_shop_address, "field 'textLiftingShopAddress'");
    view = finder.findRequiredView(source, R.id.text_lifting_shop_phone, "field 'textLiftingShopPhone'");
    target.textLiftingShopPhone = finder.castView(view, R.id.text_lifting_shop_phone, "field 'textLiftingShopPhone'");
    view = finder.findRequiredView(source, R.id.view_discount, "field 'viewDiscount'");
    target.viewDiscount = finder.castView(view, R.id.view_discount, "field 'viewDiscount'");
    view = finder.findRequiredView(source, R.id.view_discount_num, "field 'viewDiscountNum'");
    target.viewDiscountNum = finder.castView(view, R.id.view_discount_num, "field 'viewDiscountNum'");
    // view_top and view_invoice only get click listeners and are not stored on the target, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.view_top, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_invoice, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.viewNoAddress = null;
    target.textName = null;
    target.textPhone = null;
    target.textAddress = null;
    target.viewAddress = null;
    target.textRegion = null;
    target.imgArea = null;
    target.viewRegion = null;
    target.textTotal = null;
    target.textConfirm = null;
    target.mRv = null;
    target.textCount = null;
    target.textFreight = null;
    target.textTotalGoodsAmount = null;
    target.textAllMoney = null;
    target.textInvoiceTitle = null;
    target.viewLifting = null;
    target.switchButtonLifting = null;
    target.viewLiftingShop = null;
    target.textDeduction = null;
    target.switchButton = null;
    target.viewLiftingSelect = null;
    target.viewLiftingShopAddress = null;
    target.textLiftingShopName = null;
    target.textLiftingShopAddress = null;
    target.textLiftingShopPhone = null;
    target.viewDiscount = null;
    target.viewDiscountNum = null;
  }
}
