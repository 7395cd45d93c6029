/*
 * Runs the pay-at-shop screen: the user types an amount, voucher and red-packet balances are
 * deducted from it, a channel is chosen and the order is placed. initData starts two asynchronous
 * loads, balances through getMoney and shop settings such as discount and formula through
 * initOrderPageInfo; amounts computed before these arrive use zero balances and no formula. Every
 * amount edit, switch toggle or channel click ends in calReachMoney, which rewrites mActualAmount,
 * reachVoucher and reachRed. The pay button calls the WeChat endpoint, places an Alipay order, or
 * opens a PayDialog whose password returns through the EventBus handler Event.
 */
package com.alvatix.brilliancead.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.home.redpackage.RedPackChoicesActivity;
import com.alvatix.brilliancead.activity.order.OrderPaySuccessActivity;
import com.alvatix.brilliancead.alipay.PayResult;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.control.SelectTicketsType;
import com.alvatix.brilliancead.model.MoneyModel;
import com.alvatix.brilliancead.model.OrderPagerInfo;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.DiscountInfo;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.MessageUtil;
import com.alvatix.brilliancead.view.PayDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * The paytype string and the payType number both describe the chosen channel but are updated
 * separately. The WeChat and chain rows change only paytype, so payType keeps the value from the
 * last balance, Alipay or hgq click, and the pay button relies on that when it normalises paytype.
 */
public class ShopPayActivity extends BaseAct {

