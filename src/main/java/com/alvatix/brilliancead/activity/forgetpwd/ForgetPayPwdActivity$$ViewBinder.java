/*
 * Wires the password-reset screen's views into its activity fields and sends clicks on two of them
 * to one handler. bind must run after the layout is set, because every lookup is required and
 * fails if the id is absent. unbind clears the same six fields, so the activity no longer holds
 * the view tree.
 */
package com.alvatix.brilliancead.activity.forgetpwd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class ForgetPayPwdActivity$$ViewBinder<T extends ForgetPayPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up once and reused for the field assignment and, for the two buttons, for
   * the listener. The quoted strings only name the field or method in the error raised when a view
   * is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_phone_number, "field 'textPhoneNumber'");
    target.textPhoneNumber = finder.castView(view, R.id.text_phone_number, "field 'textPhoneNumber'");
    view = finder.findRequiredView(source, R.id.edit_verification_code, "field 'editVerificationCode'");
    target.editVerificationCode = finder.castView(view, R.id.edit_verification_code, "field 'editVerificationCode'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    // The debouncing listener hands both the get-code button and the submit view to onViewClicked,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_new_password, "field 'editNewPassword'");
    target.editNewPassword = finder.castView(view, R.id.edit_new_password, "field 'editNewPassword'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.textPhoneNumber = null;
    target.editVerificationCode = null;
    target.btnGetCode = null;
    target.editNewPassword = null;
    target.editPassword = null;
    target.submit = null;
  }
}
