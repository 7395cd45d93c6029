/*
 * Binds joined draws that are still filling up. convert shows the prize type and amount, the
 * period, the remaining entries and a progress bar toward the needed count. It sets the continue
 * button from the user's own entry cap. Clicks on the see-number link and the button reach the
 * host through the child-click listener.
 */
package com.alvatix.brilliancead.adapter.wzyx;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.wzyx.MillionMyJoinBean;
import com.alvatix.brilliancead.utils.MathUtils;

import java.util.List;

public class MillionMyJoinDoingAdapter extends BaseQuickAdapter<MillionMyJoinBean, BaseViewHolder> {
    public MillionMyJoinDoingAdapter(int layoutResId, @Nullable List<MillionMyJoinBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MillionMyJoinBean item) {
        if (item.getMoneyType() == 1) {
            helper.setText(R.id.text_money_type, "红包");
        } else if (item.getMoneyType() == 2) {
            helper.setText(R.id.text_money_type, "TDXP");
        }
        helper.setText(R.id.item_million_my_join_doing_image, MathUtils.formatDoubleToInt(item.getMoney()));
        helper.setText(R.id.item_million_my_join_doing_tv_period_num, item.getPhase());
        int allPerson;
        // A nonzero falseNum replaces trueNum as the participant count, and that count drives both
        // the remaining entries and the progress bar.
        if (item.getFalseNum() == 0) {
            allPerson = item.getTrueNum();
        } else {
            allPerson = item.getFalseNum();
        }
        // Remaining entries are clamped at zero. needNum 100 with 120 participants gives 0; with
        // 70 participants it gives 30.
        int lastNum = item.getNeedNum() - allPerson;
        if (lastNum < 0) {
            lastNum = 0;
        }
        helper.setText(R.id.item_million_my_join_doing_last_num, lastNum + "人次");
        RoundCornerProgressBar pb = (RoundCornerProgressBar) helper.getView(R.id.progress_bar);
        pb.setMax(item.getNeedNum());
        pb.setProgress(allPerson);
        helper.setText(R.id.item_million_my_join_doing_period_person_count, "我本期参与：" + item.getNumNums() + "人次");
        TextView goOnBtn = helper.getView(R.id.item_million_my_join_doing_btn);
        // With maxCount 5 and numNums 5 the result is 0, so the button reads "已达上限" and is
        // disabled. With numNums 3, 2 entries are left and "继续参与" stays enabled.
        int max = item.getMaxCount() - item.getNumNums();
        if (max <= 0) {
            goOnBtn.setText("已达上限");
            goOnBtn.setEnabled(false);
        } else {
            goOnBtn.setText("继续参与");
            goOnBtn.setEnabled(true);
        }
        helper.addOnClickListener(R.id.item_million_my_join_doing_tv_see_number);
        helper.addOnClickListener(R.id.item_million_my_join_doing_btn);

    }
}
