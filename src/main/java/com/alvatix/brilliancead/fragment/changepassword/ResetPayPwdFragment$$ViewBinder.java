/*
 * Wires the pay-password screen's views into the fragment: each id is looked up in source, cast to
 * its field's type and stored. Three clickable views, the forget, code and confirm views, all
 * funnel into the fragment's onClicks. unbind clears every stored field, including the
 * forget-password view that is also a click target here.
 */
package com.alvatix.brilliancead.fragment.changepassword;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class ResetPayPwdFragment$$ViewBinder<T extends com.alvatix.brilliancead.fragment.changepassword.ResetPayPwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'tv_shop_phone'");
    target.tv_shop_phone = finder.castView(view, R.id.tv_shop_phone, "field 'tv_shop_phone'");
    view = finder.findRequiredView(source, R.id.et_qrcode, "field 'et_qrcode'");
    target.et_qrcode = finder.castView(view, R.id.et_qrcode, "field 'et_qrcode'");
    view = finder.findRequiredView(source, R.id.et_old_pay_password, "field 'et_old_pay_password'");
    target.et_old_pay_password = finder.castView(view, R.id.et_old_pay_password, "field 'et_old_pay_password'");
    view = finder.findRequiredView(source, R.id.et_password_one, "field 'et_password_one'");
    target.et_password_one = finder.castView(view, R.id.et_password_one, "field 'et_password_one'");
    view = finder.findRequiredView(source, R.id.et_password_two, "field 'et_password_two'");
    target.et_password_two = finder.castView(view, R.id.et_password_two, "field 'et_password_two'");
    // This id is both stored as tvForgetOldPwd and given a click handler. castView throws if the
    // view cannot be cast to the field's type, so the layout must supply a compatible view.
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetOldPwd' and method 'onClicks'");
    target.tvForgetOldPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetOldPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'onClicks'");
    target.tv_getcode = finder.castView(view, R.id.tv_getcode, "field 'tv_getcode'");
    // The debouncing wrapper drops repeat taps until its main-thread reset runs, so one burst of
    // taps on the code button reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm_the_changes, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are cleared; the confirm button was never kept, so it needs no reset.
    target.tv_shop_phone = null;
    target.et_qrcode = null;
    target.et_old_pay_password = null;
    target.et_password_one = null;
    target.et_password_two = null;
    target.tvForgetOldPwd = null;
    target.tv_getcode = null;
  }
}
