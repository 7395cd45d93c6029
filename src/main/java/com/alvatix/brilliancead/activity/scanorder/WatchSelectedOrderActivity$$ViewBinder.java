/*
 * Connects the order-review screen's layout to its activity: bind finds each required view by id,
 * casts it and stores it in the matching activity field. Three buttons also get click listeners
 * that call the activity's onViewClicked. unbind clears the stored fields again. bind must run
 * before the activity reads any of these fields, and after unbind those fields are null.
 */
package com.alvatix.brilliancead.activity.scanorder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.MaxHeightRecyclerView;

public class WatchSelectedOrderActivity$$ViewBinder<T extends WatchSelectedOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description when the id is missing from the
        // layout, so a renamed or deleted view fails at bind time instead of later as a null
        // field.
        view = finder.findRequiredView(source, R.id.activity_watch_order_total_num, "field 'activityWatchOrderTotalNum'");
        // castView converts the found View to the field's declared type, here TextView, and
        // reports the field name if the cast fails.
        target.activityWatchOrderTotalNum = finder.castView(view, R.id.activity_watch_order_total_num, "field 'activityWatchOrderTotalNum'");
        view = finder.findRequiredView(source, R.id.activity_watch_order_main_rv, "field 'activityWatchOrderMainRv'");
        target.activityWatchOrderMainRv = finder.castView(view, R.id.activity_watch_order_main_rv, "field 'activityWatchOrderMainRv'");
        view = finder.findRequiredView(source, R.id.activity_watch_order_drink_rv, "field 'activityWatchOrderDrinkRv'");
        target.activityWatchOrderDrinkRv = finder.castView(view, R.id.activity_watch_order_drink_rv, "field 'activityWatchOrderDrinkRv'");
        view = finder.findRequiredView(source, R.id.activity_watch_order_mast_rv, "field 'activityWatchOrderMastRv'");
        target.activityWatchOrderMastRv = finder.castView(view, R.id.activity_watch_order_mast_rv, "field 'activityWatchOrderMastRv'");
        view = finder.findRequiredView(source, R.id.activity_watch_order_gift, "field 'activityWatchOrderGift'");
        target.activityWatchOrderGift = finder.castView(view, R.id.activity_watch_order_gift, "field 'activityWatchOrderGift'");
        view = finder.findRequiredView(source, R.id.activity_watch_order_total_amount, "field 'activityWatchOrderTotalAmount'");
        target.activityWatchOrderTotalAmount = finder.castView(view, R.id.activity_watch_order_total_amount, "field 'activityWatchOrderTotalAmount'");
        view = finder.findRequiredView(source, R.id.activity_watch_order_add, "field 'activityWatchOrderAdd' and method 'onViewClicked'");
        target.activityWatchOrderAdd = finder.castView(view, R.id.activity_watch_order_add, "field 'activityWatchOrderAdd'");
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                                 View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_watch_order_next, "field 'activityWatchOrderNext' and method 'onViewClicked'");
        target.activityWatchOrderNext = finder.castView(view, R.id.activity_watch_order_next, "field 'activityWatchOrderNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                                 View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The reselect button is given only a click listener and no activity field, so the
        // activity cannot reach this view directly.
        view = finder.findRequiredView(source, R.id.activity_watch_order_reselect, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                                 View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null lets the activity release its views. The click listeners stay
        // attached to the views themselves.
        target.activityWatchOrderTotalNum = null;
        target.activityWatchOrderMainRv = null;
        target.activityWatchOrderDrinkRv = null;
        target.activityWatchOrderMastRv = null;
        target.activityWatchOrderGift = null;
        target.activityWatchOrderTotalAmount = null;
        target.activityWatchOrderAdd = null;
        target.activityWatchOrderNext = null;
    }
}
