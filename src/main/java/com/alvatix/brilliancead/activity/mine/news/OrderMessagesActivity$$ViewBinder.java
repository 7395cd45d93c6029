/*
 * Looks up the three views that OrderMessagesActivity binds with @Bind and stores them in its
 * fields, then clears them again on unbind.
 */
package com.alvatix.brilliancead.activity.mine.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class OrderMessagesActivity$$ViewBinder<T extends OrderMessagesActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView fails with an error naming the field if the id is absent from source,
     * so bind must run after the activity's layout is in place.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.all_messages_rv, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.all_messages_rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.all_messages_srl, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.all_messages_srl, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'noData'");
        target.noData = finder.castView(view, R.id.ll_no_data, "field 'noData'");
    }

    /**
     * Only the field references are cleared; nothing else is released here.
     */
    @Override public void unbind(T target) {
        target.mRv = null;
        target.refresh = null;
        target.noData = null;
    }
}
