/*
 * Connects RefundInfoActivity's five view fields to the layout by id and casts each to its
 * declared type, failing with the quoted description if a view is missing. Only btn_confirm gets a
 * listener, a debounced one that calls the no-argument onViewClicked, so the clicked view is
 * discarded. unbind clears the five fields.
 */
package com.alvatix.brilliancead.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.FixedListView;

public class RefundInfoActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.order.RefundInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.text_total_money, "field 'textTotalMoney'");
    target.textTotalMoney = (TextView) finder.castView(view, R.id.text_total_money, "field 'textTotalMoney'");
    view = (View) finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = (TextView) finder.castView(view, R.id.text_money, "field 'textMoney'");
    // list_reason is cast to FixedListView, so the layout must declare that view type or castView
    // fails.
    view = (View) finder.findRequiredView(source, R.id.list_reason, "field 'listReason'");
    target.listReason = (FixedListView) finder.castView(view, R.id.list_reason, "field 'listReason'");
    view = (View) finder.findRequiredView(source, R.id.edit_message, "field 'editMessage'");
    target.editMessage = (EditText) finder.castView(view, R.id.edit_message, "field 'editMessage'");
    view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // Debouncing drops taps in quick succession, so one tap opens only one password dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textTotalMoney = null;
    target.textMoney = null;
    target.listReason = null;
    target.editMessage = null;
    target.btnConfirm = null;
  }
}
