/*
 * Binds HomeActivity's annotated fields and its click handler to views in the activity's layout.
 * bind looks up each view by id in source and casts it where the field is narrower than View. The
 * register-package view, scan icon and search text each get a debouncing listener that forwards to
 * onViewClicked, and unbind clears the fields again.
 */
package com.alvatix.brilliancead.activity.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids makes bind fail,
     * and the quoted text names the field or method involved.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_base, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rv_base, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
        target.viewSearch = view;
        view = finder.findRequiredView(source, R.id.view_register_package, "field 'viewRegisterPackage' and method 'onViewClicked'");
        target.viewRegisterPackage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_register_num, "field 'textRegisterNum'");
        target.textRegisterNum = finder.castView(view, R.id.text_register_num, "field 'textRegisterNum'");
        // The scan icon and search text have no field, only a listener; all three listeners call
        // onViewClicked, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.image_sao, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are nulled here; the click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.viewSearch = null;
        target.viewRegisterPackage = null;
        target.textRegisterNum = null;
    }
}
