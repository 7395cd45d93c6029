/*
 * Looks up the result text and back button views, casts them to the activity's fields, and nulls
 * both fields on unbind. A click on the back button calls the activity's onViewClicked with no
 * arguments, so the handler takes no view.
 */
package com.alvatix.brilliancead.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class EvaluationResultActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.order.EvaluationResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evaluation_result_context, "field 'evaluationResultContext'");
    target.evaluationResultContext = (TextView) finder.castView(view, R.id.evaluation_result_context, "field 'evaluationResultContext'");
    view = finder.findRequiredView(source, R.id.evaluation_result_back, "field 'evaluationResultBack' and method 'onViewClicked'");
    target.evaluationResultBack = (TextView) finder.castView(view, R.id.evaluation_result_back, "field 'evaluationResultBack'");
    // Uses a debouncing listener, so rapid repeated taps on back call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.evaluationResultContext = null;
    target.evaluationResultBack = null;
  }
}
