/*
 * Wires the evaluation screen's views to its fields. bind looks up each required view in the
 * source by id, casts it to the field's type and assigns it. It then gives the next-step button a
 * debounced click listener that forwards to onViewClicked. unbind clears the six view fields once
 * the screen is done, but the button keeps its click listener.
 */
package com.alvatix.brilliancead.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class OrderEvaluationActivity$$ViewBinder<T extends OrderEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_evaluation_icon, "field 'orderEvaluationIcon'");
    target.orderEvaluationIcon = finder.castView(view, R.id.order_evaluation_icon, "field 'orderEvaluationIcon'");
    view = finder.findRequiredView(source, R.id.order_evaluation_shop_name, "field 'orderEvaluationShopName'");
    target.orderEvaluationShopName = finder.castView(view, R.id.order_evaluation_shop_name, "field 'orderEvaluationShopName'");
    view = finder.findRequiredView(source, R.id.ra_bar, "field 'raBar'");
    target.raBar = finder.castView(view, R.id.ra_bar, "field 'raBar'");
    view = finder.findRequiredView(source, R.id.tv_shop_Description, "field 'tv_shop_Description'");
    target.tv_shop_Description = finder.castView(view, R.id.tv_shop_Description, "field 'tv_shop_Description'");
    view = finder.findRequiredView(source, R.id.order_evaluation_switch_button, "field 'orderEvaluationSwitchButton'");
    target.orderEvaluationSwitchButton = finder.castView(view, R.id.order_evaluation_switch_button, "field 'orderEvaluationSwitchButton'");
    view = finder.findRequiredView(source, R.id.grid_image, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_image, "field 'mGridView'");
    // The description names a method rather than a field because this view is used only for the
    // click handler and is never stored on the target.
    view = finder.findRequiredView(source, R.id.btn_ower_next_step, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field drops the target's references to views from the old layout.
    target.orderEvaluationIcon = null;
    target.orderEvaluationShopName = null;
    target.raBar = null;
    target.tv_shop_Description = null;
    target.orderEvaluationSwitchButton = null;
    target.mGridView = null;
  }
}
