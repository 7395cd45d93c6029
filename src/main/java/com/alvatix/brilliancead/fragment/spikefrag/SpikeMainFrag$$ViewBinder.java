/*
 * Binds the list, the swipe-to-refresh container and the empty-state layout of the target fragment
 * to the views with the given ids, failing if any is missing or of another type. On unbind it
 * clears the three fields.
 */
package com.alvatix.brilliancead.fragment.spikefrag;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class SpikeMainFrag$$ViewBinder<T extends SpikeMainFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description uses the field name mRv rather than the id name, since the target field is
    // called that.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.recycle_view, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.ll_no_data, "field 'noData'");
  }

  @Override public void unbind(T target) {
    target.mRv = null;
    target.refresh = null;
    target.noData = null;
  }
}
