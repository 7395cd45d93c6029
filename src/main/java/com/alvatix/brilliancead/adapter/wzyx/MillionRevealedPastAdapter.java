/*
 * Binds each past-phase record to a row. winState chooses between a countdown block and a winner
 * block. The countdown is filled from a comma-separated time string, and Glide loads the winner's
 * avatar as a circle. The remaining fields are phone, winning number, participant count, sale and
 * reveal times, phase and prize. The only shared state is mContext from BaseQuickAdapter, which
 * Glide uses for the request and the circle crop.
 */
package com.alvatix.brilliancead.adapter.wzyx;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.wzyx.PhaseOutBean;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 百万人大联合- 往期揭晓列表
 */

public class MillionRevealedPastAdapter extends BaseQuickAdapter<PhaseOutBean, BaseViewHolder> {

    public MillionRevealedPastAdapter(int layoutResId, @Nullable List<PhaseOutBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhaseOutBean item) {
        // winState 0 means the phase is still being revealed and shows only the countdown. Any
        // other value shows only the winner block.
        int winState = item.getWinState();

        View viewCountdown = helper.getView(R.id.item_million_revealed_past_countdown_ll);
        View viewWinner = helper.getView(R.id.item_million_revealed_past_winner_info_ll);

        // 在揭晓中
        if (winState == 0) {
            viewCountdown.setVisibility(View.VISIBLE);
            viewWinner.setVisibility(View.GONE);
        } else {
            viewCountdown.setVisibility(View.GONE);
            viewWinner.setVisibility(View.VISIBLE);
        }

        // 倒计时
        String formatTime = item.getFormatTime();

        // formatTime is read as day,hour,minute,second. For example, "1,02,30,15" fills the day
        // with 1, the hour with 02, the minutes with 30 and the seconds with 15. A null or empty
        // string leaves the four fields as they were.
        if (formatTime != null && !TextUtils.isEmpty(formatTime)) {
            try {
                String[] timeList = formatTime.split(",");
                helper.setText(R.id.item_million_revealed_past_countdown_day, timeList[0]);
                helper.setText(R.id.item_million_revealed_past_countdown_hour, timeList[1]);
                helper.setText(R.id.item_million_revealed_past_countdown_minutes, timeList[2]);
                helper.setText(R.id.item_million_revealed_past_countdown_seconds, timeList[3]);
            } catch (Exception e) {
                // A string with fewer than four parts throws on the missing index. The exception
                // is printed, the fields written before it stay, and binding carries on with the
                // avatar.
                e.printStackTrace();
            }
        }

        // 获奖者头像
        String headLogo = item.getHeadUrl();
        ImageView imageView = helper.getView(R.id.item_million_revealed_past_winner_icon);
        // The default head image shows while loading and also when the load fails. The
        // CropCircleTransformation makes both the loaded image and the result round.
        Glide.with(mContext)
                .load(headLogo)
                .placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(imageView);

        // 手机号
        String phone = item.getPhone();
        // Mapping null to an empty string keeps the label as "获奖者：" instead of letting string
        // concatenation print "null".
        if (phone == null || TextUtils.isEmpty(phone)) {
            phone = "";
        }

        helper.setText(R.id.item_million_revealed_past_winner_phone, "获奖者：" + phone);

        // 获奖号码
        helper.setText(R.id.item_million_revealed_past_winner_number, item.getWinNumStr());

        // 本期参与
        helper.setText(R.id.item_million_revealed_past_winner_total_count, "本期参与：" + item.getNumNums() + "人次");

        // 开售时间
        String startTime = "开售时间：" + DateUtils.formatDateTime(item.getCreateTime());
        helper.setText(R.id.item_million_revealed_past_winner_start_time, startTime);

        // 揭晓时间
        String endTime = "揭晓时间：" + DateUtils.formatDateTime(item.getLotteryNum());
        helper.setText(R.id.item_million_revealed_past_winner_disclosed_time, endTime);

        // 期数
        helper.setText(R.id.item_million_revealed_past_tv_periods, item.getPhase());

        // 奖金
        if (item.getMoneyType() == 1) {
            // Money type 1 gets the red-packet suffix and type 2 the TDXP suffix. Other types
            // leave the prize text from the previous bind.
            helper.setText(R.id.item_million_revealed_past_tv_voucher, item.getMoney() + "红包");
        }else if(item.getMoneyType() == 2){
            helper.setText(R.id.item_million_revealed_past_tv_voucher,item.getMoney()+"TDXP");

        }
    }
}
