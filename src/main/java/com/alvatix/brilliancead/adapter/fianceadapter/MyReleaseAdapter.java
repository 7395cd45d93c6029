/*
 * Binds each released order to a row showing title, creation time, count and order number; only
 * the count goes through MathUtils.formatDoubleToInt, and the rest are shown as returned.
 */
package com.alvatix.brilliancead.adapter.fianceadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.finance.MyReleaseModel;
import com.alvatix.brilliancead.utils.MathUtils;

import java.util.List;

public class MyReleaseAdapter extends BaseQuickAdapter<MyReleaseModel, BaseViewHolder> {
    public MyReleaseAdapter(int layoutResId, @Nullable List<MyReleaseModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReleaseModel item) {
        // All four fields are set on every bind, so a recycled row carries no text over from its
        // previous item.
        helper.setText(R.id.tv_type, item.getTitle());
        helper.setText(R.id.tv_release_time, item.getCreateTime());
        helper.setText(R.id.tv_count, MathUtils.formatDoubleToInt(item.getNums()));
        helper.setText(R.id.tv_order_no, item.getOrderNo());
    }
}
