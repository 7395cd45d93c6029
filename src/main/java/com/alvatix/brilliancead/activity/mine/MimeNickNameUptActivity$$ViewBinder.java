/*
 * Binds MimeNickNameUptActivity's nickname EditText to its field. Clicks on the delete icon go to
 * onDelete and clicks on the save text go to onSave, each through a debounced listener that
 * invokes the activity's method. unbind clears only et_nickname.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class MimeNickNameUptActivity$$ViewBinder<T extends MimeNickNameUptActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'et_nickname'");
    target.et_nickname = finder.<EditText>castView(view, R.id.et_nickname, "field 'et_nickname'");
    // The delete and save views are used only for clicks, so they are not cast or stored.
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'onDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // et_nickname is the only field bind assigns, so it is the only one cleared.
    target.et_nickname = null;
  }
}
