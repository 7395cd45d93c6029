/*
 * Connects AddAddressActivity to its layout: bind looks up each required view by id, casts it into
 * the matching field, and gives the switch, confirm button, region row and back icon click
 * listeners that all forward to the single onViewClicked method, which tells them apart by view
 * id. unbind clears the six view fields afterwards, while the listeners set on the views are left
 * in place.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.text_region, "field 'textRegion'");
    target.textRegion = finder.castView(view, R.id.text_region, "field 'textRegion'");
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    // The switch is both a field and a click source, so the one lookup is cast into sBtn and then
    // given a listener.
    view = finder.findRequiredView(source, R.id.switchButton_open, "field 'sBtn' and method 'onViewClicked'");
    target.sBtn = finder.castView(view, R.id.switchButton_open, "field 'sBtn'");
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been let through, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The region row and back icon have no field; they are looked up only to attach click
    // listeners.
    view = finder.findRequiredView(source, R.id.view_region, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the view fields are nulled here.
   */
  @Override
  public void unbind(T target) {
    target.editName = null;
    target.editPhone = null;
    target.textRegion = null;
    target.editAddress = null;
    target.sBtn = null;
    target.btnConfirm = null;
  }
}
