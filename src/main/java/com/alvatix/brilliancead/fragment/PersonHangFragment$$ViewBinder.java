/*
 * Binds this fragment's list and swipe-refresh fields to their views by resource id. bind looks
 * each view up as required, so a missing id fails at bind time. unbind clears both fields to null.
 */
package com.alvatix.brilliancead.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class PersonHangFragment$$ViewBinder<T extends PersonHangFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list_person, "field 'rv_list_person'");
    target.rv_list_person = finder.castView(view, R.id.rv_list_person, "field 'rv_list_person'");
    // The label passed with each lookup names the target field in the error raised when that id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.swipeLayout_per, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeLayout_per, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Cleared fields stop the fragment from holding views after unbind; any use of them afterwards
    // sees null.
    target.rv_list_person = null;
    target.mSwipeRefreshLayout = null;
  }
}
