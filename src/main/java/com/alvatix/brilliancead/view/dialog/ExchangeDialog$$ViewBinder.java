/*
 * Connects the views of an ExchangeDialog's layout to the dialog's fields and click handler. bind
 * looks up each required view by id in the source and casts it into the matching field of the
 * target. For the exchange button and the close image it installs a click listener that forwards
 * to the target's onClick. unbind clears the fields again.
 */
package com.alvatix.brilliancead.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class ExchangeDialog$$ViewBinder<T extends ExchangeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: the description string names the field or method in the error
        // ButterKnife raises if the layout lacks that id.
        view = finder.findRequiredView(source, R.id.image_commodity_pic, "field 'imageCommodityPic'");
        target.imageCommodityPic = finder.castView(view, R.id.image_commodity_pic, "field 'imageCommodityPic'");
        view = finder.findRequiredView(source, R.id.text_exchange, "field 'textExchange'");
        target.textExchange = finder.castView(view, R.id.text_exchange, "field 'textExchange'");
        view = finder.findRequiredView(source, R.id.text_count_tip, "field 'textCountTip'");
        target.textCountTip = finder.castView(view, R.id.text_count_tip, "field 'textCountTip'");
        view = finder.findRequiredView(source, R.id.text_select, "field 'textSelect'");
        target.textSelect = finder.castView(view, R.id.text_select, "field 'textSelect'");
        view = finder.findRequiredView(source, R.id.amount_view, "field 'amountView'");
        target.amountView = finder.castView(view, R.id.amount_view, "field 'amountView'");
        view = finder.findRequiredView(source, R.id.btn_text_exchange, "field 'btnTextExchange' and method 'onClick'");
        target.btnTextExchange = finder.castView(view, R.id.btn_text_exchange, "field 'btnTextExchange'");
        // The debouncing listener drops clicks that arrive in quick succession before forwarding
        // the clicked view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.grid_specification, "field 'gridSpecification'");
        target.gridSpecification = finder.castView(view, R.id.grid_specification, "field 'gridSpecification'");
        view = finder.findRequiredView(source, R.id.tv_not_enough, "field 'notEnough'");
        target.notEnough = finder.castView(view, R.id.tv_not_enough, "field 'notEnough'");
        // The close image is looked up only for its listener; no field holds it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.image_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls every bound field so the dialog no longer holds its views; the listeners set in bind
     * stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.imageCommodityPic = null;
        target.textExchange = null;
        target.textCountTip = null;
        target.textSelect = null;
        target.amountView = null;
        target.btnTextExchange = null;
        target.gridSpecification = null;
        target.notEnough = null;
    }
}
