/*
 * Links the views of an ECCEHouseholdActivity to its fields and undoes that link. bind looks up
 * nine views by id in the source, casts each to its field's type and stores it on the target. Only
 * edit_money and tv_submit also get click listeners, and both forward to target.onViewClicked.
 * unbind nulls the same nine fields, so it should run only after bind has filled them.
 */
package com.alvatix.brilliancead.activity.finance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class ECCEHouseholdActivity$$ViewBinder<T extends ECCEHouseholdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener attaches to the view found just
    // before it.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every one of these views must exist.
    view = finder.findRequiredView(source, R.id.tv_last_money, "field 'tvLastMoney'");
    target.tvLastMoney = finder.castView(view, R.id.tv_last_money, "field 'tvLastMoney'");
    view = finder.findRequiredView(source, R.id.tv_registered, "field 'tvRegistered'");
    target.tvRegistered = finder.castView(view, R.id.tv_registered, "field 'tvRegistered'");
    view = finder.findRequiredView(source, R.id.tv_registering, "field 'tvRegistering'");
    target.tvRegistering = finder.castView(view, R.id.tv_registering, "field 'tvRegistering'");
    // The description names both the field and the click method because the same view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney' and method 'onViewClicked'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
    // The debouncing listener drops a repeat click that arrives while a previous one is still
    // being handled, and passes the tapped view on, so onViewClicked can tell the two views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_last_time, "field 'tvLastTime'");
    target.tvLastTime = finder.castView(view, R.id.tv_last_time, "field 'tvLastTime'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sxf, "field 'tvSxf'");
    target.tvSxf = finder.castView(view, R.id.tv_sxf, "field 'tvSxf'");
    view = finder.findRequiredView(source, R.id.tv_money_not_enough, "field 'tvNotEnough'");
    target.tvNotEnough = finder.castView(view, R.id.tv_money_not_enough, "field 'tvNotEnough'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each bound reference lets the views be collected once the activity is torn down.
    target.tvLastMoney = null;
    target.tvRegistered = null;
    target.tvRegistering = null;
    target.editMoney = null;
    target.tvLastTime = null;
    target.tvAccount = null;
    target.tvSubmit = null;
    target.tvSxf = null;
    target.tvNotEnough = null;
  }
}
