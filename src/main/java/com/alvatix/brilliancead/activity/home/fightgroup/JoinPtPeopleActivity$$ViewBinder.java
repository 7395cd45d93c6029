/*
 * Binds JoinPtPeopleActivity's list and refresh views by id into mRv and refresh when bind runs,
 * and clears both fields in unbind. bind has to run before the activity uses either field.
 */
package com.alvatix.brilliancead.activity.home.fightgroup;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class JoinPtPeopleActivity$$ViewBinder<T extends JoinPtPeopleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    }

    @Override
    public void unbind(T target) {
        target.mRv = null;
        target.refresh = null;
    }
}
