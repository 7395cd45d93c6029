/*
 * Binds the six shop-info views of a ShopInfoActivity to its fields and clears them again. bind
 * finds each view by id with findRequiredView, then casts it with castView to the field's type, so
 * a missing or wrongly typed view fails with the quoted field name in the message. unbind sets the
 * same six fields to null so the activity stops holding the views.
 */
package com.alvatix.brilliancead.activity.goods.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class ShopInfoActivity$$ViewBinder<T extends ShopInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast reuses the one local view variable, so each pair of lines must keep the
   * same id and description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_info_logo, "field 'shopInfoLogo'");
    target.shopInfoLogo = finder.castView(view, R.id.shop_info_logo, "field 'shopInfoLogo'");
    view = finder.findRequiredView(source, R.id.shop_info_name, "field 'shopInfoName'");
    target.shopInfoName = finder.castView(view, R.id.shop_info_name, "field 'shopInfoName'");
    view = finder.findRequiredView(source, R.id.shop_info_phone, "field 'shopInfoPhone'");
    target.shopInfoPhone = finder.castView(view, R.id.shop_info_phone, "field 'shopInfoPhone'");
    view = finder.findRequiredView(source, R.id.shop_info_shop_code, "field 'shopInfoShopCode'");
    target.shopInfoShopCode = finder.castView(view, R.id.shop_info_shop_code, "field 'shopInfoShopCode'");
    view = finder.findRequiredView(source, R.id.shop_info_create_time, "field 'shopInfoCreateTime'");
    target.shopInfoCreateTime = finder.castView(view, R.id.shop_info_create_time, "field 'shopInfoCreateTime'");
    view = finder.findRequiredView(source, R.id.shop_info_address, "field 'shopInfoAddress'");
    target.shopInfoAddress = finder.castView(view, R.id.shop_info_address, "field 'shopInfoAddress'");
  }

  /**
   * Only the field references are dropped. The views themselves are left untouched, and must be
   * bound again before use.
   */
  @Override public void unbind(T target) {
    target.shopInfoLogo = null;
    target.shopInfoName = null;
    target.shopInfoPhone = null;
    target.shopInfoShopCode = null;
    target.shopInfoCreateTime = null;
    target.shopInfoAddress = null;
  }
}
