/*
 * Wires MimeQrCodeActivity's avatar, QR code and username views from the layout, and routes clicks
 * on the three share rows to the activity's onClcicks handler. Every click goes through
 * DebouncingOnClickListener, so rapid repeated taps collapse into one call. unbind clears the
 * three view fields but leaves the click listeners on the views.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class MimeQrCodeActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.mine.MimeQrCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_logo, "field 'iv_user_logo'");
    target.iv_user_logo = finder.castView(view, R.id.iv_user_logo, "field 'iv_user_logo'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'iv_qr_code'");
    target.iv_qr_code = finder.castView(view, R.id.iv_qr_code, "field 'iv_qr_code'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    // findRequiredView fails if a share row is missing from the bound layout, so all three row ids
    // must exist there.
    view = finder.findRequiredView(source, R.id.ll_share_wx, "method 'onClcicks'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClcicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_share_friend, "method 'onClcicks'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClcicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_share_qq, "method 'onClcicks'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClcicks(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.iv_user_logo = null;
    target.iv_qr_code = null;
    target.tv_username = null;
  }
}
