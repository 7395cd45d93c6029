/*
 * Binds the nine views of WhiteRepaymentResultActivity that show the repayment outcome, and sends
 * debounced clicks from both tv_btn and back to the same onViewClicked(View), passing the clicked
 * view so the handler can branch on its id. unbind clears the nine fields but not the back view,
 * which is never stored.
 */
package com.alvatix.brilliancead.activity.mine.whitebar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class WhiteRepaymentResultActivity$$ViewBinder<T extends WhiteRepaymentResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails at bind time with the
   * quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_result, "field 'imgResult'");
    target.imgResult = finder.castView(view, R.id.img_result, "field 'imgResult'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.tv_fail, "field 'tvFail'");
    target.tvFail = finder.castView(view, R.id.tv_fail, "field 'tvFail'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.view_success, "field 'viewSuccess'");
    // viewSuccess and viewLastToPay are LinearLayout fields, so these ids must refer to
    // LinearLayouts in the layout.
    target.viewSuccess = finder.castView(view, R.id.view_success, "field 'viewSuccess'");
    view = finder.findRequiredView(source, R.id.tv_all_clear, "field 'tvAllClear'");
    target.tvAllClear = finder.castView(view, R.id.tv_all_clear, "field 'tvAllClear'");
    view = finder.findRequiredView(source, R.id.tv_last_money, "field 'tvLastMoney'");
    target.tvLastMoney = finder.castView(view, R.id.tv_last_money, "field 'tvLastMoney'");
    view = finder.findRequiredView(source, R.id.view_last_to_pay, "field 'viewLastToPay'");
    target.viewLastToPay = finder.castView(view, R.id.view_last_to_pay, "field 'viewLastToPay'");
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
    // p0 is the clicked view; onViewClicked switches on its id to tell this button apart from
    // back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back gets its own listener instance that calls the same method.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The back view and its listener are left untouched, because only fields are cleared.
   */
  @Override public void unbind(T target) {
    target.imgResult = null;
    target.tvResult = null;
    target.tvFail = null;
    target.tvMoney = null;
    target.viewSuccess = null;
    target.tvAllClear = null;
    target.tvLastMoney = null;
    target.viewLastToPay = null;
    target.tvBtn = null;
  }
}
