/*
 * Copies views out of the activity's layout into the activity's annotated fields, and clears those
 * fields again later. bind looks up each required view by its resource id, casts it to the field's
 * declared type and assigns it straight into the field, which is why those fields cannot be
 * private. unbind sets the same ten fields to null so the activity stops holding the views.
 */
package com.alvatix.brilliancead.activity.home.exchange;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class ExchangeAreaActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.home.exchange.ExchangeAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field
    // description names the field in that failure; every pair of lines below repeats this
    // find-then-cast pattern.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.recycler_view, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSl'");
    target.mSl = finder.castView(view, R.id.swipeLayout, "field 'mSl'");
    view = finder.findRequiredView(source, R.id.grid_price, "field 'gridPrice'");
    target.gridPrice = finder.castView(view, R.id.grid_price, "field 'gridPrice'");
    view = finder.findRequiredView(source, R.id.grid_classify, "field 'gridClassify'");
    target.gridClassify = finder.castView(view, R.id.grid_classify, "field 'gridClassify'");
    view = finder.findRequiredView(source, R.id.view_categories, "field 'viewCategories'");
    // viewCategories is declared as a plain View, so it is assigned without a cast.
    target.viewCategories = view;
    view = finder.findRequiredView(source, R.id.draw_RecyclerView, "field 'drawRecyclerView'");
    target.drawRecyclerView = finder.castView(view, R.id.draw_RecyclerView, "field 'drawRecyclerView'");
    view = finder.findRequiredView(source, R.id.draw_ResetBtn, "field 'drawResetBtn'");
    target.drawResetBtn = finder.castView(view, R.id.draw_ResetBtn, "field 'drawResetBtn'");
    view = finder.findRequiredView(source, R.id.draw_SetBtn, "field 'drawSetBtn'");
    target.drawSetBtn = finder.castView(view, R.id.draw_SetBtn, "field 'drawSetBtn'");
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.right_rl, "field 'rightRl'");
    target.rightRl = finder.castView(view, R.id.right_rl, "field 'rightRl'");
  }

  @Override
  public void unbind(T target) {
    // This must clear exactly the fields that bind set; a field added to bind but not cleared here
    // keeps its view referenced after unbinding.
    target.mRv = null;
    target.mSl = null;
    target.gridPrice = null;
    target.gridClassify = null;
    target.viewCategories = null;
    target.drawRecyclerView = null;
    target.drawResetBtn = null;
    target.drawSetBtn = null;
    target.drawerLayout = null;
    target.rightRl = null;
  }
}
