/*
 * Binds finished trade entries from the trading summary bean to rows, each showing a phone and a
 * date as the bean returns them, with no formatting.
 */
package com.alvatix.brilliancead.adapter.fianceadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.finance.TradingMainAllMsgBean;

import java.util.List;

/**
 * The item type is nested inside TradingMainAllMsgBean, and only its phone and date reach the row.
 */
public class TradingMainRvAdapter extends BaseQuickAdapter<
        TradingMainAllMsgBean.TradeListInfoBean.TradeAlreadyDataListBean, BaseViewHolder> {
    public TradingMainRvAdapter(int layoutResId, @Nullable List<TradingMainAllMsgBean.TradeListInfoBean.TradeAlreadyDataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradingMainAllMsgBean.TradeListInfoBean.TradeAlreadyDataListBean item) {
        helper.setText(R.id.tv_phone, item.getPhone());
        helper.setText(R.id.tv_time, item.getDate());
    }
}
