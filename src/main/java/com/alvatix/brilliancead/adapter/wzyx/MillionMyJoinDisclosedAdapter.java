/*
 * Binds the user's finished draws. convert writes the prize amount, period, own entry count,
 * winning number, draw time and winner details. It then switches the win badge, the backgrounds
 * and the claim button by win and award state. Taps on the see-number link and the claim button
 * are reported through BaseQuickAdapter's child-click listener, so the host decides what each
 * does.
 */
package com.alvatix.brilliancead.adapter.wzyx;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.wzyx.MillionMyJoinBean;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.utils.DateUtils;

import java.util.List;

/**
 * @描述 已开奖数据
 */


public class MillionMyJoinDisclosedAdapter extends BaseQuickAdapter<MillionMyJoinBean, BaseViewHolder> {
    public MillionMyJoinDisclosedAdapter(int layoutResId, @Nullable List<MillionMyJoinBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MillionMyJoinBean item) {
        helper.setText(R.id.item_million_my_join_disclosed_money, MathUtils.formatDoubleToInt(item.getMoney()));
        helper.setText(R.id.item_million_my_join_disclosed_tv_period_num, "期数：" + item.getPhase());
        helper.setText(R.id.item_million_my_join_disclosed_period_person_count, "我本期参与：" + item.getNumNums() + "人次");
        helper.setText(R.id.item_million_my_join_disclosed_tv_winning_number, "中奖号码：" + item.getWinNumStr());
        // The draw time shown is getLotteryNum passed through DateUtils.formatDateTime.
        String dateTime = DateUtils.formatDateTime(item.getLotteryNum());
        helper.setText(R.id.item_million_my_join_disclosed_tv_lottery_time, "揭晓时间：" + dateTime);
        // moneyType 1 labels the prize "红包" and 2 labels it "TDXP". Any other value leaves the
        // label as it was.
        if (item.getMoneyType() == 1) {
            helper.setText(R.id.item_million_my_join_disclosed_image, "红包");
        } else if (item.getMoneyType() == 2) {
            helper.setText(R.id.item_million_my_join_disclosed_image, "TDXP");
        }

        // A null phone is written as an empty string, so this view is set on every bind.
        if (item.getPhone() != null)
            helper.setText(R.id.item_million_my_join_disclosed_winner_phone, item.getPhone());
        else
            helper.setText(R.id.item_million_my_join_disclosed_winner_phone, "");
        helper.setText(R.id.item_million_my_join_disclosed_join_count, String.valueOf(item.getWinerNumNum()));
        helper.addOnClickListener(R.id.item_million_my_join_disclosed_tv_see_number);
        helper.addOnClickListener(R.id.item_million_my_join_disclosed_btn);
        // Only winState 1 counts as a win and shows the button. Any other value hides the button
        // and uses the unwin badge and background.
        if (item.getWinState() == 1) {//中奖了
            helper.setBackgroundRes(R.id.item_million_my_join_disclosed_is_win_ll, R.drawable.million_win_bg);
            helper.setBackgroundRes(R.id.item_million_my_join_disclosed_is_win, R.drawable.icon_million_win);
            helper.setVisible(R.id.item_million_my_join_disclosed_btn, true);
            TextView view = helper.getView(R.id.item_million_my_join_disclosed_btn);
            // awardState 0 shows an enabled "去领奖". Any other value shows a disabled "已领奖", so the
            // claim button only delivers taps before the prize is claimed.
            if (item.getAwardState() == 0) {//领奖
                view.setText("去领奖");
                view.setEnabled(true);
            } else {
                view.setText("已领奖");
                view.setEnabled(false);
            }

        } else {//未中奖
            helper.setVisible(R.id.item_million_my_join_disclosed_btn, false);
            helper.setBackgroundRes(R.id.item_million_my_join_disclosed_is_win, R.drawable.icon_million_unwin);
            helper.setBackgroundRes(R.id.item_million_my_join_disclosed_is_win_ll, R.drawable.million_unwin_bg);
        }
    }
}
