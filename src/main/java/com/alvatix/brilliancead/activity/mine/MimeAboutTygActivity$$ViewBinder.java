/*
 * Binds MimeAboutTygActivity. It stores the version TextView in mVersionTv and attaches debounced
 * click listeners to five rows, each calling the matching no-argument handler on the target. Every
 * id is looked up with findRequiredView, so a layout missing any row fails the whole bind. unbind
 * clears only mVersionTv, because the rows are not kept in fields.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class MimeAboutTygActivity$$ViewBinder<T extends MimeAboutTygActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mVersionTv'");
    target.mVersionTv = finder.castView(view, R.id.tv_version, "field 'mVersionTv'");
    // The row is fetched only so its listener can be attached; the local view variable is reused
    // for each row in turn.
    view = finder.findRequiredView(source, R.id.rl_policy, "method 'onPolicy'");
    // Debouncing drops repeated taps in quick succession, so a double tap opens one page rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPolicy();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_law, "method 'onLaw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaw();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_agreement, "method 'onAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreement();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_exchange_goods, "method 'onExchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchange();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ru_zhu, "method 'onRu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRu();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mVersionTv = null;
  }
}
