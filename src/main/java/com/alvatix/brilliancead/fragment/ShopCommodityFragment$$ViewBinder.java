/*
 * Connects ShopCommodityFragment's seven view fields to the views in its inflated layout, then
 * clears them again. bind looks each view up by its id and names the target field in the
 * description, so a view missing from the layout is reported against that field. unbind then drops
 * every reference set by bind, so the fragment no longer holds those views.
 */
package com.alvatix.brilliancead.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class ShopCommodityFragment$$ViewBinder<T extends com.alvatix.brilliancead.fragment.ShopCommodityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.grid_type, "field 'mGridType'");
    target.mGridType = finder.castView(view, R.id.grid_type, "field 'mGridType'");
    // viewTopType is declared as a plain View, so the view that was found is stored without the
    // cast step.
    view = finder.findRequiredView(source, R.id.view_top_type, "field 'viewTopType'");
    target.viewTopType = view;
    view = finder.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
    target.viewNoData = finder.castView(view, R.id.view_no_data, "field 'viewNoData'");
    view = finder.findRequiredView(source, R.id.image_tip, "field 'imageTip'");
    target.imageTip = finder.castView(view, R.id.image_tip, "field 'imageTip'");
    view = finder.findRequiredView(source, R.id.text_tip, "field 'textTip'");
    target.textTip = finder.castView(view, R.id.text_tip, "field 'textTip'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is nulled here; any field added to bind needs a matching line
    // here.
    target.mSwipeLayout = null;
    target.mRecyclerView = null;
    target.mGridType = null;
    target.viewTopType = null;
    target.viewNoData = null;
    target.imageTip = null;
    target.textTip = null;
  }
}
