/*
 * Connects FightGroupActivity to its layout. bind looks up each required view by its id in source,
 * casts it to the field's type and stores it in the target. unbind sets the same ten fields back
 * to null. The two tab rows also get a click listener that forwards to the target's onViewClicked,
 * so one handler serves both. The quoted text passed with each lookup names the field or method it
 * is for and appears in the error when a view is missing or has the wrong type. bind must run
 * before the activity reads any of these fields.
 */
package com.alvatix.brilliancead.activity.home.fightgroup;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class FightGroupActivity$$ViewBinder<T extends FightGroupActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = finder.findRequiredView(source, R.id.rv_hot_goods, "field 'rvHotGoods'");
        target.rvHotGoods = finder.castView(view, R.id.rv_hot_goods, "field 'rvHotGoods'");
        view = finder.findRequiredView(source, R.id.rv_cates, "field 'rvCates'");
        target.rvCates = finder.castView(view, R.id.rv_cates, "field 'rvCates'");
        view = finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
        target.rvGoods = finder.castView(view, R.id.rv_goods, "field 'rvGoods'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.ll_pt_market, "field 'llPtMarket' and method 'onViewClicked'");
        target.llPtMarket = finder.castView(view, R.id.ll_pt_market, "field 'llPtMarket'");
        // DebouncingOnClickListener filters out repeat clicks that come in quick succession, so a
        // fast double tap on this row reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_pt_order, "field 'llMyPtOrder' and method 'onViewClicked'");
        target.llMyPtOrder = finder.castView(view, R.id.ll_my_pt_order, "field 'llMyPtOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.img_pt_market, "field 'imgPtMarket'");
        target.imgPtMarket = finder.castView(view, R.id.img_pt_market, "field 'imgPtMarket'");
        view = finder.findRequiredView(source, R.id.img_pt_order, "field 'imgPtOrder'");
        target.imgPtOrder = finder.castView(view, R.id.img_pt_order, "field 'imgPtOrder'");
        view = finder.findRequiredView(source, R.id.tv_pt_market, "field 'tvPtMarket'");
        target.tvPtMarket = finder.castView(view, R.id.tv_pt_market, "field 'tvPtMarket'");
        view = finder.findRequiredView(source, R.id.tv_pt_order, "field 'tvPtOrder'");
        target.tvPtOrder = finder.castView(view, R.id.tv_pt_order, "field 'tvPtOrder'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field bound above lets the views be released with the activity; any code
        // that reads them after this sees null.
        target.rvHotGoods = null;
        target.rvCates = null;
        target.rvGoods = null;
        target.refresh = null;
        target.llPtMarket = null;
        target.llMyPtOrder = null;
        target.imgPtMarket = null;
        target.imgPtOrder = null;
        target.tvPtMarket = null;
        target.tvPtOrder = null;
    }
}
