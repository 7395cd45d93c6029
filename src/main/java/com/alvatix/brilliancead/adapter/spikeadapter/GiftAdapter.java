/*
 * Puts each string into tv_gift of the given layout as it is, with no formatting or filtering. An
 * empty or null list shows no chips.
 */
package com.alvatix.brilliancead.adapter.spikeadapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.alvatix.brilliancead.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The gift chips of a goods detail ("赠代金券10", "送TDXP5"...), one per text.
 */
public class GiftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GiftAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_gift, item);
    }
}
