/*
 * Wires the authentication screen's views to the activity's fields and click handler, in the form
 * ButterKnife uses for @Bind and @OnClick. bind looks up each view id in source through the
 * Finder, casts it to the field's declared type and stores it on target. Six of the views, among
 * them btn_apply which has no field, send debounced clicks to the single onCommitAuthentication
 * method, which tells them apart by view id. unbind clears the same twenty fields, so it belongs
 * after bind and before the activity is discarded.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

/**
 * The type bound T is the activity, so this binder can also serve subclasses of it that keep these
 * package-visible fields.
 */
public class MimeAuthenticationActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.mine.MimeAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted description if the layout lacks
   * that id, so every id here must exist in the layout passed as source; castView likewise fails
   * if the view is not of the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view both fills a field and gets a click listener, so the same view reference is used
    // for setOnClickListener before view is reassigned.
    view = finder.findRequiredView(source, R.id.tv_commit_authentication, "field 'tvCommitAuthentication' and method 'onCommitAuthentication'");
    target.tvCommitAuthentication = (Button) finder.castView(view, R.id.tv_commit_authentication, "field 'tvCommitAuthentication'");
    // DebouncingOnClickListener ignores a further click until the previous one's reset runs on the
    // main thread, so several taps in quick succession produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitAuthentication(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.positive_ll, "field 'positiveLl'");
    target.positiveLl = (LinearLayout) finder.castView(view, R.id.positive_ll, "field 'positiveLl'");
    view = finder.findRequiredView(source, R.id.negative_ll, "field 'negativeLl'");
    target.negativeLl = (LinearLayout) finder.castView(view, R.id.negative_ll, "field 'negativeLl'");
    view = finder.findRequiredView(source, R.id.identity_content_sv, "field 'identityContentSv'");
    target.identityContentSv = (ScrollView) finder.castView(view, R.id.identity_content_sv, "field 'identityContentSv'");
    view = finder.findRequiredView(source, R.id.checking_or_success, "field 'checkingOrSuccess'");
    target.checkingOrSuccess = (ImageView) finder.castView(view, R.id.checking_or_success, "field 'checkingOrSuccess'");
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'et_real_name'");
    target.et_real_name = (EditText) finder.castView(view, R.id.et_real_name, "field 'et_real_name'");
    view = finder.findRequiredView(source, R.id.iv_id_card_select, "field 'iv_id_card_select' and method 'onCommitAuthentication'");
    target.iv_id_card_select = (ImageView) finder.castView(view, R.id.iv_id_card_select, "field 'iv_id_card_select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitAuthentication(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_id_card_num, "field 'et_id_card_num'");
    target.et_id_card_num = (EditText) finder.castView(view, R.id.et_id_card_num, "field 'et_id_card_num'");
    view = finder.findRequiredView(source, R.id.iv_passport_select, "field 'iv_passport_select' and method 'onCommitAuthentication'");
    target.iv_passport_select = (ImageView) finder.castView(view, R.id.iv_passport_select, "field 'iv_passport_select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitAuthentication(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_passport_num, "field 'et_passport_num'");
    target.et_passport_num = (EditText) finder.castView(view, R.id.et_passport_num, "field 'et_passport_num'");
    // The two picture areas share the handler; onCommitAuthentication records which side was
    // tapped before offering the photo source.
    view = finder.findRequiredView(source, R.id.rl_authentication_up, "field 'rl_authentication_up' and method 'onCommitAuthentication'");
    target.rl_authentication_up = (RelativeLayout) finder.castView(view, R.id.rl_authentication_up, "field 'rl_authentication_up'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitAuthentication(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_authentication_down, "field 'rl_authentication_down' and method 'onCommitAuthentication'");
    target.rl_authentication_down = (RelativeLayout) finder.castView(view, R.id.rl_authentication_down, "field 'rl_authentication_down'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitAuthentication(p0);
      }
    });
    // The front and back preview images only receive the loaded pictures; they get no listener
    // here.
    view = finder.findRequiredView(source, R.id.img_zheng, "field 'img_zheng_img'");
    target.img_zheng_img = (ImageView) finder.castView(view, R.id.img_zheng, "field 'img_zheng_img'");
    view = finder.findRequiredView(source, R.id.img_fan, "field 'img_fan_img'");
    target.img_fan_img = (ImageView) finder.castView(view, R.id.img_fan, "field 'img_fan_img'");
    view = finder.findRequiredView(source, R.id.view_authentication, "field 'viewAuthentication'");
    target.viewAuthentication = (LinearLayout) finder.castView(view, R.id.view_authentication, "field 'viewAuthentication'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = (TextView) finder.castView(view, R.id.text_status, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_card_num, "field 'textCardNum'");
    target.textCardNum = (TextView) finder.castView(view, R.id.text_card_num, "field 'textCardNum'");
    view = finder.findRequiredView(source, R.id.view_fail, "field 'viewFail'");
    target.viewFail = (LinearLayout) finder.castView(view, R.id.view_fail, "field 'viewFail'");
    view = finder.findRequiredView(source, R.id.text_fail_reason, "field 'textFailReason'");
    target.textFailReason = (TextView) finder.castView(view, R.id.text_fail_reason, "field 'textFailReason'");
    // btn_apply is bound for its click alone, so no field is set and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btn_apply, "method 'onCommitAuthentication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitAuthentication(p0);
      }
    });
  }

  /**
   * Clears the fields in the order bind set them, dropping the activity's references to the views;
   * the click listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvCommitAuthentication = null;
    target.positiveLl = null;
    target.negativeLl = null;
    target.identityContentSv = null;
    target.checkingOrSuccess = null;
    target.et_real_name = null;
    target.iv_id_card_select = null;
    target.et_id_card_num = null;
    target.iv_passport_select = null;
    target.et_passport_num = null;
    target.rl_authentication_up = null;
    target.rl_authentication_down = null;
    target.img_zheng_img = null;
    target.img_fan_img = null;
    target.viewAuthentication = null;
    target.textStatus = null;
    target.textName = null;
    target.textCardNum = null;
    target.viewFail = null;
    target.textFailReason = null;
  }
}
