/*
 * Shows the views of the payment result screen to OrderPaySuccessActivity's fields and sends
 * clicks on five buttons to its two click handlers, for use by ButterKnife. bind looks up each
 * view in the source by resource id, casts it to the field's declared type and stores it on the
 * target, then puts a debouncing listener on each button. unbind clears the same sixteen view
 * fields so the target no longer holds the view tree. bind must run after the layout is set on the
 * source, because every lookup is required and fails if the id is absent.
 */
package com.alvatix.brilliancead.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class OrderPaySuccessActivity$$ViewBinder<T extends OrderPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of statements finds a required view and then
    // casts it, and the quoted text names the field in the error raised when the view is missing
    // or of the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.pay_success_ll, "field 'paySuccessLl'");
    // castView takes the target type from the field, so paySuccessLl comes back as a ScrollView
    // while the other fields are LinearLayout or TextView.
    target.paySuccessLl = finder.castView(view, R.id.pay_success_ll, "field 'paySuccessLl'");
    view = finder.findRequiredView(source, R.id.pay_fail_ll, "field 'payFailLl'");
    target.payFailLl = finder.castView(view, R.id.pay_fail_ll, "field 'payFailLl'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_Coupons, "field 'tv_Coupons'");
    target.tv_Coupons = finder.castView(view, R.id.tv_Coupons, "field 'tv_Coupons'");
    view = finder.findRequiredView(source, R.id.tv_transactionhour, "field 'tv_transactionhour'");
    target.tv_transactionhour = finder.castView(view, R.id.tv_transactionhour, "field 'tv_transactionhour'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tv_pay_type'");
    target.tv_pay_type = finder.castView(view, R.id.tv_pay_type, "field 'tv_pay_type'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.tv_voucher, "field 'tv_voucher'");
    target.tv_voucher = finder.castView(view, R.id.tv_voucher, "field 'tv_voucher'");
    // Several field names differ from their ids (dk_type to dkType, ll_voucher to llVoycher,
    // ll_dzq to llDqz), so renaming either side means changing the matching string and assignment
    // here.
    view = finder.findRequiredView(source, R.id.dk_type, "field 'dkType'");
    target.dkType = finder.castView(view, R.id.dk_type, "field 'dkType'");
    view = finder.findRequiredView(source, R.id.get_ticket_ll, "field 'getTicketLl'");
    target.getTicketLl = finder.castView(view, R.id.get_ticket_ll, "field 'getTicketLl'");
    view = finder.findRequiredView(source, R.id.ll_voucher, "field 'llVoycher'");
    target.llVoycher = finder.castView(view, R.id.ll_voucher, "field 'llVoycher'");
    view = finder.findRequiredView(source, R.id.ll_red, "field 'llRed'");
    target.llRed = finder.castView(view, R.id.ll_red, "field 'llRed'");
    view = finder.findRequiredView(source, R.id.ll_dzq, "field 'llDqz'");
    target.llDqz = finder.castView(view, R.id.ll_dzq, "field 'llDqz'");
    view = finder.findRequiredView(source, R.id.tv_dzq, "field 'tvDzq'");
    target.tvDzq = finder.castView(view, R.id.tv_dzq, "field 'tvDzq'");
    // The three buttons from here on share onClicks, which tells them apart by view id; each
    // listener is held only by its view.
    view = finder.findRequiredView(source, R.id.btn_Evaluation, "method 'onClicks'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a double tap does not launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_orders, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back_home, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // These two text views go to onViewClicked instead, so a new id added here must also be
    // handled in that method's switch.
    view = finder.findRequiredView(source, R.id.tv_pay_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_repay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls only the sixteen fields; the click listeners stay on the views and go away with
    // the view tree.
    target.paySuccessLl = null;
    target.payFailLl = null;
    target.ll_all = null;
    target.tv_shop_name = null;
    target.tv_money = null;
    target.tv_Coupons = null;
    target.tv_transactionhour = null;
    target.tv_pay_type = null;
    target.tv_order_num = null;
    target.tv_voucher = null;
    target.dkType = null;
    target.getTicketLl = null;
    target.llVoycher = null;
    target.llRed = null;
    target.llDqz = null;
    target.tvDzq = null;
  }
}
