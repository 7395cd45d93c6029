/*
 * Binds UpgradeNewActivity's views. Nine required views are looked up and cast into fields. The
 * two level tabs, the open button and the back icon each get their own debouncing listener, which
 * forwards the clicked view to onViewClicked(View); that method branches on the view's id. unbind
 * sets the nine fields back to null.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class UpgradeNewActivity$$ViewBinder<T extends UpgradeNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_level_name, "field 'tvLevelName'");
    target.tvLevelName = finder.castView(view, R.id.tv_level_name, "field 'tvLevelName'");
    view = finder.findRequiredView(source, R.id.tv_fl_count, "field 'tvFlCount'");
    target.tvFlCount = finder.castView(view, R.id.tv_fl_count, "field 'tvFlCount'");
    // The description names both the field and the method, so a failed lookup reports every
    // binding that depends on this id.
    view = finder.findRequiredView(source, R.id.view_v1, "field 'viewV1' and method 'onViewClicked'");
    target.viewV1 = finder.castView(view, R.id.view_v1, "field 'viewV1'");
    // The clicked view p0 is passed on unchanged, because the activity's single handler switches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_v2, "field 'viewV2' and method 'onViewClicked'");
    target.viewV2 = finder.castView(view, R.id.view_v2, "field 'viewV2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_third_fl, "field 'viewThirdFl'");
    target.viewThirdFl = finder.castView(view, R.id.view_third_fl, "field 'viewThirdFl'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // The open button is both a field, since its text changes with level and tab, and a click
    // source.
    view = finder.findRequiredView(source, R.id.tv_open_level, "field 'tvOpenLevel' and method 'onViewClicked'");
    target.tvOpenLevel = finder.castView(view, R.id.tv_open_level, "field 'tvOpenLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite_gift, "field 'tvInviteGift'");
    target.tvInviteGift = finder.castView(view, R.id.tv_invite_gift, "field 'tvInviteGift'");
    view = finder.findRequiredView(source, R.id.tv_up_gift, "field 'tvUpGift'");
    target.tvUpGift = finder.castView(view, R.id.tv_up_gift, "field 'tvUpGift'");
    // backIv is found only to attach a listener, so it has no field and does not appear in unbind.
    view = finder.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the nine fields are cleared here; the click listeners set in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.tvLevelName = null;
    target.tvFlCount = null;
    target.viewV1 = null;
    target.viewV2 = null;
    target.viewThirdFl = null;
    target.tvPrice = null;
    target.tvOpenLevel = null;
    target.tvInviteGift = null;
    target.tvUpGift = null;
  }
}
