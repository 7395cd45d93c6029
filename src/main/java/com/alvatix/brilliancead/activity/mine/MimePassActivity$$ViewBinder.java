/*
 * Binds MimePassActivity's phone, code and two password fields, the get-code text and the
 * visibility icon to its fields. Clicks on the get-code text, the visibility icon and the confirm
 * button all go through debounced listeners to the single onClicks(View). The clicked view is
 * passed along so onClicks can branch on its id. unbind nulls all six fields that bind assigned.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class MimePassActivity$$ViewBinder<T extends MimePassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.<EditText>castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.<EditText>castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'onClicks'");
    target.tv_getcode = finder.<TextView>castView(view, R.id.tv_getcode, "field 'tv_getcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onClicks relies on its id to choose the branch.
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.<EditText>castView(view, R.id.et_password, "field 'et_password'");
    // The layout id et_password_second maps to the field edPwdSecond, so the field name differs
    // from the id here.
    view = finder.findRequiredView(source, R.id.et_password_second, "field 'edPwdSecond'");
    target.edPwdSecond = finder.<EditText>castView(view, R.id.et_password_second, "field 'edPwdSecond'");
    view = finder.findRequiredView(source, R.id.img_pwd_visible_invisible, "field 'imgPwdVisible' and method 'onClicks'");
    target.imgPwdVisible = finder.<ImageView>castView(view, R.id.img_pwd_visible_invisible, "field 'imgPwdVisible'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The confirm button has no field; it only triggers onClicks.
    view = finder.findRequiredView(source, R.id.btn_confirm_the_changes, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // All six fields set in bind are cleared here.
    target.et_phone = null;
    target.et_code = null;
    target.tv_getcode = null;
    target.et_password = null;
    target.edPwdSecond = null;
    target.imgPwdVisible = null;
  }
}
