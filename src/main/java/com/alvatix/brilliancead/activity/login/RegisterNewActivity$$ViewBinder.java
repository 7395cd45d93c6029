/*
 * Binds each view the registration screen uses onto the target activity's fields by resource id,
 * and sends clicks from eight of those views to the activity's single onClick handler. bind looks
 * up every view with ButterKnife's findRequiredView, which throws when the id is missing from the
 * inflated layout. The description string is used in that exception message. bind then casts the
 * view to the field's declared type. unbind clears the same fields so the activity stops holding
 * view references. bind must run after the layout has been set and before any code reads the
 * fields.
 */
package com.alvatix.brilliancead.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * T is bounded to RegisterNewActivity so the binder can assign the activity's package-visible
 * fields and call its onClick directly.
 */
public class RegisterNewActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.login.RegisterNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener must be attached right after its
    // view is found and before the variable is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    // text_code is both a field and a click target, so the description names both; a missing id
    // then reports which binding needed it.
    view = finder.findRequiredView(source, R.id.text_code, "field 'textGetCode' and method 'onClick'");
    target.textGetCode = finder.castView(view, R.id.text_code, "field 'textGetCode'");
    // DebouncingOnClickListener ignores a click that arrives while the previous click's dispatch
    // is still pending, so a quick double tap on the code or register button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switch_button_open, "field 'switchButtonOpen'");
    target.switchButtonOpen = finder.castView(view, R.id.switch_button_open, "field 'switchButtonOpen'");
    view = finder.findRequiredView(source, R.id.edit_inviter_phone, "field 'editInviterPhone'");
    target.editInviterPhone = finder.castView(view, R.id.edit_inviter_phone, "field 'editInviterPhone'");
    view = finder.findRequiredView(source, R.id.view_inviter, "field 'viewInviter'");
    // viewInviter is declared as a plain View, so it is assigned without a cast.
    target.viewInviter = view;
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_visible_pwd, "field 'imageVisiblePwd' and method 'onClick'");
    target.imageVisiblePwd = finder.castView(view, R.id.image_visible_pwd, "field 'imageVisiblePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_parent, "field 'viewParent'");
    // viewParent is also a plain View and needs no cast, like viewInviter.
    target.viewParent = view;
    view = finder.findRequiredView(source, R.id.image_delete_phone, "field 'imageDeletePhone' and method 'onClick'");
    target.imageDeletePhone = finder.castView(view, R.id.image_delete_phone, "field 'imageDeletePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_delete_pwd, "field 'imageDeletePwd' and method 'onClick'");
    target.imageDeletePwd = finder.castView(view, R.id.image_delete_pwd, "field 'imageDeletePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_delete_parent_phone, "field 'imageDeleteParentPhone' and method 'onClick'");
    target.imageDeleteParentPhone = finder.castView(view, R.id.image_delete_parent_phone, "field 'imageDeleteParentPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_phone_tip, "field 'textPhoneTip'");
    target.textPhoneTip = finder.castView(view, R.id.text_phone_tip, "field 'textPhoneTip'");
    view = finder.findRequiredView(source, R.id.text_pwd_tip, "field 'textPwdTip'");
    target.textPwdTip = finder.castView(view, R.id.text_pwd_tip, "field 'textPwdTip'");
    view = finder.findRequiredView(source, R.id.text_code_tip, "field 'textCodeTip'");
    target.textCodeTip = finder.castView(view, R.id.text_code_tip, "field 'textCodeTip'");
    view = finder.findRequiredView(source, R.id.text_parent_phone_tip, "field 'textParentPhoneTip'");
    target.textParentPhoneTip = finder.castView(view, R.id.text_parent_phone_tip, "field 'textParentPhoneTip'");
    // view_login and ll_xieyi have no field on the activity; only a click listener is attached, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.view_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xieyi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners stay attached to the views and are
   * released along with them.
   */
  @Override
  public void unbind(T target) {
    target.editPhone = null;
    target.editPassword = null;
    target.editCode = null;
    target.textGetCode = null;
    target.switchButtonOpen = null;
    target.editInviterPhone = null;
    target.viewInviter = null;
    target.btnRegister = null;
    target.imageVisiblePwd = null;
    target.viewParent = null;
    target.imageDeletePhone = null;
    target.imageDeletePwd = null;
    target.imageDeleteParentPhone = null;
    target.textPhoneTip = null;
    target.textPwdTip = null;
    target.textCodeTip = null;
    target.textParentPhoneTip = null;
  }
}
