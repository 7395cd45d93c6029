/*
 * Connects HelpCenterActivity to its layout. The download row is stored as a field so its
 * visibility can be set, while the other three rows are looked up only to attach click handlers
 * for aboutTyg, rule and userGuide.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class HelpCenterActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.mine.HelpCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The download view is both stored and given a listener, which is why its message names a
        // field and a method.
        view = finder.findRequiredView(source, R.id.view_app_download, "field 'viewAppDownload' and method 'appDownload'");
        target.viewAppDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.appDownload();
            }
        });
        // These views are required but not stored, so the activity cannot reach them after
        // binding.
        view = finder.findRequiredView(source, R.id.view_about_tyg, "method 'aboutTyg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutTyg();
            }
        });
        view = finder.findRequiredView(source, R.id.view_rule, "method 'rule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rule();
            }
        });
        view = finder.findRequiredView(source, R.id.view_user_guide, "method 'userGuide'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userGuide();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only viewAppDownload is cleared; the listeners stay on their views.
        target.viewAppDownload = null;
    }
}
