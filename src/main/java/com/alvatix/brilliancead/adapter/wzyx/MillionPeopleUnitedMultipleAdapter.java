/*
 * Fills one list row per phase record with its phase label, an optional limit tag, the TDXP gift
 * line, the price text, the bonus kind and amount, a progress bar toward the required participant
 * count, the remaining count and the join button. BaseQuickAdapter calls convert for each row it
 * binds. It also routes taps on the join button to the owning screen through the child-click
 * registration at the end of convert. Rows are recycled, so most views get a value or a visibility
 * in every branch.
 */
package com.alvatix.brilliancead.adapter.wzyx;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.wzyx.MillionPeopleUnitedBean;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

/**
 * 百万人大联合
 */

public class MillionPeopleUnitedMultipleAdapter extends BaseQuickAdapter<MillionPeopleUnitedBean.PhaseBean, BaseViewHolder> {

    public MillionPeopleUnitedMultipleAdapter(@LayoutRes int layoutResId, @Nullable List<MillionPeopleUnitedBean.PhaseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MillionPeopleUnitedBean.PhaseBean item) {
        helper.setText(R.id.text_periods_number, item.getPhase());
        TextView textLimit = helper.getView(R.id.text_limit);
        // Type 1 shows the limit tag and any other value hides it. Both branches are needed
        // because a recycled row would otherwise keep the previous row's visibility.
        if (item.getType() == 1) {
            textLimit.setVisibility(View.VISIBLE);
        } else {
            textLimit.setVisibility(View.GONE);
        }

        // 无赠送时隐藏赠送数量
        TextView textGiveTdxp = helper.getView(R.id.text_give_tdxp);
        // A gift of zero or less hides the line. A positive amount is formatted by MathUtils into
        // the per-person gift text.
        if (item.getGiveTdxp() <= 0) {
            textGiveTdxp.setVisibility(View.GONE);
        } else {
            textGiveTdxp.setVisibility(View.VISIBLE);
            textGiveTdxp.setText("每人次赠" + MathUtils.formatDoubleToInt(item.getGiveTdxp()) + "股TDXP");
        }

        helper.setText(R.id.text_type, item.getPriceStr());

        // Only bonus types 1 and 2 write a label; any other value leaves text_bonus_type
        // untouched.
        if (item.getBonusType() == 1) {
            helper.setText(R.id.text_bonus_type, "红包奖金");
        } else if (item.getBonusType() == 2) {
            helper.setText(R.id.text_bonus_type, "TDXP奖金");
        }

        // 奖金
        String bonus = item.getBonus();
        // A null or empty bonus writes an explicit empty string so the row does not keep the
        // amount from the previous record bound to this view.
        if (bonus == null || TextUtils.isEmpty(bonus)) {
            helper.setText(R.id.text_Jackpot, "");
        } else {
            helper.setText(R.id.text_Jackpot, bonus);
        }

        // 设置进度
        long num = item.getFalseNum();
        // The displayed count prefers falseNum and falls back to trueNum only when falseNum is
        // exactly 0. For example, falseNum 0 and trueNum 120 gives 120, while falseNum 300 and
        // trueNum 120 gives 300.
        if (num == 0) {
            num = item.getTrueNum();
        }

        RoundCornerProgressBar progressBar = helper.getView(R.id.progress_bar);
        // The max is set before the progress so the bar is measured against this phase's needNum
        // rather than the value left by the previous row.
        progressBar.setMax(item.getNeedNum());
        progressBar.setProgress(num);

        // For example, needNum 1000 and num 880 gives "剩余120人次". When num reaches or passes
        // needNum, the label is cleared instead of showing zero or a negative count.
        long surplus = item.getNeedNum() - num;
        if (surplus <= 0) {
            helper.setText(R.id.text_difference_value, "");
        } else {
            helper.setText(R.id.text_difference_value, "剩余" + surplus + "人次");
        }

        // 按钮状态
        Button btnConfirm = helper.getView(R.id.btn_confirm);

        // A stopped phase disables the button and shows the server's btnStr. An empty btnStr, or
        // one equal to the join prompt, is replaced with "暂未开启" so a disabled button never reads
        // as an invitation to join.
        if (item.isBuyStop()) {
            String str = item.getBtnStr();

            if (TextUtils.isEmpty(str) || str.equals("我要参与")) {
                str = "暂未开启";
            }

            btnConfirm.setText(str);
            btnConfirm.setEnabled(false);
        } else {
            btnConfirm.setText("我要参与");
            btnConfirm.setEnabled(true);
        }

        // Registered on every bind, so the screen's child-click listener receives btn_confirm
        // taps. A disabled button delivers no click.
        helper.addOnClickListener(R.id.btn_confirm);
    }
}
