/*
 * Binds ChangePasswordAct's tab strip and fragment container to the views with ids tab and
 * frame_layout, failing if either is missing or of the wrong type. unbind clears both fields
 * again.
 */
package com.alvatix.brilliancead.activity.mine;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class ChangePasswordAct$$ViewBinder<T extends ChangePasswordAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tab, "field 'mTab'");
        target.mTab = (TabLayout) finder.castView(view, R.id.tab, "field 'mTab'");
        view = (View) finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
        target.frameLayout = (FrameLayout) finder.castView(view, R.id.frame_layout, "field 'frameLayout'");
    }

    @Override
    public void unbind(T target) {
        // Only the references are dropped; the views themselves are left as they are.
        target.mTab = null;
        target.frameLayout = null;
    }
}
