/*
 * Binds the three views that WithdrawalDialog reads by looking up each id in the source view and
 * casting it to the field's type. It clears the same fields on unbind.
 */
package com.alvatix.brilliancead.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class WithdrawalDialog$$ViewBinder<T extends WithdrawalDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description only goes into the error ButterKnife raises when the id is
    // missing or the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.text_result, "field 'textResult'");
    target.textResult = (TextView) finder.castView(view, R.id.text_result, "field 'textResult'");
    view = (View) finder.findRequiredView(source, R.id.text_tip, "field 'textTip'");
    target.textTip = (TextView) finder.castView(view, R.id.text_tip, "field 'textTip'");
    view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  /**
   * Nulling the fields drops the dialog's references to the views.
   */
  @Override public void unbind(T target) {
    target.textResult = null;
    target.textTip = null;
    target.btnConfirm = null;
  }
}
