/*
 * Connects RedToChainActivity's annotated fields and its click handler to views in the inflated
 * layout, and later releases them. bind looks up each id with findRequiredView, casts it to the
 * field's type with castView and stores it on the target. The description strings are only used in
 * the error ButterKnife raises when a required view is missing. tv_submit, ll_reduce and ll_add
 * all forward clicks to the single onViewClicked, which tells them apart by view id. unbind clears
 * only the fields and leaves the listeners on the views.
 */
package com.alvatix.brilliancead.activity.finance;

import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class RedToChainActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.finance.RedToChainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes the whole bind fail
   * instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_last_money, "field 'tvLastMoney'");
    target.tvLastMoney = finder.castView(view, R.id.tv_last_money, "field 'tvLastMoney'");
    view = finder.findRequiredView(source, R.id.tv_current_price, "field 'tvCurrentPrice'");
    target.tvCurrentPrice = finder.castView(view, R.id.tv_current_price, "field 'tvCurrentPrice'");
    view = finder.findRequiredView(source, R.id.tv_times, "field 'tvTimes'");
    target.tvTimes = finder.castView(view, R.id.tv_times, "field 'tvTimes'");
    view = finder.findRequiredView(source, R.id.tv_current_last, "field 'tvCurrentLast'");
    target.tvCurrentLast = finder.castView(view, R.id.tv_current_last, "field 'tvCurrentLast'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.img_rate, "field 'imgRate'");
    target.imgRate = finder.castView(view, R.id.img_rate, "field 'imgRate'");
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
    view = finder.findRequiredView(source, R.id.img_reduce, "field 'imgReduce'");
    target.imgReduce = finder.castView(view, R.id.img_reduce, "field 'imgReduce'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
    target.tvFee = finder.castView(view, R.id.tv_fee, "field 'tvFee'");
    // This description names both the field and the method because tv_submit is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-loop pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sales_volumes, "field 'tvSalesVolumes'");
    target.tvSalesVolumes = finder.castView(view, R.id.tv_sales_volumes, "field 'tvSalesVolumes'");
    view = finder.findRequiredView(source, R.id.ll_gg, "field 'llGg'");
    target.llGg = finder.castView(view, R.id.ll_gg, "field 'llGg'");
    // ll_reduce and ll_add have no field on the activity, only a listener, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.ll_reduce, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the thirteen fields bind filled, so any use of them after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.tvLastMoney = null;
    target.tvCurrentPrice = null;
    target.tvTimes = null;
    target.tvCurrentLast = null;
    target.tvRate = null;
    target.imgRate = null;
    target.editMoney = null;
    target.imgReduce = null;
    target.imgAdd = null;
    target.tvFee = null;
    target.tvSubmit = null;
    target.tvSalesVolumes = null;
    target.llGg = null;
  }
}
