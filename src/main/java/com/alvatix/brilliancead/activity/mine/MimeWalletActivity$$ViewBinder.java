/*
 * Binds MimeWalletActivity's list, bank card row and bill row to its fields. Clicks on both rows
 * go to OnNextClick, which picks the destination from the clicked view's id. Each row is fetched
 * once and used both as a field and as a click source. unbind nulls the three fields.
 */
package com.alvatix.brilliancead.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class MimeWalletActivity$$ViewBinder<T extends MimeWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.recycler_view, "field 'mRv'");
    // The description names both the field and the method, so a failure message for this id covers
    // both uses.
    view = finder.findRequiredView(source, R.id.rl_mime_bank_card, "field 'bankCard' and method 'OnNextClick'");
    target.bankCard = finder.castView(view, R.id.rl_mime_bank_card, "field 'bankCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNextClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mime_bill, "field 'rlBill' and method 'OnNextClick'");
    target.rlBill = finder.castView(view, R.id.rl_mime_bill, "field 'rlBill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNextClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.bankCard = null;
    target.rlBill = null;
  }
}
