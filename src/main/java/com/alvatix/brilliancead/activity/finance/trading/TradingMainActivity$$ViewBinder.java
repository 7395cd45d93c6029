/*
 * Connects the trading home layout to TradingMainActivity. Six views are stored in fields. Six
 * views get ButterKnife debouncing click listeners, and each passes the clicked view to
 * onViewClicked(View), which picks the action by the view's id. tvBuy is both stored and
 * clickable. unbind clears only the six stored fields.
 */
package com.alvatix.brilliancead.activity.finance.trading;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class TradingMainActivity$$ViewBinder<T extends TradingMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_change_rate, "field 'tvChangeRate'");
    target.tvChangeRate = (TextView) finder.castView(view, R.id.tv_change_rate, "field 'tvChangeRate'");
    view = (View) finder.findRequiredView(source, R.id.tv_last_time, "field 'tvLastTime'");
    target.tvLastTime = (TextView) finder.castView(view, R.id.tv_last_time, "field 'tvLastTime'");
    view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = (View) finder.findRequiredView(source, R.id.tv_release_balance, "field 'tvReleaseBalance'");
    target.tvReleaseBalance = (TextView) finder.castView(view, R.id.tv_release_balance, "field 'tvReleaseBalance'");
    view = (View) finder.findRequiredView(source, R.id.tv_current_state, "field 'tvCurrentState'");
    target.tvCurrentState = (TextView) finder.castView(view, R.id.tv_current_state, "field 'tvCurrentState'");
    // tv_buy is found once and then used twice: as the tvBuy field and as a click target.
    view = (View) finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = (TextView) finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id. Every listener
        // below does the same.
        target.onViewClicked(p0);
      }
    });
    // backIv, tv_sale and the three entry views are looked up only to attach listeners, so no
    // field holds them.
    view = (View) finder.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_sale, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.view_my_release, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.view_buy_history, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.view_sale_history, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listener-only views were never stored, so there is nothing to clear for them.
    target.tvChangeRate = null;
    target.tvLastTime = null;
    target.rvList = null;
    target.tvReleaseBalance = null;
    target.tvCurrentState = null;
    target.tvBuy = null;
  }
}
