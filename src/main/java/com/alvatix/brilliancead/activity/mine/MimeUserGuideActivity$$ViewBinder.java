/*
 * Wires four required views of a MimeUserGuideActivity layout to its four guide methods, one view
 * id per method. Each view gets a debounced click listener that calls its method without passing
 * the view. No fields are assigned, so unbind has nothing to clear. A missing id makes
 * findRequiredView fail during bind.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class MimeUserGuideActivity$$ViewBinder<T extends MimeUserGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_user_share, "method 'viewUserShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewUserShare();
      }
    });
    view = finder.findRequiredView(source, R.id.view_user_entity, "method 'viewUserEntity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewUserEntity();
      }
    });
    view = finder.findRequiredView(source, R.id.view_user_supplier, "method 'viewUserSupplier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewUserSupplier();
      }
    });
    view = finder.findRequiredView(source, R.id.view_micro_mall, "method 'viewMicroMall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewMicroMall();
      }
    });
  }

  /**
   * Empty because bind stores no views on the target.
   */
  @Override public void unbind(T target) {
  }
}
