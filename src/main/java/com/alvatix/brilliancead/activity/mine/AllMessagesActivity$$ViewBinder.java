/*
 * Binds AllMessagesActivity's title bar, message list, swipe-refresh container and no-more-items
 * label to its fields by id. A missing view fails with the quoted field name, and unbind nulls the
 * same four fields; no click listeners are attached.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class AllMessagesActivity$$ViewBinder<T extends AllMessagesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleRl, "field 'titleRl'");
    target.titleRl = finder.castView(view, R.id.titleRl, "field 'titleRl'");
    view = finder.findRequiredView(source, R.id.all_messages_rv, "field 'allMessagesRv'");
    target.allMessagesRv = finder.castView(view, R.id.all_messages_rv, "field 'allMessagesRv'");
    view = finder.findRequiredView(source, R.id.all_messages_srl, "field 'allMessagesSrl'");
    target.allMessagesSrl = finder.castView(view, R.id.all_messages_srl, "field 'allMessagesSrl'");
    view = finder.findRequiredView(source, R.id.all_msg_no_more, "field 'allMsgNoMore'");
    target.allMsgNoMore = finder.castView(view, R.id.all_msg_no_more, "field 'allMsgNoMore'");
  }

  /**
   * Releases the view references so the activity no longer holds them once its views are gone.
   */
  @Override
  public void unbind(T target) {
    target.titleRl = null;
    target.allMessagesRv = null;
    target.allMessagesSrl = null;
    target.allMsgNoMore = null;
  }
}
