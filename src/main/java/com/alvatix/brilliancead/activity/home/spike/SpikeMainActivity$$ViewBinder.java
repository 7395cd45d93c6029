/*
 * Binds the activity's header, tab and pager fields to their views by id when bind is called with
 * the layout source, and clears those same fields in unbind. The back image is only given a click
 * listener that calls the activity's onViewClicked.
 */
package com.alvatix.brilliancead.activity.home.spike;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;
import com.my.base.commonui.view.NoScrollViewPager;
import com.my.base.commonui.view.SnapUpCountDownTimerView;

public class SpikeMainActivity$$ViewBinder<T extends SpikeMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that error. castView then checks that the view has the declared field type.
    view = (View) finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = (TabLayout) finder.castView(view, R.id.tab, "field 'mTab'");
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mVp'");
    target.mVp = (NoScrollViewPager) finder.castView(view, R.id.view_pager, "field 'mVp'");
    view = (View) finder.findRequiredView(source, R.id.tv_session, "field 'tvSession'");
    target.tvSession = (TextView) finder.castView(view, R.id.tv_session, "field 'tvSession'");
    view = (View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = (TextView) finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = (View) finder.findRequiredView(source, R.id.tv_start_end, "field 'tvStartEnd'");
    target.tvStartEnd = (TextView) finder.castView(view, R.id.tv_start_end, "field 'tvStartEnd'");
    view = (View) finder.findRequiredView(source, R.id.time_view, "field 'mTimeView'");
    target.mTimeView = (SnapUpCountDownTimerView) finder.castView(view, R.id.time_view, "field 'mTimeView'");
    // The back image is looked up only so a listener can be attached; no field keeps it.
    view = (View) finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six bound fields are nulled here; the listener set on the back image in bind is
    // left in place.
    target.mTab = null;
    target.mVp = null;
    target.tvSession = null;
    target.tvState = null;
    target.tvStartEnd = null;
    target.mTimeView = null;
  }
}
