/*
 * Connects PaySuccessActivity's layout to its fields and its click handler through ButterKnife.
 * bind finds six views by resource ID and stores them on the target. It then routes clicks on
 * three more views to the target's single onClick method. unbind later clears the six view fields
 * but leaves the click listeners on the views.
 */
package com.alvatix.brilliancead.activity.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the ID is not found in source, so
    // binding stops at the first missing view. castView then converts the found view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.recycler_code, "field 'recyclerCode'");
    target.recyclerCode = finder.castView(view, R.id.recycler_code, "field 'recyclerCode'");
    view = finder.findRequiredView(source, R.id.view_confirm_code, "field 'viewConfirmCode'");
    target.viewConfirmCode = finder.castView(view, R.id.view_confirm_code, "field 'viewConfirmCode'");
    view = finder.findRequiredView(source, R.id.recycler_reward, "field 'recyclerReward'");
    target.recyclerReward = finder.castView(view, R.id.recycler_reward, "field 'recyclerReward'");
    view = finder.findRequiredView(source, R.id.view_reward, "field 'viewReward'");
    target.viewReward = finder.castView(view, R.id.view_reward, "field 'viewReward'");
    view = finder.findRequiredView(source, R.id.view_btn, "field 'viewBtn'");
    // viewBtn is declared as a plain View, so the found view is assigned directly with no cast.
    target.viewBtn = view;
    view = finder.findRequiredView(source, R.id.text_to_order, "method 'onClick'");
    // All three views call the same onClick. DebouncingOnClickListener ignores clicks that come in
    // quick succession, so a double tap does not start two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_look_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back_home, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here. The listeners set in bind stay on their views
    // and still refer to the target.
    target.textMoney = null;
    target.recyclerCode = null;
    target.viewConfirmCode = null;
    target.recyclerReward = null;
    target.viewReward = null;
    target.viewBtn = null;
  }
}
