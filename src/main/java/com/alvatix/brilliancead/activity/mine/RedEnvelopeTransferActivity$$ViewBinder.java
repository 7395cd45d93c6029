/*
 * Connects RedEnvelopeTransferActivity's layout to its fields and its click handler. bind looks up
 * the amount input and the fee and net-amount labels, and casts them into the target's fields.
 * Clicks on the "transfer all" text and on the confirm button both go to onViewClicked, which
 * tells them apart by view id. findRequiredView fails with the quoted description when the layout
 * lacks an id. unbind clears only the three fields; the click listeners stay on their views.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class RedEnvelopeTransferActivity$$ViewBinder<T extends RedEnvelopeTransferActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_money_transfer, "field 'editMoneyTransfer'");
    target.editMoneyTransfer = finder.castView(view, R.id.edit_money_transfer, "field 'editMoneyTransfer'");
    view = finder.findRequiredView(source, R.id.text_poundage, "field 'textPoundage'");
    target.textPoundage = finder.castView(view, R.id.text_poundage, "field 'textPoundage'");
    view = finder.findRequiredView(source, R.id.text_actual, "field 'textActual'");
    target.textActual = finder.castView(view, R.id.text_actual, "field 'textActual'");
    view = finder.findRequiredView(source, R.id.text_all_transfer, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.editMoneyTransfer = null;
    target.textPoundage = null;
    target.textActual = null;
  }
}
