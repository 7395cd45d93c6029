/*
 * Connects ToBalanceFragment to its layout. bind looks up each view by id in source, casts it into
 * the matching field on target, and sends clicks on tv_sure to target.onClicks. unbind clears
 * those fields so the fragment no longer holds the views, and bind must run before the fragment
 * touches any of them.
 */
package com.alvatix.brilliancead.fragment.transfer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class ToBalanceFragment$$ViewBinder<T extends ToBalanceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id bound
    // here must exist in fragment_to_balance.
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.tv_biaoqian, "field 'tv_biaoqian'");
    target.tv_biaoqian = finder.castView(view, R.id.tv_biaoqian, "field 'tv_biaoqian'");
    view = finder.findRequiredView(source, R.id.tv_integral_money, "field 'tv_integral_money'");
    target.tv_integral_money = finder.castView(view, R.id.tv_integral_money, "field 'tv_integral_money'");
    view = finder.findRequiredView(source, R.id.et_to_phone, "field 'et_to_phone'");
    target.et_to_phone = finder.castView(view, R.id.et_to_phone, "field 'et_to_phone'");
    view = finder.findRequiredView(source, R.id.tv_balance2, "field 'tv_balance2'");
    target.tv_balance2 = finder.castView(view, R.id.tv_balance2, "field 'tv_balance2'");
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClicks'");
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap does not run onClicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // tv_sure has no field, so only these five references are cleared.
    target.iv1 = null;
    target.tv_biaoqian = null;
    target.tv_integral_money = null;
    target.et_to_phone = null;
    target.tv_balance2 = null;
  }
}
