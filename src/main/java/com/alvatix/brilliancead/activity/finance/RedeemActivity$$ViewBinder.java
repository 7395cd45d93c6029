/*
 * Connects RedeemActivity's annotated fields to the views of its layout and routes their clicks.
 * bind looks up each id with findRequiredView, casts the view to the field's declared type and
 * stores it on the target. For the five clickable views it also attaches a
 * DebouncingOnClickListener that forwards to the single onViewClicked, which switches on the view
 * id. unbind nulls every field that bind set, so the activity must not touch these fields after
 * it.
 */
package com.alvatix.brilliancead.activity.finance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class RedeemActivity$$ViewBinder<T extends RedeemActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup, so each listener below is attached to the view found
        // just before it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_last_money, "field 'tvLastMoney'");
        target.tvLastMoney = finder.castView(view, R.id.tv_last_money, "field 'tvLastMoney'");
        view = finder.findRequiredView(source, R.id.tv_type1, "field 'tvType1'");
        target.tvType1 = finder.castView(view, R.id.tv_type1, "field 'tvType1'");
        view = finder.findRequiredView(source, R.id.img_type1, "field 'imgType1'");
        target.imgType1 = finder.castView(view, R.id.img_type1, "field 'imgType1'");
        view = finder.findRequiredView(source, R.id.rl_type1, "field 'rlType1' and method 'onViewClicked'");
        target.rlType1 = finder.castView(view, R.id.rl_type1, "field 'rlType1'");
        // The same listener pattern is repeated for rl_type2, edit_money, tv_all_exchange and
        // tv_submit. The debouncing base class drops rapid repeated clicks, on top of the
        // fast-click check the activity makes for submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_type2, "field 'tvType2'");
        target.tvType2 = finder.castView(view, R.id.tv_type2, "field 'tvType2'");
        view = finder.findRequiredView(source, R.id.img_type2, "field 'imgType2'");
        target.imgType2 = finder.castView(view, R.id.img_type2, "field 'imgType2'");
        view = finder.findRequiredView(source, R.id.rl_type2, "field 'rlType2' and method 'onViewClicked'");
        target.rlType2 = finder.castView(view, R.id.rl_type2, "field 'rlType2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney' and method 'onViewClicked'");
        target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_all_exchange, "field 'tvAllExchange' and method 'onViewClicked'");
        target.tvAllExchange = finder.castView(view, R.id.tv_all_exchange, "field 'tvAllExchange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_formula, "field 'tvFormula'");
        target.tvFormula = finder.castView(view, R.id.tv_formula, "field 'tvFormula'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_exchange_text, "field 'tvExchangeText'");
        target.tvExchangeText = finder.castView(view, R.id.tv_exchange_text, "field 'tvExchangeText'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the twelve fields bind assigned; the click listeners stay on the views
        // themselves.
        target.tvLastMoney = null;
        target.tvType1 = null;
        target.imgType1 = null;
        target.rlType1 = null;
        target.tvType2 = null;
        target.imgType2 = null;
        target.rlType2 = null;
        target.editMoney = null;
        target.tvAllExchange = null;
        target.tvFormula = null;
        target.tvSubmit = null;
        target.tvExchangeText = null;
    }
}
