/*
 * Wires each view the activity declares for binding from the inflated layout into its fields. It
 * also routes clicks on five views to the activity's single onViewClicked handler. bind must run
 * before the activity touches any of these fields, and unbind clears the twelve field references
 * afterwards. Both methods write the activity's package-private fields directly, so the binder has
 * to stay in the activity's package.
 */
package com.alvatix.brilliancead.activity.home.redpackage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class RedPackChoicesActivity$$ViewBinder<T extends RedPackChoicesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated layout and puts the description
    // string in its message, so a renamed layout id fails at bind time rather than as a later null
    // field.
    view = finder.findRequiredView(source, R.id.rl_red, "field 'rlRed' and method 'onViewClicked'");
    target.rlRed = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap selects only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_can_use, "field 'redEdit'");
    // castView casts the found view to the field's declared type and throws with the same
    // description if the view's class does not match.
    target.redEdit = finder.castView(view, R.id.edit_can_use, "field 'redEdit'");
    view = finder.findRequiredView(source, R.id.rl_can_use_gift, "field 'rlRedGift'");
    target.rlRedGift = finder.castView(view, R.id.rl_can_use_gift, "field 'rlRedGift'");
    view = finder.findRequiredView(source, R.id.tv_can_use_gift, "field 'redTvGift'");
    target.redTvGift = finder.castView(view, R.id.tv_can_use_gift, "field 'redTvGift'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'redImg'");
    target.redImg = finder.castView(view, R.id.img_select, "field 'redImg'");
    view = finder.findRequiredView(source, R.id.rl_reach, "field 'rlReach' and method 'onViewClicked'");
    target.rlReach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reach_edit_can_use, "field 'reachEdit'");
    target.reachEdit = finder.castView(view, R.id.reach_edit_can_use, "field 'reachEdit'");
    view = finder.findRequiredView(source, R.id.reach_rl_can_use_gift, "field 'rlreachGift'");
    target.rlreachGift = finder.castView(view, R.id.reach_rl_can_use_gift, "field 'rlreachGift'");
    view = finder.findRequiredView(source, R.id.reach_tv_can_use_gift, "field 'reachTvGift'");
    target.reachTvGift = finder.castView(view, R.id.reach_tv_can_use_gift, "field 'reachTvGift'");
    view = finder.findRequiredView(source, R.id.reach_img_select, "field 'reachImg'");
    target.reachImg = finder.castView(view, R.id.reach_img_select, "field 'reachImg'");
    view = finder.findRequiredView(source, R.id.tv_can_not_gift, "field 'notGifttv'");
    target.notGifttv = finder.castView(view, R.id.tv_can_not_gift, "field 'notGifttv'");
    view = finder.findRequiredView(source, R.id.not_use_img_select, "field 'notSelect'");
    target.notSelect = finder.castView(view, R.id.not_use_img_select, "field 'notSelect'");
    // Views bound only for their clicks get no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.red_tv_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reach_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_not_use, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners stay attached to the views
    // and keep their reference to the target.
    target.rlRed = null;
    target.redEdit = null;
    target.rlRedGift = null;
    target.redTvGift = null;
    target.redImg = null;
    target.rlReach = null;
    target.reachEdit = null;
    target.rlreachGift = null;
    target.reachTvGift = null;
    target.reachImg = null;
    target.notGifttv = null;
    target.notSelect = null;
  }
}
