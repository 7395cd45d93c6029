/*
 * Binds IntroductionFrag's viewParent field to the view with id view_parent, cast to the field's
 * type, and clears the field on unbind so the fragment drops the reference.
 */
package com.alvatix.brilliancead.fragment.goodspro;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class IntroductionFrag$$ViewBinder<T extends IntroductionFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_parent, "field 'viewParent'");
    target.viewParent = finder.castView(view, R.id.view_parent, "field 'viewParent'");
  }

  @Override
  public void unbind(T target) {
    target.viewParent = null;
  }
}
