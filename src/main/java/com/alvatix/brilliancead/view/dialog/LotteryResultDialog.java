/*
 * Shows the draw result for one entry of a list of winnings and chains to later wins. The
 * constructor keeps the tag, the list and the index to show. onCreateView picks the prize or
 * no-prize layout from the tag and fills the prize layout from that entry. Closing a prize dialog
 * by the close image or the back key searches forward for the next entry with win state 1 and, if
 * one exists, opens a new dialog for it 300 ms later.
 */
package com.alvatix.brilliancead.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.millionunited.MillionPeopleUnitedActivity;
import com.alvatix.brilliancead.model.wzyx.WinningBean;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.Utils;

import java.util.List;

/**
 * 摇奖结果弹窗
 */

public class LotteryResultDialog extends BaseDialog<LotteryResultDialog> implements View.OnClickListener {
    /**
     * Only the exact value "WinningPrize" selects the prize layout and enables chaining; any other
     * value shows the no-prize layout.
     */
    private String mTag;
    /**
     * Index into mBeans of the entry shown; the close and back handlers advance it while searching
     * for the next win.
     */
    private int mCount;
    private List<WinningBean> mBeans;

    public LotteryResultDialog(Context context, String tag, List<WinningBean> beans, int count) {
        super(context);
        this.mTag = tag;
        this.mBeans = beans;
        this.mCount = count;
    }

    @Override
    public View onCreateView() {
        // A missing or empty list, or an index past its end, yields no content view.
        if (mBeans == null || mBeans.size() <= 0) return null;
        setCanceledOnTouchOutside(false);
        WinningBean winningBean = null;
        // For example, with 3 entries, count 3 is out of range, so winningBean stays null.
        if (mCount < mBeans.size()) {
            winningBean = mBeans.get(mCount);
        }
        if (winningBean == null) return null;
        View view;
        if (mTag.equals("WinningPrize")) {
            widthScale(1f);
            heightScale(1f);
            view = getLayoutInflater().inflate(R.layout.dialog_lottery_winning_prize, null);
            view.findViewById(R.id.btn_receive).setOnClickListener(this);
            double money = winningBean.getMoney();
            String num = winningBean.getWinNum();
            long time = winningBean.getLotteryNum();
            TextView textCouponType = (TextView) view.findViewById(R.id.text_coupon_type);
            if (winningBean.getMoneyType() == 1) {
                textCouponType.setText("红包");
            } else {
                // Any money type other than 1 shows the TDXP label.
                textCouponType.setText("TDXP");
            }
            TextView textCoupon = (TextView) view.findViewById(R.id.text_coupon);
            String mTemp = MathUtils.formatDoubleToInt(money);
            textCoupon.setText(mTemp);
            TextView textNumber = (TextView) view.findViewById(R.id.text_number);
            textNumber.setText("中奖号码：" + num);
            // A zero time leaves the layout's time text as it is. Otherwise the value is divided
            // by 1000 before formatting, so 5000 becomes 5.
            if (time != 0) {
                TextView textTime = (TextView) view.findViewById(R.id.text_time);
                textTime.setText("揭晓时间：" + DateUtils.timeStampToDateTime(time / 1000));
            }
        } else {
            widthScale(0.85f);
            view = getLayoutInflater().inflate(R.layout.dialog_lottery_no_prize, null);
            view.findViewById(R.id.btn_again).setOnClickListener(this);
        }
        // The close image is wired after either branch, so it behaves the same for prize and
        // no-prize layouts.
        view.findViewById(R.id.image_close).setOnClickListener(this);

        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onClick(View v) {
        if (!Utils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.btn_again:
                Intent zwIntent = new Intent(mContext, MillionPeopleUnitedActivity.class);
                mContext.startActivity(zwIntent);
                dismiss();
                break;
            case R.id.btn_receive:
                Intent ljIntent = new Intent(mContext, MillionPeopleUnitedActivity.class);
                // The prize button differs from btn_again only by this numTag extra of 1.
                ljIntent.putExtra("numTag", 1);
                mContext.startActivity(ljIntent);
                dismiss();
                break;
            case R.id.image_close:
                boolean isBreak = false;
                // Chaining needs an entry after the current one. For example, with 4 entries and
                // mCount 1, the loop checks index 2 and then 3 and stops at the first win state 1.
                // If it runs past index 3, it sets isBreak and nothing is chained.
                if (mTag != null && mTag.equals("WinningPrize") && mCount < mBeans.size() - 1) {
                    for (; ; ) {
                        if (++mCount >= mBeans.size()) {
                            isBreak = true;
                            break;
                        }
                        if (mBeans.get(mCount).getWinState() == 1) {
                            break;
                        }
                    }
                    if (!isBreak) {
                        mTag = "WinningPrize";
                        // The new dialog uses the advanced mCount and the same list, so it shows
                        // the win just found; the delay makes it appear after this one is
                        // dismissed.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LotteryResultDialog lotteryResultDialog = new LotteryResultDialog(mContext, mTag, mBeans, mCount);
                                lotteryResultDialog.show();
                            }
                        }, 300);
                    }
                }
                // The current dialog closes whether or not another is chained.
                dismiss();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back runs the same forward search and chaining as the close image, without calling the
        // inherited handler; the final dismiss closes the dialog.
        if (mTag != null && mTag.equals("WinningPrize") && mCount < mBeans.size() - 1) {
            boolean isBreak = false;
            while (true) {
                if (++mCount >= mBeans.size()) {
                    isBreak = true;
                    break;
                }
                if (mBeans.get(mCount).getWinState() == 1) {
                    break;
                }
            }
            if (!isBreak) {
                mTag = "WinningPrize";
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LotteryResultDialog lotteryResultDialog = new LotteryResultDialog(mContext, mTag, mBeans, mCount);
                        lotteryResultDialog.show();
                    }
                }, 300);
            }
        }
        dismiss();
    }
}
