/*
 * Connects a DZQHoldActivity to its layout for ButterKnife. bind looks up each view by id, casts
 * it to the type of the matching target field and stores it. The amount field and the submit
 * button also get click listeners that both forward to the target's onViewClicked, which tells
 * them apart by view id. unbind sets every bound field back to null, so the target must not touch
 * these views after unbinding.
 */
package com.alvatix.brilliancead.activity.finance;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class DZQHoldActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.finance.DZQHoldActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing from the source rather than returning null, so
    // every field here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tv_last_money, "field 'tvLastMoney'");
    target.tvLastMoney = finder.castView(view, R.id.tv_last_money, "field 'tvLastMoney'");
    view = finder.findRequiredView(source, R.id.tv_registered, "field 'tvRegistered'");
    target.tvRegistered = finder.castView(view, R.id.tv_registered, "field 'tvRegistered'");
    view = finder.findRequiredView(source, R.id.tv_registering, "field 'tvRegistering'");
    target.tvRegistering = finder.castView(view, R.id.tv_registering, "field 'tvRegistering'");
    // The description string is what a failed lookup reports, and here it names both bindings that
    // depend on this id.
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney' and method 'onViewClicked'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
    // DebouncingOnClickListener drops rapid repeated clicks before onViewClicked runs; for the
    // submit button this comes on top of the fast-click check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_formula, "field 'tvFormula'");
    target.tvFormula = finder.castView(view, R.id.tv_formula, "field 'tvFormula'");
    view = finder.findRequiredView(source, R.id.tv_last_time, "field 'tvLastTime'");
    target.tvLastTime = finder.castView(view, R.id.tv_last_time, "field 'tvLastTime'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exchange_num, "field 'tvExchangeNum'");
    target.tvExchangeNum = finder.castView(view, R.id.tv_exchange_num, "field 'tvExchangeNum'");
    view = finder.findRequiredView(source, R.id.tv_cost_num, "field 'tvCostNum'");
    target.tvCostNum = finder.castView(view, R.id.tv_cost_num, "field 'tvCostNum'");
    view = finder.findRequiredView(source, R.id.tv_sxf, "field 'tvSxf'");
    target.tvSxf = finder.castView(view, R.id.tv_sxf, "field 'tvSxf'");
    view = finder.findRequiredView(source, R.id.tv_money_not_enough, "field 'tvNotEnough'");
    target.tvNotEnough = finder.castView(view, R.id.tv_money_not_enough, "field 'tvNotEnough'");
    // The cast targets CardView because the viewExchangeInfo field is declared as one, so a
    // different view type at this id would fail the cast.
    view = finder.findRequiredView(source, R.id.view_exchange_info, "field 'viewExchangeInfo'");
    target.viewExchangeInfo = finder.castView(view, R.id.view_exchange_info, "field 'viewExchangeInfo'");
  }

  @Override public void unbind(T target) {
    target.tvLastMoney = null;
    target.tvRegistered = null;
    target.tvRegistering = null;
    target.editMoney = null;
    target.tvFormula = null;
    target.tvLastTime = null;
    target.tvAccount = null;
    target.tvSubmit = null;
    target.tvExchangeNum = null;
    target.tvCostNum = null;
    target.tvSxf = null;
    target.tvNotEnough = null;
    target.viewExchangeInfo = null;
  }
}
