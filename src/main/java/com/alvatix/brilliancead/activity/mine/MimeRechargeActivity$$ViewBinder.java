/*
 * Binds the recharge screen's views to the fields of a MimeRechargeActivity and routes its six
 * clickable areas to one handler. bind looks up each id in the source, casts it to the field's
 * declared type and stores it on the target. It then attaches a click listener to six ids, and
 * every listener forwards to target.onClicks, which picks an action by view id. unbind clears only
 * the stored fields, so it should run once the views are no longer needed.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

/**
 * The type bound lets the same binder serve MimeRechargeActivity and any subclass of it, since
 * bind only touches fields and methods that the activity declares.
 */
public class MimeRechargeActivity$$ViewBinder<T extends MimeRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each field must be assigned before the
    // next findRequiredView overwrites it.
    View view;
    // findRequiredView fails at bind time when the id is absent from the inflated layout, and the
    // quoted description is used to name the field in that failure, so a layout edit that drops an
    // id breaks here instead of later with a null field.
    view = finder.findRequiredView(source, R.id.cz_tv_wallet, "field 'czTvWallet'");
    target.czTvWallet = (TextView) finder.castView(view, R.id.cz_tv_wallet, "field 'czTvWallet'");
    view = finder.findRequiredView(source, R.id.cz_img_wallet, "field 'czImgWallet'");
    target.czImgWallet = (ImageView) finder.castView(view, R.id.cz_img_wallet, "field 'czImgWallet'");
    view = finder.findRequiredView(source, R.id.cz_tv_red_pack, "field 'czTvRedPack'");
    target.czTvRedPack = (TextView) finder.castView(view, R.id.cz_tv_red_pack, "field 'czTvRedPack'");
    view = finder.findRequiredView(source, R.id.cz_img_red_pack, "field 'czImgRedPack'");
    target.czImgRedPack = (ImageView) finder.castView(view, R.id.cz_img_red_pack, "field 'czImgRedPack'");
    view = finder.findRequiredView(source, R.id.tv_red_tip, "field 'tvTip'");
    target.tvTip = (TextView) finder.castView(view, R.id.tv_red_tip, "field 'tvTip'");
    // The three input containers are declared as plain View on the activity, so they are stored
    // without a cast; castView is needed only where the field has a narrower type.
    view = finder.findRequiredView(source, R.id.ll_remittance_input, "field 'viewRemittanceInput'");
    target.viewRemittanceInput = view;
    view = finder.findRequiredView(source, R.id.et_remittance_remit_money, "field 'editRemittanceMoney'");
    target.editRemittanceMoney = (EditText) finder.castView(view, R.id.et_remittance_remit_money, "field 'editRemittanceMoney'");
    view = finder.findRequiredView(source, R.id.image_remittance_check, "field 'imageRemittanceCheck'");
    target.imageRemittanceCheck = (ImageView) finder.castView(view, R.id.image_remittance_check, "field 'imageRemittanceCheck'");
    view = finder.findRequiredView(source, R.id.real_money, "field 'realMoney'");
    target.realMoney = (TextView) finder.castView(view, R.id.real_money, "field 'realMoney'");
    view = finder.findRequiredView(source, R.id.ll_wx_input, "field 'viewWxInput'");
    target.viewWxInput = view;
    view = finder.findRequiredView(source, R.id.et_wx_recharge_money, "field 'editWxRechargeMoney'");
    target.editWxRechargeMoney = (EditText) finder.castView(view, R.id.et_wx_recharge_money, "field 'editWxRechargeMoney'");
    view = finder.findRequiredView(source, R.id.image_wx_check, "field 'imageWxCheck'");
    target.imageWxCheck = (ImageView) finder.castView(view, R.id.image_wx_check, "field 'imageWxCheck'");
    view = finder.findRequiredView(source, R.id.ll_zfb_input, "field 'viewZfbInput'");
    target.viewZfbInput = view;
    view = finder.findRequiredView(source, R.id.et_zfb_recharge_money, "field 'editZfbRechargeMoney'");
    target.editZfbRechargeMoney = (EditText) finder.castView(view, R.id.et_zfb_recharge_money, "field 'editZfbRechargeMoney'");
    view = finder.findRequiredView(source, R.id.image_zfb_check, "field 'imageZfbCheck'");
    target.imageZfbCheck = (ImageView) finder.castView(view, R.id.image_zfb_check, "field 'imageZfbCheck'");
    view = finder.findRequiredView(source, R.id.ll_wx, "field 'llWx'");
    target.llWx = (LinearLayout) finder.castView(view, R.id.ll_wx, "field 'llWx'");
    view = finder.findRequiredView(source, R.id.ll_zfb, "field 'llZfb'");
    target.llZfb = (LinearLayout) finder.castView(view, R.id.ll_zfb, "field 'llZfb'");
    // The six click targets are looked up only to attach listeners and are never stored, which is
    // why unbind has no field to clear for them.
    view = finder.findRequiredView(source, R.id.rl_remittance, "method 'onClicks'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so a double tap reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, and onClicks tells them apart by p0.getId(), so
        // the ids here must match the case labels there.
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wx, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zfb, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wallet, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_red, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls the same 17 fields that bind assigned so the activity stops holding its views; the
    // click listeners set in bind stay on the views.
    target.czTvWallet = null;
    target.czImgWallet = null;
    target.czTvRedPack = null;
    target.czImgRedPack = null;
    target.tvTip = null;
    target.viewRemittanceInput = null;
    target.editRemittanceMoney = null;
    target.imageRemittanceCheck = null;
    target.realMoney = null;
    target.viewWxInput = null;
    target.editWxRechargeMoney = null;
    target.imageWxCheck = null;
    target.viewZfbInput = null;
    target.editZfbRechargeMoney = null;
    target.imageZfbCheck = null;
    target.llWx = null;
    target.llZfb = null;
  }
}
