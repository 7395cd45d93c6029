/*
 * Binds one row per NowHangModel in the listed-for-sale list. It writes the creation time,
 * formatted by TextUtils.getStandardTime, and the order number, unit price, quantity and total,
 * each after a fixed label.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.NowHangModel;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

/**
 * 现挂列表
 */
public class NowHangAdapter extends BaseQuickAdapter<NowHangModel, BaseViewHolder> {

    public NowHangAdapter(@LayoutRes int layoutResId, @Nullable List<NowHangModel> data) {
        super(layoutResId, data);
    }

    /**
     * The price, quantity and total values are concatenated as returned by the model, without any
     * number formatting.
     */
    @Override
    protected void convert(BaseViewHolder helper, NowHangModel item) {
        //时间
        helper.setText(R.id.tv_times, "时间: " + TextUtils.getStandardTime(item.getCreateTime()));
        //单号
        helper.setText(R.id.tv_consumerChainOrderNumber, "单号: " + item.getConsumerChainOrderNumber());
        //单价
        helper.setText(R.id.tv_singlePrice, "单价：" + item.getSinglePrice());
        //数量
        helper.setText(R.id.tv_sellerNumer, "数量：" + item.getSellerNumer());
        //总价
        helper.setText(R.id.tv_sellTotalFigure, "总价：" + item.getSellTotalFigure());

        // Registers the buy button as a child click target, so a tap is reported through
        // BaseQuickAdapter's item-child click callback with this row's position.
        helper.addOnClickListener(R.id.tv_now_buy);
    }
}
