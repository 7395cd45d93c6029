/*
 * Fills the detail activity's view fields from a layout and routes two views' taps to its click
 * handler. bind looks up each id in the source with findRequiredView, which fails with the quoted
 * description if the view is absent, then casts the view to the field's type and stores it on the
 * target. The action button and the rules row get a debouncing listener that passes the tapped
 * view to onViewClicked, which tells them apart by id. unbind clears the same thirteen fields so
 * the activity stops holding its views, and bind has to run before any of them are read.
 */
package com.alvatix.brilliancead.activity.home.fightgroup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class PtDetailActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.home.fightgroup.PtDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
    target.imgGoods = finder.castView(view, R.id.img_goods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_pt_max_num, "field 'tvPtMaxNum'");
    target.tvPtMaxNum = finder.castView(view, R.id.tv_pt_max_num, "field 'tvPtMaxNum'");
    view = finder.findRequiredView(source, R.id.tv_pt_price, "field 'tvPtPrice'");
    target.tvPtPrice = finder.castView(view, R.id.tv_pt_price, "field 'tvPtPrice'");
    view = finder.findRequiredView(source, R.id.tv_single_price, "field 'tvSinglePrice'");
    target.tvSinglePrice = finder.castView(view, R.id.tv_single_price, "field 'tvSinglePrice'");
    view = finder.findRequiredView(source, R.id.tv_success, "field 'tvSuccess'");
    target.tvSuccess = finder.castView(view, R.id.tv_success, "field 'tvSuccess'");
    view = finder.findRequiredView(source, R.id.rl_success_state, "field 'rlSuccessState'");
    target.rlSuccessState = finder.castView(view, R.id.rl_success_state, "field 'rlSuccessState'");
    view = finder.findRequiredView(source, R.id.tv_last_num, "field 'tvLastNum'");
    target.tvLastNum = finder.castView(view, R.id.tv_last_num, "field 'tvLastNum'");
    view = finder.findRequiredView(source, R.id.down_timer_view, "field 'downTimerView'");
    target.downTimerView = finder.castView(view, R.id.down_timer_view, "field 'downTimerView'");
    view = finder.findRequiredView(source, R.id.ll_doing_state, "field 'llDoingState'");
    target.llDoingState = finder.castView(view, R.id.ll_doing_state, "field 'llDoingState'");
    view = finder.findRequiredView(source, R.id.ll_fail_state, "field 'llFailState'");
    target.llFailState = finder.castView(view, R.id.ll_fail_state, "field 'llFailState'");
    view = finder.findRequiredView(source, R.id.rv_people_img, "field 'rvPeopleImg'");
    target.rvPeopleImg = finder.castView(view, R.id.rv_people_img, "field 'rvPeopleImg'");
    // The description names both the field and the method, so an error for a missing tv_go_pt_main
    // view is reported against both uses.
    view = finder.findRequiredView(source, R.id.tv_go_pt_main, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tv_go_pt_main, "field 'tvSure'");
    // The debouncing listener ignores taps that come too quickly after one still being handled, so
    // a rapid double tap does not open two dialogs or start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_rules_detail is bound only for its click listener and has no field, so unbind has nothing
    // of it to clear.
    view = finder.findRequiredView(source, R.id.rl_rules_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvPtMaxNum = null;
    target.tvPtPrice = null;
    target.tvSinglePrice = null;
    target.tvSuccess = null;
    target.rlSuccessState = null;
    target.tvLastNum = null;
    target.downTimerView = null;
    target.llDoingState = null;
    target.llFailState = null;
    target.rvPeopleImg = null;
    target.tvSure = null;
  }
}
