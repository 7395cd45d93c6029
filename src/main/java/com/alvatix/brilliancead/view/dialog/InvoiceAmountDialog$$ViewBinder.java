/*
 * Connects an InvoiceAmountDialog to its layout through ButterKnife: bind finds the close image by
 * id and stores it in imgClose, failing if the layout lacks it, and unbind sets the field back to
 * null.
 */
package com.alvatix.brilliancead.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.alvatix.brilliancead.R;

public class InvoiceAmountDialog$$ViewBinder<T extends com.alvatix.brilliancead.view.dialog.InvoiceAmountDialog> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
  }

  @Override
  public void unbind(T target) {
    target.imgClose = null;
  }
}
