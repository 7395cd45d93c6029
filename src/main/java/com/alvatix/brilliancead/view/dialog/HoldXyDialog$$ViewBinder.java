/*
 * Connects a HoldXyDialog to its inflated layout through ButterKnife. bind looks up the title, the
 * content text and the web view by id and stores them in the dialog's fields, then routes both
 * agreement buttons to the dialog's onViewClicked. unbind clears the three view fields. bind needs
 * the layout to be inflated first, because each lookup is required and fails when the id is
 * missing.
 */
package com.alvatix.brilliancead.view.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class HoldXyDialog$$ViewBinder<T extends com.alvatix.brilliancead.view.dialog.HoldXyDialog> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xy_title, "field 'xyTitle'");
    target.xyTitle = finder.castView(view, R.id.xy_title, "field 'xyTitle'");
    view = finder.findRequiredView(source, R.id.xy_content, "field 'xyContent'");
    target.xyContent = finder.castView(view, R.id.xy_content, "field 'xyContent'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    // Both buttons share one handler, which tells them apart by view id. The debouncing listener
    // drops repeat clicks that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.btn_not_agree, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on the
    // button views.
    target.xyTitle = null;
    target.xyContent = null;
    target.webView = null;
  }
}
