/*
 * Looks up the shop name, QR image and pickup code views by id, casts them to the activity's
 * fields, and nulls those fields on unbind. No click listeners are set in this binder.
 */
package com.alvatix.brilliancead.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class ConfirmCodeActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.order.ConfirmCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.iv_ma, "field 'ivMa'");
    target.ivMa = (ImageView) finder.castView(view, R.id.iv_ma, "field 'ivMa'");
    view = finder.findRequiredView(source, R.id.text_code, "field 'textCode'");
    target.textCode = (TextView) finder.castView(view, R.id.text_code, "field 'textCode'");
  }

  @Override
  public void unbind(T target) {
    target.textName = null;
    target.ivMa = null;
    target.textCode = null;
  }
}
