/*
 * Binds the list, swipe-refresh container and empty-state panel of the finance messages screen to
 * FinanceMessagesActivity's fields, and nulls them on unbind.
 */
package com.alvatix.brilliancead.activity.mine.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class FinanceMessagesActivity$$ViewBinder<T extends FinanceMessagesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing, so
    // activity_finance_messages must keep all three ids.
    view = finder.findRequiredView(source, R.id.all_messages_rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.all_messages_rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.all_messages_srl, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.all_messages_srl, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.ll_no_data, "field 'noData'");
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.refresh = null;
    target.noData = null;
  }
}
