/*
 * Looks up each view that FirmActivity declares with @Bind in the given source, casts it to the
 * field's declared type and stores it on the target activity. It also attaches debounced click
 * listeners that forward the back icon and the three header tabs to onViewClicked. bind has to run
 * before the activity touches any of those fields, and unbind clears them again.
 */
package com.alvatix.brilliancead.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class FirmActivity$$ViewBinder<T extends FirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws with the quoted description if the id is not
   * in the inflated layout. A renamed or removed id therefore fails at bind time rather than as a
   * later NullPointerException.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.firm_img, "field 'firmImg'");
    target.firmImg = finder.castView(view, R.id.firm_img, "field 'firmImg'");
    view = finder.findRequiredView(source, R.id.firm_name, "field 'firmName'");
    target.firmName = finder.castView(view, R.id.firm_name, "field 'firmName'");
    view = finder.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = finder.castView(view, R.id.icon_back, "field 'iconBack'");
    // The listener goes onto the icon_back view found just above. It has to be attached here,
    // before the shared local view is reassigned by the next lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All four clickable views call the same onViewClicked, which tells them apart by view id,
        // so any new clickable id also needs a case there.
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_star1, "field 'imgStar1'");
    target.imgStar1 = finder.castView(view, R.id.img_star1, "field 'imgStar1'");
    view = finder.findRequiredView(source, R.id.img_star2, "field 'imgStar2'");
    target.imgStar2 = finder.castView(view, R.id.img_star2, "field 'imgStar2'");
    view = finder.findRequiredView(source, R.id.img_star3, "field 'imgStar3'");
    target.imgStar3 = finder.castView(view, R.id.img_star3, "field 'imgStar3'");
    view = finder.findRequiredView(source, R.id.img_star4, "field 'imgStar4'");
    target.imgStar4 = finder.castView(view, R.id.img_star4, "field 'imgStar4'");
    view = finder.findRequiredView(source, R.id.img_star5, "field 'imgStar5'");
    target.imgStar5 = finder.castView(view, R.id.img_star5, "field 'imgStar5'");
    view = finder.findRequiredView(source, R.id.cont_tv, "field 'contTv'");
    target.contTv = finder.castView(view, R.id.cont_tv, "field 'contTv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    // The three underline views are typed as plain View on the activity, so they are stored
    // without castView.
    target.viewLine1 = view;
    view = finder.findRequiredView(source, R.id.ll_googs, "field 'llGoogs' and method 'onViewClicked'");
    target.llGoogs = finder.castView(view, R.id.ll_googs, "field 'llGoogs'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the re-enable
    // it posts has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_firm_cont, "field 'tvFirmCont'");
    target.tvFirmCont = finder.castView(view, R.id.tv_firm_cont, "field 'tvFirmCont'");
    view = finder.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.viewLine2 = view;
    view = finder.findRequiredView(source, R.id.rl_firm_cont, "field 'rlFirmCont' and method 'onViewClicked'");
    target.rlFirmCont = finder.castView(view, R.id.rl_firm_cont, "field 'rlFirmCont'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_firmpro_cont, "field 'tvFirmproCont'");
    target.tvFirmproCont = finder.castView(view, R.id.tv_firmpro_cont, "field 'tvFirmproCont'");
    view = finder.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
    target.viewLine3 = view;
    view = finder.findRequiredView(source, R.id.rl_firmpro_cont, "field 'rlFirmproCont' and method 'onViewClicked'");
    target.rlFirmproCont = finder.castView(view, R.id.rl_firmpro_cont, "field 'rlFirmproCont'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.viewPage, "field 'viewPage'");
    target.viewPage = finder.castView(view, R.id.viewPage, "field 'viewPage'");
    view = finder.findRequiredView(source, R.id.appbarlayout, "field 'appbarlayout'");
    target.appbarlayout = finder.castView(view, R.id.appbarlayout, "field 'appbarlayout'");
    // The titleRl id is stored in the field named titleLayout; the description string names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.titleRl, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleRl, "field 'titleLayout'");
  }

  /**
   * Nulls exactly the 21 fields that bind assigned, after which the activity's view fields must
   * not be dereferenced. The click listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.firmImg = null;
    target.firmName = null;
    target.iconBack = null;
    target.imgStar1 = null;
    target.imgStar2 = null;
    target.imgStar3 = null;
    target.imgStar4 = null;
    target.imgStar5 = null;
    target.contTv = null;
    target.tvTitle = null;
    target.viewLine1 = null;
    target.llGoogs = null;
    target.tvFirmCont = null;
    target.viewLine2 = null;
    target.rlFirmCont = null;
    target.tvFirmproCont = null;
    target.viewLine3 = null;
    target.rlFirmproCont = null;
    target.viewPage = null;
    target.appbarlayout = null;
    target.titleLayout = null;
  }
}
