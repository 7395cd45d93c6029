/*
 * Connects a WebActivity to its layout views for ButterKnife. bind looks up the web view and the
 * invite view in the source by id and stores them on the target. unbind clears both fields so the
 * activity no longer holds the views.
 */
package com.alvatix.brilliancead.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class WebActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.view_invite, "field 'viewInvite'");
    target.viewInvite = view;
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.viewInvite = null;
  }
}
