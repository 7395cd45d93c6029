/*
 * Fills the four annotated view fields of ServiceConnectActivity from the source and routes
 * btn_confirm clicks to onViewClicked; unbind clears those fields again.
 */
package com.alvatix.brilliancead.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;
import com.kyleduo.switchbutton.SwitchButton;

public class ServiceConnectActivity$$ViewBinder<T extends ServiceConnectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error. castView likewise fails on a view of the wrong type.
    view = (View) finder.findRequiredView(source, R.id.text_connect, "field 'textConnect'");
    target.textConnect = (TextView) finder.castView(view, R.id.text_connect, "field 'textConnect'");
    view = (View) finder.findRequiredView(source, R.id.edit_connect, "field 'editConnect'");
    target.editConnect = (EditText) finder.castView(view, R.id.edit_connect, "field 'editConnect'");
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.switch_button, "field 'switchButton'");
    target.switchButton = (SwitchButton) finder.castView(view, R.id.switch_button, "field 'switchButton'");
    view = (View) finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    // The debouncing listener drops clicks fired in rapid succession, so onViewClicked runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The button's listener stays attached; only the field references are dropped.
    target.textConnect = null;
    target.editConnect = null;
    target.listView = null;
    target.switchButton = null;
  }
}
