/*
 * Connects an InvoicingFailDialog to its layout through ButterKnife. bind finds the confirm button
 * and the title text by id and stores them in btnConfirm and dialogInvoiceFailTitle, failing if
 * either id is missing. unbind sets both fields back to null.
 */
package com.alvatix.brilliancead.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.alvatix.brilliancead.R;

public class InvoicingFailDialog$$ViewBinder<T extends com.alvatix.brilliancead.view.dialog.InvoicingFailDialog> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The button id here is fail_btn_confirm, not the btn_confirm the other dialogs use, so it
    // must exist under that id in this dialog's layout.
    view = finder.findRequiredView(source, R.id.fail_btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.fail_btn_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.dialog_invoice_fail_title, "field 'dialogInvoiceFailTitle'");
    target.dialogInvoiceFailTitle = finder.castView(view, R.id.dialog_invoice_fail_title, "field 'dialogInvoiceFailTitle'");
  }

  @Override
  public void unbind(T target) {
    target.btnConfirm = null;
    target.dialogInvoiceFailTitle = null;
  }
}
