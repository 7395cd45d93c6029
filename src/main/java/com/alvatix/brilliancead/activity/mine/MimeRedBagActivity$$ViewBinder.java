/*
 * Connects a MimeRedBagActivity to its inflated layout. bind looks up each required view by
 * resource id, casts it where the field has a narrower type and stores it on the target. It then
 * sends clicks on the three tab rows to the target's single onClick handler. unbind clears the
 * same eight fields so the activity stops holding its views, but it leaves the click listeners in
 * place. bind has to run before any activity code reads these fields, because the handlers use
 * them directly.
 */
package com.alvatix.brilliancead.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class MimeRedBagActivity$$ViewBinder<T extends MimeRedBagActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a layout that drops one of these ids fails here during binding rather than later as a null
    // field.
    view = finder.findRequiredView(source, R.id.tv_system_notice, "field 'tv_system_notice'");
    target.tv_system_notice = finder.castView(view, R.id.tv_system_notice, "field 'tv_system_notice'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1, line2 and line3 are plain View fields, so they are stored without a cast.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.tv_yes_used, "field 'tv_yes_used'");
    target.tv_yes_used = finder.castView(view, R.id.tv_yes_used, "field 'tv_yes_used'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.tv_expired, "field 'tv_expired'");
    target.tv_expired = finder.castView(view, R.id.tv_expired, "field 'tv_expired'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.rv_rad_bag, "field 'rv_rad_bag'");
    target.rv_rad_bag = finder.castView(view, R.id.rv_rad_bag, "field 'rv_rad_bag'");
    view = finder.findRequiredView(source, R.id.ll_tips, "field 'll_tips'");
    target.ll_tips = finder.castView(view, R.id.ll_tips, "field 'll_tips'");
    view = finder.findRequiredView(source, R.id.rl_no_used, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that comes before its reset after the previous
    // click, so quick taps across the three tabs do not run onClick back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_yes_used, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_expired, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the three rl_* rows were never stored on the target, so nothing here
   * refers to them.
   */
  @Override public void unbind(T target) {
    target.tv_system_notice = null;
    target.line1 = null;
    target.tv_yes_used = null;
    target.line2 = null;
    target.tv_expired = null;
    target.line3 = null;
    target.rv_rad_bag = null;
    target.ll_tips = null;
  }
}
