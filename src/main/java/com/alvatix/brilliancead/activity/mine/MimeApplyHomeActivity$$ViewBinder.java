/*
 * Wires the views of MimeApplyHomeActivity's layout into the activity's fields and routes their
 * clicks to its onClicks method. bind looks up each id in source, casts the view to the field's
 * declared type and assigns it. findRequiredView fails with the quoted description when an id is
 * absent from the layout, so the layout and the fields must stay in step. unbind nulls the seven
 * fields again but leaves the click listeners attached to the views.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class MimeApplyHomeActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.mine.MimeApplyHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_have_num, "field 'tv_have_num'");
    target.tv_have_num = finder.castView(view, R.id.tv_have_num, "field 'tv_have_num'");
    view = finder.findRequiredView(source, R.id.tv_households_num, "field 'tv_households_num'");
    target.tv_households_num = finder.castView(view, R.id.tv_households_num, "field 'tv_households_num'");
    view = finder.findRequiredView(source, R.id.et_households_num, "field 'et_households_num'");
    target.et_households_num = finder.castView(view, R.id.et_households_num, "field 'et_households_num'");
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'et_real_name'");
    target.et_real_name = finder.castView(view, R.id.et_real_name, "field 'et_real_name'");
    view = finder.findRequiredView(source, R.id.et_crad_num, "field 'et_crad_num'");
    target.et_crad_num = finder.castView(view, R.id.et_crad_num, "field 'et_crad_num'");
    // The description names both the field and the method, so a missing view reports both of its
    // uses.
    view = finder.findRequiredView(source, R.id.iv_id_card, "field 'iv_id_card' and method 'onClicks'");
    target.iv_id_card = finder.castView(view, R.id.iv_id_card, "field 'iv_id_card'");
    // Every tap goes to the same onClicks, which tells the sources apart by view id; ButterKnife's
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_passport_number, "field 'iv_passport_number' and method 'onClicks'");
    target.iv_passport_number = finder.castView(view, R.id.iv_passport_number, "field 'iv_passport_number'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // tv_apply_home is looked up only to attach a listener and has no field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tv_apply_home, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_have_num = null;
    target.tv_households_num = null;
    target.et_households_num = null;
    target.et_real_name = null;
    target.et_crad_num = null;
    target.iv_id_card = null;
    target.iv_passport_number = null;
  }
}
