/*
 * Shows an order-payment screen with two independent choice groups: online or offline, and one of
 * wallet, balance, wx or zfb. A choice is recorded only by which icon carries the image_select
 * background. A SwitchButton toggles a reach mode: on shows the amount input and lets the wallet
 * and balance rows take taps; off hides the input, blocks those rows and resets the group to wx.
 * initData wires the switch and applies the starting mode, and onViewClicked handles every tap.
 */
package com.alvatix.brilliancead.activity.scanorder;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

public class PayForOrderActivity extends BaseAct {
    @Bind(R.id.activity_pay_order_table_num)
    TextView activityPayOrderTableNum;
    @Bind(R.id.activity_pay_order_order_number)
    TextView activityPayOrderOrderNumber;
    @Bind(R.id.activity_pay_order_dish_count)
    TextView activityPayOrderDishCount;
    @Bind(R.id.activity_pay_order_all_amount)
    TextView activityPayOrderAllAmount;
    @Bind(R.id.pay_order_online_img)
    ImageView payOrderOnlineImg;
    @Bind(R.id.activity_pay_order_online_ll)
    LinearLayout activityPayOrderOnlineLl;
    @Bind(R.id.pay_order_offline_img)
    ImageView payOrderOfflineImg;
    @Bind(R.id.activity_pay_order_offline_ll)
    LinearLayout activityPayOrderOfflineLl;
    @Bind(R.id.pay_order_wallet_tv)
    TextView payOrderWalletTv;
    @Bind(R.id.pay_order_wallet_img)
    ImageView payOrderWalletImg;
    @Bind(R.id.activity_pay_order_wallet_rl)
    RelativeLayout activityPayOrderWalletRl;
    @Bind(R.id.pay_order_balance_tv)
    TextView payOrderBalanceTv;
    @Bind(R.id.pay_order_balance_img)
    ImageView payOrderBalanceImg;
    @Bind(R.id.activity_pay_order_balance_rl)
    RelativeLayout activityPayOrderBalanceRl;
    @Bind(R.id.pay_order_wx_img)
    ImageView payOrderWxImg;
    @Bind(R.id.activity_pay_order_wx_rl)
    RelativeLayout activityPayOrderWxRl;
    @Bind(R.id.pay_order_zfb_img)
    ImageView payOrderZfbImg;
    @Bind(R.id.activity_pay_order_zfb_rl)
    RelativeLayout activityPayOrderZfbRl;
    /**
     * Its checked-change listener, set in initData, is what switches reach mode on and off.
     */
    @Bind(R.id.pay_order_switch)
    SwitchButton openReach;
    @Bind(R.id.pay_order_have_wallet_add_balance)
    TextView payOrderHaveWalletAddBalance;
    /**
     * Visible only while reach mode is on.
     */
    @Bind(R.id.pay_order_input_reach_amount_ll)
    RelativeLayout inputAmountRl;
    @Bind(R.id.activity_pay_order_reach_tv)
    EditText activityPayOrderReachTv;
    @Bind(R.id.activity_pay_order_gift)
    TextView activityPayOrderGift;
    @Bind(R.id.activity_pay_order_real_total_amount)
    TextView activityPayOrderRealTotalAmount;
    @Bind(R.id.already_reach_amount)
    TextView alreadyReachAmount;
    @Bind(R.id.activity_pay_order_submit)
    TextView activityPayOrderSubmit;
    /**
     * Mirrors the switch's checked state; it starts false, so the first initData pass applies
     * closeReach.
     */
    private boolean isOpenReach = false;

    @Override
    public int getLayoutId() {
        // This layout must contain every id the binder looks up, or binding throws.
        return R.layout.activity_pay_for_order;
    }

