/*
 * Binds the list, swipe-refresh container and empty-state panel of the fan messages screen to
 * FansMsgActivity's fields, and clears them again on unbind.
 */
package com.alvatix.brilliancead.activity.mine.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class FansMsgActivity$$ViewBinder<T extends FansMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These are the same three ids the finance list binder uses, so this layout must also define
    // all_messages_rv, all_messages_srl and ll_no_data, or findRequiredView throws.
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
