/*
 * Connects the views of the shop homepage layout to a ShopHomepageActivity. For each id, bind
 * looks up a required view in source through the Finder and casts it into the matching field of
 * the target. Clickable ids also get a DebouncingOnClickListener that forwards the click to
 * target.onViewClicked, and some ids get only a listener and no field. bind has to run once the
 * layout exists and before the activity reads any bound field. unbind later sets those fields back
 * to null.
 */
package com.alvatix.brilliancead.activity.goods.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

/**
 * T is bounded by ShopHomepageActivity, so bind can assign the activity's package-private fields
 * directly; sharing the activity's package is what allows that access.
 */
public class ShopHomepageActivity$$ViewBinder<T extends ShopHomepageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every id. Each setOnClickListener acts on whatever view was looked
    // up just before it, so a lookup and its listener must stay next to each other.
    View view;
    view = finder.findRequiredView(source, R.id.iv_top_bg, "field 'ivTopBg'");
    target.ivTopBg = finder.castView(view, R.id.iv_top_bg, "field 'ivTopBg'");
    view = finder.findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo' and method 'onViewClicked'");
    target.ivShopLogo = finder.castView(view, R.id.iv_shop_logo, "field 'ivShopLogo'");
    // DebouncingOnClickListener drops a click that arrives right after another and calls doClick
    // otherwise. target is final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_number, "field 'tvShopNumber'");
    target.tvShopNumber = finder.castView(view, R.id.tv_shop_number, "field 'tvShopNumber'");
    view = finder.findRequiredView(source, R.id.tv_reach, "field 'tvReach'");
    target.tvReach = finder.castView(view, R.id.tv_reach, "field 'tvReach'");
    view = finder.findRequiredView(source, R.id.tv_commission, "field 'tvCommission'");
    target.tvCommission = finder.castView(view, R.id.tv_commission, "field 'tvCommission'");
    view = finder.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume'");
    target.tvSalesVolume = finder.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'");
    view = finder.findRequiredView(source, R.id.tv_sell_well, "field 'tvSellWell'");
    target.tvSellWell = finder.castView(view, R.id.tv_sell_well, "field 'tvSellWell'");
    view = finder.findRequiredView(source, R.id.iv_price_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_price_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.img_change_layout, "field 'imgChange'");
    target.imgChange = finder.castView(view, R.id.img_change_layout, "field 'imgChange'");
    view = finder.findRequiredView(source, R.id.tv_on_live, "field 'tvOnLive'");
    target.tvOnLive = finder.castView(view, R.id.tv_on_live, "field 'tvOnLive'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'toPay' and method 'onViewClicked'");
    target.toPay = finder.castView(view, R.id.tv_pay, "field 'toPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    // From here on the ids have no field. The view is looked up only to attach a listener, and
    // every listener calls the same onViewClicked, which tells the clicks apart by view id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_live_show, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_connect_shop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sell_well, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_price, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_array_type, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reach, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_commission, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_shopping, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields that bind assigned so the views can be released with the activity. The
   * listeners set in bind stay on their views and still reference target.
   */
  @Override
  public void unbind(T target) {
    target.ivTopBg = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvShopNumber = null;
    target.tvReach = null;
    target.tvCommission = null;
    target.tvSalesVolume = null;
    target.tvSellWell = null;
    target.ivArrow = null;
    target.tvPrice = null;
    target.imgChange = null;
    target.tvOnLive = null;
    target.toPay = null;
    target.rv = null;
    target.llNoData = null;
  }
}
