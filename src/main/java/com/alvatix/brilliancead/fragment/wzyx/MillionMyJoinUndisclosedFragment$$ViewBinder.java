/*
 * Binds three views of the fragment layout into the fields of a MillionMyJoinUndisclosedFragment,
 * and clears them again. bind looks up each id with findRequiredView and casts the list and
 * refresh views to their field types, while the empty-data view is stored as a plain View; unbind
 * sets the same three fields back to null.
 */
package com.alvatix.brilliancead.fragment.wzyx;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class MillionMyJoinUndisclosedFragment$$ViewBinder<T extends MillionMyJoinUndisclosedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument names the target field and is used in the error ButterKnife reports when
    // the required view is absent.
    view = finder.findRequiredView(source, R.id.fragment_million_my_join_undisclosed_rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.fragment_million_my_join_undisclosed_rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.fragment_million_my_join_undisclosed_no_data, "field 'viewNoData'");
    target.viewNoData = view;
    view = finder.findRequiredView(source, R.id.fragment_million_my_join_undisclosed_refresh, "field 'mSl'");
    target.mSl = finder.castView(view, R.id.fragment_million_my_join_undisclosed_refresh, "field 'mSl'");
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.viewNoData = null;
    target.mSl = null;
  }
}
