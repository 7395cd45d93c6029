/*
 * Binds seven views of BuyShopCodeActivity to its fields and routes clicks on the three card
 * layouts and on backIv to onViewClicked. Every listener is a DebouncingOnClickListener, which
 * filters rapid repeat clicks so that a quick double tap reaches onViewClicked once. backIv gets
 * only a listener, with no field. unbind clears the seven fields but leaves the click listeners
 * attached to their views.
 */
package com.alvatix.brilliancead.activity.mine.upgradelevel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class BuyShopCodeActivity$$ViewBinder<T extends BuyShopCodeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * target is final because the anonymous listeners below capture it.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_single_price, "field 'tvSinglePrice'");
        target.tvSinglePrice = finder.castView(view, R.id.tv_single_price, "field 'tvSinglePrice'");
        view = finder.findRequiredView(source, R.id.tv_current_price, "field 'tvCurrentPrice'");
        target.tvCurrentPrice = finder.castView(view, R.id.tv_current_price, "field 'tvCurrentPrice'");
        view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tvOldPrice'");
        target.tvOldPrice = finder.castView(view, R.id.tv_old_price, "field 'tvOldPrice'");
        // The description names both the field and the method, so a missing card view is reported
        // for both.
        view = finder.findRequiredView(source, R.id.view_first_card, "field 'viewFirstCard' and method 'onViewClicked'");
        target.viewFirstCard = finder.castView(view, R.id.view_first_card, "field 'viewFirstCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_second_card, "field 'viewSecondCard' and method 'onViewClicked'");
        target.viewSecondCard = finder.castView(view, R.id.view_second_card, "field 'viewSecondCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_third_card, "field 'viewThirdCard' and method 'onViewClicked'");
        target.viewThirdCard = finder.castView(view, R.id.view_third_card, "field 'viewThirdCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_open, "field 'tvOpen'");
        target.tvOpen = finder.castView(view, R.id.tv_open, "field 'tvOpen'");
        // Looked up only to attach the click listener, so no field is assigned and unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.tvSinglePrice = null;
        target.tvCurrentPrice = null;
        target.tvOldPrice = null;
        target.viewFirstCard = null;
        target.viewSecondCard = null;
        target.viewThirdCard = null;
        target.tvOpen = null;
    }
}
