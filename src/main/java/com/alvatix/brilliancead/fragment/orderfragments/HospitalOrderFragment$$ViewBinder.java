/*
 * Copies three views from an inflated layout into the fragment's bound fields, and clears them
 * again. bind looks up each id as a required view, so a missing id fails there with the field name
 * in the message.
 */
package com.alvatix.brilliancead.fragment.orderfragments;

import android.view.View;

import com.alvatix.brilliancead.R;

public class HospitalOrderFragment$$ViewBinder<T extends com.alvatix.brilliancead.fragment.orderfragments.HospitalOrderFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hospital_rv, "field 'hospitalRv'");
    target.hospitalRv = finder.castView(view, R.id.hospital_rv, "field 'hospitalRv'");
    view = finder.findRequiredView(source, R.id.hospital_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.hospital_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.ll_no_data, "field 'noData'");
  }

  /**
   * Nulling the fields means the fragment holds no references to those views after unbinding.
   */
  @Override public void unbind(T target) {
    target.hospitalRv = null;
    target.refresh = null;
    target.noData = null;
  }
}
