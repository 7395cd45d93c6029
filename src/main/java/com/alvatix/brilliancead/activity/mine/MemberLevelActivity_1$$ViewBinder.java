/*
 * Connects MemberLevelActivity_1's view fields to the views in its inflated layout, and
 * disconnects them again. bind looks up each id through the Finder, casts the view to the field's
 * declared type and stores it on the target. It also attaches the download button's click
 * listener. unbind nulls the same ten fields so the activity keeps no view references afterwards.
 * Because every lookup uses findRequiredView, bind fails if the layout lacks any of these ids.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class MemberLevelActivity_1$$ViewBinder<T extends MemberLevelActivity_1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_head, "field 'imageHead'");
    target.imageHead = finder.castView(view, R.id.image_head, "field 'imageHead'");
    view = finder.findRequiredView(source, R.id.text_member_level, "field 'textMemberLevel'");
    target.textMemberLevel = finder.castView(view, R.id.text_member_level, "field 'textMemberLevel'");
    view = finder.findRequiredView(source, R.id.text_total_consume, "field 'textTotalConsume'");
    target.textTotalConsume = finder.castView(view, R.id.text_total_consume, "field 'textTotalConsume'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.text_differ_consume, "field 'textDifferConsume'");
    target.textDifferConsume = finder.castView(view, R.id.text_differ_consume, "field 'textDifferConsume'");
    // The description string names both the field and the click handler, because this one view is
    // stored as a field and also used as a click target.
    view = finder.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onViewClicked'");
    target.btnDownload = finder.castView(view, R.id.btn_download, "field 'btnDownload'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These two are stored as plain View with no cast, since initData only toggles their
    // visibility.
    view = finder.findRequiredView(source, R.id.view_download_tygshop, "field 'viewDownloadTygshop'");
    target.viewDownloadTygshop = view;
    view = finder.findRequiredView(source, R.id.view_guide, "field 'viewGuide'");
    target.viewGuide = view;
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
  }

  /**
   * Only the fields are cleared here; the listener set in bind is not removed.
   */
  @Override
  public void unbind(T target) {
    target.imageHead = null;
    target.textMemberLevel = null;
    target.textTotalConsume = null;
    target.progressbar = null;
    target.textDifferConsume = null;
    target.btnDownload = null;
    target.viewDownloadTygshop = null;
    target.viewGuide = null;
    target.text1 = null;
    target.text2 = null;
  }
}
