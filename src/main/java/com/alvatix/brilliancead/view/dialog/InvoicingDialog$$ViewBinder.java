/*
 * Connects an InvoicingDialog to its layout through ButterKnife: bind looks up the confirm button
 * by id, failing when the layout lacks it, and stores it in btnConfirm; unbind clears that field.
 */
package com.alvatix.brilliancead.view.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.alvatix.brilliancead.R;

public class InvoicingDialog$$ViewBinder<T extends com.alvatix.brilliancead.view.dialog.InvoicingDialog> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  @Override
  public void unbind(T target) {
    target.btnConfirm = null;
  }
}
