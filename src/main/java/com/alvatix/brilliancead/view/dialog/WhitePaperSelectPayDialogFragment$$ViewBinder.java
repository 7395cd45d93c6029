/*
 * Connects the payment dialog's layout to WhitePaperSelectPayDialogFragment. bind looks up each
 * view by id in source through the Finder, stores it in the matching package-visible field, and
 * casts the typed ones. It routes every clickable view to the single target.onClick(View). unbind
 * clears only the fields, so it must run after bind on the same target, and the click listeners
 * stay attached to the views.
 */
package com.alvatix.brilliancead.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class WhitePaperSelectPayDialogFragment$$ViewBinder<T extends com.alvatix.brilliancead.view.dialog.WhitePaperSelectPayDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each findRequiredView call replaces it before the next
    // field or listener uses it.
    View view;
    // findRequiredView fails if the id is absent from source, so the layout must contain every id
    // listed here; the quoted text names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.view_wallet, "field 'viewWallet' and method 'onClick'");
    target.viewWallet = view;
    // DebouncingOnClickListener drops a tap that comes too soon after a previous one, before
    // onClick's own Utils.isFastClick check ever runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_line_wallet, "field 'viewLineWallet'");
    target.viewLineWallet = view;
    view = finder.findRequiredView(source, R.id.view_zfb, "field 'viewZfb' and method 'onClick'");
    target.viewZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view_ticket id fills the field named viewRed, so the layout id and the field name differ
    // here.
    view = finder.findRequiredView(source, R.id.view_ticket, "field 'viewRed' and method 'onClick'");
    target.viewRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    // castView turns the plain View into the field's declared type and reports the id and field if
    // the view is of another class.
    target.textMoney = (TextView) finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.text_wallet, "field 'textWallet'");
    target.textWallet = (TextView) finder.castView(view, R.id.text_wallet, "field 'textWallet'");
    view = finder.findRequiredView(source, R.id.text_ticket, "field 'textTicket'");
    target.textTicket = (TextView) finder.castView(view, R.id.text_ticket, "field 'textTicket'");
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
    target.textConfirm = (TextView) finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_wallet, "field 'imageWallet'");
    target.imageWallet = (ImageView) finder.castView(view, R.id.image_wallet, "field 'imageWallet'");
    view = finder.findRequiredView(source, R.id.image_ticket, "field 'imageTicket'");
    target.imageTicket = (ImageView) finder.castView(view, R.id.image_ticket, "field 'imageTicket'");
    view = finder.findRequiredView(source, R.id.image_wechat, "field 'imageWechat'");
    target.imageWechat = (ImageView) finder.castView(view, R.id.image_wechat, "field 'imageWechat'");
    view = finder.findRequiredView(source, R.id.image_zfb, "field 'imageZfb'");
    target.imageZfb = (ImageView) finder.castView(view, R.id.image_zfb, "field 'imageZfb'");
    view = finder.findRequiredView(source, R.id.common_pay_ll, "field 'commonPay'");
    target.commonPay = (LinearLayout) finder.castView(view, R.id.common_pay_ll, "field 'commonPay'");
    view = finder.findRequiredView(source, R.id.exchange_pay_ll, "field 'exchangePay'");
    target.exchangePay = (LinearLayout) finder.castView(view, R.id.exchange_pay_ll, "field 'exchangePay'");
    // image_close and view_wechat get a click listener only and no field, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.image_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the fragment drop its references to the dialog's views; the
    // listeners set in bind are not removed.
    target.viewWallet = null;
    target.viewLineWallet = null;
    target.viewZfb = null;
    target.viewRed = null;
    target.textMoney = null;
    target.textWallet = null;
    target.textTicket = null;
    target.textConfirm = null;
    target.imageWallet = null;
    target.imageTicket = null;
    target.imageWechat = null;
    target.imageZfb = null;
    target.commonPay = null;
    target.exchangePay = null;
  }
}
