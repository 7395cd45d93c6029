/*
 * Wires SelectNumActivity to its layout. bind looks up the grid and the confirm button as required
 * views, stores them in the activity's fields and routes confirm-button clicks to onViewClicked;
 * unbind clears both fields.
 */
package com.alvatix.brilliancead.activity.scanorder;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class SelectNumActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.scanorder.SelectNumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_num, "field 'gridNum'");
    target.gridNum = finder.castView(view, R.id.grid_num, "field 'gridNum'");
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onViewClicked'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    // ButterKnife's debouncing listener ignores a click that arrives while a previous click is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.gridNum = null;
    target.textConfirm = null;
  }
}
