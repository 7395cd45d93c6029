/*
 * Renders the period cards of the home screen. The constructor fixes one card width from the
 * screen width and stores three amounts. convert fills each card with badges, the period, a price
 * line, the bonus, progress and a join button whose state depends on those amounts. Prices arrive
 * as strings, and parsePrice turns them into doubles for formatting and comparison. The join
 * button is registered with the child-click listener only in the joinable branch.
 */
package com.alvatix.brilliancead.adapter.wzyx;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.wzyx.MillionPeopleUnitedBean;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;

import java.util.List;

/**
 * 描述：万众盈享首页
 */
public class MillionPeopleUnitedAdapter extends BaseQuickAdapter<MillionPeopleUnitedBean.PhaseBean, BaseViewHolder> {

    /**
     * Card width in pixels, computed once in the constructor and applied to every row.
     */
    private int width;
    /**
     * coupon, exchange and discount are the amounts that the consumer, exchange and discount
     * prices are compared with when deciding whether a card can be joined.
     */
    private double coupon;
    private double exchange;
    private double discount;
    public MillionPeopleUnitedAdapter(@LayoutRes int layoutResId, @Nullable List<MillionPeopleUnitedBean.PhaseBean> data
            , Activity activity, double coupon, double exchange, double discount) {
        super(layoutResId, data);
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Width depends only on the list size at construction. With exactly two items, 32 dp is
        // taken off the screen width; otherwise 56 dp is taken off. The rest is halved. If dip2px
        // returns 96 for 32 dp on a 1080 px screen, the width is (1080 - 96) / 2 = 492.
        if (data != null  && data.size() == 2) {
            width = (metric.widthPixels - Utils.dip2px(activity, 32)) / 2;
        }else {
            width = (metric.widthPixels - Utils.dip2px(activity, 56)) / 2;
        }
        this.coupon = coupon;
        this.exchange = exchange;
        this.discount = discount;
    }

    @Override
    protected void convert(BaseViewHolder helper, MillionPeopleUnitedBean.PhaseBean item) {

        // Overriding the root width on every bind gives all cards the same width, whatever the
        // layout file declares.
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.view_root).getLayoutParams();
        layoutParams.width = width;
        helper.getView(R.id.view_root).setLayoutParams(layoutParams);


        //红星的
        ImageView img_xl = helper.getView(R.id.image_xl);
        if (item.getType() == 1) {
            img_xl.setVisibility(View.VISIBLE);
        } else {
            img_xl.setVisibility(View.GONE);
        }
        //赠TDXP
        TextView tv_tdxp = helper.getView(R.id.text_give_tdxp);
        // INVISIBLE rather than GONE keeps the view's space, so cards with and without a bonus
        // line stay aligned.
        if (item.getGiveTdxp() <= 0) {
            tv_tdxp.setVisibility(View.INVISIBLE);
        } else {
            tv_tdxp.setVisibility(View.VISIBLE);
            String giveTdxp = "每人次另赠" + MathUtils.formatDoubleToInt(item.getGiveTdxp()) + "股TDXP";
            tv_tdxp.setText(giveTdxp);
        }

        //期数
        String priodNumber = item.getPhase();
        if (priodNumber == null || TextUtils.isEmpty(priodNumber)) {
            helper.setText(R.id.text_periods_number, "");
        } else {
            String numberText = "（" + priodNumber + "）";
            helper.setText(R.id.text_periods_number,numberText);
        }

        //本期所需
        String msConsumerTicketPrice = item.getConsumerTicketPrice();//消费金额
        String PPexchangeTicketPrice = item.getExchangeLimitPrice();//换购券金额
        String REdiscountTicketPrice = item.getDiscountTicketPrice();//优惠券金额

        String exchangeText;
        // Type 1 pairs the consumer price with the discount price. Other types pair it with the
        // exchange limit price. Both the price line and the join check use this pairing.
        if (item.getType() == 1) {
            exchangeText = REdiscountTicketPrice;     //红星的
        } else {
            exchangeText = PPexchangeTicketPrice;
        }

        // When both paired prices are empty, the card falls back to the single price plus the
        // coupons string. If that price is empty too, the line is blank.
        if (TextUtils.isEmpty(msConsumerTicketPrice) && TextUtils.isEmpty(exchangeText)) {//都为空的情况认为没有传
            //单个获取价格，一般价格
            String normalPrice = item.getPrice();
            if (TextUtils.isEmpty(normalPrice)) {
                helper.setText(R.id.text_type, "");
            } else {
                normalPrice = normalPrice + mContext.getString(R.string.coupons);
                helper.setText(R.id.text_type, normalPrice);
            }

        } else {
            String typeText;
            if (item.getType() == 1) {
                // Type 1 shows the consumer price and adds "+ … 代金券" only when the paired price
                // parses above 0. Type 1 with "10" and "0" therefore shows just the consumer part.
                // Other types always show "consumer 或 exchange".
                typeText = MathUtils.formatDoubleToInt(parsePrice(msConsumerTicketPrice)) + mContext.getString(R.string.coupons);
                if (parsePrice(exchangeText) > 0) {
                    typeText = typeText + "+" + MathUtils.formatDoubleToInt(parsePrice(exchangeText)) + "代金券";
                }

            } else {
                typeText = MathUtils.formatDoubleToInt(parsePrice(msConsumerTicketPrice)) + mContext.getString(R.string.coupons) + "或" + MathUtils.formatDoubleToInt(parsePrice(exchangeText)) + mContext.getString(R.string.Exchange);
            }

            helper.setText(R.id.text_type, typeText);
        }

