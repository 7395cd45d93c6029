/*
 * Connects the evaluation screen's views to the target activity's fields and sets up two click
 * handlers, then clears those fields on unbind. bind looks up each view by id, casts it to the
 * field's type and assigns it. The show-more layout and the next-step button both send their
 * clicks to the same onViewClicked, which branches on the view id. unbind only nulls the fields
 * and leaves the click listeners on the views.
 */
package com.alvatix.brilliancead.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hedgehog.ratingbar.RatingBar;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.FixedHeightGridView;
import com.alvatix.brilliancead.view.MaxHeightRecyclerView;

public class ActivityGoodsOrderEvaluation$$ViewBinder<T extends com.alvatix.brilliancead.activity.order.ActivityGoodsOrderEvaluation> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the source has no view with this id, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.ra_bar, "field 'raBar'");
    target.raBar = (RatingBar) finder.castView(view, R.id.ra_bar, "field 'raBar'");
    view = finder.findRequiredView(source, R.id.tv_shop_description, "field 'tv_shop_Description'");
    target.tv_shop_Description = (EditText) finder.castView(view, R.id.tv_shop_description, "field 'tv_shop_Description'");
    view = finder.findRequiredView(source, R.id.grid_image, "field 'mGridView'");
    target.mGridView = (FixedHeightGridView) finder.castView(view, R.id.grid_image, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.goods_rv, "field 'goodsRv'");
    target.goodsRv = (MaxHeightRecyclerView) finder.castView(view, R.id.goods_rv, "field 'goodsRv'");
    view = finder.findRequiredView(source, R.id.ll_show_more, "field 'llShowMore' and method 'onViewClicked'");
    target.llShowMore = (LinearLayout) finder.castView(view, R.id.ll_show_more, "field 'llShowMore'");
    // ButterKnife's DebouncingOnClickListener drops taps that arrive in quick succession, so a
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next-step button has no field on the target, only a listener, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_ower_next_step, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.raBar = null;
    target.tv_shop_Description = null;
    target.mGridView = null;
    target.goodsRv = null;
    target.llShowMore = null;
  }
}
