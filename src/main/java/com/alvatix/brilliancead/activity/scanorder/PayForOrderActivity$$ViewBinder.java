/*
 * Connects a PayForOrderActivity to its inflated layout. bind looks up each view by resource id,
 * casts it to the type of the matching target field and stores it. For the payment-option icons,
 * their rows, the submit view and pay_order_all_reach, it also installs a click listener that
 * forwards to target.onViewClicked. unbind later nulls every field that bind assigned. Field names
 * and ids here must stay in step with the @Bind and @OnClick annotations in the activity.
 */
package com.alvatix.brilliancead.activity.scanorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

/**
 * Generic over PayForOrderActivity and its subclasses, so one binder can fill any of them; it
 * writes the activity's fields directly, which works because they have default access and this
 * class is in the same package.
 */
public class PayForOrderActivity$$ViewBinder<T extends PayForOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; after each field assignment it still holds the
    // raw view, and that is the object the click listener is attached to.
    View view;
    // findRequiredView throws rather than returning null when the id is absent from source, so a
    // layout missing any of these ids fails at bind time; the quoted description names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.activity_pay_order_table_num, "field 'activityPayOrderTableNum'");
    // castView converts to the field's declared type, TextView here; a view of a different class
    // under this id makes it throw with the same description.
    target.activityPayOrderTableNum = finder.castView(view, R.id.activity_pay_order_table_num, "field 'activityPayOrderTableNum'");
    view = finder.findRequiredView(source, R.id.activity_pay_order_order_number, "field 'activityPayOrderOrderNumber'");
    target.activityPayOrderOrderNumber = finder.castView(view, R.id.activity_pay_order_order_number, "field 'activityPayOrderOrderNumber'");
    view = finder.findRequiredView(source, R.id.activity_pay_order_dish_count, "field 'activityPayOrderDishCount'");
    target.activityPayOrderDishCount = finder.castView(view, R.id.activity_pay_order_dish_count, "field 'activityPayOrderDishCount'");
    view = finder.findRequiredView(source, R.id.activity_pay_order_all_amount, "field 'activityPayOrderAllAmount'");
    target.activityPayOrderAllAmount = finder.castView(view, R.id.activity_pay_order_all_amount, "field 'activityPayOrderAllAmount'");
    // The description names both the field and onViewClicked because this one view serves both, so
    // a lookup error points at both.
    view = finder.findRequiredView(source, R.id.pay_order_online_img, "field 'payOrderOnlineImg' and method 'onViewClicked'");
    target.payOrderOnlineImg = finder.castView(view, R.id.pay_order_online_img, "field 'payOrderOnlineImg'");
    // DebouncingOnClickListener holds one flag shared by all its instances: after a click it drops
    // further clicks on this or any other debounced view until the view's posted re-enable runs,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which lets the single onViewClicked method tell the
        // sources apart by id.
        target.onViewClicked(p0);
      }
    });
    // The row container gets a listener as well as its icon, so tapping anywhere on the row
    // reaches the same case in onViewClicked as tapping the icon.
    view = finder.findRequiredView(source, R.id.activity_pay_order_online_ll, "field 'activityPayOrderOnlineLl' and method 'onViewClicked'");
    target.activityPayOrderOnlineLl = finder.castView(view, R.id.activity_pay_order_online_ll, "field 'activityPayOrderOnlineLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_order_offline_img, "field 'payOrderOfflineImg' and method 'onViewClicked'");
    target.payOrderOfflineImg = finder.castView(view, R.id.pay_order_offline_img, "field 'payOrderOfflineImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_pay_order_offline_ll, "field 'activityPayOrderOfflineLl' and method 'onViewClicked'");
    target.activityPayOrderOfflineLl = finder.castView(view, R.id.activity_pay_order_offline_ll, "field 'activityPayOrderOfflineLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views like this one get a field but no listener, so taps on them are not forwarded.
    view = finder.findRequiredView(source, R.id.pay_order_wallet_tv, "field 'payOrderWalletTv'");
    target.payOrderWalletTv = finder.castView(view, R.id.pay_order_wallet_tv, "field 'payOrderWalletTv'");
    view = finder.findRequiredView(source, R.id.pay_order_wallet_img, "field 'payOrderWalletImg' and method 'onViewClicked'");
    target.payOrderWalletImg = finder.castView(view, R.id.pay_order_wallet_img, "field 'payOrderWalletImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_pay_order_wallet_rl, "field 'activityPayOrderWalletRl' and method 'onViewClicked'");
    target.activityPayOrderWalletRl = finder.castView(view, R.id.activity_pay_order_wallet_rl, "field 'activityPayOrderWalletRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_order_balance_tv, "field 'payOrderBalanceTv'");
    target.payOrderBalanceTv = finder.castView(view, R.id.pay_order_balance_tv, "field 'payOrderBalanceTv'");
    view = finder.findRequiredView(source, R.id.pay_order_balance_img, "field 'payOrderBalanceImg' and method 'onViewClicked'");
    target.payOrderBalanceImg = finder.castView(view, R.id.pay_order_balance_img, "field 'payOrderBalanceImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_pay_order_balance_rl, "field 'activityPayOrderBalanceRl' and method 'onViewClicked'");
    target.activityPayOrderBalanceRl = finder.castView(view, R.id.activity_pay_order_balance_rl, "field 'activityPayOrderBalanceRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_order_wx_img, "field 'payOrderWxImg' and method 'onViewClicked'");
    target.payOrderWxImg = finder.castView(view, R.id.pay_order_wx_img, "field 'payOrderWxImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_pay_order_wx_rl, "field 'activityPayOrderWxRl' and method 'onViewClicked'");
    target.activityPayOrderWxRl = finder.castView(view, R.id.activity_pay_order_wx_rl, "field 'activityPayOrderWxRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_order_zfb_img, "field 'payOrderZfbImg' and method 'onViewClicked'");
    target.payOrderZfbImg = finder.castView(view, R.id.pay_order_zfb_img, "field 'payOrderZfbImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_pay_order_zfb_rl, "field 'activityPayOrderZfbRl' and method 'onViewClicked'");
    target.activityPayOrderZfbRl = finder.castView(view, R.id.activity_pay_order_zfb_rl, "field 'activityPayOrderZfbRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id, and the description uses the field name, so errors name
    // the Java field rather than the layout id.
    view = finder.findRequiredView(source, R.id.pay_order_switch, "field 'openReach'");
    target.openReach = finder.castView(view, R.id.pay_order_switch, "field 'openReach'");
    view = finder.findRequiredView(source, R.id.pay_order_have_wallet_add_balance, "field 'payOrderHaveWalletAddBalance'");
    target.payOrderHaveWalletAddBalance = finder.castView(view, R.id.pay_order_have_wallet_add_balance, "field 'payOrderHaveWalletAddBalance'");
    // The id ends in _ll while the field is a RelativeLayout; castView checks only the field type,
    // so the layout element must be a RelativeLayout whatever its id suggests.
    view = finder.findRequiredView(source, R.id.pay_order_input_reach_amount_ll, "field 'inputAmountRl'");
    target.inputAmountRl = finder.castView(view, R.id.pay_order_input_reach_amount_ll, "field 'inputAmountRl'");
    // Despite its Tv suffix the target field is an EditText, and the cast goes by that declared
    // type.
    view = finder.findRequiredView(source, R.id.activity_pay_order_reach_tv, "field 'activityPayOrderReachTv'");
    target.activityPayOrderReachTv = finder.castView(view, R.id.activity_pay_order_reach_tv, "field 'activityPayOrderReachTv'");
    view = finder.findRequiredView(source, R.id.activity_pay_order_gift, "field 'activityPayOrderGift'");
    target.activityPayOrderGift = finder.castView(view, R.id.activity_pay_order_gift, "field 'activityPayOrderGift'");
    view = finder.findRequiredView(source, R.id.activity_pay_order_real_total_amount, "field 'activityPayOrderRealTotalAmount'");
    target.activityPayOrderRealTotalAmount = finder.castView(view, R.id.activity_pay_order_real_total_amount, "field 'activityPayOrderRealTotalAmount'");
    view = finder.findRequiredView(source, R.id.already_reach_amount, "field 'alreadyReachAmount'");
    target.alreadyReachAmount = finder.castView(view, R.id.already_reach_amount, "field 'alreadyReachAmount'");
    // The submit view is both stored and given a listener, so its taps also go through
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.activity_pay_order_submit, "field 'activityPayOrderSubmit' and method 'onViewClicked'");
    target.activityPayOrderSubmit = finder.castView(view, R.id.activity_pay_order_submit, "field 'activityPayOrderSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only to attach a listener; no field holds this view, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.pay_order_all_reach, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each field bind assigned, in the same order, so the activity stops referencing the
   * views; the listeners installed by bind remain on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.activityPayOrderTableNum = null;
    target.activityPayOrderOrderNumber = null;
    target.activityPayOrderDishCount = null;
    target.activityPayOrderAllAmount = null;
    target.payOrderOnlineImg = null;
    target.activityPayOrderOnlineLl = null;
    target.payOrderOfflineImg = null;
    target.activityPayOrderOfflineLl = null;
    target.payOrderWalletTv = null;
    target.payOrderWalletImg = null;
    target.activityPayOrderWalletRl = null;
    target.payOrderBalanceTv = null;
    target.payOrderBalanceImg = null;
    target.activityPayOrderBalanceRl = null;
    target.payOrderWxImg = null;
    target.activityPayOrderWxRl = null;
    target.payOrderZfbImg = null;
    target.activityPayOrderZfbRl = null;
    target.openReach = null;
    target.payOrderHaveWalletAddBalance = null;
    target.inputAmountRl = null;
    target.activityPayOrderReachTv = null;
    target.activityPayOrderGift = null;
    target.activityPayOrderRealTotalAmount = null;
    target.alreadyReachAmount = null;
    // Last of the 26 fields bind assigns; a new bound field needs a matching line both in bind and
    // here.
    target.activityPayOrderSubmit = null;
  }
}
