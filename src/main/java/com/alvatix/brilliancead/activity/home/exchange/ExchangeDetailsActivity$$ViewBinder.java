/*
 * Looks up each view the detail screen needs from the source, casts it to the type of the matching
 * field on the target activity and stores it there, then routes clicks on three views to the
 * activity's onClick. Every lookup is required, so bind must run once the layout is in place, and
 * unbind later clears the same sixteen fields. The text passed with each call only names the field
 * or method in the error reported when a view is missing or of the wrong type.
 */
package com.alvatix.brilliancead.activity.home.exchange;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class ExchangeDetailsActivity$$ViewBinder<T extends ExchangeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so a layout without
    // any of these views fails here rather than later inside the activity.
    view = finder.findRequiredView(source, R.id.vp_image, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.vp_image, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.text_current, "field 'textCurrent'");
    target.textCurrent = finder.castView(view, R.id.text_current, "field 'textCurrent'");
    view = finder.findRequiredView(source, R.id.pull_more, "field 'mPm'");
    target.mPm = finder.castView(view, R.id.pull_more, "field 'mPm'");
    view = finder.findRequiredView(source, R.id.image_tip_icon, "field 'imageTipIcon'");
    target.imageTipIcon = finder.castView(view, R.id.image_tip_icon, "field 'imageTipIcon'");
    view = finder.findRequiredView(source, R.id.text_boom_tip, "field 'textBoomTip'");
    target.textBoomTip = finder.castView(view, R.id.text_boom_tip, "field 'textBoomTip'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_shop_name, "field 'textShopName'");
    target.textShopName = finder.castView(view, R.id.text_shop_name, "field 'textShopName'");
    view = finder.findRequiredView(source, R.id.text_exchange_price, "field 'textExchangePrice'");
    target.textExchangePrice = finder.castView(view, R.id.text_exchange_price, "field 'textExchangePrice'");
    view = finder.findRequiredView(source, R.id.text_volume, "field 'textVolume'");
    target.textVolume = finder.castView(view, R.id.text_volume, "field 'textVolume'");
    view = finder.findRequiredView(source, R.id.image_shop, "field 'imageShop'");
    target.imageShop = finder.castView(view, R.id.image_shop, "field 'imageShop'");
    view = finder.findRequiredView(source, R.id.text_shop, "field 'textShop'");
    target.textShop = finder.castView(view, R.id.text_shop, "field 'textShop'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    // The description names both the field and the handler because this one view is stored and
    // also wired for clicks.
    view = finder.findRequiredView(source, R.id.text_exchange, "field 'textExchange' and method 'onClick'");
    target.textExchange = finder.castView(view, R.id.text_exchange, "field 'textExchange'");
    // DebouncingOnClickListener drops a click that follows too closely after one it has just
    // handled and passes the rest to the activity's single onClick, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.view_present, "field 'viewPresent'");
    target.viewPresent = finder.castView(view, R.id.view_present, "field 'viewPresent'");
    view = finder.findRequiredView(source, R.id.text_null, "field 'textNull'");
    target.textNull = finder.castView(view, R.id.text_null, "field 'textNull'");
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    // The field is a plain View, so no cast is needed.
    target.viewTitle = view;
    // Only a click handler is attached here, and no field holds this view or tv_watch_gg, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_watch_gg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Releases the view references held by the activity, while the click listeners set in bind stay
   * on the views.
   */
  @Override public void unbind(T target) {
    target.mVp = null;
    target.textCurrent = null;
    target.mPm = null;
    target.imageTipIcon = null;
    target.textBoomTip = null;
    target.textTitle = null;
    target.textShopName = null;
    target.textExchangePrice = null;
    target.textVolume = null;
    target.imageShop = null;
    target.textShop = null;
    target.textAddress = null;
    target.textExchange = null;
    target.viewPresent = null;
    target.textNull = null;
    target.viewTitle = null;
  }
}