    @Bind(R.id.asp_money)
    EditText editMoney;
    @Bind(R.id.asp_coups)
    EditText editCoups;
    @Bind(R.id.tv_Coupons)
    TextView textCoupons;          //显示 可获赠红包
    @Bind(R.id.tv_actual_money)
    TextView textActualMoney;      //实际支付
    @Bind(R.id.switchButton2)
    SwitchButton switchButton2;    //是否使用优惠券
    @Bind(R.id.ll_coups_show)
    LinearLayout ll_coups_show;    //是否显示优惠券
    @Bind(R.id.img_zhifubao)
    ImageView img_zhifubao;        //支付宝小标签
    @Bind(R.id.img_weixin)
    ImageView img_weixin;          //微信小标签
    @Bind(R.id.img_balance)
    ImageView img_balance;         //余额小标签
    @Bind(R.id.img_score_show)
    ImageView img_score_show;      //积分小标签
    @Bind(R.id.img_chain)
    ImageView imgChain;            //链商通支付图标
    @Bind(R.id.tv_ticket)
    TextView textTicket;           //可用优惠券剩余个数
    @Bind(R.id.tv_balance)
    TextView tv_balance;           //可用余额
    @Bind(R.id.tv_chain)
    TextView tvChain;
    @Bind(R.id.tv_chain_show)
    TextView tvChainShow;
    @Bind(R.id.tv_balance_show)
    TextView tv_balance_show;      //余额标签
    @Bind(R.id.rl_pay_hgq)
    RelativeLayout rlPayHgq;       //惠购券view
    @Bind(R.id.tv_hgq)
    TextView tvHgq;                //惠购券余额
    @Bind(R.id.img_hgq_show)
    ImageView imgHgqShow;          //惠购券小标签
    @Bind(R.id.view_hgq_line)
    View viewHgqLine;
    @Bind(R.id.tv_score)
    TextView tv_score;
    @Bind(R.id.tv_score_show)
    TextView tv_score_show;        //积分标签
    @Bind(R.id.line_discount)
    View mLineDiscount;
    @Bind(R.id.btn_ok_pay)
    Button mPayBtn;
    @Bind(R.id.rl_send_red_package)
    RelativeLayout rlSendRedPackage;
    @Bind(R.id.type_and_money)
    TextView typeAndMoney;
    @Bind(R.id.tv_voucher_amount)
    TextView tv_voucher_amount;    //代金券抵用文本
    @Bind(R.id.tv_voucher)
    TextView tvVoucher;            //代金券余额文本框
    @Bind(R.id.tv_red_amount)
    TextView tv_red_amount;        //可用惠钻券抵用文本
    @Bind(R.id.tv_red)
    TextView tvRed;                //可用惠钻券文本框
    @Bind(R.id.img_voucher_select)
    ImageView img_voucher_select; //代金券勾选状态
    @Bind(R.id.img_red_select)
    ImageView img_red_select;      //惠钻券勾选状态
    @Bind(R.id.red_switch)
    SwitchButton redBtn;                 //惠钻券开关控件
    @Bind(R.id.voucher_switch)
    SwitchButton                 voucherBtn;                           //代金券开关控件
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tv_shop_tag)
    TextView shopTag;               //加盟或共享标签

    private String shopName;
    private String shopLogo;

    private String orderNo;
    private String orderId;
    /**
     * Channel key, always compared with equals: one of balance, weiXin, alpay, chain, hgq or
     * score. Starting as balance makes the balance icon the selected one on entry.
     */
    private String paytype = "balance"; //默认是余额支付
    private double balance;
    /**
     * ticket is the red-packet balance and discountTicket the voucher balance. Both stay 0 until
     * getMoney answers, and a zero balance keeps the matching deduction switched off.
     */
    private double ticket;
    private double discountTicket;
    private double inBuyTicket;
    private long shopId;               //获取通过Intent传过来的店铺ID
    private double discount;           //店铺折扣
    private double anotherGift;        //赠送红包的数值
    private int fullGiveType; //是否开启满赠
    /**
     * Expression from the shop settings, evaluated by MessageUtil.convertToCode with money and
     * discount bound. While it is empty, the voucher cap is 0.
     */
    private String formula;
    private List<DiscountInfo> mCouponsList;

    private double mConsumeMoney;        //订单输入的消费金额
    private double mDeduction;           //抵用金额
    /**
     * Amount still to pay after deductions. calReachMoney floors it at zero; resetAllValue and
     * calculationDeduction set it directly from amount minus deduction.
     */
    private double mActualAmount;
    private int payType = 4;   //默认支付方式 4 余额 2 支付宝 20 惠购券

    /**
     * Null until a WeChat or balance click happens while reachType is 2. weChatPay sends it only
     * when it is positive.
     */
    private Byte offsetMode;
    /**
     * Voucher cap from the formula, floored at zero but not limited by the voucher balance.
     * caluGiftRed subtracts the voucher actually used from it to get the gift shown.
     */
    private double realTopVoucher;

    private double mActivityDiscount; //活动折扣
    private double inBuyTicketDiscount;
    private double dzqGiftRate;  //惠购券赠送代金券的比例
    /**
     * Set from the chosen item's itemType in onActivityResult.
     */
    private int reachType = -1; //凑单类型，-1 表示未选择

    private int[] fullAmount;
    /**
     * These two are the deductions that payOrder2 sends to the server and that the success page
     * shows. setVoucher, setRed and the reset paths keep them non-negative.
     */
    private BigDecimal reachVoucher = BigDecimal.ZERO;            //凑单后的抵用金额
    private BigDecimal reachRed = BigDecimal.ZERO;                //凑单后的抵用金额
    /**
     * Combination chosen in RedPackChoicesActivity, handed back to it as selectBean so it can show
     * the previous choice. Every amount edit clears it.
     */
    private SelectTicketsType bean;

    /**
     * 是否使用代金券、惠钻券
     */
    private boolean isVoucher = true;
    private boolean isRed = true;
    /**
     * Message code that links the Alipay worker thread to mHandler.
     */
    private final static int SDK_PAY_FLAG = 1;       //支付宝支付
    private IWXAPI api;   //微信支付

    private int physicalType;    // 0加盟 1共享

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_shop_pay;
    }

    /**
     * Both loads only start requests here, and setPayWayImgState runs before either reply. At that
     * point both balances are 0, so both deductions start switched off. The EventBus registration
     * made here is undone in onDestroy.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Created and registered once per screen; weChatPay later uses it to send the PayReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The launching intent must carry shopId in its extras; every request on this screen
        // identifies the shop by it.
        shopId = getIntent().getExtras().getLong("shopId");
        LogUtils.d("XXX", "shopId == " + shopId);
        //获取每一个账户的金额
        getMoney();
        //初始化店铺的属性
        initOrderPageInfo();
        addEditTextListener();

        // This switch only empties editCoups; it does not recompute any total itself.
        switchButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                editCoups.setText("");
            }
        });
        setPayWayImgState();
        // The user's choice is stored before recomputing, because calReachMoney writes isVoucher
        // back into this switch with setChecked. With no amount entered, only the flag changes.
        voucherBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isVoucher = isChecked;
                if (!TextUtils.isEmpty(editMoney.getText().toString())) {
                    calReachMoney(Double.parseDouble(editMoney.getText().toString()));
                }
            }
        });
        redBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isRed = isChecked;
                if (!TextUtils.isEmpty(editMoney.getText().toString())) {
                    calReachMoney(Double.parseDouble(editMoney.getText().toString()));
                }
            }
        });
    }

    /**
     * DecimalInputTextWatcher calls after with the new text. Every edit empties editCoups first
     * and then reruns the whole calculation from the typed amount.
     */
    private void addEditTextListener() {
        editMoney.addTextChangedListener(new DecimalInputTextWatcher(editMoney, "DECIMAL", 2,
                new DecimalInputTextWatcher.AfterText() {
                    @Override
                    public void after(String s) {
                        editCoups.setText("");//先初始化数据，避免先输入金额，再赋值优惠券的时候不计算
                        String money = editMoney.getText().toString();
                        calculationMoney(money);
                    }
                }, 11));

    }

    /**
     * Entry point for a new amount; bean is dropped because a combination chosen for the old
     * amount no longer applies. An empty or non-positive amount zeroes the totals and, unless the
     * channel is hgq, turns both deductions off. A positive amount turns each deduction on when
     * its balance is above zero, but never turns one off. Both paths finish in calReachMoney and
     * then update the button state.
     */
    private void calculationMoney(String money) {
        bean = null;
        if (TextUtils.isEmpty(money) || Double.valueOf(money) <= 0) {
            typeAndMoney.setText("");
            mConsumeMoney = 0.0;
            mActualAmount = 0.0;
            textActualMoney.setText(R.string.string_money0);
            textCoupons.setText("0");
            textActualMoney.setTextColor(getResources().getColor(R.color.black333333));
            textCoupons.setTextColor(getResources().getColor(R.color.black333333));
            tv_red_amount.setVisibility(View.GONE);
            tv_voucher_amount.setVisibility(View.GONE);
            tvVoucher.setVisibility(View.VISIBLE);
            tvRed.setVisibility(View.VISIBLE);
            if (!paytype.equals("hgq")) {
                isRed = isVoucher = false;
            }
        } else {
            if (!paytype.equals("hgq")) {
                if (ticket > 0) {
                    isRed = true;
                }
                if (discountTicket > 0) {
                    isVoucher = true;
                }
            }
            typeAndMoney.setText("请选择");
            mConsumeMoney = Double.valueOf(money);
            mActualAmount = mConsumeMoney;
            textActualMoney.setTextColor(getResources().getColor(R.color.color_FF0915));
            textActualMoney.setText("￥" + MathUtils.formatDoubleToInt(mActualAmount));
        }
        calReachMoney(mConsumeMoney);
        setConfirmBtnState();

    }

    /**
     * 四种情况（1）只开了代金券(2)只开了惠钻券(3)同时开了代金券和惠钻券(4)什么都没开
     *
     * @param mConsumeMoney
     */
    private void calReachMoney(double mConsumeMoney) {
        if (paytype.equals("hgq")) {
            checkMoney();
            //惠购券情况下不抵用代金券和惠钻券
        } else {
            // Pushes the flags into the switches so the screen matches the branch taken below.
            redBtn.setChecked(isRed);
            voucherBtn.setChecked(isVoucher);
            double topVoucher = 0;
            // topVoucher is the voucher cap for this amount: the formula result, floored at zero
            // and then limited to the voucher balance. Example: a formula result of 30 with
            // discountTicket 20 gives realTopVoucher 30 and topVoucher 20. Without a formula,
            // topVoucher stays 0 and realTopVoucher keeps its last value.
            if (!TextUtils.isEmpty(formula)) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("money", mConsumeMoney);
                // discount is held as a percentage, so it is divided by 100 and formatted with
                // MathUtils before it is bound.
                map.put("discount", MathUtils.formatDoubleToInt(discount / 100d));
                Object formulaResult = MessageUtil.convertToCode(formula, map);
                realTopVoucher = new BigDecimal(String.valueOf(formulaResult)).doubleValue();
                if (realTopVoucher <= 0) {
                    realTopVoucher = 0;
                }
                topVoucher = realTopVoucher;
                if (topVoucher > discountTicket) { //最多只可用所有代金券
                    topVoucher = discountTicket;
                }
            }

            // Vouchers are applied first, then red packets on whatever is left. Example: amount
            // 100, topVoucher 30 and ticket 50 leave 70 after the voucher and 20 after red
            // packets; with ticket 80 the red deduction becomes 70 and the total 0. With amount 20
            // and a cap of 30, the voucher is limited to 20, the remainder is -10, and setRed
            // floors the red deduction to 0.
            if (isVoucher && isRed) {
                if (discountTicket > 0) {
                    mActualAmount = BigDecimal.valueOf(mConsumeMoney).subtract(BigDecimal.valueOf(topVoucher)).doubleValue();
                    tv_voucher_amount.setVisibility(View.VISIBLE);
                    tvVoucher.setVisibility(View.GONE);

                    // When the cap would overshoot the amount, the voucher is limited to the
                    // amount itself.
                    if (mActualAmount <= 0) {
                        setVoucher(BigDecimal.valueOf(mConsumeMoney));
                    } else {
                        setVoucher(BigDecimal.valueOf(topVoucher));
                    }
                } else {
                    mActualAmount = mConsumeMoney;
                    tvVoucher.setVisibility(View.VISIBLE);
                }
                if (ticket > 0) {
                    tvRed.setVisibility(View.GONE);
                    tv_red_amount.setVisibility(View.VISIBLE);

                    if (ticket > mActualAmount) {
                        setRed(BigDecimal.valueOf(mActualAmount));
                        mActualAmount = 0;

                    } else {
                        mActualAmount = BigDecimal.valueOf(mActualAmount).subtract(BigDecimal.valueOf(ticket)).doubleValue();
                        setRed(BigDecimal.valueOf(ticket));
                    }
                } else {
                    tvRed.setVisibility(View.VISIBLE);
                }
            } else if (isVoucher) {  //只选择代金券
                tv_red_amount.setVisibility(View.GONE);
                tvRed.setVisibility(View.VISIBLE);

                setRed(BigDecimal.ZERO);

                if (discountTicket > 0) {
                    tv_voucher_amount.setVisibility(View.VISIBLE);
                    tvVoucher.setVisibility(View.GONE);

                    mActualAmount = BigDecimal.valueOf(mConsumeMoney).subtract(BigDecimal.valueOf(topVoucher)).doubleValue();


                    if (mActualAmount <= 0) {
                        setVoucher(BigDecimal.valueOf(mConsumeMoney));
                    } else {
                        setVoucher(BigDecimal.valueOf(topVoucher));
                    }

                } else {
                    tv_voucher_amount.setVisibility(View.GONE);
                    tvVoucher.setVisibility(View.VISIBLE);
                }

            } else if (isRed) {  //选择惠钻券
                tv_voucher_amount.setVisibility(View.GONE);
                tvVoucher.setVisibility(View.VISIBLE);

                setVoucher(BigDecimal.ZERO);
                if (ticket > 0) {
                    tv_red_amount.setVisibility(View.VISIBLE);
                    tvRed.setVisibility(View.GONE);

                    mActualAmount = BigDecimal.valueOf(mConsumeMoney).subtract(BigDecimal.valueOf(ticket)).doubleValue();


                    if (mActualAmount <= 0) {
                        setRed(BigDecimal.valueOf(mConsumeMoney));
                    } else {
                        setRed(BigDecimal.valueOf(ticket));
                    }
                } else {
                    tv_red_amount.setVisibility(View.GONE);
                    tvRed.setVisibility(View.VISIBLE);
                }
            } else {//啥都不选
                tv_red_amount.setVisibility(View.GONE);
                tv_voucher_amount.setVisibility(View.GONE);
                tvRed.setVisibility(View.VISIBLE);
                tvVoucher.setVisibility(View.VISIBLE);

                setRed(BigDecimal.ZERO);
                setVoucher(BigDecimal.ZERO);
                mActualAmount = mConsumeMoney;
                reachVoucher = reachRed = BigDecimal.ZERO;

            }

            if (mActualAmount <= 0) {
                mActualAmount = 0;
            }

            // Runs after the deductions, because the gift depends on the voucher actually applied
            // in reachVoucher.
            caluGiftRed(topVoucher);
        }
        textActualMoney.setText(MathUtils.formatDoubleToInt(mActualAmount));
    }

    /**
     * 根据输入的抵用金额计算实付金额
     *
     * @param coups
     */
    private void calculationDeduction(String coups) {
        // Handles a manually entered deduction. The allowed maximum is the smaller of the
        // red-packet balance and the amount. Example: with amount 100 and ticket 60, typing 80
        // shows a toast, rewrites the field to 60 and returns without updating the total.
        if (TextUtils.isEmpty(coups) || Double.valueOf(coups) <= 0) {
            mDeduction = 0.0;
            mActualAmount = mConsumeMoney;
            textActualMoney.setText("￥" + MathUtils.formatDoubleToInt(mActualAmount));
        } else {
            mDeduction = Double.valueOf(coups);
            if (ticket >= mConsumeMoney) { //用户的优惠券数量值大于消费金额
                if (mDeduction > mConsumeMoney) {
                    ToastUtils.showToast("抵用金额超出消费金额了");
                    editCoups.setText(MathUtils.formatDoubleToInt(mConsumeMoney));
                    editCoups.setSelection(editCoups.getText().length());
                    return;
                }
            } else {
                if (mDeduction > ticket) {
                    ToastUtils.showToast("抵用金额不足");
                    editCoups.setText(MathUtils.formatDoubleToInt(ticket));
                    editCoups.setSelection(editCoups.getText().length());
                    return;
                }
            }
            // Only reached within the limit, so the total here is never negative.
            mActualAmount = mConsumeMoney - mDeduction;
            textActualMoney.setText("￥" + MathUtils.formatDoubleToInt(mActualAmount));
        }
    }

    /**
     * 设置抵用中 可赠送的红包
     *
     * @param topVoucher
     */
    private void caluGiftRed(double topVoucher) {
        // The gift is the formula cap minus the voucher used, floored at zero. Example: a cap of
        // 30 with a voucher balance of 20 uses 20 and leaves a gift of 10. Shops with physicalType
        // 1 show the gift only when a voucher was applied; other shops always show it, including
        // 0.
        double giftRed = realTopVoucher - reachVoucher.doubleValue();
        if (physicalType == 1) {
            if (topVoucher > 0 && reachVoucher.doubleValue() > 0) {
                textCoupons.setText(MathUtils.formatDoubleToInt((giftRed <= 0) ? 0 : giftRed) + "红包");
            } else {
                textCoupons.setText("");
            }
        } else {
            textCoupons.setText(MathUtils.formatDoubleToInt((giftRed <= 0) ? 0 : giftRed) + "红包");
        }
    }


    private void setShopDiscount(double actualAmount) {
        // The gift is the discount gap minus five points, applied to the amount. For example,
        // discount 85 and amount 200 give (100 - 85 - 5) * 200 / 100 = 20.
        anotherGift = (100 - discount - 5) * actualAmount / 100;
        textCoupons.setText(MathUtils.formatDoubleToInt(anotherGift) + "红包");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard avoids unregistering an object that EventBus does not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.ll_weixin, R.id.rl_pay_balance, R.id.rl_chain, R.id.ll_zhifubao, R.id.rl_pay_hgq
            , R.id.tv_ticket_all_cost, R.id.backIv, R.id.btn_ok_pay, R.id.rl_select_voucher, R.id.rl_voucher, R.id.rl_red
            , R.id.img_voucher_select, R.id.img_red_select, R.id.rl_pay_score})
    void onClicks(View view) {
        // The channel rows only change the selection and recompute the totals; nothing is charged
        // until btn_ok_pay.
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.ll_weixin:
                // Flags on MyApp can close the WeChat and chain channels. The click then returns
                // early and the previous channel stays selected.
                if (MyApp.isCloseWx) {
                    ToastUtils.showToast("通道维护中");
                    return;
                }
                paytype = "weiXin";
                // offsetMode is set only for reachType 2 and only from the WeChat and balance
                // rows. Nothing here clears it, so it stays through later channel or combination
                // changes.
                if (reachType == 2) {
                    offsetMode = 0x2A;
                }
                setPayWayImgState();
                // hideSendRedPack(false) makes the send-red-packet row visible for every channel.
                hideSendRedPack(false);
                break;

            case R.id.ll_zhifubao:
                payType = 2;
                paytype = "alpay";
                setPayWayImgState();
                hideSendRedPack(false);
                break;

            case R.id.rl_pay_balance:
                payType = 4;
                paytype = "balance";
                if (reachType == 2) {
                    offsetMode = 0x16;
                }
                setPayWayImgState();
                hideSendRedPack(false);
                break;
            case R.id.rl_chain:
                if (MyApp.isCloseChain) {
                    ToastUtils.showToast("暂未开放");
                    return;
                }
                paytype = "chain";
                setPayWayImgState();
                hideSendRedPack(false);
                break;
            case R.id.rl_pay_hgq:
                payType = 20;
                paytype = "hgq";
                // setPayWayImgState, called next, leaves this label alone, so the zero gift shown
                // for hgq stays.
                textCoupons.setText("0" + "红包");//惠购券不赠送红包
                setPayWayImgState();
                hideSendRedPack(false);
                break;
            case R.id.rl_select_voucher:
                // Continues only when Utils.isFastClick returns true. The picker opens only for a
                // positive amount and returns its choice to onActivityResult under request code
                // 2730.
                if (!Utils.isFastClick()) {
                    return;
                }
                if (!TextUtils.isEmpty(editMoney.getText().toString()) && Double.parseDouble(editMoney.getText().toString()) > 0) {
                    Intent intent = new Intent(this, RedPackChoicesActivity.class);
                    intent.putExtra("ticket", ticket);
                    intent.putExtra("discount", discount);
                    intent.putExtra("discountTicket", discountTicket);
                    intent.putExtra("totalAmount", Double.parseDouble(editMoney.getText().toString()));
                    intent.putExtra("selectBean", bean);
                    startActivityForResult(intent, 2730);
                }

                break;

            case R.id.tv_ticket_all_cost:  //点击全部使用优惠券
                // Fills the field with the smaller of the red-packet balance and the amount.
                if (ticket >= mConsumeMoney) { //用户的优惠券数量值大于消费金额
                    editCoups.setText(MathUtils.formatDoubleToInt(mConsumeMoney));
                } else {
                    editCoups.setText(MathUtils.formatDoubleToInt(ticket));
                }
                editCoups.setSelection(editCoups.getText().length());
                break;

            case R.id.btn_ok_pay:   //点击确定支付
                if (!Utils.isFastClick()) {
                    return;
                }

                if (TextUtils.isEmptys(paytype)) {
                    ToastUtils.showToast("请选择支付方式");
                    return;
                }
                // Normalises the channel before paying. A fully deducted order always goes through
                // balance with a password. Any channel other than WeChat becomes Alipay or balance
                // according to payType. Example: choosing Alipay and then chain leaves payType at
                // 2, so the order goes through Alipay.
                if (!paytype.equals("hgq")) {
                    if (mActualAmount <= 0) {
                        paytype = "balance";
                    } else if (!paytype.equals("weiXin")) {
                        if (payType == 2) {
                            paytype = "alpay";
                        } else {
                            paytype = "balance";
                        }
                    }
                }
                // Runs after normalisation, so a zero total never fails this check.
                if (android.text.TextUtils.equals(paytype, "balance") && balance < mActualAmount) {
                    ToastUtils.showToast("钱包不足");
                    return;
                }

                // WeChat receives the typed amount and mDeduction as formatted strings, not
                // mActualAmount.
                if (android.text.TextUtils.equals(paytype, "weiXin")) {
                    weChatPay(MathUtils.formatDoubleToInt(mConsumeMoney), MathUtils.formatDoubleToInt(mDeduction));

                } else {
                    if (android.text.TextUtils.equals(paytype, "alpay")) {
                        // Alipay orders are placed without a password, using type 12 instead of
                        // payType.
                        payOrder2("", 12, mConsumeMoney, shopId, mDeduction, offsetMode);
                    } else {
                        //验证支付密码
                        PayDialog payDialog = new PayDialog(this, "shopPay");
                        // The dialog is tagged shopPay, and the password it collects comes back in
                        // Event, which places the order. At this point paytype can only be balance
                        // or hgq.
                        payDialog.show();
                    }
                }
                break;
            default:
                break;
        }

    }

    private void hideSendRedPack(boolean isHide) {
        if (isHide) {
            rlSendRedPackage.setVisibility(View.GONE);
        } else {
            rlSendRedPackage.setVisibility(View.VISIBLE);
        }
    }


    private void checkMoney() {
        // Used for hgq. It turns both deductions off in the flags and the switches, resets the
        // amounts sent with the order to zero and makes the full amount due.
        tvVoucher.setVisibility(View.VISIBLE);
        tvRed.setVisibility(View.VISIBLE);
        tv_red_amount.setVisibility(View.GONE);
        tv_voucher_amount.setVisibility(View.GONE);
        voucherBtn.setChecked(false);
        redBtn.setChecked(false);
        isVoucher = isRed = false;
        mActualAmount = mConsumeMoney;
        reachVoucher = reachRed = BigDecimal.ZERO;
        textActualMoney.setText(MathUtils.formatDoubleToInt(mActualAmount));
    }

    //刷新当前选择图标状态为显示状态
    private void setPayWayImgState() {
        // Switching to a non-hgq channel re-enables each deduction whose balance is positive,
        // overriding what the user set on the switches, and then recomputes. Each icon compares
        // against the single paytype value, so at most one ends up selected.
        if (paytype.equals("hgq")) {
            checkMoney();
        } else {
            isRed = ticket > 0;
            isVoucher = discountTicket > 0;
            calReachMoney(mConsumeMoney);
        }
        img_weixin.setSelected(paytype.equals("weiXin"));
        img_zhifubao.setSelected(paytype.equals("alpay"));
        img_balance.setSelected(paytype.equals("balance"));
        img_score_show.setSelected(paytype.equals("score"));
        imgHgqShow.setSelected(paytype.equals("hgq"));
        imgChain.setSelected(paytype.equals("chain"));
        setConfirmBtnState();
    }

    private void setConfirmBtnState() {
        // Enabled only with a positive amount and a chosen channel. Since paytype starts as
        // balance, the amount is what normally decides.
        mPayBtn.setEnabled(!(mConsumeMoney <= 0 || TextUtils.isEmpty(paytype)));
    }


    /**
     * Receives the PayDialog result on the main thread. For the shopPay tag, the password is
     * MD5-hashed as UTF-8 and the order is placed with payType. A tag of 2 jumps straight to the
     * success page. For score, or any other paytype, nothing is paid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(final MessagePassword messagePassword) {
        if (messagePassword.getString().equals("shopPay")) {
            LogUtils.d("GJJ", "输入密码校验 成功后回调的接收");
            switch (paytype) {
                case "hgq":
                case "balance":
                    payOrder2(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"), payType, mConsumeMoney, shopId, mDeduction, offsetMode);
                    break;
                case "score":
                    break;
            }
        } else if (messagePassword.getString().equals("2")) {
            skipToOrderSuccess();
        }
    }

    /**
     * 初始化存在后台的店铺相关参数和数据
     */
    private void initOrderPageInfo() {
        showLoadingDialog();
        // Loads the shop's name, logo, tag, discount, voucher formula and whether hgq payment is
        // open. Until it answers, shopName is empty, so weChatPay and skipToOrderSuccess do
        // nothing.
        new HomeService().initOrderPageInfo(shopId, 1, UserManager.getUserId(), new RxSubscriber<OrderPagerInfo>(this) {
            @SuppressLint("SetTextI18n")
            @Override
            public void getNext(OrderPagerInfo orderPageInfo) {
                // Replies that arrive after the activity has started finishing are dropped, so no
                // view is touched.
                if (isFinishing()) {
                    return;
                }
                shopLogo = orderPageInfo.getShopLogo();
                shopName = orderPageInfo.getShopName();
                if (TextUtils.isEmpty(shopName)) {
                    txtTitle.setText("扫码支付");
                } else {
                    txtTitle.setText(shopName);
                }
                //设置标签
                physicalType = orderPageInfo.getPhysicalType();
                if (TextUtils.isEmptys(physicalType)) {
                    shopTag.setVisibility(View.GONE);
                } else {
                    shopTag.setVisibility(View.VISIBLE);
                    switch (physicalType) {
                        case 0:
                            shopTag.setText("加盟");
                            break;
                        case 1:
                            shopTag.setText("共享");
                            break;
                    }
                }
                mCouponsList = orderPageInfo.getTygDiscountCoupons();
                // Held as a percentage; calReachMoney divides it by 100 before binding it into the
                // formula.
                discount = (double) orderPageInfo.getDiscount();
                //开启或者关闭惠购券
                boolean isOpenRedemptionPay = orderPageInfo.getOpenRedemptionPay();
                // The hgq row and its divider line are always shown or hidden together.
                if (isOpenRedemptionPay) {
                    rlPayHgq.setVisibility(View.VISIBLE);
                    viewHgqLine.setVisibility(View.VISIBLE);
                } else {
                    rlPayHgq.setVisibility(View.GONE);
                    viewHgqLine.setVisibility(View.GONE);
                }
                fullGiveType = orderPageInfo.getOpenFullgive();
                formula = orderPageInfo.getFormula();
                inBuyTicketDiscount = orderPageInfo.getInBuyTicketDiscount();
                dzqGiftRate = orderPageInfo.getInBuyTicketGiveDisconutTicketProportion();

            }

            @Override
            public void getError(final String message) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 获取各个账户里的余额
     */
    private void getMoney() {
        showLoadingDialog();
        // Each balance is copied only when the server supplied it, so a missing value keeps the
        // earlier one, which is 0 on first load. The totals are not recomputed here: switches are
        // only turned off for empty balances, and the next amount edit or channel click picks up
        // the new values.
        new MyInfoService().doGetMoney(UserManager.getUserId(), 4, new RxSubscriber<MoneyModel>(this) {
            @Override
            @SuppressLint("SetTextI18n")
            public void getNext(MoneyModel moneyModel) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                if (!TextUtils.isEmptys(moneyModel.getConsumerTicket())) {
                    ticket = moneyModel.getConsumerTicket();
                    tvRed.setText("剩余：" + MathUtils.formatDoubleToInt(moneyModel.getConsumerTicket()));
                }
                if (!TextUtils.isEmptys(moneyModel.getBalance())) {
                    tv_balance.setText(MathUtils.formatDoubleToInt(moneyModel.getBalance()));
                    balance = moneyModel.getBalance();
                }
                if (!TextUtils.isEmptys(moneyModel.getInBuyTicket())) {
                    inBuyTicket = moneyModel.getInBuyTicket();
                    tvHgq.setText(MathUtils.formatDoubleToInt(inBuyTicket));
                }

                if (!TextUtils.isEmptys(moneyModel.getDiscountTicket())) {
                    discountTicket = moneyModel.getDiscountTicket();
                    tvVoucher.setText("剩余：" + MathUtils.formatDoubleToInt(discountTicket));
                }
                if (ticket <= 0) {
                    redBtn.setChecked(false);
                }
                if (discountTicket <= 0) {
                    voucherBtn.setChecked(false);
                }
            }

            @Override
            public void getError(final String message) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(ShopPayActivity.this, message);
                LogUtils.d("GJJ", "getMoney--失败" + message);
            }
        });
    }

    //余额支付、惠购券支付或支付宝支付下单
    private void payOrder2(String paypwd, int type, double totalAmount, long shopId, double manualIntegral, Byte offsetMode) {
        showLoadingDialog();
        // The order carries reachVoucher and reachRed as its deductions, and shopName in two
        // arguments. The shopId parameter shadows the field of the same name.
        new OrderService().toPay(shopId, UserManager.getUserId(), type, totalAmount, reachVoucher, reachRed, shopName, shopName, 1, paypwd, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String payInfo) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                // orderNo is taken from UserManager here. The Alipay handler replaces it when the
                // Alipay result carries a trade number.
                orderNo = UserManager.getCode();
                if (paytype.equals("alpay")) {
                    // PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread
                    // and hands the result back to the main thread through mHandler.
                    final Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(ShopPayActivity.this);
                            String result = alipay.pay(payInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    // Balance and hgq orders are complete once the server accepts them.
                    skipToOrderSuccess();
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(ShopPayActivity.this, message);
            }
        });
    }

    /**
     * 支付成功后，跳转到订单查询页面
     */
    private void skipToOrderSuccess() {
        // Does nothing when shopName is empty, so the screen stays open if the shop info never
        // loaded. The success page receives the amounts after deductions and the gift label
        // exactly as displayed; finish then closes this screen.
        if (!TextUtils.isEmpty(shopName)) {
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putString("shopName", shopName);
            bundle.putLong("shopId", shopId);
            bundle.putString("orderId", orderId);
            bundle.putString("shopLogo", shopLogo);
            bundle.putInt("payType", payType);
            bundle.putString("amount", MathUtils.formatDoubleToInt(mActualAmount));
            bundle.putString("ticket", MathUtils.formatDoubleToInt(reachRed.doubleValue()));
            bundle.putString("voucher", MathUtils.formatDoubleToInt(reachVoucher.doubleValue()));
            bundle.putString("Coupons", textCoupons.getText().toString());
            bundle.putString("totalMoney", MathUtils.formatDoubleToInt(mConsumeMoney));
            startActivity(OrderPaySuccessActivity.class, bundle);
            finish();
        }
    }

    /**
     * 拉起微信支付
     *
     * @param amount
     * @param exchageTicket
     */
    private void weChatPay(String amount, final String exchageTicket) {
        showLoadingDialog();
        OkHttpClient client = new OkHttpClient();

        // Current hour in UTC+8, which goes into the signed string below.
        SimpleDateFormat dff = new SimpleDateFormat("HH");//获取当前小时
        dff.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        String ee = dff.format(new Date());
        if (!TextUtils.isEmpty(shopName)) {

            String om ;
            // offsetMode is sent only when positive; otherwise the parameter is an empty string.
            if (offsetMode != null && offsetMode > 0) {
                om = String.valueOf(offsetMode);
            } else {
                om = "";
            }

            // jToken is an MD5 of a string built from the URL, the query parameters in key order
            // and the hour, so changing any parameter value, name or order changes the token.
            // offsetFigure is written as a double, so a deduction of 5 is sent as 5.0 in both the
            // token and the form body.
            String jTokens = HttpConfig.API + "QRPay/saomaihifu/getWXPayInfo?amount=" + amount + "&body=" + shopName + "&offsetFigure=" + Double.valueOf(exchageTicket) + "&offsetMode=" + om + "&payWay=2&shopId=" + shopId + "&YOUR_SIGN_SALT" + ee;
            // The form carries the same values that went into the token.
            RequestBody body = new FormBody.Builder()
                    .add("body", shopName)
                    .add("amount", amount)
                    .add("shopId", shopId + "")
                    .add("payWay", "2")
                    .add("offsetFigure", Double.valueOf(exchageTicket) + "")
                    .add("offsetMode", om)
                    .build();

            Request request = new Request.Builder()
                    .addHeader("userId", UserManager.getUserId() + "")
                    .addHeader("mac", UserManager.getMac())
                    .post(body)
                    .addHeader("jToken", StrUtil.MD5Encode(jTokens, "utf-8"))
                    .url(HttpConfig.API + "QRPay/saomaihifu/getWXPayInfo")
                    .build();
            Call call = client.newCall(request);
            // OkHttp runs both callbacks on a worker thread, not the main thread.
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (isFinishing()) {
                        return;
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (isFinishing()) {
                        return;
                    }
                    dismissLoadingDialog();
                    String stringjson = response.body().string();
                    LogUtils.d("IMG", "获取weixin成功" + stringjson);
                    // The response is used only if WeChat is still the chosen channel. Its data
                    // field holds a JSON string that is parsed a second time to fill PayReq. The
                    // orderId read from it is later passed to the success page.
                    if (paytype.equals("weiXin")) {
                        try {
                            PayReq req = new PayReq();
                            org.json.JSONObject json = new org.json.JSONObject(stringjson);
                            String data = json.getString("data");
                            org.json.JSONObject requestParam2 = new org.json.JSONObject(data);
                            orderId = requestParam2.getString("orderId");
                            req.appId = requestParam2.getString("appid");
                            req.partnerId = requestParam2.getString("partnerid");
                            req.prepayId = requestParam2.getString("prepayid");
                            req.packageValue = requestParam2.getString("package");
                            req.nonceStr = requestParam2.getString("noncestr");
                            req.timeStamp = requestParam2.getString("timestamp");
                            req.sign = requestParam2.getString("sign");
                            // sendReq only hands the request to the WeChat app; this method never
                            // sees the payment outcome.
                            api.sendReq(req);//发起支付请求


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

    }


    /**
     * 接收选择的凑单信息
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2730 is the request code used by the voucher row, and -1 is Activity.RESULT_OK. Any
        // other result keeps the previous choice.
        if (requestCode == 2730 && resultCode == -1 && data != null) {
            bean = (SelectTicketsType) data.getSerializableExtra("okBean");
            if (null != bean) {
                // reachType later decides whether WeChat and balance clicks set offsetMode.
                reachType = bean.itemType;
                resetAllValue(bean);
            }
        }

    }

    private void resetAllValue(SelectTicketsType bean) {
        // Applies a chosen combination, taking both the deduction and the gift straight from the
        // bean. Item types 1 and 2 show the type with the amount, or a fixed label when the amount
        // is 0; other types show the type alone. The total becomes amount minus deduction, while
        // reachVoucher and reachRed, which payOrder2 sends, are left unchanged.
        String type = bean.getType();
        mDeduction = bean.getMoney();
        anotherGift = bean.getNeedMoney();
        if (bean.itemType == 1 || bean.itemType == 2) {
            if (bean.getMoney() == 0) {
                typeAndMoney.setText("不抵用");
            } else {
                typeAndMoney.setText(type + "抵用" + MathUtils.formatDoubleToInt(mDeduction));
            }
        } else {
            typeAndMoney.setText(type);
        }
        mActualAmount = mConsumeMoney - mDeduction;
        textActualMoney.setText("￥" + MathUtils.formatDoubleToInt(mActualAmount));
        textCoupons.setText(MathUtils.formatDoubleToInt(anotherGift) + "红包");
    }

    private void getIntegral(double money) {
        double integral = (1 - discount) * money;
    }

    /**
     * Built with the default constructor while the activity is being constructed on the main
     * thread, so its messages are handled there. Only SDK_PAY_FLAG is acted on.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    LogUtils.d("GJJ", "支付宝回调的参数" + resultInfo);

                    // When the result text is present, the out_trade_no inside
                    // alipay_trade_app_pay_response replaces orderNo for the success page.
                    if (!TextUtils.isEmptys(resultInfo)) {
                        JSONObject jsonObject = JSON.parseObject(resultInfo);
                        JSONObject alipay_trade_app_pay_response = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                        orderNo = alipay_trade_app_pay_response.getString("out_trade_no");
                    }
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showToast("支付成功！");
                        skipToOrderSuccess();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (android.text.TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToast("支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastUtils.showToast("支付失败");

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    private void setVoucher(BigDecimal voucher) {
        // Stores the voucher deduction floored at zero, then writes that value twice into the
        // label: once as the count deducted and once as money.
        reachVoucher = voucher;
        if (reachVoucher.doubleValue() <= 0) {
            reachVoucher = BigDecimal.ZERO;
        }
        tv_voucher_amount.setText("-" + MathUtils.formatDoubleToInt(reachVoucher.doubleValue()) + "，抵扣￥" + MathUtils.formatDoubleToInt(reachVoucher.doubleValue()));

    }

    private void setRed(BigDecimal red) {
        // Same as setVoucher, for red packets. Negative input, such as a remainder below zero, is
        // stored and shown as 0.
        reachRed = red;
        if (reachRed.doubleValue() <= 0) {
            reachRed = BigDecimal.ZERO;
        }
        tv_red_amount.setText("-" + MathUtils.formatDoubleToInt(reachRed.doubleValue()) + "，抵扣￥" + MathUtils.formatDoubleToInt(reachRed.doubleValue()));
    }


}
