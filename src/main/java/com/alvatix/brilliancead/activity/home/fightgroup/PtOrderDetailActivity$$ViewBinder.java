/*
 * Finds each view of the group-buy order detail screen inside the given source, casts it to the
 * type of the matching field on a PtOrderDetailActivity, and stores it there. Six of the buttons
 * and one phone text also get a click listener that forwards to the activity's onViewClicked.
 * Every lookup is required, so bind can only run once the activity's layout holds all these ids.
 * unbind clears the same fields so the activity stops holding view references through them.
 */
package com.alvatix.brilliancead.activity.home.fightgroup;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.ListViewDisableOnTouch;

/**
 * The type parameter T lets this binder fill PtOrderDetailActivity or a subclass, since it touches
 * only fields and a method declared on PtOrderDetailActivity.
 */
public class PtOrderDetailActivity$$ViewBinder<T extends PtOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides whether source is an activity or a view. The quoted descriptions name the field
   * only for the error raised when a view is missing or has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, carrying each found view into its cast and, for
    // buttons, into the listener call.
    View view;
    // findRequiredView throws instead of returning null, so a layout without view_scroll stops
    // binding here and no later field is set.
    view = finder.findRequiredView(source, R.id.view_scroll, "field 'viewScroll'");
    // castView casts to the field's declared type, here ScrollView; a different widget under this
    // id fails at this point rather than later in the activity.
    target.viewScroll = finder.castView(view, R.id.view_scroll, "field 'viewScroll'");
    view = finder.findRequiredView(source, R.id.view_pay, "field 'viewPay'");
    target.viewPay = finder.castView(view, R.id.view_pay, "field 'viewPay'");
    view = finder.findRequiredView(source, R.id.view_refund_info, "field 'viewRefundInfo'");
    target.viewRefundInfo = finder.castView(view, R.id.view_refund_info, "field 'viewRefundInfo'");
    view = finder.findRequiredView(source, R.id.view_logistics, "field 'viewLogistics'");
    target.viewLogistics = finder.castView(view, R.id.view_logistics, "field 'viewLogistics'");
    view = finder.findRequiredView(source, R.id.img_state_icon, "field 'imgStateIcon'");
    target.imgStateIcon = finder.castView(view, R.id.img_state_icon, "field 'imgStateIcon'");
    view = finder.findRequiredView(source, R.id.text_order_status, "field 'textOrderStatus'");
    target.textOrderStatus = finder.castView(view, R.id.text_order_status, "field 'textOrderStatus'");
    view = finder.findRequiredView(source, R.id.text_order_explain, "field 'textOrderExplain'");
    target.textOrderExplain = finder.castView(view, R.id.text_order_explain, "field 'textOrderExplain'");
    // viewWl is a CardView in the activity, so the cast result must match that class, not a plain
    // layout.
    view = finder.findRequiredView(source, R.id.view_wl, "field 'viewWl'");
    target.viewWl = finder.castView(view, R.id.view_wl, "field 'viewWl'");
    view = finder.findRequiredView(source, R.id.text_contacts, "field 'textContacts'");
    target.textContacts = finder.castView(view, R.id.text_contacts, "field 'textContacts'");
    view = finder.findRequiredView(source, R.id.text_number, "field 'textNumber'");
    target.textNumber = finder.castView(view, R.id.text_number, "field 'textNumber'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.list_commodity, "field 'listCommodity'");
    target.listCommodity = finder.castView(view, R.id.list_commodity, "field 'listCommodity'");
    view = finder.findRequiredView(source, R.id.text_freight, "field 'textFreight'");
    target.textFreight = finder.castView(view, R.id.text_freight, "field 'textFreight'");
    view = finder.findRequiredView(source, R.id.text_total_price, "field 'textTotalPrice'");
    target.textTotalPrice = finder.castView(view, R.id.text_total_price, "field 'textTotalPrice'");
    view = finder.findRequiredView(source, R.id.text_settlement, "field 'textSettlement'");
    target.textSettlement = finder.castView(view, R.id.text_settlement, "field 'textSettlement'");
    view = finder.findRequiredView(source, R.id.text_order_num, "field 'textOrderNum'");
    target.textOrderNum = finder.castView(view, R.id.text_order_num, "field 'textOrderNum'");
    view = finder.findRequiredView(source, R.id.text_order_time, "field 'textOrderTime'");
    target.textOrderTime = finder.castView(view, R.id.text_order_time, "field 'textOrderTime'");
    view = finder.findRequiredView(source, R.id.text_pay_time, "field 'textPayTime'");
    target.textPayTime = finder.castView(view, R.id.text_pay_time, "field 'textPayTime'");
    view = finder.findRequiredView(source, R.id.text_end_time, "field 'textEndTime'");
    target.textEndTime = finder.castView(view, R.id.text_end_time, "field 'textEndTime'");
    view = finder.findRequiredView(source, R.id.text_trading_time, "field 'textTradingTime'");
    target.textTradingTime = finder.castView(view, R.id.text_trading_time, "field 'textTradingTime'");
    view = finder.findRequiredView(source, R.id.text_refund_time, "field 'textRefundTime'");
    target.textRefundTime = finder.castView(view, R.id.text_refund_time, "field 'textRefundTime'");
    // The viewContact field is declared as plain View, so the found view is assigned directly with
    // no cast.
    view = finder.findRequiredView(source, R.id.view_contact, "field 'viewContact'");
    target.viewContact = view;
    // The description names both the field and the method because this single lookup serves the
    // btnPay field and its click binding, which share the same view object.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    // ButterKnife's DebouncingOnClickListener lets one click through and ignores further clicks
    // until it re-enables itself on the main thread, so a quick double tap runs onViewClicked only
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // All seven listeners call the same method with the clicked view; onViewClicked tells
          // them apart by view id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onViewClicked'");
    target.btnContact = finder.castView(view, R.id.btn_contact, "field 'btnContact'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // btnRefund gets a listener like the other buttons even though initView hides it for most
    // order statuses; a hidden view receives no clicks.
    view = finder.findRequiredView(source, R.id.btn_refund, "field 'btnRefund' and method 'onViewClicked'");
    target.btnRefund = finder.castView(view, R.id.btn_refund, "field 'btnRefund'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_refund_info, "field 'btnRefundInfo' and method 'onViewClicked'");
    target.btnRefundInfo = finder.castView(view, R.id.btn_refund_info, "field 'btnRefundInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_logistics, "field 'btnLogistics' and method 'onViewClicked'");
    target.btnLogistics = finder.castView(view, R.id.btn_logistics, "field 'btnLogistics'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // This phone text has no field in the activity, only a click binding, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.text_contacts_phone, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Sets every bound field back to null so a destroyed activity no longer keeps its views alive
   * through them; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.viewScroll = null;
    target.viewPay = null;
    target.viewRefundInfo = null;
    target.viewLogistics = null;
    target.imgStateIcon = null;
    target.textOrderStatus = null;
    target.textOrderExplain = null;
    target.viewWl = null;
    target.textContacts = null;
    target.textNumber = null;
    target.textAddress = null;
    target.imgHead = null;
    target.textName = null;
    target.listCommodity = null;
    target.textFreight = null;
    target.textTotalPrice = null;
    target.textSettlement = null;
    target.textOrderNum = null;
    target.textOrderTime = null;
    target.textPayTime = null;
    target.textEndTime = null;
    target.textTradingTime = null;
    target.textRefundTime = null;
    target.viewContact = null;
    target.btnPay = null;
    target.btnContact = null;
    target.btnRefund = null;
    target.btnRefundInfo = null;
    target.btnLogistics = null;
    target.btnConfirm = null;
  }
}
