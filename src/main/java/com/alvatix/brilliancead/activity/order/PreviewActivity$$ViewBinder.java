/*
 * Ties PreviewActivity's index label, picture pager and download icon to its fields for
 * ButterKnife, and sends clicks on the download icon through a debouncing listener to
 * onViewClicked. unbind clears the three fields again.
 */
package com.alvatix.brilliancead.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.preview.PicPreview;

public class PreviewActivity$$ViewBinder<T extends PreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_select_index, "field 'textSelectIndex'");
    target.textSelectIndex = finder.castView(view, R.id.text_select_index, "field 'textSelectIndex'");
    view = finder.findRequiredView(source, R.id.pic_view, "field 'picView'");
    target.picView = finder.castView(view, R.id.pic_view, "field 'picView'");
    // The same view fills the imageDown field and carries the click listener, so its description
    // names both.
    view = finder.findRequiredView(source, R.id.image_down, "field 'imageDown' and method 'onViewClicked'");
    target.imageDown = finder.castView(view, R.id.image_down, "field 'imageDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textSelectIndex = null;
    target.picView = null;
    target.imageDown = null;
  }
}
