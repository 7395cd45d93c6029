/*
 * Looks up the view with id iv_entry in the given source, casts it and stores it in the activity's
 * mIVEntry field, reporting the field name if the view is missing. unbind clears that reference.
 */
package com.alvatix.brilliancead.activity.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_entry, "field 'mIVEntry'");
    target.mIVEntry = finder.castView(view, R.id.iv_entry, "field 'mIVEntry'");
  }

  @Override public void unbind(T target) {
    target.mIVEntry = null;
  }
}
