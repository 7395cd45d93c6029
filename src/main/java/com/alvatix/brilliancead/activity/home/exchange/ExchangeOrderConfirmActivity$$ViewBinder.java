/*
 * Wires the order confirmation screen's views to ExchangeOrderConfirmActivity and routes its
 * clicks back to it. bind finds each view in source by id, casts it to the field's declared type
 * and stores it on the target. text_confirm and view_top both get a debouncing click listener that
 * calls target.onViewClicked with the clicked view. unbind only clears the fields, so it has to
 * run after bind, once the activity no longer needs its views.
 */
package com.alvatix.brilliancead.activity.home.exchange;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.RecyclerViewDisableOnTouch;

public class ExchangeOrderConfirmActivity$$ViewBinder<T extends ExchangeOrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the inflated layout, so every id used here
   * must exist there. The description string names the field or method for that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_no_address, "field 'viewNoAddress'");
    target.viewNoAddress = view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
    target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.text_voucher, "field 'textVoucher'");
    target.textVoucher = finder.castView(view, R.id.text_voucher, "field 'textVoucher'");
    view = finder.findRequiredView(source, R.id.view_address, "field 'viewAddress'");
    target.viewAddress = view;
    view = finder.findRequiredView(source, R.id.tv_is_default_address, "field 'isDefault'");
    target.isDefault = finder.castView(view, R.id.tv_is_default_address, "field 'isDefault'");
    view = finder.findRequiredView(source, R.id.tv_three_address, "field 'tvThreeAddress'");
    target.tvThreeAddress = finder.castView(view, R.id.tv_three_address, "field 'tvThreeAddress'");
    view = finder.findRequiredView(source, R.id.text_total, "field 'textTotal'");
    target.textTotal = finder.castView(view, R.id.text_total, "field 'textTotal'");
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onViewClicked'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    // DebouncingOnClickListener swallows a second click that arrives before the first has been
    // dispatched, so a quick double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.recycler_view, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.text_freight, "field 'textFreight'");
    target.textFreight = finder.castView(view, R.id.text_freight, "field 'textFreight'");
    // view_top has no field and is looked up only to attach the click listener, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.view_top, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewNoAddress = null;
    target.textName = null;
    target.textPhone = null;
    target.textAddress = null;
    target.textVoucher = null;
    target.viewAddress = null;
    target.isDefault = null;
    target.tvThreeAddress = null;
    target.textTotal = null;
    target.textConfirm = null;
    target.mRv = null;
    target.textFreight = null;
  }
}
