/*
 * Binds the hotel detail screen's views to the fields of a HotelDetailActivity and connects its
 * click targets to that activity's onClicks method. bind looks up each view by resource id in the
 * given source, casts it to the field's declared type and stores it in the target. Five views,
 * including the address text, get a click listener that forwards to target.onClicks. unbind sets
 * the same fields back to null, so bind must run before the activity touches any bound field, and
 * unbind only after it has stopped using them.
 */
package com.alvatix.brilliancead.activity.home;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hedgehog.ratingbar.RatingBar;
import com.alvatix.brilliancead.R;

/**
 * The type parameter lets the binder serve HotelDetailActivity or any subclass of it. Fields are
 * assigned directly on the target, so the activity's bound fields must not be private.
 */
public class HotelDetailActivity$$ViewBinder<T extends HotelDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per binding. The source is searched for every id listed here, and the order only
   * matters because the single local view variable is reused throughout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView call overwrites this variable, so every cast or setOnClickListener
    // must use it before the next lookup.
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted description
    // names the missing field in the error. The layout must therefore contain every id this method
    // asks for.
    view = finder.findRequiredView(source, R.id.head_hotel_first_icon, "field 'headHotelFirstIcon'");
    // castView casts to the field's declared type, here ImageView. A layout element of a different
    // class makes binding fail at this point instead of later at use.
    target.headHotelFirstIcon = finder.castView(view, R.id.head_hotel_first_icon, "field 'headHotelFirstIcon'");
    view = finder.findRequiredView(source, R.id.head_hotel_first_name, "field 'headHotelFirstName'");
    target.headHotelFirstName = finder.castView(view, R.id.head_hotel_first_name, "field 'headHotelFirstName'");
    view = finder.findRequiredView(source, R.id.head_hotel_first_time, "field 'headHotelFirstTime'");
    target.headHotelFirstTime = finder.castView(view, R.id.head_hotel_first_time, "field 'headHotelFirstTime'");
    // The star fields are RatingBar views from the hedgehog library, not the platform RatingBar.
    // The activity fills them through setStar.
    view = finder.findRequiredView(source, R.id.head_hotel_first_star, "field 'headHotelFirstStar'");
    target.headHotelFirstStar = finder.castView(view, R.id.head_hotel_first_star, "field 'headHotelFirstStar'");
    view = finder.findRequiredView(source, R.id.head_hotel_first_message, "field 'headHotelFirstMessage'");
    target.headHotelFirstMessage = finder.castView(view, R.id.head_hotel_first_message, "field 'headHotelFirstMessage'");
    // Grid that holds the first review's picture thumbnails. The activity gives it an adapter and
    // an item-click handler only when that review has pictures.
    view = finder.findRequiredView(source, R.id.head_hotel_first_imgs_grid, "field 'headHotelFirstImgsGrid'");
    target.headHotelFirstImgsGrid = finder.castView(view, R.id.head_hotel_first_imgs_grid, "field 'headHotelFirstImgsGrid'");
    view = finder.findRequiredView(source, R.id.head_hotel_first_ll, "field 'headHotelFirstLl'");
    target.headHotelFirstLl = finder.castView(view, R.id.head_hotel_first_ll, "field 'headHotelFirstLl'");
    view = finder.findRequiredView(source, R.id.head_hotel_second_icon, "field 'headHotelSecondIcon'");
    target.headHotelSecondIcon = finder.castView(view, R.id.head_hotel_second_icon, "field 'headHotelSecondIcon'");
    view = finder.findRequiredView(source, R.id.head_hotel_second_name, "field 'headHotelSecondName'");
    target.headHotelSecondName = finder.castView(view, R.id.head_hotel_second_name, "field 'headHotelSecondName'");
    view = finder.findRequiredView(source, R.id.head_hotel_second_time, "field 'headHotelSecondTime'");
    target.headHotelSecondTime = finder.castView(view, R.id.head_hotel_second_time, "field 'headHotelSecondTime'");
    view = finder.findRequiredView(source, R.id.head_hotel_second_stars, "field 'headHotelSecondStars'");
    target.headHotelSecondStars = finder.castView(view, R.id.head_hotel_second_stars, "field 'headHotelSecondStars'");
    view = finder.findRequiredView(source, R.id.head_hotel_second_message, "field 'headHotelSecondMessage'");
    target.headHotelSecondMessage = finder.castView(view, R.id.head_hotel_second_message, "field 'headHotelSecondMessage'");
    view = finder.findRequiredView(source, R.id.head_hotel_second_imgs_grid, "field 'headHotelSecondImgsGrid'");
    target.headHotelSecondImgsGrid = finder.castView(view, R.id.head_hotel_second_imgs_grid, "field 'headHotelSecondImgsGrid'");
    view = finder.findRequiredView(source, R.id.head_hotel_second_ll, "field 'headHotelSecondLl'");
    target.headHotelSecondLl = finder.castView(view, R.id.head_hotel_second_ll, "field 'headHotelSecondLl'");
    // The id and field name differ from the other hotel ids but are bound exactly as written.
    view = finder.findRequiredView(source, R.id.iv_food_detail_logo, "field 'iv_food_detail_logo'");
    target.iv_food_detail_logo = finder.castView(view, R.id.iv_food_detail_logo, "field 'iv_food_detail_logo'");
    view = finder.findRequiredView(source, R.id.tv_hotel_name, "field 'tv_hotel_name'");
    target.tv_hotel_name = finder.castView(view, R.id.tv_hotel_name, "field 'tv_hotel_name'");
    // This view is bound twice, as a field and as a click target, so the description mentions both
    // and only one lookup is made.
    view = finder.findRequiredView(source, R.id.tv_hotel_address, "field 'tv_hotel_address' and method 'onClicks'");
    target.tv_hotel_address = finder.castView(view, R.id.tv_hotel_address, "field 'tv_hotel_address'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled. Its enabled flag is shared by all such listeners, so rapid taps on different views
    // here are also collapsed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        // Every listener in this method forwards to the same onClicks, which tells the views apart
        // by id. A new click target needs a matching case there.
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hotel_type, "field 'tv_hotel_type'");
    target.tv_hotel_type = finder.castView(view, R.id.tv_hotel_type, "field 'tv_hotel_type'");
    view = finder.findRequiredView(source, R.id.tv_hotel_evaluate, "field 'tv_hotel_evaluate'");
    target.tv_hotel_evaluate = finder.castView(view, R.id.tv_hotel_evaluate, "field 'tv_hotel_evaluate'");
    // Both bars receive the same grade value from the activity.
    view = finder.findRequiredView(source, R.id.ra_bar1, "field 'ra_bar1'");
    target.ra_bar1 = finder.castView(view, R.id.ra_bar1, "field 'ra_bar1'");
    view = finder.findRequiredView(source, R.id.ra_bar2, "field 'ra_bar2'");
    target.ra_bar2 = finder.castView(view, R.id.ra_bar2, "field 'ra_bar2'");
    view = finder.findRequiredView(source, R.id.good_evaluation_count, "field 'goodEvaluationCount'");
    target.goodEvaluationCount = finder.castView(view, R.id.good_evaluation_count, "field 'goodEvaluationCount'");
    // The resource id have_img_count maps to the field haveImgCoun as spelled. Renaming either
    // side means changing both here and in unbind.
    view = finder.findRequiredView(source, R.id.have_img_count, "field 'haveImgCoun'");
    target.haveImgCoun = finder.castView(view, R.id.have_img_count, "field 'haveImgCoun'");
    view = finder.findRequiredView(source, R.id.all_evaluation_count, "field 'allEvaluationCount'");
    target.allEvaluationCount = finder.castView(view, R.id.all_evaluation_count, "field 'allEvaluationCount'");
    view = finder.findRequiredView(source, R.id.tv_shop_anno, "field 'tvShopAnno'");
    target.tvShopAnno = finder.castView(view, R.id.tv_shop_anno, "field 'tvShopAnno'");
    view = finder.findRequiredView(source, R.id.tv_cost_people_count, "field 'tvCostPeopleCount'");
    target.tvCostPeopleCount = finder.castView(view, R.id.tv_cost_people_count, "field 'tvCostPeopleCount'");
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tvOpen'");
    target.tvOpen = finder.castView(view, R.id.tv_open, "field 'tvOpen'");
    // The id tv_food_weeks feeds the field tvWeeks. The names differ, so search by id when tracing
    // this view.
    view = finder.findRequiredView(source, R.id.tv_food_weeks, "field 'tvWeeks'");
    target.tvWeeks = finder.castView(view, R.id.tv_food_weeks, "field 'tvWeeks'");
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime'");
    target.tvOpenTime = finder.castView(view, R.id.tv_open_time, "field 'tvOpenTime'");
    view = finder.findRequiredView(source, R.id.tv_full_gift, "field 'tvFullGift'");
    target.tvFullGift = finder.castView(view, R.id.tv_full_gift, "field 'tvFullGift'");
    view = finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'");
    target.tvGift = finder.castView(view, R.id.tv_gift, "field 'tvGift'");
    view = finder.findRequiredView(source, R.id.ll_anno, "field 'llAnno'");
    target.llAnno = finder.castView(view, R.id.ll_anno, "field 'llAnno'");
    view = finder.findRequiredView(source, R.id.ll_full_gift, "field 'llFullGift'");
    target.llFullGift = finder.castView(view, R.id.ll_full_gift, "field 'llFullGift'");
    view = finder.findRequiredView(source, R.id.ll_gift, "field 'llGift'");
    target.llGift = finder.castView(view, R.id.ll_gift, "field 'llGift'");
    view = finder.findRequiredView(source, R.id.text_full_type, "field 'textFullType'");
    target.textFullType = finder.castView(view, R.id.text_full_type, "field 'textFullType'");
    view = finder.findRequiredView(source, R.id.tv_shop_tag, "field 'tvShopTag'");
    target.tvShopTag = finder.castView(view, R.id.tv_shop_tag, "field 'tvShopTag'");
    // The five click targets from here on have no field. They are only looked up so that a
    // listener can be attached, and none is released in unbind.
    view = finder.findRequiredView(source, R.id.tv_hotel_pay, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_hotel_phone, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_evaluate, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.look_more_evaluation, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClicks(p0);
      }
    });
  }

  /**
   * Sets to null each field that bind assigned, 36 in all, so the activity holds no views after
   * unbinding. The click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.headHotelFirstIcon = null;
    target.headHotelFirstName = null;
    target.headHotelFirstTime = null;
    target.headHotelFirstStar = null;
    target.headHotelFirstMessage = null;
    target.headHotelFirstImgsGrid = null;
    target.headHotelFirstLl = null;
    target.headHotelSecondIcon = null;
    target.headHotelSecondName = null;
    target.headHotelSecondTime = null;
    target.headHotelSecondStars = null;
    target.headHotelSecondMessage = null;
    target.headHotelSecondImgsGrid = null;
    target.headHotelSecondLl = null;
    target.iv_food_detail_logo = null;
    target.tv_hotel_name = null;
    target.tv_hotel_address = null;
    target.tv_hotel_type = null;
    target.tv_hotel_evaluate = null;
    target.ra_bar1 = null;
    target.ra_bar2 = null;
    target.goodEvaluationCount = null;
    target.haveImgCoun = null;
    target.allEvaluationCount = null;
    target.tvShopAnno = null;
    target.tvCostPeopleCount = null;
    target.tvOpen = null;
    target.tvWeeks = null;
    target.tvOpenTime = null;
    target.tvFullGift = null;
    target.tvGift = null;
    target.llAnno = null;
    target.llFullGift = null;
    target.llGift = null;
    target.textFullType = null;
    target.tvShopTag = null;
  }
}
