/*
 * Connects RechargeActivity's annotated fields and its click handler to the inflated layout. bind
 * looks up each required view in source through the finder, casts it to the field's type and
 * stores it on the target. It then attaches debounced listeners that all forward to onViewClicked,
 * which tells the clicked view apart by its id. unbind clears the same twelve view fields
 * afterwards and leaves the listeners in place.
 */
package com.alvatix.brilliancead.activity.finance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

/**
 * T is bounded by RechargeActivity so the binder can write that activity's package-private view
 * fields directly.
 */
public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup is followed by its cast or listener
    // before the next lookup overwrites it.
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent
    // from source, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.tv_last_money, "field 'tvLastMoney'");
    target.tvLastMoney = finder.castView(view, R.id.tv_last_money, "field 'tvLastMoney'");
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
    target.tvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
    view = finder.findRequiredView(source, R.id.tv_zfb, "field 'tvZfb'");
    target.tvZfb = finder.castView(view, R.id.tv_zfb, "field 'tvZfb'");
    view = finder.findRequiredView(source, R.id.img_zfb, "field 'imgZfb'");
    target.imgZfb = finder.castView(view, R.id.img_zfb, "field 'imgZfb'");
    view = finder.findRequiredView(source, R.id.tv_to_company, "field 'tvToCompany'");
    target.tvToCompany = finder.castView(view, R.id.tv_to_company, "field 'tvToCompany'");
    view = finder.findRequiredView(source, R.id.img_to_company, "field 'imgToCompany'");
    target.imgToCompany = finder.castView(view, R.id.img_to_company, "field 'imgToCompany'");
    view = finder.findRequiredView(source, R.id.tv_to_people, "field 'tvToPeople'");
    target.tvToPeople = finder.castView(view, R.id.tv_to_people, "field 'tvToPeople'");
    view = finder.findRequiredView(source, R.id.img_to_people, "field 'imgToPeople'");
    target.imgToPeople = finder.castView(view, R.id.img_to_people, "field 'imgToPeople'");
    view = finder.findRequiredView(source, R.id.view_three_way, "field 'threeWay'");
    target.threeWay = finder.castView(view, R.id.view_three_way, "field 'threeWay'");
    // The submit view is bound both as a field and as a click source, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // DebouncingOnClickListener ignores further clicks on any of these listeners until the main
    // thread has run once more, which keeps a double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four rows from here on are click targets only: onViewClicked needs them, but no field is
    // kept for them.
    view = finder.findRequiredView(source, R.id.view_pay_way, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_zfb, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_to_company, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_to_people, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared, and the click listeners stay attached to their views.
    target.tvLastMoney = null;
    target.editMoney = null;
    target.tvPayWay = null;
    target.imgArrow = null;
    target.tvZfb = null;
    target.imgZfb = null;
    target.tvToCompany = null;
    target.imgToCompany = null;
    target.tvToPeople = null;
    target.imgToPeople = null;
    target.threeWay = null;
    target.tvSubmit = null;
  }
}
