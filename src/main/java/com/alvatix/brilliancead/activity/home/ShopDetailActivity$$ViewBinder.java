/*
 * Binds the activity's mRecyclerView field to the rv_base view through the ButterKnife finder,
 * which fails when that view is missing, and unbind sets the field back to null.
 */
package com.alvatix.brilliancead.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

@SuppressWarnings("all")
public class ShopDetailActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.home.ShopDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_base, "field 'mRecyclerView'");
        // castView checks that the found view really is a RecyclerView and uses the field
        // description in its error.
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_base, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
