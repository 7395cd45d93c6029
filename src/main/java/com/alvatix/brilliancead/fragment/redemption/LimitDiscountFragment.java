/*
 * Drives a limited-time exchange form. readChain fetches the share id, price and round on every
 * resume, and a text watcher turns the typed amount into a stepped total using that price and the
 * distance to the next 20000 boundary. The payment rows set type, and the confirm button validates
 * the amount before opening a PayDialog tagged "discount". The password comes back as an EventBus
 * MessagePassword with the same tag, which starts exchangeChain, so the fragment must stay
 * registered from initView until onDestroy.
 */
package com.alvatix.brilliancead.fragment.redemption;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.MimeLimitExchangeActivity;
import com.alvatix.brilliancead.activity.mine.MimeRedemptionActivity;
import com.alvatix.brilliancead.activity.mine.MimeWalletActivity;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.ChangeChainModel;
import com.alvatix.brilliancead.model.ReadChainModel;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.PayDialog;
import com.my.base.commonui.base.BFragment;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityManager;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.TypeCastUtil;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * - 限时抢购 <p>
 */
public class LimitDiscountFragment extends BFragment {
    @Bind(R.id.rl_consumption)
    RelativeLayout rl_consumption;
    @Bind(R.id.et_num)
    EditText et_num;
    @Bind(R.id.tv_can_total)
    TextView tv_can_total;
    @Bind(R.id.tv_already_total)
    TextView tv_already_total;
    @Bind(R.id.tv_exchange_ratio)
    TextView tv_exchange_ratio;
    @Bind(R.id.tv_exchange_total)
    TextView tv_exchange_total;
    @Bind(R.id.tv_balance)
    TextView tv_balance;
    @Bind(R.id.tv_balance_show)
    TextView tv_balance_show;
    @Bind(R.id.tv_give_num)
    TextView tv_give_num;
    @Bind(R.id.iv_consumption_select)
    ImageView iv_consumption_select;
    @Bind(R.id.iv_wallet_select)
    ImageView iv_wallet_select;
    @Bind(R.id.tv_countdown)
    TextView tv_countdown;
    private double money = 0;
    /**
     * Payment choice sent by exchangeChain: 0 until a row is tapped, 1 for the consumption row, 3
     * for the wallet row.
     */
    private int type = 0;
    private Long midTime2;
    private double proportion;
    /**
     * Unit price taken from getPriceRmb; the watcher charges it per unit, plus 0.01 for each block
     * reached above threshold.
     */
    private double currentPrice;
    /**
     * Stays 0 unless readChain saw a non-empty last share.
     */
    private long shareId;
    private double base;
    /**
     * Amount left before the round reaches its next multiple of 20000. It is 0 until readChain
     * fills it, so any earlier input is priced by the stepped branch.
     */
    private double threshold;
    /**
     * Whole 20000 blocks past threshold and what is left of the last block; both are rewritten on
     * each text change.
     */
    private int blocks;
    private double remainder;
    SimpleDateFormat simpleFormat;
    private Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_limit_discount;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() {
        readChain();
    }

