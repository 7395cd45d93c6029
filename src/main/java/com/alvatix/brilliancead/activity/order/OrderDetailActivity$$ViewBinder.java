/*
 * Connects OrderDetailActivity's annotated fields and click handler to its inflated layout. bind
 * looks up each view by resource id in the given source, casts it to the field's type and stores
 * it on the target, then routes taps on the operate button and the copy text to onRate. unbind
 * clears the same fourteen view fields, so it belongs after bind once the views are no longer
 * used. The click listeners stay attached to the views.
 */
package com.alvatix.brilliancead.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent from source. The
    // quoted description names the field or method in that failure, so it has to match the member
    // the id feeds.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    // castView converts the found View to the declared field type (TextView here) and reports the
    // same description if the view has another type.
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_gift_type, "field 'tv_gift_type'");
    target.tv_gift_type = finder.castView(view, R.id.tv_gift_type, "field 'tv_gift_type'");
    view = finder.findRequiredView(source, R.id.tv_give_money, "field 'tv_give_money'");
    target.tv_give_money = finder.castView(view, R.id.tv_give_money, "field 'tv_give_money'");
    // The description uses the field name textPayTypeMoney, not the id name, because the field and
    // the id are named differently. The same holds for textPayTime, textRealPay, textOrderStatus,
    // tvReachType and llPayWay.
    view = finder.findRequiredView(source, R.id.tv_pay_type_money, "field 'textPayTypeMoney'");
    target.textPayTypeMoney = finder.castView(view, R.id.tv_pay_type_money, "field 'textPayTypeMoney'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'textPayTime'");
    target.textPayTime = finder.castView(view, R.id.tv_pay_time, "field 'textPayTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tv_pay_type'");
    target.tv_pay_type = finder.castView(view, R.id.tv_pay_type, "field 'tv_pay_type'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.tv_pay_xiaofq, "field 'tv_pay_xiaofq'");
    target.tv_pay_xiaofq = finder.castView(view, R.id.tv_pay_xiaofq, "field 'tv_pay_xiaofq'");
    view = finder.findRequiredView(source, R.id.text_real_pay, "field 'textRealPay'");
    target.textRealPay = finder.castView(view, R.id.text_real_pay, "field 'textRealPay'");
    view = finder.findRequiredView(source, R.id.text_order_status, "field 'textOrderStatus'");
    target.textOrderStatus = finder.castView(view, R.id.text_order_status, "field 'textOrderStatus'");
    // viewOperate is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_operate, "field 'viewOperate'");
    target.viewOperate = view;
    view = finder.findRequiredView(source, R.id.tv_hb_reach, "field 'tvReachType'");
    target.tvReachType = finder.castView(view, R.id.tv_hb_reach, "field 'tvReachType'");
    view = finder.findRequiredView(source, R.id.ll_pay_way, "field 'llPayWay'");
    target.llPayWay = finder.castView(view, R.id.ll_pay_way, "field 'llPayWay'");
    // Both the operate button and the copy text call the single onRate method, which switches on
    // the clicked view's id to tell them apart.
    view = finder.findRequiredView(source, R.id.btn_operate_order, "method 'onRate'");
    // DebouncingOnClickListener ignores a tap that follows too closely on a previous one. A quick
    // double tap therefore does not start the pay or evaluation screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_copy, "method 'onRate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRate(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; listeners set in bind remain on the views. Calling
   * unbind without a prior bind just writes nulls.
   */
  @Override
  public void unbind(T target) {
    target.tv_price = null;
    target.tv_gift_type = null;
    target.tv_give_money = null;
    target.textPayTypeMoney = null;
    target.tv_time = null;
    target.textPayTime = null;
    target.tv_pay_type = null;
    target.tv_order_num = null;
    target.tv_pay_xiaofq = null;
    target.textRealPay = null;
    target.textOrderStatus = null;
    target.viewOperate = null;
    target.tvReachType = null;
    target.llPayWay = null;
  }
}
