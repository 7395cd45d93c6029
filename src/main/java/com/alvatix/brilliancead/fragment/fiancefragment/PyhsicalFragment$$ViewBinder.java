/*
 * Connects PyhsicalFragment's swipe layout, invoice list and empty view to their layout views by
 * id, and sends clicks on the empty view to the fragment's onClick. unbind clears all three fields
 * so the fragment stops holding those views.
 */
package com.alvatix.brilliancead.fragment.fiancefragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class PyhsicalFragment$$ViewBinder<T extends PyhsicalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSl'");
    target.mSl = finder.castView(view, R.id.swipeLayout, "field 'mSl'");
    view = finder.findRequiredView(source, R.id.rv_list_pyh, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv_list_pyh, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty' and method 'onClick'");
    target.viewEmpty = view;
    // DebouncingOnClickListener passes a tap on to doClick only if it does not follow another tap
    // too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSl = null;
    target.mRv = null;
    target.viewEmpty = null;
  }
}
