/*
 * Connects the login screen's layout views to LoginNewActivity's fields and sends their clicks to
 * its onViewClicked method. bind looks up each view by id in source through the ButterKnife
 * finder, casts it to the field's type and stores it on the target. Views that also take clicks
 * get a listener that forwards the clicked view, so onViewClicked tells them apart by id. unbind
 * clears the same fields, so bind must run before the fields are read and unbind only once the
 * screen no longer needs them.
 */
package com.alvatix.brilliancead.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

/**
 * Typed to LoginNewActivity or a subclass, so the fields and onViewClicked it touches can be
 * reached directly on target.
 */
public class LoginNewActivity$$ViewBinder<T extends LoginNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, and the quoted text names the field
   * or method in that failure's message, so a layout lacking any of these ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_account, "field 'accountEt'");
    target.accountEt = finder.castView(view, R.id.et_account, "field 'accountEt'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.et_pwd, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.et_pNum, "field 'mPNumEt'");
    target.mPNumEt = finder.castView(view, R.id.et_pNum, "field 'mPNumEt'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mCodeEt'");
    target.mCodeEt = finder.castView(view, R.id.et_code, "field 'mCodeEt'");
    view = finder.findRequiredView(source, R.id.ll_phone_login, "field 'mPhoneLoginLayout'");
    target.mPhoneLoginLayout = finder.castView(view, R.id.ll_phone_login, "field 'mPhoneLoginLayout'");
    view = finder.findRequiredView(source, R.id.ll_account_login, "field 'mAccountLoginLayout'");
    target.mAccountLoginLayout = finder.castView(view, R.id.ll_account_login, "field 'mAccountLoginLayout'");
    view = finder.findRequiredView(source, R.id.tv_login_type_phone, "field 'mLoginTypePhoneTv' and method 'onViewClicked'");
    target.mLoginTypePhoneTv = finder.castView(view, R.id.tv_login_type_phone, "field 'mLoginTypePhoneTv'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_type_account, "field 'mLoginTypeAccountTv' and method 'onViewClicked'");
    target.mLoginTypeAccountTv = finder.castView(view, R.id.tv_login_type_account, "field 'mLoginTypeAccountTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_login_code, "field 'mCodeTv' and method 'onViewClicked'");
    target.mCodeTv = finder.castView(view, R.id.tv_get_login_code, "field 'mCodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_ip, "field 'viewIp' and method 'onViewClicked'");
    // Kept as a plain View, so no cast is needed.
    target.viewIp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_pwd_visible_invisible, "field 'imgPwdIsVisible' and method 'onViewClicked'");
    target.imgPwdIsVisible = finder.castView(view, R.id.img_pwd_visible_invisible, "field 'imgPwdIsVisible'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The forgot-password, login and register views only get listeners and are not kept in fields,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls only the fields bind set; the click listeners stay attached to their views and still
   * hold target.
   */
  @Override public void unbind(T target) {
    target.accountEt = null;
    target.pwdEt = null;
    target.mPNumEt = null;
    target.mCodeEt = null;
    target.mPhoneLoginLayout = null;
    target.mAccountLoginLayout = null;
    target.mLoginTypePhoneTv = null;
    target.mLoginTypeAccountTv = null;
    target.mCodeTv = null;
    target.viewIp = null;
    target.imgPwdIsVisible = null;
  }
}
