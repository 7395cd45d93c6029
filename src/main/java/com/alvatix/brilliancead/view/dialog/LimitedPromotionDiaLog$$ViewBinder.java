/*
 * Connects a LimitedPromotionDiaLog to its layout through ButterKnife. bind finds the cancel and
 * ok text views by their promotion ids and stores them in tv_dialog_cancel and tv_dialog_ok,
 * failing if either id is missing. unbind sets both fields back to null.
 */
package com.alvatix.brilliancead.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.alvatix.brilliancead.R;

public class LimitedPromotionDiaLog$$ViewBinder<T extends com.alvatix.brilliancead.view.dialog.LimitedPromotionDiaLog> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_promotion_cancel, "field 'tv_dialog_cancel'");
    target.tv_dialog_cancel = finder.castView(view, R.id.tv_dialog_promotion_cancel, "field 'tv_dialog_cancel'");
    view = finder.findRequiredView(source, R.id.tv_dialog_promotion_ok, "field 'tv_dialog_ok'");
    target.tv_dialog_ok = finder.castView(view, R.id.tv_dialog_promotion_ok, "field 'tv_dialog_ok'");
  }

  @Override
  public void unbind(T target) {
    target.tv_dialog_cancel = null;
    target.tv_dialog_ok = null;
  }
}
