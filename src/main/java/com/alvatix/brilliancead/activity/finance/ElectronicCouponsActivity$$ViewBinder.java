/*
 * Wires the views of the coupon recharge screen into an ElectronicCouponsActivity and routes its
 * clicks. bind looks up each required view in the source by resource id, casts it to the field's
 * declared type and stores it on the target. Six views also get a debounced listener that calls
 * the target's single onViewClicked(View), which branches on the view id. unbind only clears the
 * stored fields, so it must follow bind, and the fields are null afterwards.
 */
package com.alvatix.brilliancead.activity.finance;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

/**
 * Typed on T so a subclass of the activity can be bound with the same code; the fields it writes
 * have no access modifier on the activity, so this binder has to sit in the same package.
 */
public class ElectronicCouponsActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.finance.ElectronicCouponsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field or method. findRequiredView fails with that
   * text if the id is absent from the layout, and castView uses it if the view has the wrong
   * class, so a layout change shows up at bind time instead of as a later null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // tv_submit is both a field and a click target, so its description names both, and the same
    // view object gets the listener right after the cast.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // DebouncingOnClickListener calls doClick instead of onClick and filters rapid repeat clicks;
    // every click here ends in the same target method, which tells the sources apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'");
    target.tvGift = finder.castView(view, R.id.tv_gift, "field 'tvGift'");
    view = finder.findRequiredView(source, R.id.view_gift_content, "field 'viewGiftContent'");
    target.viewGiftContent = finder.castView(view, R.id.view_gift_content, "field 'viewGiftContent'");
    view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_recharge_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_gift_ticket, "field 'tvGiftTicket'");
    target.tvGiftTicket = finder.castView(view, R.id.tv_gift_ticket, "field 'tvGiftTicket'");
    view = finder.findRequiredView(source, R.id.tv_add_money, "field 'tvAddMoney'");
    target.tvAddMoney = finder.castView(view, R.id.tv_add_money, "field 'tvAddMoney'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_gift_what, "field 'tvGiftWhat'");
    target.tvGiftWhat = finder.castView(view, R.id.tv_gift_what, "field 'tvGiftWhat'");
    // The views from here on have no field on the activity: they are looked up only to attach the
    // listener, so the activity reaches them only through the View passed to onViewClicked.
    view = finder.findRequiredView(source, R.id.view_pay_way, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.view_zfb, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.view_to_company, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.view_to_people, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge_rules, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Clears exactly the twenty fields assigned in bind, in the same order; the listeners attached
   * in bind stay on their views and still hold the target.
   */
  @Override
  public void unbind(T target) {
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
    target.tvRate = null;
    target.tvGift = null;
    target.viewGiftContent = null;
    target.tvMoney = null;
    target.tvGiftTicket = null;
    target.tvAddMoney = null;
    target.tvLevel = null;
    target.tvGiftWhat = null;
  }
}
