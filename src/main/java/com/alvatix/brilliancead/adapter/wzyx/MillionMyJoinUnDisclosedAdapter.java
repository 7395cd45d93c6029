/*
 * Binds joined draws that are waiting for their result. convert shows the prize type and amount,
 * the period, the user's entry count and the formatted draw time. It registers the see-number link
 * for the host's child-click listener.
 */
package com.alvatix.brilliancead.adapter.wzyx;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.wzyx.MillionMyJoinBean;
import com.alvatix.brilliancead.utils.MathUtils;

import java.util.List;

public class MillionMyJoinUnDisclosedAdapter extends BaseQuickAdapter<MillionMyJoinBean, BaseViewHolder> {
    public MillionMyJoinUnDisclosedAdapter(int layoutResId, @Nullable List<MillionMyJoinBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MillionMyJoinBean item) {
        // moneyType 1 shows "红包" and 2 shows "TDXP". Other values leave the label unchanged.
        if (item.getMoneyType() == 1) {
            helper.setText(R.id.text_money_type, "红包");
        } else if (item.getMoneyType() == 2) {
            helper.setText(R.id.text_money_type, "TDXP");
        }
        helper.setText(R.id.item_million_my_join_undisclosed_tv_period_num, item.getPhase());
        helper.addOnClickListener(R.id.item_million_my_join_undisclosed_tv_see_number);
        helper.setText(R.id.item_million_my_join_doing_image, MathUtils.formatDoubleToInt(item.getMoney()));
        helper.setText(R.id.item_million_my_join_undisclosed_period_person_count, "我本期参与：" + item.getNumNums() + "人次");
        // A null formatted time is written as an empty string, so the time view is set on every
        // bind.
        if (item.getFormatTime() != null)
            helper.setText(R.id.item_million_my_join_undisclosed_tv_lottery_time, item.getFormatTime());
        else
            helper.setText(R.id.item_million_my_join_undisclosed_tv_lottery_time, "");
    }
}
