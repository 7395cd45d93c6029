/*
 * Connects the views of RecommendGoodsFrag to its fields and click handler, acting as
 * ButterKnife's view binder for that fragment. bind looks up each id in source, casts the view to
 * the field's type and stores it on target. Five ids also get a listener that forwards to
 * target.onViewClicked: search, shopping car, incubation, share and retail. unbind only nulls the
 * six view fields, so the click listeners set in bind stay on the views.
 */
package com.alvatix.brilliancead.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

/**
 * The fields written here have package access in the fragment, so this binder has to stay in the
 * same package.
 */
public class RecommendGoodsFrag$$ViewBinder<T extends RecommendGoodsFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the description string when the id is missing from source, and
    // castView does the same when the view has another type. A layout change that drops or retypes
    // one of these views therefore fails at binding instead of leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.frag_recommend_rv, "field 'fragRecommendRv'");
    target.fragRecommendRv = (RecyclerView) finder.castView(view, R.id.frag_recommend_rv, "field 'fragRecommendRv'");
    view = (View) finder.findRequiredView(source, R.id.frag_recommend_refresh, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.frag_recommend_refresh, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.ll_white_head, "field 'whiteHead'");
    target.whiteHead = (LinearLayout) finder.castView(view, R.id.ll_white_head, "field 'whiteHead'");
    view = (View) finder.findRequiredView(source, R.id.reco_frag_search, "field 'whiteSearch' and method 'onViewClicked'");
    target.whiteSearch = (LinearLayout) finder.castView(view, R.id.reco_frag_search, "field 'whiteSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_shopping_car, "field 'shopCar' and method 'onViewClicked'");
    target.shopCar = (RelativeLayout) finder.castView(view, R.id.rl_shopping_car, "field 'shopCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = (TextView) finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    // Incubation, share and retail are bound for clicks only and no field keeps them, so unbind
    // has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.tv_incubation, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_retail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this, any fragment code that reads these fields gets null.
    target.fragRecommendRv = null;
    target.refreshLayout = null;
    target.whiteHead = null;
    target.whiteSearch = null;
    target.shopCar = null;
    target.tvGoodsNum = null;
  }
}
