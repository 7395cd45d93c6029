/*
 * Binds MimeRechargeSuccessActivity's amount text, the two account-type labels and check boxes,
 * and the account-name and card-number texts to their layout views. The company row, legal-person
 * row and confirm button all forward clicks to the activity's single onClick. Each is wrapped in
 * DebouncingOnClickListener, so quick double taps trigger it only once. unbind nulls the seven
 * view fields but does not remove the click listeners.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class MimeRechargeSuccessActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.mine.MimeRechargeSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what findRequiredView and castView report if the view is missing
    // or has the wrong type, naming the field it was meant for.
    view = finder.findRequiredView(source, R.id.text_need_money, "field 'textNeedMoney'");
    target.textNeedMoney = finder.castView(view, R.id.text_need_money, "field 'textNeedMoney'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'textCompany'");
    target.textCompany = finder.castView(view, R.id.tv_company, "field 'textCompany'");
    view = finder.findRequiredView(source, R.id.cbox_company, "field 'cboxCompany'");
    target.cboxCompany = finder.castView(view, R.id.cbox_company, "field 'cboxCompany'");
    view = finder.findRequiredView(source, R.id.tv_faren, "field 'textLegal'");
    target.textLegal = finder.castView(view, R.id.tv_faren, "field 'textLegal'");
    view = finder.findRequiredView(source, R.id.cbox_faren, "field 'cboxLegal'");
    target.cboxLegal = finder.castView(view, R.id.cbox_faren, "field 'cboxLegal'");
    view = finder.findRequiredView(source, R.id.tv_huming, "field 'textHm'");
    target.textHm = finder.castView(view, R.id.tv_huming, "field 'textHm'");
    view = finder.findRequiredView(source, R.id.tv_bank_card, "field 'textBankCard'");
    target.textBankCard = finder.castView(view, R.id.tv_bank_card, "field 'textBankCard'");
    // The row containers take these clicks, so a tap on either row switches the account type
    // through the activity's onClick.
    view = finder.findRequiredView(source, R.id.ll_company, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_faren, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The confirm button shares the same handler, and the activity tells the three sources apart
    // by view id.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.textNeedMoney = null;
    target.textCompany = null;
    target.cboxCompany = null;
    target.textLegal = null;
    target.cboxLegal = null;
    target.textHm = null;
    target.textBankCard = null;
  }
}
