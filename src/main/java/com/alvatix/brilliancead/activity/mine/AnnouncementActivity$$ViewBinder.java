/*
 * Finds the required rv_list_anno view in the source, casts it and stores it on the activity's
 * field; unbind nulls that field so the activity stops holding the view.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class AnnouncementActivity$$ViewBinder<T extends AnnouncementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list_anno, "field 'rv_list_anno'");
    target.rv_list_anno = finder.castView(view, R.id.rv_list_anno, "field 'rv_list_anno'");
  }

  @Override
  public void unbind(T target) {
    target.rv_list_anno = null;
  }
}
