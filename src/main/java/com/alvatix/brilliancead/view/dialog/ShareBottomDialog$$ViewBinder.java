/*
 * Connects ShareBottomDialog's four view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind. Each lookup is required, so a missing id fails during
 * bind, with the field name in the message. The two LinearLayouts and the TextView are cast to
 * their field types, while viewShareTip is kept as a plain View.
 */
package com.alvatix.brilliancead.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class ShareBottomDialog$$ViewBinder<T extends ShareBottomDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_wechat, "field 'llWechat'");
    target.llWechat = (LinearLayout) finder.castView(view, R.id.ll_wechat, "field 'llWechat'");
    view = finder.findRequiredView(source, R.id.ll_share_wechat_friend, "field 'llShareWechatFriend'");
    target.llShareWechatFriend = (LinearLayout) finder.castView(view, R.id.ll_share_wechat_friend, "field 'llShareWechatFriend'");
    view = finder.findRequiredView(source, R.id.view_share_tip, "field 'viewShareTip'");
    target.viewShareTip = view;
    view = finder.findRequiredView(source, R.id.text_num, "field 'textNum'");
    target.textNum = (TextView) finder.castView(view, R.id.text_num, "field 'textNum'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any use of these fields by the dialog would hit null.
    target.llWechat = null;
    target.llShareWechatFriend = null;
    target.viewShareTip = null;
    target.textNum = null;
  }
}
