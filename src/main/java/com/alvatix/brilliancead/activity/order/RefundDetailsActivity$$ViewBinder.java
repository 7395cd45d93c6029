/*
 * Connects RefundDetailsActivity's fields and click handler to its inflated layout. bind looks up
 * each required view by id, casts it to the field's declared type and stores it on the target. It
 * then attaches debounced click listeners so that btn_confirm, view_all and view_contact all call
 * the single onViewClicked(View), which tells them apart by id. unbind clears only the field
 * references once the screen is gone.
 */
package com.alvatix.brilliancead.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.nodeprogress.NodeProgressView;

public class RefundDetailsActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.order.RefundDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so every
    // listed id must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.text_number, "field 'textNumber'");
    target.textNumber = (TextView) finder.castView(view, R.id.text_number, "field 'textNumber'");
    view = (View) finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = (TextView) finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = (View) finder.findRequiredView(source, R.id.text_account, "field 'textAccount'");
    target.textAccount = (TextView) finder.castView(view, R.id.text_account, "field 'textAccount'");
    view = (View) finder.findRequiredView(source, R.id.text_reason, "field 'textReason'");
    target.textReason = (TextView) finder.castView(view, R.id.text_reason, "field 'textReason'");
    view = (View) finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
    target.textMessage = (TextView) finder.castView(view, R.id.text_message, "field 'textMessage'");
    view = (View) finder.findRequiredView(source, R.id.node_progress_view, "field 'nodeProgressView'");
    target.nodeProgressView = (NodeProgressView) finder.castView(view, R.id.node_progress_view, "field 'nodeProgressView'");
    view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // A DebouncingOnClickListener drops taps that come in quick succession, so a double tap does
    // not open RefundInfoActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.view_all, "field 'viewAll' and method 'onViewClicked'");
    target.viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // view_contact has no field, so it is looked up only to attach the listener, and unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.view_contact, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind stay on the views; only the references held by the activity are
    // dropped.
    target.textNumber = null;
    target.textMoney = null;
    target.textAccount = null;
    target.textReason = null;
    target.textMessage = null;
    target.nodeProgressView = null;
    target.btnConfirm = null;
    target.viewAll = null;
  }
}
