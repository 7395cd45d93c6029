/*
 * Connects LimitExchangeFragment to its inflated layout. bind looks up each view by resource id,
 * casts it to the field's declared type and stores it on the fragment. It also wires the confirm
 * button to the fragment's onClicks handler. unbind clears the same eight view fields so the
 * fragment keeps no views after teardown, while the click listener stays on the button.
 */
package com.alvatix.brilliancead.fragment.redemption;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class LimitExchangeFragment$$ViewBinder<T extends com.alvatix.brilliancead.fragment.redemption.LimitExchangeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws an exception carrying the given description if the layout lacks
    // that id, so every field below is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.rl_consumption, "field 'rl_consumption'");
    target.rl_consumption = finder.castView(view, R.id.rl_consumption, "field 'rl_consumption'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    target.et_num = finder.castView(view, R.id.et_num, "field 'et_num'");
    view = finder.findRequiredView(source, R.id.tv_can_total, "field 'tv_can_total'");
    target.tv_can_total = finder.castView(view, R.id.tv_can_total, "field 'tv_can_total'");
    view = finder.findRequiredView(source, R.id.tv_already_total, "field 'tv_already_total'");
    target.tv_already_total = finder.castView(view, R.id.tv_already_total, "field 'tv_already_total'");
    view = finder.findRequiredView(source, R.id.tv_exchange_ratio, "field 'tv_exchange_ratio'");
    target.tv_exchange_ratio = finder.castView(view, R.id.tv_exchange_ratio, "field 'tv_exchange_ratio'");
    view = finder.findRequiredView(source, R.id.tv_exchange_total, "field 'tv_exchange_total'");
    target.tv_exchange_total = finder.castView(view, R.id.tv_exchange_total, "field 'tv_exchange_total'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.tv_balance_show, "field 'tv_balance_show'");
    target.tv_balance_show = finder.castView(view, R.id.tv_balance_show, "field 'tv_balance_show'");
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClicks'");
    // The debouncing listener lets one click through and drops repeats until it is re-enabled on
    // the next main-loop pass, so a double tap on confirm opens only one payment dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rl_consumption = null;
    target.et_num = null;
    target.tv_can_total = null;
    target.tv_already_total = null;
    target.tv_exchange_ratio = null;
    target.tv_exchange_total = null;
    target.tv_balance = null;
    target.tv_balance_show = null;
  }
}
