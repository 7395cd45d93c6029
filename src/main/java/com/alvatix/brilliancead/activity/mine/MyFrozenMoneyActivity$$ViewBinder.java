/*
 * Assigns the list, the pull-to-refresh container and the amount text of MyFrozenMoneyActivity
 * from its layout, casting each to its field's type. Clicks on the tip image go to onViewClicked
 * with no arguments. unbind clears the three fields.
 */
package com.alvatix.brilliancead.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class MyFrozenMoneyActivity$$ViewBinder<T extends MyFrozenMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // Only a listener is attached to the tip image, so the view is not kept on the target after
    // bind returns.
    view = finder.findRequiredView(source, R.id.img_tip, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rvList = null;
    target.refresh = null;
    target.tvMoney = null;
  }
}
