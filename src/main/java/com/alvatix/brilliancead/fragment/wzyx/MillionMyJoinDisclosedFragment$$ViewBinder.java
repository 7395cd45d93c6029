/*
 * Binds the three views of MillionMyJoinDisclosedFragment by id onto its fields mRv, viewNoData
 * and mSl, and nulls them again in unbind. Each lookup goes through findRequiredView, so a layout
 * without one of these ids fails at bind time with a message naming the field. mRv and mSl are
 * cast to their field types, while viewNoData stays a plain View.
 */
package com.alvatix.brilliancead.fragment.wzyx;

import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class MillionMyJoinDisclosedFragment$$ViewBinder<T extends MillionMyJoinDisclosedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_million_my_join_disclosed_rv, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.fragment_million_my_join_disclosed_rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.fragment_million_my_join_disclosed_no_data, "field 'viewNoData'");
        target.viewNoData = view;
        view = finder.findRequiredView(source, R.id.fragment_million_my_join_disclosed_refresh, "field 'mSl'");
        target.mSl = finder.castView(view, R.id.fragment_million_my_join_disclosed_refresh, "field 'mSl'");
    }

    @Override
    public void unbind(T target) {
        target.mRv = null;
        target.viewNoData = null;
        target.mSl = null;
    }
}
