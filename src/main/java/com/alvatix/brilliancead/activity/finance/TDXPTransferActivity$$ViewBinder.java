/*
 * Attaches TDXPTransferActivity's fields to its layout views. Clicks on the submit and
 * transfer-all views reach onViewClicked through debouncing listeners. bind runs against the
 * inflated layout, and unbind clears the four fields it assigned.
 */
package com.alvatix.brilliancead.activity.finance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class TDXPTransferActivity$$ViewBinder<T extends TDXPTransferActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
        target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
        view = finder.findRequiredView(source, R.id.tv_last_money, "field 'tvLastMoney'");
        target.tvLastMoney = finder.castView(view, R.id.tv_last_money, "field 'tvLastMoney'");
        view = finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
        target.tvFee = finder.castView(view, R.id.tv_fee, "field 'tvFee'");
        // tv_all_trans is looked up only to receive a listener. The activity keeps no field for
        // it, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_all_trans, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvSubmit = null;
        target.editMoney = null;
        target.tvLastMoney = null;
        target.tvFee = null;
    }
}
