/*
 * Connects RankActivity's annotated view fields and its back handler to the inflated layout: bind
 * finds each id in the source, casts it to the field's type and stores it, and unbind clears those
 * fields again.
 */
package com.alvatix.brilliancead.activity.goods;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class RankActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.goods.RankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup; findRequiredView fails with the quoted field
    // description in its message when the id is absent, so binding stops at the first missing
    // view.
    View view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.rang_bg, "field 'rangBg'");
    target.rangBg = finder.castView(view, R.id.rang_bg, "field 'rangBg'");
    view = finder.findRequiredView(source, R.id.tv_rank_title, "field 'tvRankTitle'");
    target.tvRankTitle = finder.castView(view, R.id.tv_rank_title, "field 'tvRankTitle'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.rank_rv, "field 'rankRv'");
    target.rankRv = finder.castView(view, R.id.rank_rv, "field 'rankRv'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // The debouncing listener swallows clicks that follow too quickly on the first, so a rapid
    // double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five view fields are cleared; the click listener stays set on the ll_back view.
    target.swipeLayout = null;
    target.rangBg = null;
    target.tvRankTitle = null;
    target.tvTip = null;
    target.rankRv = null;
  }
}
