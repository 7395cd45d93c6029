/*
 * Wires the flash-sale detail layout's views into the activity's fields and routes five clickable
 * views to its single onViewClicked handler. bind looks up each view by id in source, casts it to
 * the field's declared type and stores it on target; unbind later clears those same references.
 * The string passed with each lookup is only a description, used in the library's error when a
 * required view is absent. bind must run after the layout is inflated and before any bound field
 * is read.
 */
package com.alvatix.brilliancead.activity.home.spike;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

/**
 * Generic over T, so the same binder serves any subclass of the activity; target is final in bind
 * because the anonymous click listeners capture it.
 */
public class SpikeGoodsDetailActivity$$ViewBinder<T extends SpikeGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of the 31 ids fails during bind
   * with the named field or method in the message, instead of leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener below is attached to whatever
    // view it holds at that moment; a listener must be set before the next reassignment.
    View view;
    view = finder.findRequiredView(source, R.id.gift_rv, "field 'giftRv'");
    target.giftRv = finder.castView(view, R.id.gift_rv, "field 'giftRv'");
    view = finder.findRequiredView(source, R.id.text_buy, "field 'textBuy' and method 'onViewClicked'");
    target.textBuy = finder.castView(view, R.id.text_buy, "field 'textBuy'");
    // The debouncing listener ignores a repeat click until the main thread has finished handling
    // the current one, so a fast double tap on the buy button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_image, "field 'vpImage'");
    target.vpImage = finder.castView(view, R.id.vp_image, "field 'vpImage'");
    view = finder.findRequiredView(source, R.id.view_video_image, "field 'viewVideoImage'");
    target.viewVideoImage = finder.castView(view, R.id.view_video_image, "field 'viewVideoImage'");
    view = finder.findRequiredView(source, R.id.tv_current_price, "field 'tvCurrentPrice'");
    target.tvCurrentPrice = finder.castView(view, R.id.tv_current_price, "field 'tvCurrentPrice'");
    view = finder.findRequiredView(source, R.id.tv_saled_count, "field 'tvSaledCount'");
    target.tvSaledCount = finder.castView(view, R.id.tv_saled_count, "field 'tvSaledCount'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tvOldPrice'");
    target.tvOldPrice = finder.castView(view, R.id.tv_old_price, "field 'tvOldPrice'");
    view = finder.findRequiredView(source, R.id.timer_view, "field 'mTimeView'");
    target.mTimeView = finder.castView(view, R.id.timer_view, "field 'mTimeView'");
    view = finder.findRequiredView(source, R.id.tv_start_end, "field 'tvStartEnd'");
    target.tvStartEnd = finder.castView(view, R.id.tv_start_end, "field 'tvStartEnd'");
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tv_minute, "field 'tvMinute'");
    target.tvMinute = finder.castView(view, R.id.tv_minute, "field 'tvMinute'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, R.id.tv_second, "field 'tvSecond'");
    view = finder.findRequiredView(source, R.id.text_goods_name, "field 'textGoodsName'");
    target.textGoodsName = finder.castView(view, R.id.text_goods_name, "field 'textGoodsName'");
    view = finder.findRequiredView(source, R.id.view_copy, "field 'viewCopy'");
    target.viewCopy = finder.castView(view, R.id.view_copy, "field 'viewCopy'");
    view = finder.findRequiredView(source, R.id.ll_fans_get_reward, "field 'llFansGetReward'");
    target.llFansGetReward = finder.castView(view, R.id.ll_fans_get_reward, "field 'llFansGetReward'");
    view = finder.findRequiredView(source, R.id.tv_fans_get_red, "field 'tvFansGetRed'");
    target.tvFansGetRed = finder.castView(view, R.id.tv_fans_get_red, "field 'tvFansGetRed'");
    view = finder.findRequiredView(source, R.id.t_mail_type, "field 'tMailType'");
    target.tMailType = finder.castView(view, R.id.t_mail_type, "field 'tMailType'");
    view = finder.findRequiredView(source, R.id.view_mail, "field 'viewMail'");
    target.viewMail = finder.castView(view, R.id.view_mail, "field 'viewMail'");
    view = finder.findRequiredView(source, R.id.view_self_mention, "field 'viewSelfMention'");
    target.viewSelfMention = finder.castView(view, R.id.view_self_mention, "field 'viewSelfMention'");
    view = finder.findRequiredView(source, R.id.image_tip_icon, "field 'imageTipIcon'");
    target.imageTipIcon = finder.castView(view, R.id.image_tip_icon, "field 'imageTipIcon'");
    view = finder.findRequiredView(source, R.id.text_boom_tip, "field 'textBoomTip'");
    target.textBoomTip = finder.castView(view, R.id.text_boom_tip, "field 'textBoomTip'");
    view = finder.findRequiredView(source, R.id.text_null, "field 'textNull'");
    target.textNull = finder.castView(view, R.id.text_null, "field 'textNull'");
    view = finder.findRequiredView(source, R.id.view_present, "field 'viewPresent'");
    target.viewPresent = finder.castView(view, R.id.view_present, "field 'viewPresent'");
    view = finder.findRequiredView(source, R.id.pull_more, "field 'pullMore'");
    target.pullMore = finder.castView(view, R.id.pull_more, "field 'pullMore'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.view_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.text_current, "field 'textCurrent'");
    target.textCurrent = finder.castView(view, R.id.text_current, "field 'textCurrent'");
    // ll_share is both stored and clickable, so its description names both the field and the
    // method.
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_contact, text_copy and image_back have no field; they are looked up only to attach the
    // shared click handler.
    view = finder.findRequiredView(source, R.id.view_contact, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_copy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the 28 field references so the activity holds no views after unbinding; the three
   * listener-only views have no field to clear, and no listener is detached here.
   */
  @Override
  public void unbind(T target) {
    target.giftRv = null;
    target.textBuy = null;
    target.vpImage = null;
    target.viewVideoImage = null;
    target.tvCurrentPrice = null;
    target.tvSaledCount = null;
    target.tvOldPrice = null;
    target.mTimeView = null;
    target.tvStartEnd = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.textGoodsName = null;
    target.viewCopy = null;
    target.llFansGetReward = null;
    target.tvFansGetRed = null;
    target.tMailType = null;
    target.viewMail = null;
    target.viewSelfMention = null;
    target.imageTipIcon = null;
    target.textBoomTip = null;
    target.textNull = null;
    target.viewPresent = null;
    target.pullMore = null;
    target.textTitle = null;
    target.viewTitle = null;
    target.textCurrent = null;
    target.llShare = null;
  }
}
