/*
 * Binds each string unchanged into the tv_text view of whatever layout the constructor is given,
 * so any cell layout used with this adapter must contain a view with that id.
 */
package com.alvatix.brilliancead.adapter.fianceadapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.alvatix.brilliancead.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One text cell per string of the recharge rules (a tier threshold, its gift or a bar label); the
 * caller picks the cell layout.
 */
public class RechargeRulesItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RechargeRulesItemAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
    }
}
