/*
 * Attaches RedToChainResultActivity's view fields and click handling to views found in the given
 * source. bind looks up each required view by id, casts it to the field's declared type and stores
 * it on the target. The tv_connect and tv_back views also get a click listener that forwards to
 * the target's onViewClicked. unbind nulls the same fields so the target no longer holds the
 * views.
 */
package com.alvatix.brilliancead.activity.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class RedToChainResultActivity$$ViewBinder<T extends RedToChainResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view and then casts it into
    // its field.
    View view;
    // findRequiredView fails with an error naming the description string when the id is not in the
    // layout, so a missing view shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.img_result, "field 'imgResult'");
    target.imgResult = finder.castView(view, R.id.img_result, "field 'imgResult'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.ll_fail, "field 'llFail'");
    target.llFail = finder.castView(view, R.id.ll_fail, "field 'llFail'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
    target.tvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
    target.llSuccess = finder.castView(view, R.id.ll_success, "field 'llSuccess'");
    // tv_connect is both a field and a click target, so its description names both uses and the
    // listener goes on the same view that was just cast.
    view = finder.findRequiredView(source, R.id.tv_connect, "field 'tvConnect' and method 'onViewClicked'");
    target.tvConnect = finder.castView(view, R.id.tv_connect, "field 'tvConnect'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not call onViewClicked twice and open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_back only gets a listener and has no field, which is why unbind does not clear it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each of the eleven fields assigned in bind is cleared here; the click listeners set in bind
    // stay on their views.
    target.imgResult = null;
    target.tvNum = null;
    target.tvResult = null;
    target.tvReason = null;
    target.llFail = null;
    target.tvPrice = null;
    target.tvTotalMoney = null;
    target.tvPayWay = null;
    target.tvTime = null;
    target.llSuccess = null;
    target.tvConnect = null;
  }
}
