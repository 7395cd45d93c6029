/*
 * Connects the dialog's layout views to its fields and click handlers. bind looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target. It also sets
 * debouncing listeners that pass clicks on the confirm button and the close image to
 * target.onClick. unbind clears the same fields, so bind must have run before the dialog reads any
 * of them.
 */
package com.alvatix.brilliancead.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.AmountView;

public class SelectSpecDialog$$ViewBinder<T extends SelectSpecDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not in the layout, so every
    // id here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.text_select, "field 'textSelect'");
    target.textSelect = finder.castView(view, R.id.text_select, "field 'textSelect'");
    view = finder.findRequiredView(source, R.id.amount_view, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.amount_view, "field 'amountView'");
    view = finder.findRequiredView(source, R.id.image_commodity_pic, "field 'imageCommodityPic'");
    target.imageCommodityPic = finder.castView(view, R.id.image_commodity_pic, "field 'imageCommodityPic'");
    // One lookup serves both the btnConfirm field and the onClick listener, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // DebouncingOnClickListener ignores a click that follows another in the same burst, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.recycler_view, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.view_specification, "field 'viewSpecification'");
    // viewSpecification is declared as a plain View, so it is stored without a cast.
    target.viewSpecification = view;
    view = finder.findRequiredView(source, R.id.grid_specification, "field 'gridSpecification'");
    target.gridSpecification = finder.castView(view, R.id.grid_specification, "field 'gridSpecification'");
    view = finder.findRequiredView(source, R.id.tv_can_buy_count, "field 'tvCanBuyCount'");
    target.tvCanBuyCount = finder.castView(view, R.id.tv_can_buy_count, "field 'tvCanBuyCount'");
    // The close image is looked up only to attach its listener and has no field, which is why
    // unbind clears nine fields.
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
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay attached to the views
    // themselves.
    target.textMoney = null;
    target.textSelect = null;
    target.amountView = null;
    target.imageCommodityPic = null;
    target.btnConfirm = null;
    target.mRv = null;
    target.viewSpecification = null;
    target.gridSpecification = null;
    target.tvCanBuyCount = null;
  }
}
