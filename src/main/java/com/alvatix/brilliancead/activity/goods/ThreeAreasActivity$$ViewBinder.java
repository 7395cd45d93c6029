/*
 * Binds ThreeAreasActivity's view fields and its single click handler to the inflated layout. bind
 * looks up each view by resource id through the finder, casts it to the field's declared type and
 * stores it on the target. It then attaches a debouncing click listener to eleven views, and every
 * one of them forwards to onViewClicked. unbind nulls each view field that bind filled, so the
 * target no longer holds references to the views. Click listeners stay on the views, and ids with
 * only a click handler have no field to clear.
 */
package com.alvatix.brilliancead.activity.goods;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

/**
 * The type parameter lets this binder fill any ThreeAreasActivity subclass, because it writes only
 * fields and methods the activity itself declares.
 */
public class ThreeAreasActivity$$ViewBinder<T extends ThreeAreasActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * bind runs its lookups in a fixed sequence. A missing required view makes findRequiredView
     * throw, so the target is left only partly bound and any later lookups never run.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // A single local is reused for every lookup because each view is needed only long enough
        // to cast it and attach a listener.
        View view;
        // The description string only feeds the error text when the id is absent. sales_volume is
        // both a stored field and a click target, so one lookup serves both.
        view = finder.findRequiredView(source, R.id.sales_volume, "field 'salesVolume' and method 'onViewClicked'");
        target.salesVolume = finder.castView(view, R.id.sales_volume, "field 'salesVolume'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession before handing
        // one to doClick. This sits on top of the Utils.isFastClick check that onViewClicked makes
        // itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
        // The clicked view is passed through unchanged so onViewClicked can switch on its id.
        target.onViewClicked(view);
        }
        });
        // From here on, each pair finds a view and casts it to the declared type of the matching
        // field. A view of the wrong class fails at this cast, not later.
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.comprehensive_tv, "field 'comprehensiveTv'");
        target.comprehensiveTv = finder.castView(view, R.id.comprehensive_tv, "field 'comprehensiveTv'");
        view = finder.findRequiredView(source, R.id.comprehensive_img, "field 'comprehensiveImg'");
        target.comprehensiveImg = finder.castView(view, R.id.comprehensive_img, "field 'comprehensiveImg'");
        view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
        target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
        view = finder.findRequiredView(source, R.id.price_img, "field 'priceImg'");
        target.priceImg = finder.castView(view, R.id.price_img, "field 'priceImg'");
        view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
        target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
        view = finder.findRequiredView(source, R.id.ll_cates_rv, "field 'llCatesRv'");
        target.llCatesRv = finder.castView(view, R.id.ll_cates_rv, "field 'llCatesRv'");
        view = finder.findRequiredView(source, R.id.rv_cates, "field 'rvCates'");
        target.rvCates = finder.castView(view, R.id.rv_cates, "field 'rvCates'");
        // viewNoData is declared as a plain View, so it is stored without a cast.
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'viewNoData'");
        target.viewNoData = view;
        view = finder.findRequiredView(source, R.id.draw_layout, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.draw_layout, "field 'drawerLayout'");
        view = finder.findRequiredView(source, R.id.edit_bottom_price, "field 'editBottomPrice'");
        target.editBottomPrice = finder.castView(view, R.id.edit_bottom_price, "field 'editBottomPrice'");
        view = finder.findRequiredView(source, R.id.edit_top_price, "field 'editTopPrice'");
        target.editTopPrice = finder.castView(view, R.id.edit_top_price, "field 'editTopPrice'");
        view = finder.findRequiredView(source, R.id.tv_select_shop, "field 'tvSelectShop'");
        target.tvSelectShop = finder.castView(view, R.id.tv_select_shop, "field 'tvSelectShop'");
        view = finder.findRequiredView(source, R.id.tv_fh, "field 'tvFh'");
        target.tvFh = finder.castView(view, R.id.tv_fh, "field 'tvFh'");
        view = finder.findRequiredView(source, R.id.tv_yt, "field 'tvYt'");
        target.tvYt = finder.castView(view, R.id.tv_yt, "field 'tvYt'");
        view = finder.findRequiredView(source, R.id.tv_ws, "field 'tvWs'");
        target.tvWs = finder.castView(view, R.id.tv_ws, "field 'tvWs'");
        view = finder.findRequiredView(source, R.id.tv_gx, "field 'tvGx'");
        target.tvGx = finder.castView(view, R.id.tv_gx, "field 'tvGx'");
        view = finder.findRequiredView(source, R.id.tv_select_cate, "field 'tvSelectCate'");
        target.tvSelectCate = finder.castView(view, R.id.tv_select_cate, "field 'tvSelectCate'");
        view = finder.findRequiredView(source, R.id.rv_cates_list, "field 'rvCatesList'");
        target.rvCatesList = finder.castView(view, R.id.rv_cates_list, "field 'rvCatesList'");
        // The ids from here on have no field on the activity. They are looked up only to attach
        // the shared click handler.
        view = finder.findRequiredView(source, R.id.ll_comprehensive, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
        target.onViewClicked(view);
        }
        });
        view = finder.findRequiredView(source, R.id.ll_cates, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
        target.onViewClicked(view);
        }
        });
        view = finder.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
        target.onViewClicked(view);
        }
        });
        view = finder.findRequiredView(source, R.id.rl_shopping_car, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
        target.onViewClicked(view);
        }
        });
        view = finder.findRequiredView(source, R.id.ll_fh, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
        target.onViewClicked(view);
        }
        });
        view = finder.findRequiredView(source, R.id.ll_yt, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
        target.onViewClicked(view);
        }
        });
        view = finder.findRequiredView(source, R.id.ll_ws, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
        target.onViewClicked(view);
        }
        });
        view = finder.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
        target.onViewClicked(view);
        }
        });
        view = finder.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
        target.onViewClicked(view);
        }
        });
        view = finder.findRequiredView(source, R.id.ll_gx, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
        target.onViewClicked(view);
        }
        });
        }

/**
 * unbind clears exactly the twenty-one fields that bind assigned. Any later access to them from
 * the activity, such as a network callback arriving after unbind, would see null.
 */
@Override public void unbind(T target) {
        target.salesVolume = null;
        target.rv = null;
        target.refresh = null;
        target.comprehensiveTv = null;
        target.comprehensiveImg = null;
        target.priceTv = null;
        target.priceImg = null;
        target.tvGoodsNum = null;
        target.llCatesRv = null;
        target.rvCates = null;
        target.viewNoData = null;
        target.drawerLayout = null;
        target.editBottomPrice = null;
        target.editTopPrice = null;
        target.tvSelectShop = null;
        target.tvFh = null;
        target.tvYt = null;
        target.tvWs = null;
        target.tvGx = null;
        target.tvSelectCate = null;
        target.rvCatesList = null;
        }
        }
