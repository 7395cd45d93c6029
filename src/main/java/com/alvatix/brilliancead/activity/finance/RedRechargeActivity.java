/*
 * Lets the user top up the red-packet balance. The amount must be a positive multiple of 100, paid
 * by Alipay or by transfer to a company or legal-person account. editInput keeps needMoney and the
 * submit button's state in step with the text. Picking a transfer also fills realMoneyStr with the
 * amount plus random cents. Alipay fetches an order from MyInfoService, pays on a worker thread
 * and reports through mHandler. Transfers show a PayDialog and continue when a matching
 * MessagePassword event arrives. Both paths end in a RechargeSuccessDialog showing the fee rate
 * fetched at start-up.
 */
package com.alvatix.brilliancead.activity.finance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.alipay.PayResult;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ITextWatcher;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.finace.FinanceManager;
import com.alvatix.brilliancead.view.PayDialog;
import com.alvatix.brilliancead.view.dialog.RechargeSuccessDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 红包账户--->充值
 */
public class RedRechargeActivity extends BaseAct {

    @Bind(R.id.tv_last_money)
    TextView tvLastMoney;
    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.tv_pay_way)
    TextView tvPayWay;
    @Bind(R.id.img_arrow)
    ImageView imgArrow;
    @Bind(R.id.tv_zfb)
    TextView tvZfb;
    @Bind(R.id.img_zfb)
    ImageView imgZfb;
    @Bind(R.id.tv_to_company)
    TextView tvToCompany;
    @Bind(R.id.img_to_company)
    ImageView imgToCompany;
    @Bind(R.id.tv_to_people)
    TextView tvToPeople;
    @Bind(R.id.img_to_people)
    ImageView imgToPeople;
    @Bind(R.id.view_three_way)
    LinearLayout threeWay;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this,"红包充值");
        ActionBar.showBack(this);
        EventBus.getDefault().register(this);
        changeState(type_zfb);
        getRedMoney();
        cluFinalMoney();
        initEdit();
    }



    /**
     * Passed to both success dialogs. It stays "0" when the fetch fails or answers empty, because
     * only a non-empty response replaces it.
     */
    private String rate = "0";
    //获取费率
    private void cluFinalMoney() {
        // getError does nothing, so a failed request silently keeps the default rate.
        new MyInfoService().withdrawalFee(UserManager.getUserId(), 15, new RxSubscriber<String>(this) {
            @Override
            public void getError(String error) {
            }

            @Override
            public void getNext(String t) {
                if (!TextUtils.isEmptys(t)) {
                    rate = t;
                }
            }
        });

    }

    /**
     * Tags the message that getAliPay's worker thread sends to mHandler. mHandler is created while
     * the activity is constructed, so it handles messages on the main thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string returned by PayTask.pay, and its
                    // resultStatus decides which branch below runs.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    if (!TextUtils.isEmpty(resultInfo)){
                        JSONObject jsonObject = JSON.parseObject(resultInfo);
                        JSONObject object = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                        object.getString("out_trade_no");
                    }
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        // The success dialog shows realMoneyStr and rate; its button dismisses it
                        // and closes the activity.
                        dialog = new RechargeSuccessDialog(RedRechargeActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                finish();
                            }
                        },realMoneyStr,rate);
                        dialog.show();

                    } else if (android.text.TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToast("支付结果确认中");
                    } else {
                        ToastUtils.showToast("支付失败");
                    }
                    break;
                }
            }
        }
    };
    private static final String type_zfb = "zfb";
    private static final String type_company = "company";
    private static final String type_people = "people";
    /**
     * Flipped by every changeState call as well as by the pay_way row, so it tracks whether
     * threeWay is showing.
     */
    private boolean isUp = true;       //是否展开
    private String needMoney;          //输入框的金额
    private String realMoneyStr;      //汇款金额（加了随机小数）
    private int payType = 9;          //支付方式（9支付宝 10线下汇款）
    /**
     * Sent unchanged as moneyType in both doaddRecharge calls.
     */
    private int moneyType = 4;
    /**
     * Never cleared once set, so it keeps the last transfer option even after switching back to
     * Alipay. Its non-empty state is what makes editInput add random cents.
     */
    private String flag;           // company 公司账户, people 法人账户
    /**
     * Kept in a field so the button listeners created alongside the dialog can dismiss it.
     */
    private RechargeSuccessDialog dialog = null;

    @OnClick({R.id.tv_submit, R.id.view_pay_way, R.id.view_zfb, R.id.view_to_company, R.id.view_to_people})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Submission proceeds only when Utils.isFastClick() returns true, on top of the
                // binder's debouncing.
                if (!Utils.isFastClick()) {
                    return;
                }
                conformData();
                break;
            case R.id.view_pay_way:  //展开/收起三种充值方式
                if (isUp) {
                    isUp = false;
                    imgArrow.setBackgroundResource(R.drawable.cc_down);
                    threeWay.setVisibility(View.GONE);
                } else {
                    isUp = true;
                    imgArrow.setBackgroundResource(R.drawable.cc_up);
                    threeWay.setVisibility(View.VISIBLE);
                }
                break;
            // Choosing Alipay sets payType 9 but leaves flag as it was.
            case R.id.view_zfb:
                payType = 9;
                changeState(type_zfb);
                break;
            // Both transfer rows use payType 10 and differ only in flag, which later picks the
            // remark text.
            case R.id.view_to_company:
                payType = 10;
                flag = "company";
                changeState(type_company);
                break;
            case R.id.view_to_people:
                payType = 10;
                flag = "people";
                changeState(type_people);
                break;
        }
    }

    /**
     * 输入框监听
     */
    private void initEdit() {
        editMoney.addTextChangedListener(new ITextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // An empty box clears needMoney and disables submit; any other text goes through
                // editInput for validation.
                if (!TextUtils.isEmpty(s.toString())) {
                    editInput(s.toString(), editMoney);
                } else {
                    needMoney = null;
                    tvSubmit.setEnabled(false);
                }
            }
        });
    }

    /**
     * 充值100的倍数
     */
    private void editInput(String s, EditText edit) {
        // "05" has head "5", so the text is reset to "0" with the cursor after it. That
        // re-triggers the watcher with "0", which fails the amount check and keeps submit
        // disabled. "0.5" keeps its text but is still rejected.
        if (s.startsWith("0") && s.trim().length() > 1) {
            String head = s.substring(1, 2);
            if (!head.equals(".")) {
                edit.setText(s.substring(0, 1));
                edit.setSelection(1);
            }
            needMoney = null;
            tvSubmit.setEnabled(false);
        } else {
            double aDouble;
            // Text that does not parse, such as a lone ".", disables submit instead of throwing.
            try {
                aDouble = Double.parseDouble(s);
            } catch (NumberFormatException e) {
                needMoney = null;
                tvSubmit.setEnabled(false);
                return;
            }
            // "300" passes (300 % 100 == 0) and enables submit, while "250" or "0" fails. With a
            // transfer option chosen, each accepted edit draws new random cents.
            if ((aDouble > 0) && (aDouble % 100 == 0)) {
                needMoney = s;
                tvSubmit.setEnabled(true);
                if (!TextUtils.isEmpty(flag)) {
                    addRandomValue(s);
                }
            } else {
                needMoney = null;
                tvSubmit.setEnabled(false);
            }
        }
    }

    /**
     * 确认提交
     */
    private void conformData() {
        // Alipay sends needMoney with an empty password. A transfer needs both realMoneyStr and
        // flag; without them the click does nothing.
        switch (payType) {
            case 9:
                getAliPay(needMoney, "");
                break;
            case 10:
                if (!TextUtils.isEmpty(realMoneyStr) && !TextUtils.isEmpty(flag)) {
                    // The "remittance" tag is the same string Event checks on the MessagePassword
                    // it receives.
                    PayDialog payDialog=new PayDialog(this,"remittance");
                    payDialog.show();
                }
                break;
        }
    }

    /**
     * 支付宝
     * 获取支付相关信息
     */
    private void getAliPay(String amount, String pwd) {
        // Uses the same doaddRecharge endpoint as addRecharge, with an empty remark. The returned
        // string is the order info handed to PayTask.
        new MyInfoService().doaddRecharge(UserManager.getUserId(), amount, moneyType, payType, "", pwd, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String orderInfo) {
                // These isFinishing checks stop callbacks that arrive after the screen closes from
                // starting a payment or showing errors.
                if (isFinishing()) return;
                // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and
                // posts its result to mHandler for the main thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(RedRechargeActivity.this);
                        String result = alipay.pay(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
            @Override
            public void getError(String error) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(RedRechargeActivity.this, error);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        // Only events tagged "remittance" are handled. The remark is picked from flag, and the
        // password is MD5-hashed as UTF-8 before realMoneyStr, the randomised amount, is sent.
        if (messagePassword.getString().equals("remittance")) {
            String remark = "";
            if (flag.equals("company")) {
                remark = "公司账户";
            } else {
                remark = "法人账户";
            }
            addRecharge(realMoneyStr, remark, StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        }
    }


    /**
     * 线下充值
     */
    private void addRecharge(String amount, String remark, String pwd) {
        // The loading dialog is dismissed in both callbacks, after the isFinishing check.
        showLoadingDialog();
        new MyInfoService().doaddRecharge(UserManager.getUserId(), amount, moneyType, payType, remark, pwd, new RxSubscriber<String>(this) {
            @Override
            public void getError(String msg) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(RedRechargeActivity.this, msg);
            }

            @Override
            public void getNext(String t) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                // Unlike the Alipay path, this dialog's button opens RechargeSuccessActivity with
                // the amount and flag before finishing.
                dialog = new RechargeSuccessDialog(RedRechargeActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intent = new Intent(RedRechargeActivity.this, RechargeSuccessActivity.class);
                        intent.putExtra("money", realMoneyStr);
                        intent.putExtra("tag", flag);
                        startActivity(intent);
                        finish();
                    }
                },realMoneyStr,rate);
                dialog.show();
            }
        });
    }

    private void changeState(String type) {
        // Re-enables submit when the current needMoney still passes the multiple-of-100 rule, but
        // never disables it.
        if (!TextUtils.isEmpty(needMoney)) {
            double aDouble = Double.parseDouble(needMoney);
            if ((aDouble > 0) && (aDouble % 100 == 0)) {
                tvSubmit.setEnabled(true);
            }
        }

        // Each call flips the list's expanded state, just as tapping the pay_way row does, so
        // picking a method while the list is open collapses it.
        if (isUp) {
            isUp = false;
            imgArrow.setBackgroundResource(R.drawable.cc_down);
            threeWay.setVisibility(View.GONE);
        } else {
            isUp = true;
            imgArrow.setBackgroundResource(R.drawable.cc_up);
            threeWay.setVisibility(View.VISIBLE);
        }
        // The random cents are regenerated whenever a transfer flag and an amount both exist, so
        // realMoneyStr changes each time a method is picked.
        if (!TextUtils.isEmpty(needMoney)) {
            if (!TextUtils.isEmpty(flag)) {
                if (flag.equals("company") || flag.equals("people")) {
                    addRandomValue(needMoney);
                }
            }
        }
        // Only the chosen row is selected and shows its check image, and tvPayWay takes that
        // method's label.
        switch (type) {
            case type_zfb:
                //线上支付宝
                tvZfb.setSelected(true);
                tvToCompany.setSelected(false);
                tvToPeople.setSelected(false);
                imgZfb.setVisibility(View.VISIBLE);
                imgToCompany.setVisibility(View.GONE);
                imgToPeople.setVisibility(View.GONE);
                tvPayWay.setText("支付宝");
                break;
            case type_company:
                //公司账号
                tvZfb.setSelected(false);
                tvToCompany.setSelected(true);
                tvToPeople.setSelected(false);
                imgZfb.setVisibility(View.GONE);
                imgToCompany.setVisibility(View.VISIBLE);
                imgToPeople.setVisibility(View.GONE);
                tvPayWay.setText("汇款至公司账户");
                break;
            case type_people://法人账号
                tvZfb.setSelected(false);
                tvToCompany.setSelected(false);
                tvToPeople.setSelected(true);
                imgZfb.setVisibility(View.GONE);
                imgToCompany.setVisibility(View.GONE);
                imgToPeople.setVisibility(View.VISIBLE);
                tvPayWay.setText("汇款至法人账户");
                break;
        }
    }

    /**
     * 给金额加随机的两位小数，如：200.03
     */
    private void addRandomValue(String needMoney) {
        // With needMoney "500", pf 7 gives "500.07" and pf 45 gives "500.45". pf ranges from 0 to
        // 99, so exactly two digits follow the point. An amount starting with "0" leaves the
        // previous realMoneyStr unchanged.
        if (flag.equals("company") || flag.equals("people")) {
            Random random = new Random();
            int pf = random.nextInt(100);
            if (!TextUtils.isEmpty(needMoney) && !needMoney.startsWith("0")) {
                if (pf < 10) {
                    realMoneyStr = needMoney + "." + "0" + pf;
                } else {
                    realMoneyStr = needMoney + "." + pf;
                }
            }
        }
    }

    /**
     * 获取红包余额
     */
    private void getRedMoney() {
        // The balance is read from FinanceManager with type 101 and shown through
        // MathUtils.formatDoubleToInt.
        double redPacketsBanlance = FinanceManager.getMoneyNumByType(101);
        tvLastMoney.setText(MathUtils.formatDoubleToInt(redPacketsBanlance));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks registration first, so it only unregisters what initData registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
