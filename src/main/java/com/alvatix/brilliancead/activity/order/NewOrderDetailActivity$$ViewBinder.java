/*
 * Binds the order-detail activity's views and click handlers to the layout by resource id. bind
 * looks up each view, stores it in the matching field of the target activity, and attaches click
 * listeners that all call the same onViewClicked method. onViewClicked then tells the buttons
 * apart by view id. unbind clears the stored fields so the activity no longer holds its views; the
 * click listeners are left on the views.
 */
package com.alvatix.brilliancead.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.MaxHeightRecyclerView;

public class NewOrderDetailActivity$$ViewBinder<T extends NewOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once the content view exists, because every lookup here is required and fails if the id
   * is absent from the layout. The local view variable is reused for each id in turn.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing and castView throws when the view is not the
    // field's type. The quoted description names the field in that error, so a renamed field or a
    // changed layout widget shows up at bind time instead of as a later null or cast failure.
    view = (View) finder.findRequiredView(source, R.id.text_statue, "field 'textStatue'");
    target.textStatue = (TextView) finder.castView(view, R.id.text_statue, "field 'textStatue'");
    view = (View) finder.findRequiredView(source, R.id.text_order_status, "field 'textOrderStatus'");
    target.textOrderStatus = (TextView) finder.castView(view, R.id.text_order_status, "field 'textOrderStatus'");
    view = (View) finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = (TextView) finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = (View) finder.findRequiredView(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'");
    target.tvCustomerPhone = (TextView) finder.castView(view, R.id.tv_customer_phone, "field 'tvCustomerPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_address_detail, "field 'tvAddressDetail'");
    target.tvAddressDetail = (TextView) finder.castView(view, R.id.tv_address_detail, "field 'tvAddressDetail'");
    view = (View) finder.findRequiredView(source, R.id.img_shop_logo, "field 'shopLogo'");
    target.shopLogo = (ImageView) finder.castView(view, R.id.img_shop_logo, "field 'shopLogo'");
    view = (View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'shopName'");
    target.shopName = (TextView) finder.castView(view, R.id.tv_shop_name, "field 'shopName'");
    // The description names both the field and the click method because this one view is stored
    // and also wired to onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.tv_connect_shop, "field 'connectShop' and method 'onViewClicked'");
    target.connectShop = (TextView) finder.castView(view, R.id.tv_connect_shop, "field 'connectShop'");
    // DebouncingOnClickListener drops rapid repeated taps before they reach doClick. The clicked
    // view is passed through so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The layout must declare this id as a MaxHeightRecyclerView, not a plain RecyclerView, or
    // castView fails.
    view = (View) finder.findRequiredView(source, R.id.rv_goods_list, "field 'rvGoods'");
    target.rvGoods = (MaxHeightRecyclerView) finder.castView(view, R.id.rv_goods_list, "field 'rvGoods'");
    view = (View) finder.findRequiredView(source, R.id.tv_total_moeny, "field 'tvTotalMoeny'");
    target.tvTotalMoeny = (TextView) finder.castView(view, R.id.tv_total_moeny, "field 'tvTotalMoeny'");
    view = (View) finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
    target.tvFreight = (TextView) finder.castView(view, R.id.tv_freight, "field 'tvFreight'");
    view = (View) finder.findRequiredView(source, R.id.tv_actual_money, "field 'tvActualMoney'");
    target.tvActualMoney = (TextView) finder.castView(view, R.id.tv_actual_money, "field 'tvActualMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_get_gift, "field 'tvGetGift'");
    target.tvGetGift = (TextView) finder.castView(view, R.id.tv_get_gift, "field 'tvGetGift'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = (TextView) finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.view_pay, "field 'viewPay'");
    target.viewPay = (RelativeLayout) finder.castView(view, R.id.view_pay, "field 'viewPay'");
    view = (View) finder.findRequiredView(source, R.id.btn_refund, "field 'btnRefund' and method 'onViewClicked'");
    target.btnRefund = (Button) finder.castView(view, R.id.btn_refund, "field 'btnRefund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = (Button) finder.castView(view, R.id.btn_code, "field 'btnCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.view_refund, "field 'viewRefund'");
    target.viewRefund = (RelativeLayout) finder.castView(view, R.id.view_refund, "field 'viewRefund'");
    view = (View) finder.findRequiredView(source, R.id.view_evaluate, "field 'viewEvaluate'");
    target.viewEvaluate = (RelativeLayout) finder.castView(view, R.id.view_evaluate, "field 'viewEvaluate'");
    view = (View) finder.findRequiredView(source, R.id.btn_logistics, "field 'btnLogistics' and method 'onViewClicked'");
    target.btnLogistics = (Button) finder.castView(view, R.id.btn_logistics, "field 'btnLogistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.view_logistics, "field 'viewLogistics'");
    target.viewLogistics = (RelativeLayout) finder.castView(view, R.id.view_logistics, "field 'viewLogistics'");
    view = (View) finder.findRequiredView(source, R.id.view_give, "field 'viewGive'");
    // No cast is needed because viewGive is declared as a plain View.
    target.viewGive = view;
    // The views from here to the end of bind are wired only for clicks and never stored. The
    // target can reach them only through the view passed to onViewClicked or through its own
    // findViewById.
    view = (View) finder.findRequiredView(source, R.id.text_copy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_patch_up, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_cancel_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_evaluate, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned, in the same order. Click-only views had no field and
   * need no clearing.
   */
  @Override
  public void unbind(T target) {
    target.textStatue = null;
    target.textOrderStatus = null;
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.tvAddressDetail = null;
    target.shopLogo = null;
    target.shopName = null;
    target.connectShop = null;
    target.rvGoods = null;
    target.tvTotalMoeny = null;
    target.tvFreight = null;
    target.tvActualMoney = null;
    target.tvGetGift = null;
    target.tvOrderNum = null;
    target.tvTime = null;
    target.viewPay = null;
    target.btnRefund = null;
    target.btnCode = null;
    target.viewRefund = null;
    target.viewEvaluate = null;
    target.btnLogistics = null;
    target.viewLogistics = null;
    target.viewGive = null;
  }
}
