/*
 * Connects the transfer screen's layout to a RedTransformActivity. bind finds each required view
 * by id in the source, casts it to the field's declared type and stores it on the target. Five
 * views (the three type rows, the all-amount text and the submit text) also get a debounced click
 * listener, and all of them call target.onViewClicked with the clicked view. unbind sets the same
 * fields back to null. bind has to run before the activity reads any of these fields.
 */
package com.alvatix.brilliancead.activity.finance;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

/**
 * Generic over T, so the binder serves RedTransformActivity and any subclass of it. It writes the
 * fields directly, so they must not be private in the activity.
 */
public class RedTransformActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.finance.RedTransformActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a pair of calls. findRequiredView wants the id to exist in source, and the
   * quoted description names the field, and the method where there is one, in the message it
   * reports. castView then checks the view against the field's type before the assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each setOnClickListener below attaches
    // to the view that was found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_trans_name, "field 'tvTransName'");
    target.tvTransName = (TextView) finder.castView(view, R.id.tv_trans_name, "field 'tvTransName'");
    view = finder.findRequiredView(source, R.id.tv_last_money, "field 'tvLastMoney'");
    target.tvLastMoney = (TextView) finder.castView(view, R.id.tv_last_money, "field 'tvLastMoney'");
    view = finder.findRequiredView(source, R.id.rl_trans_bg, "field 'rlTransBg'");
    target.rlTransBg = (RelativeLayout) finder.castView(view, R.id.rl_trans_bg, "field 'rlTransBg'");
    view = finder.findRequiredView(source, R.id.tv_type1, "field 'tvType1'");
    target.tvType1 = (TextView) finder.castView(view, R.id.tv_type1, "field 'tvType1'");
    view = finder.findRequiredView(source, R.id.img_type1, "field 'imgType1'");
    target.imgType1 = (ImageView) finder.castView(view, R.id.img_type1, "field 'imgType1'");
    // The description names both the field and onViewClicked because this row is stored and also
    // made clickable.
    view = finder.findRequiredView(source, R.id.rl_type1, "field 'rlType1' and method 'onViewClicked'");
    target.rlType1 = (RelativeLayout) finder.castView(view, R.id.rl_type1, "field 'rlType1'");
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can switch on its id to tell the three
        // rows, the all-amount text and submit apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type2, "field 'tvType2'");
    target.tvType2 = (TextView) finder.castView(view, R.id.tv_type2, "field 'tvType2'");
    view = finder.findRequiredView(source, R.id.img_type2, "field 'imgType2'");
    target.imgType2 = (ImageView) finder.castView(view, R.id.img_type2, "field 'imgType2'");
    view = finder.findRequiredView(source, R.id.rl_type2, "field 'rlType2' and method 'onViewClicked'");
    target.rlType2 = (RelativeLayout) finder.castView(view, R.id.rl_type2, "field 'rlType2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Type 3's row is looked up before its text and image, unlike types 1 and 2. Each lookup
    // stands alone, so the order does not change the result.
    view = finder.findRequiredView(source, R.id.rl_type3, "field 'rlType3' and method 'onViewClicked'");
    target.rlType3 = (RelativeLayout) finder.castView(view, R.id.rl_type3, "field 'rlType3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type3, "field 'tvType3'");
    target.tvType3 = (TextView) finder.castView(view, R.id.tv_type3, "field 'tvType3'");
    view = finder.findRequiredView(source, R.id.img_type3, "field 'imgType3'");
    target.imgType3 = (ImageView) finder.castView(view, R.id.img_type3, "field 'imgType3'");
    view = finder.findRequiredView(source, R.id.ll_choice_trans_type, "field 'llChoiceTransType'");
    target.llChoiceTransType = (LinearLayout) finder.castView(view, R.id.ll_choice_trans_type, "field 'llChoiceTransType'");
    view = finder.findRequiredView(source, R.id.tv_edit_money_type, "field 'tvEditMoneyType'");
    target.tvEditMoneyType = (TextView) finder.castView(view, R.id.tv_edit_money_type, "field 'tvEditMoneyType'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = (TextView) finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = (EditText) finder.castView(view, R.id.edit_money, "field 'editMoney'");
    view = finder.findRequiredView(source, R.id.tv_all_trans, "field 'tvAllTrans' and method 'onViewClicked'");
    target.tvAllTrans = (TextView) finder.castView(view, R.id.tv_all_trans, "field 'tvAllTrans'");
    // "Transfer all" uses the same handler as the rows, and the activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
    target.tvFee = (TextView) finder.castView(view, R.id.tv_fee, "field 'tvFee'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = (TextView) finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tv_real_receive_money, "field 'tvRealReceiveMoney'");
    target.tvRealReceiveMoney = (TextView) finder.castView(view, R.id.tv_real_receive_money, "field 'tvRealReceiveMoney'");
    view = finder.findRequiredView(source, R.id.ll_rate, "field 'llRate'");
    target.llRate = (LinearLayout) finder.castView(view, R.id.ll_rate, "field 'llRate'");
    view = finder.findRequiredView(source, R.id.tv_payee_phone, "field 'tvPayeePhone'");
    // The cast follows the field's declared type, so the layout must use an EditText, or a
    // subclass of it, for this id.
    target.tvPayeePhone = (EditText) finder.castView(view, R.id.tv_payee_phone, "field 'tvPayeePhone'");
    view = finder.findRequiredView(source, R.id.rl_trans_account, "field 'rlTransAccount'");
    target.rlTransAccount = (RelativeLayout) finder.castView(view, R.id.rl_trans_account, "field 'rlTransAccount'");
    view = finder.findRequiredView(source, R.id.img_payee_icon, "field 'imgPayeeIcon'");
    target.imgPayeeIcon = (ImageView) finder.castView(view, R.id.img_payee_icon, "field 'imgPayeeIcon'");
    view = finder.findRequiredView(source, R.id.tv_payee_name, "field 'tvPayeeName'");
    target.tvPayeeName = (TextView) finder.castView(view, R.id.tv_payee_name, "field 'tvPayeeName'");
    view = finder.findRequiredView(source, R.id.rl_payee_info, "field 'rlPayeeInfo'");
    target.rlPayeeInfo = (RelativeLayout) finder.castView(view, R.id.rl_payee_info, "field 'rlPayeeInfo'");
    view = finder.findRequiredView(source, R.id.card_account_info, "field 'cardAccountInfo'");
    target.cardAccountInfo = (CardView) finder.castView(view, R.id.card_account_info, "field 'cardAccountInfo'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // Submit is the last clickable view. Its taps go through this debounce and then through a
    // second fast-click check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_receive_shop, "field 'tvReceiveShop'");
    target.tvReceiveShop = (TextView) finder.castView(view, R.id.tv_receive_shop, "field 'tvReceiveShop'");
    view = finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'");
    target.tvReceive = (TextView) finder.castView(view, R.id.tv_receive, "field 'tvReceive'");
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on the views, and
   * any access to these fields after this call finds null.
   */
  @Override public void unbind(T target) {
    target.tvTransName = null;
    target.tvLastMoney = null;
    target.rlTransBg = null;
    target.tvType1 = null;
    target.imgType1 = null;
    target.rlType1 = null;
    target.tvType2 = null;
    target.imgType2 = null;
    target.rlType2 = null;
    target.rlType3 = null;
    target.tvType3 = null;
    target.imgType3 = null;
    target.llChoiceTransType = null;
    target.tvEditMoneyType = null;
    target.tvTip = null;
    target.editMoney = null;
    target.tvAllTrans = null;
    target.tvFee = null;
    target.tvRate = null;
    target.tvRealReceiveMoney = null;
    target.llRate = null;
    target.tvPayeePhone = null;
    target.rlTransAccount = null;
    target.imgPayeeIcon = null;
    target.tvPayeeName = null;
    target.rlPayeeInfo = null;
    target.cardAccountInfo = null;
    target.tvSubmit = null;
    target.tvReceiveShop = null;
    target.tvReceive = null;
  }
}
