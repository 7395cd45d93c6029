/*
 * Connects the layout of the shop payment screen to ShopPayActivity. bind looks up each required
 * view by its resource id in the given source, casts it to the type of the matching field and
 * stores it on the target. For every id that onClicks handles, bind also attaches a debounced
 * click listener that forwards to target.onClicks. unbind clears the same fields again. The
 * description string passed with each lookup only feeds the error message thrown when a view is
 * missing or has the wrong type, so it must name the field and method it belongs to.
 */
package com.alvatix.brilliancead.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

/**
 * Generic over subclasses of ShopPayActivity so that one binder fills the package-private fields
 * declared there. Every field name written here must match those declarations exactly, or this
 * class no longer compiles.
 */
public class ShopPayActivity$$ViewBinder<T extends ShopPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from top to bottom. One missing id stops it with an exception, and every later field
   * stays null. The finder handles whatever kind of source it is given, and target is captured as
   * final so the click listeners can call back into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null. So once bind returns, every bound field
    // is non-null, as long as the layout still contains each id.
    view = finder.findRequiredView(source, R.id.asp_money, "field 'editMoney'");
    // castView casts to the type inferred from the field, here EditText. If a field's type changes
    // in the activity but the layout element does not, this throws at bind time.
    target.editMoney = finder.castView(view, R.id.asp_money, "field 'editMoney'");
    view = finder.findRequiredView(source, R.id.asp_coups, "field 'editCoups'");
    target.editCoups = finder.castView(view, R.id.asp_coups, "field 'editCoups'");
    view = finder.findRequiredView(source, R.id.tv_Coupons, "field 'textCoupons'");
    target.textCoupons = finder.castView(view, R.id.tv_Coupons, "field 'textCoupons'");
    view = finder.findRequiredView(source, R.id.tv_actual_money, "field 'textActualMoney'");
    target.textActualMoney = finder.castView(view, R.id.tv_actual_money, "field 'textActualMoney'");
    view = finder.findRequiredView(source, R.id.switchButton2, "field 'switchButton2'");
    target.switchButton2 = finder.castView(view, R.id.switchButton2, "field 'switchButton2'");
    view = finder.findRequiredView(source, R.id.ll_coups_show, "field 'll_coups_show'");
    target.ll_coups_show = finder.castView(view, R.id.ll_coups_show, "field 'll_coups_show'");
    view = finder.findRequiredView(source, R.id.img_zhifubao, "field 'img_zhifubao'");
    target.img_zhifubao = finder.castView(view, R.id.img_zhifubao, "field 'img_zhifubao'");
    view = finder.findRequiredView(source, R.id.img_weixin, "field 'img_weixin'");
    target.img_weixin = finder.castView(view, R.id.img_weixin, "field 'img_weixin'");
    view = finder.findRequiredView(source, R.id.img_balance, "field 'img_balance'");
    target.img_balance = finder.castView(view, R.id.img_balance, "field 'img_balance'");
    view = finder.findRequiredView(source, R.id.img_score_show, "field 'img_score_show'");
    target.img_score_show = finder.castView(view, R.id.img_score_show, "field 'img_score_show'");
    view = finder.findRequiredView(source, R.id.img_chain, "field 'imgChain'");
    target.imgChain = finder.castView(view, R.id.img_chain, "field 'imgChain'");
    view = finder.findRequiredView(source, R.id.tv_ticket, "field 'textTicket'");
    target.textTicket = finder.castView(view, R.id.tv_ticket, "field 'textTicket'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.tv_chain, "field 'tvChain'");
    target.tvChain = finder.castView(view, R.id.tv_chain, "field 'tvChain'");
    view = finder.findRequiredView(source, R.id.tv_chain_show, "field 'tvChainShow'");
    target.tvChainShow = finder.castView(view, R.id.tv_chain_show, "field 'tvChainShow'");
    view = finder.findRequiredView(source, R.id.tv_balance_show, "field 'tv_balance_show'");
    target.tv_balance_show = finder.castView(view, R.id.tv_balance_show, "field 'tv_balance_show'");
    // This id is bound twice: the view becomes the rlPayHgq field and also gets a click listener,
    // which is why the description names both.
    view = finder.findRequiredView(source, R.id.rl_pay_hgq, "field 'rlPayHgq' and method 'onClicks'");
    target.rlPayHgq = finder.castView(view, R.id.rl_pay_hgq, "field 'rlPayHgq'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, then calls doClick. Every listener here passes the clicked view
    // itself to onClicks, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hgq, "field 'tvHgq'");
    target.tvHgq = finder.castView(view, R.id.tv_hgq, "field 'tvHgq'");
    view = finder.findRequiredView(source, R.id.img_hgq_show, "field 'imgHgqShow'");
    target.imgHgqShow = finder.castView(view, R.id.img_hgq_show, "field 'imgHgqShow'");
    view = finder.findRequiredView(source, R.id.view_hgq_line, "field 'viewHgqLine'");
    // viewHgqLine is declared as a plain View, so no cast is needed here. The activity toggles its
    // visibility together with rlPayHgq.
    target.viewHgqLine = view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.tv_score_show, "field 'tv_score_show'");
    target.tv_score_show = finder.castView(view, R.id.tv_score_show, "field 'tv_score_show'");
    view = finder.findRequiredView(source, R.id.line_discount, "field 'mLineDiscount'");
    target.mLineDiscount = view;
    // The pay button is the last step of the payment flow. Its click goes through the same
    // onClicks switch as the payment-method rows.
    view = finder.findRequiredView(source, R.id.btn_ok_pay, "field 'mPayBtn' and method 'onClicks'");
    target.mPayBtn = finder.castView(view, R.id.btn_ok_pay, "field 'mPayBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_send_red_package, "field 'rlSendRedPackage'");
    target.rlSendRedPackage = finder.castView(view, R.id.rl_send_red_package, "field 'rlSendRedPackage'");
    view = finder.findRequiredView(source, R.id.type_and_money, "field 'typeAndMoney'");
    target.typeAndMoney = finder.castView(view, R.id.type_and_money, "field 'typeAndMoney'");
    view = finder.findRequiredView(source, R.id.tv_voucher_amount, "field 'tv_voucher_amount'");
    target.tv_voucher_amount = finder.castView(view, R.id.tv_voucher_amount, "field 'tv_voucher_amount'");
    view = finder.findRequiredView(source, R.id.tv_voucher, "field 'tvVoucher'");
    target.tvVoucher = finder.castView(view, R.id.tv_voucher, "field 'tvVoucher'");
    view = finder.findRequiredView(source, R.id.tv_red_amount, "field 'tv_red_amount'");
    target.tv_red_amount = finder.castView(view, R.id.tv_red_amount, "field 'tv_red_amount'");
    view = finder.findRequiredView(source, R.id.tv_red, "field 'tvRed'");
    target.tvRed = finder.castView(view, R.id.tv_red, "field 'tvRed'");
    view = finder.findRequiredView(source, R.id.img_voucher_select, "field 'img_voucher_select' and method 'onClicks'");
    target.img_voucher_select = finder.castView(view, R.id.img_voucher_select, "field 'img_voucher_select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_red_select, "field 'img_red_select' and method 'onClicks'");
    target.img_red_select = finder.castView(view, R.id.img_red_select, "field 'img_red_select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // redBtn and voucherBtn are flipped in code by the activity as well as by the user, so their
    // check state is written from calReachMoney and checkMoney.
    view = finder.findRequiredView(source, R.id.red_switch, "field 'redBtn'");
    target.redBtn = finder.castView(view, R.id.red_switch, "field 'redBtn'");
    view = finder.findRequiredView(source, R.id.voucher_switch, "field 'voucherBtn'");
    target.voucherBtn = finder.castView(view, R.id.voucher_switch, "field 'voucherBtn'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.tv_shop_tag, "field 'shopTag'");
    target.shopTag = finder.castView(view, R.id.tv_shop_tag, "field 'shopTag'");
    // From here on only listeners are attached. These ids have no matching field, so the activity
    // keeps no reference to their views and reaches them only through the View argument of
    // onClicks.
    view = finder.findRequiredView(source, R.id.backIv, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weixin, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_balance, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_score, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chain, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ticket_all_cost, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_voucher, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_voucher, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_red, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds the views. The click
   * listeners stay on the views and still reference target, so they go away only with the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.editMoney = null;
    target.editCoups = null;
    target.textCoupons = null;
    target.textActualMoney = null;
    target.switchButton2 = null;
    target.ll_coups_show = null;
    target.img_zhifubao = null;
    target.img_weixin = null;
    target.img_balance = null;
    target.img_score_show = null;
    target.imgChain = null;
    target.textTicket = null;
    target.tv_balance = null;
    target.tvChain = null;
    target.tvChainShow = null;
    target.tv_balance_show = null;
    target.rlPayHgq = null;
    target.tvHgq = null;
    target.imgHgqShow = null;
    target.viewHgqLine = null;
    target.tv_score = null;
    target.tv_score_show = null;
    target.mLineDiscount = null;
    target.mPayBtn = null;
    target.rlSendRedPackage = null;
    target.typeAndMoney = null;
    target.tv_voucher_amount = null;
    target.tvVoucher = null;
    target.tv_red_amount = null;
    target.tvRed = null;
    target.img_voucher_select = null;
    target.img_red_select = null;
    target.redBtn = null;
    target.voucherBtn = null;
    target.txtTitle = null;
    target.shopTag = null;
  }
}