        //奖金
        String Jackpot = item.getBonus();
        if (Jackpot == null || TextUtils.isEmpty(Jackpot)) {
            helper.setText(R.id.text_Jackpot, "");
        } else {
            Jackpot = Jackpot + mContext.getString(R.string.coupons);
            helper.setText(R.id.text_Jackpot, Jackpot);
        }

        //参与进度
        long trShipsNum = item.getFalseNum();
        if (trShipsNum == 0) {
            trShipsNum = item.getTrueNum();
        }
        RoundCornerProgressBar progressBar = helper.getView(R.id.progress_bar);
        progressBar.setMax(item.getNeedNum());
        progressBar.setProgress(trShipsNum);

        //满多少人次开奖
        String maxPerson = MathUtils.formatInteger(item.getNeedNum());
        helper.setText(R.id.text_full_count, "满" + maxPerson + "人次开奖");

        //参与按钮
        Button ivJoin = helper.getView(R.id.btn_confirm);
        TextView tvProtect = helper.getView(R.id.text_condition);
        int limitationNum = item.getLastCount();

        //当前参与人次
        helper.setText(R.id.text_difference_value, "当前参与" + trShipsNum + "人次");

        // There are three outcomes. A stopped card shows the item's button text, disabled, with no
        // warning. A card is joinable while getLastCount is positive and the period is below
        // needNum. Otherwise the button shows the upper-limit string and a reason is shown.
        if (item.isBuyStop()) {
            //已停止购买
            ivJoin.setText(item.getBtnStr());
            ivJoin.setEnabled(false);
            tvProtect.setVisibility(View.INVISIBLE);
        } else if (limitationNum > 0 && trShipsNum < item.getNeedNum()) {
            //还有剩余次数且本期人次未满

            if (TextUtils.isEmpty(msConsumerTicketPrice) && TextUtils.isEmpty(exchangeText)) {
                // With no paired prices, the button stays disabled and no warning is shown, even
                // though the period is open.
                ivJoin.setEnabled(false);
                tvProtect.setVisibility(View.INVISIBLE);
            } else  {
                double exchangePrice = 0;
                if (!TextUtils.isEmpty(exchangeText)) {
                    // Empty text leaves exchangePrice at 0. Otherwise the text is parsed with
                    // Double.valueOf.
                    exchangePrice = Double.valueOf(exchangeText);
                }
                // Type 1 blocks the join if either price is over its amount: consumer 50 against
                // coupon 40 disables the button even when the discount price fits. Other types
                // block only when both are over: consumer 50 against coupon 40 with exchange 20
                // within exchange 30 stays enabled, in line with the "或" in their price line.
                if (item.getType() == 1) {
                    //红星的判断
                    if (parsePrice(msConsumerTicketPrice) > coupon || exchangePrice > discount) {
                        //余额不足
                        ivJoin.setEnabled(false);
                        tvProtect.setVisibility(View.VISIBLE);
                        tvProtect.setText("红包或代金券不足");
                    } else {
                        ivJoin.setEnabled(true);
                        tvProtect.setVisibility(View.INVISIBLE);
                    }

                } else {
                    //C系的判断
                    if (parsePrice(msConsumerTicketPrice) > coupon && exchangePrice > exchange) {
                        //余额不足
                        ivJoin.setEnabled(false);
                        tvProtect.setVisibility(View.VISIBLE);
                        tvProtect.setText("红包与礼品券不足");
                    } else {
                        ivJoin.setEnabled(true);
                        tvProtect.setVisibility(View.INVISIBLE);
                    }

                }
            }

            ivJoin.setText(mContext.getString(R.string.participate_in));
            helper.addOnClickListener(R.id.btn_confirm);
        } else {
            //限制次数开满
            tvProtect.setVisibility(View.VISIBLE);
            // A lastCount of 0 or below shows the user's limit from getMacCount. A positive
            // lastCount here means the period itself is full.
            if (limitationNum <= 0) {
                tvProtect.setText("已达上限" + item.getMacCount() + "人次");
            } else {
                tvProtect.setText("本期参与人次已满");
            }

            ivJoin.setText(mContext.getString(R.string.reached_the_upper_limit));
            ivJoin.setEnabled(false);
        }

    }

    /**
     * Null or empty text counts as 0. Any other text goes through Double.valueOf, which throws
     * NumberFormatException on non-numeric input.
     */
    private static double parsePrice(String price) {
        return (price == null || TextUtils.isEmpty(price)) ? 0 : Double.valueOf(price);
    }

}