    @Override
    protected void initView() {
        //EventBus.getDefault()获得EventBus中的订阅者管理中心,用来订阅或是取消订阅
        EventBus.getDefault().register(this);
        // Both values come from static fields of MimeRedemptionActivity and are read only once,
        // here.
        tv_balance.setText("" + MimeRedemptionActivity.ticket);
        tv_give_num.setText("" + MimeRedemptionActivity.balance);
        //addTextChangedListener设置文本改变事件监听器
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Clearing the box fires this watcher again with empty text, which reaches the
                // else branch and shows 0.
                if (s.length() > 7) {
                    ToastUtils.showToast("超出单次最大限额");
                    et_num.setText("");
                    return;
                }
                if (!TextUtils.isEmptys(s.toString())) {//判断EditText不是空的

                    // The int cast truncates. For example, with threshold 5000, price 1.0 and
                    // input 30000, the 25000 past threshold gives blocks 1 and remainder 5000.
                    blocks = (int) ((TypeCastUtil.toDouble(s.toString()) - threshold) / 20000);//价格梯度
                    remainder = ((TypeCastUtil.toDouble(s.toString()) - threshold) % 20000);//剩余价格
                    // Within threshold every unit pays currentPrice. Beyond it, everything except
                    // the remainder pays currentPrice, the blocks add 200 × blocks × (blocks+1)/2,
                    // and the remainder pays currentPrice + 0.01 × (blocks+1). In the example
                    // above that is 25000 + 200 + 5100 = 30300.
                    if (TypeCastUtil.toDouble(s.toString()) <= threshold) {
                        //decimalMultiplyKeepTwoPlaces保留两位小数进行相乘
                        tv_exchange_total.setText(MathUtils.decimalMultiplyKeepTwoPlaces(TypeCastUtil.toDouble(s.toString()), currentPrice));
                    } else {
                        //multiplyKeepTwoPlaces公式计算
                        double charge = MathUtils.multiplyKeepTwoPlaces(TypeCastUtil.toDouble(s.toString()) - remainder, currentPrice)
                                + MathUtils.multiplyKeepTwoPlaces(200, MathUtils.multiplyKeepTwoPlaces((blocks + 1) * (blocks), 0.5))
                                + MathUtils.multiplyKeepTwoPlaces(remainder, currentPrice + (MathUtils.multiplyKeepTwoPlaces(0.01, (blocks + 1))));
                        tv_exchange_total.setText("" + charge);
                    }
                } else {
                    tv_exchange_total.setText("0");
                }


            }
        });

    }

    @OnClick({R.id.rl_consumption, R.id.rl_wallet, R.id.tv_sure})
    void onClicks(View v) {
        // The payment rows only set type and swap the select icons. tv_sure runs its checks in
        // order and stops at the first one that fails.
        switch (v.getId()) {
            case R.id.rl_consumption:
                type = 1;
                iv_consumption_select.setBackground(getResources().getDrawable(R.mipmap.icon_select));
                iv_wallet_select.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                break;
            case R.id.rl_wallet:
                type = 3;
                iv_consumption_select.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                iv_wallet_select.setBackground(getResources().getDrawable(R.mipmap.icon_select));
                break;
            case R.id.tv_sure:
                if (TextUtils.isEmptys(et_num.getText().toString())) {
                    ToastUtils.showToast("请输入兑换金额");
                    return;
                }
                if (et_num.getText().toString().equals("请输入兑换数值")) {
                    ToastUtils.showToast("请输入兑换金额");
                    return;
                }
                double money_num = Double.valueOf(et_num.getText().toString());
                if (money_num < 100) {
                    ToastUtils.showToast("兑换金额不得少于100");
                    return;
                }
                // The amount must be an exact multiple of 100: 300 passes and 350 is rejected.
                if (!(money_num % 100 == 0)) {
                    ToastUtils.showToast("请输入兑换金额为100整数倍");
                    return;
                }
                if (TextUtils.isEmptys(type)) {
                    ToastUtils.showToast("请选择支付方式");
                    return;
                }
                // type stays 0 until a payment row is tapped, so this is the check that blocks a
                // confirm with no method chosen.
                if (type == 0) {
                    ToastUtils.showToast("请选择支付方式");
                    return;
                }
                // The order itself is only sent once Event receives a MessagePassword carrying
                // this same tag.
                PayDialog payDialog = new PayDialog(getActivity(), "discount");
                payDialog.show();

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //unregister取消注册
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    //接受订阅的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword test) {
        // Events arrive on the main thread. Messages with other tags are ignored, and the password
        // is MD5-hashed before being sent.
        if (test.getString().equals("discount")) {
            LogUtils.d("GJJ", "分红链  密码校验");
            //传输密码直接去
            exchangeChain(StrUtil.MD5Encode(test.getPassword(), "utf-8"));
        }
    }

    //读取链信息
    private void readChain() {
        showLoadingDialog();
        new MyInfoService().readChain(new RxSubscriber<ReadChainModel>(getActivity()) {
            @Override

            @SuppressLint("NewApi")
            public void getNext(ReadChainModel getCountModel) {
                if (!isActivityAvailable()) return;
                dismissLoadingDialog();
                //是否有限抢 有的话更新购买下一批需要消费额度
                if (!TextUtils.isEmptys(getCountModel.getLastShare())) {
                    // Distance to the next multiple of 20000: round 45000 gives 45000 % 20000 =
                    // 5000, so threshold is 15000. A round already on a multiple gives the full
                    // 20000.
                    threshold = 20000 - TypeCastUtil.toDouble(getCountModel.getRound()) % 20000;
                    shareId = getCountModel.getShareId();
                }
                // A non-empty US price gates the update, but proportion, currentPrice and the
                // shown ratio all take the RMB price.
                if (!TextUtils.isEmptys(getCountModel.getPriceUs())) {
                    proportion = getCountModel.getPriceRmb();
                    currentPrice = getCountModel.getPriceRmb();
                    tv_exchange_ratio.setText("" + getCountModel.getPriceRmb());

                }

            }

            @Override
            public void getError(String message) {

                if (!isActivityAvailable()) return;
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                LogUtils.d("GJJ", "兑换比例 失败");
            }
        });


    }

    //限时倒计时
    private void time4() {
        // Each run prints the time left, decrements midTime2 and reposts itself one second later,
        // stopping once it reaches 0. For example, 3725 prints 1 hour, 2 minutes and 5 seconds.
        // Nothing here writes to tv_countdown.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (midTime2 > 0) {
                    long hh = midTime2 / 60 / 60 % 60;
                    long mm = midTime2 / 60 % 60;
                    long ss = midTime2 % 60;
                    midTime2--;
                    handler.postDelayed(this, 1000);
                    System.out.println("还剩" + hh + "小时" + mm + "分钟" + ss + "秒");

                }
            }
        });
    }

    //倒计时转换方法
    public static String countTimer(Long danum) {
        // Gives h:m:s without zero padding, so 3725 becomes "1:2:5". The value is narrowed to int
        // first.
        int countTime = danum.intValue();
        String str = (countTime / 3600) + ":" + (countTime % 3600) / 60 + ":" + countTime % 60;
        return str;
    }

    //兑换链
    private void exchangeChain(String payPassWord) {
        showLoadingDialog();
        LogUtils.d("GJJ", "兑换参数" + UserManager.getUserId() + "---" + shareId + "---" + type + "---" + Double.parseDouble(et_num.getText().toString()));
        // The amount is read from et_num again at submit time and sent as an int, together with
        // shareId, type and the hashed password.
        new MyInfoService().exchangeChain(UserManager.getUserId(), shareId,
                type, Integer.parseInt(et_num.getText().toString()), payPassWord, new RxSubscriber<ChangeChainModel>(getActivity()) {
            @Override
            public void getNext(ChangeChainModel getCountModel) {
                if (!isActivityAvailable()) return;
                dismissLoadingDialog();
                // On success this closes MimeLimitExchangeActivity, opens MimeWalletActivity and
                // finishes the host activity.
                ActivityManager.getInstance().finishActivity(MimeLimitExchangeActivity.class);
                ToastUtils.showToast("兑换成功");
                startActivity(new Intent(getActivity(), MimeWalletActivity.class));
                getActivity().finish();


            }

            @Override
            public void getError(String message) {

                if (!isActivityAvailable()) return;
                dismissLoadingDialog();
                // Server error text is passed to UserLoginManager to handle, after the loading
                // dialog has been closed.
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                LogUtils.d("GJJ", "兑换失败" + message);
            }
        });


    }


}
