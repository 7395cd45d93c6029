/*
 * Binds the withdrawal screen's views to MimeExitBankActivity's fields and routes taps on the
 * "withdraw all" and commit views to its onClicks handler. bind looks up each required view in the
 * source, casts it into the matching target field and attaches click listeners. unbind clears the
 * four view fields but leaves the listeners on the views.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class MimeExitBankActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.mine.MimeExitBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, so a layout without this view
    // fails at bind time.
    view = finder.findRequiredView(source, R.id.et_exit_money, "field 'et_exit_money'");
    target.et_exit_money = finder.castView(view, R.id.et_exit_money, "field 'et_exit_money'");
    view = finder.findRequiredView(source, R.id.tv_reality_money, "field 'tv_reality_money'");
    target.tv_reality_money = finder.castView(view, R.id.tv_reality_money, "field 'tv_reality_money'");
    view = finder.findRequiredView(source, R.id.tv_exit_money, "field 'tv_exit_money'");
    target.tv_exit_money = finder.castView(view, R.id.tv_exit_money, "field 'tv_exit_money'");
    // This view gets both a field and a click listener, so the same lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_all_exit, "field 'tv_all_exit' and method 'onClicks'");
    target.tv_all_exit = finder.castView(view, R.id.tv_all_exit, "field 'tv_all_exit'");
    // ButterKnife's debouncing listener ignores a click that comes too soon after the one before.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The commit view gets only a click handler and no field.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.et_exit_money = null;
    target.tv_reality_money = null;
    target.tv_exit_money = null;
    target.tv_all_exit = null;
  }
}
