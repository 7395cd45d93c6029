/*
 * Binds PayingActivity's single status label: bind finds tv_pay_status by id, casts it to TextView
 * and assigns it, and unbind sets the field back to null.
 */
package com.alvatix.brilliancead.activity.finance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class PayingActivity$$ViewBinder<T extends PayingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tv_pay_status'");
    target.tv_pay_status = finder.<TextView>castView(view, R.id.tv_pay_status, "field 'tv_pay_status'");
  }

  @Override public void unbind(T target) {
    target.tv_pay_status = null;
  }
}
