/*
 * Binds UpdateAppDialog's textUpdate field to the required text_update view, failing with the
 * field name if that id is absent, and clears the field on unbind.
 */
package com.alvatix.brilliancead.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class UpdateAppDialog$$ViewBinder<T extends UpdateAppDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_update, "field 'textUpdate'");
    target.textUpdate = (TextView) finder.castView(view, R.id.text_update, "field 'textUpdate'");
  }

  @Override
  public void unbind(T target) {
    target.textUpdate = null;
  }
}