    @Override
    public void initData(Bundle bundle) {
        ActionBar.setTitle(this, "支付订单");
        ActionBar.showBack(this);
        // The listener fires only on later changes to the switch, so the current mode is also
        // applied explicitly below.
        openReach.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isOpenReach = isChecked;
                if(isChecked){
                    openReach();
                }else{
                    closeReach();
                }
            }
        });
        // Applies the starting mode once; with isOpenReach at false this runs closeReach, which
        // also sets wx as the initial selection.
        if(isOpenReach){
            openReach();
        }else{
            closeReach();
        }
    }

    /**
     * 显示输入金额，钱包和余额可选
     */
    private void openReach() {
        // Icon backgrounds are left as they are, so the option selected while closed (wx by
        // default) stays selected until the user picks another.
        inputAmountRl.setVisibility(View.VISIBLE);
        activityPayOrderWalletRl.setClickable(true);
        activityPayOrderBalanceRl.setClickable(true);
        payOrderWalletImg.setClickable(true);
        payOrderBalanceImg.setClickable(true);
    }

    /**
     * 隐藏输入金额，钱包和余额不可选，默认选中微信
     */
    private void closeReach() {
        inputAmountRl.setVisibility(View.GONE);
        // setOnClickListener marks a view clickable, so these calls block taps only if they run
        // after the binder has attached its listeners; the wx and zfb rows stay tappable in both
        // modes.
        activityPayOrderWalletRl.setClickable(false);
        activityPayOrderBalanceRl.setClickable(false);
        payOrderWalletImg.setClickable(false);
        payOrderBalanceImg.setClickable(false);
        // Clears wallet and balance so neither can stay selected once they can no longer be
        // tapped, and marks wx as the fallback choice.
        payOrderWalletImg.setBackgroundResource(R.mipmap.image_no_select);
        payOrderBalanceImg.setBackgroundResource(R.mipmap.image_no_select);
        payOrderWxImg.setBackgroundResource(R.mipmap.image_select);
        payOrderZfbImg.setBackgroundResource(R.mipmap.image_no_select);
    }

    @OnClick({R.id.pay_order_wallet_img, R.id.activity_pay_order_wallet_rl, R.id.pay_order_balance_img, R.id.activity_pay_order_balance_rl, R.id.pay_order_wx_img, R.id.activity_pay_order_wx_rl, R.id.pay_order_zfb_img, R.id.activity_pay_order_zfb_rl, R.id.pay_order_online_img, R.id.activity_pay_order_online_ll, R.id.pay_order_offline_img, R.id.activity_pay_order_offline_ll, R.id.activity_pay_order_submit, R.id.pay_order_all_reach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_order_online_img:
           // Icon and row ids share a case, so either tap has the same effect; the same pairing
           // holds for every option below.
           case R.id.activity_pay_order_online_ll:
                payOrderOnlineImg.setBackgroundResource(R.mipmap.image_select);
                payOrderOfflineImg.setBackgroundResource(R.mipmap.image_no_select);
                break;
            case R.id.pay_order_offline_img:
           case R.id.activity_pay_order_offline_ll:
                payOrderOnlineImg.setBackgroundResource(R.mipmap.image_no_select);
                payOrderOfflineImg.setBackgroundResource(R.mipmap.image_select);
                break;
            // Reachable only while reach mode is on, since closeReach makes the wallet icon and
            // row unclickable.
            case R.id.pay_order_wallet_img:
           case R.id.activity_pay_order_wallet_rl:
                payOrderWalletImg.setBackgroundResource(R.mipmap.image_select);
                payOrderBalanceImg.setBackgroundResource(R.mipmap.image_no_select);
                payOrderWxImg.setBackgroundResource(R.mipmap.image_no_select);
                payOrderZfbImg.setBackgroundResource(R.mipmap.image_no_select);
                break;
            case R.id.pay_order_balance_img:
           case R.id.activity_pay_order_balance_rl:
                payOrderWalletImg.setBackgroundResource(R.mipmap.image_no_select);
                payOrderBalanceImg.setBackgroundResource(R.mipmap.image_select);
                payOrderWxImg.setBackgroundResource(R.mipmap.image_no_select);
                payOrderZfbImg.setBackgroundResource(R.mipmap.image_no_select);
                break;
            // Unlike wallet and balance, wx and zfb are never made unclickable, so these cases run
            // in either mode.
            case R.id.pay_order_wx_img:
           case R.id.activity_pay_order_wx_rl:
                payOrderWalletImg.setBackgroundResource(R.mipmap.image_no_select);
                payOrderBalanceImg.setBackgroundResource(R.mipmap.image_no_select);
                payOrderWxImg.setBackgroundResource(R.mipmap.image_select);
                payOrderZfbImg.setBackgroundResource(R.mipmap.image_no_select);
                break;
            case R.id.pay_order_zfb_img:
           case R.id.activity_pay_order_zfb_rl:
                payOrderWalletImg.setBackgroundResource(R.mipmap.image_no_select);
                payOrderBalanceImg.setBackgroundResource(R.mipmap.image_no_select);
                payOrderWxImg.setBackgroundResource(R.mipmap.image_no_select);
                payOrderZfbImg.setBackgroundResource(R.mipmap.image_select);
                break;
        }
    }
}
