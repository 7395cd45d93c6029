/*
 * Connects HouseholdActivity's annotated view fields to the inflated layout and sends two kinds of
 * click back to it. bind looks up each view by id in the source, casts it to the field's type and
 * stores it on the target. The money input and the submit label also get debouncing click
 * listeners that call the target's onViewClicked. unbind clears the same eight fields, so it pairs
 * with a bind on the same target.
 */
package com.alvatix.brilliancead.activity.finance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class HouseholdActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.finance.HouseholdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous click listeners can capture it. Each description string names
   * the field and, where present, the click method; ButterKnife uses it in the message it reports
   * when a required view is missing or has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_last_money, "field 'tvLastMoney'");
    target.tvLastMoney = finder.<TextView>castView(view, R.id.tv_last_money, "field 'tvLastMoney'");
    view = finder.findRequiredView(source, R.id.tv_registered, "field 'tvRegistered'");
    target.tvRegistered = finder.<TextView>castView(view, R.id.tv_registered, "field 'tvRegistered'");
    view = finder.findRequiredView(source, R.id.tv_registering, "field 'tvRegistering'");
    target.tvRegistering = finder.<TextView>castView(view, R.id.tv_registering, "field 'tvRegistering'");
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney' and method 'onViewClicked'");
    target.editMoney = finder.<EditText>castView(view, R.id.edit_money, "field 'editMoney'");
    // Both listeners pass the clicked view along, so onViewClicked tells edit_money and tv_submit
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_formula, "field 'tvFormula'");
    target.tvFormula = finder.<TextView>castView(view, R.id.tv_formula, "field 'tvFormula'");
    view = finder.findRequiredView(source, R.id.tv_last_time, "field 'tvLastTime'");
    target.tvLastTime = finder.<TextView>castView(view, R.id.tv_last_time, "field 'tvLastTime'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.<TextView>castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.<TextView>castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the field references; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvLastMoney = null;
    target.tvRegistered = null;
    target.tvRegistering = null;
    target.editMoney = null;
    target.tvFormula = null;
    target.tvLastTime = null;
    target.tvAccount = null;
    target.tvSubmit = null;
  }
}
