/*
 * Binds each String item, unchanged, to the text view with id tv_text in the item layout passed to
 * the constructor, so that layout must contain this id.
 */
package com.alvatix.brilliancead.model.user;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.alvatix.brilliancead.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One cell of the monthly cost table (a spending tier such as "1000" or its dividend rate "10%").
 */
public class CostNumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CostNumAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // No formatting is applied, so any percent sign or unit must already be part of the
        // string.
        helper.setText(R.id.tv_text, item);
    }
}
