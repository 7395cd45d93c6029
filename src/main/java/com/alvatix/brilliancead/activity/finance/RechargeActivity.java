/*
 * Screen for topping up a wallet by Alipay or by remittance to one of two accounts. Every edit of
 * the amount is validated: only positive multiples of 100 enable submit, and for remittance a
 * random two-digit cents suffix is appended to form realMoneyStr. Alipay fetches an order string
 * from the server, runs the payment on a worker thread and reports back through mHandler.
 * Remittance shows a PayDialog and continues only when EventBus delivers the entered password.
 * payType, flag, needMoney and realMoneyStr are shared state: input and the chosen way rewrite
 * them, and submission reads them.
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
 * 钱包充值
 */
public class RechargeActivity extends BaseAct {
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
    /**
     * Tracks whether threeWay is shown. It starts true, so the toggle inside the first changeState
     * call in initData collapses the list.
     */
    private boolean isUp = true;
    /**
     * Starts at 10 to match the account row selected in initData. onViewClicked sets 9 for the
     * Alipay row and 10 for either account.
     */
    private int payType = 10;
    private int moneyType = 3;
    /***
     * 支付宝支付业务
     */
    private static final int SDK_PAY_FLAG = 1;
    private String rate;
    /**
     * flag holds "company" or "people" once a remittance row is chosen and is not cleared when
     * Alipay is picked. needMoney is the validated whole amount and realMoneyStr the amount with
     * its random cents; both are reset on each edit.
     */
    private String flag, needMoney, realMoneyStr;//转入公司账户  转入个人账户
    private RechargeSuccessDialog dialog = null;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultInfo = payResult.getResult();

                    if (!TextUtils.isEmpty(resultInfo)) {
                        JSONObject jsonObject = JSON.parseObject(resultInfo);
                        JSONObject object = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                        String string = object.getString("out_trade_no");
                    }

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        // Confirming the dialog closes both the dialog and the screen.
                        dialog = new RechargeSuccessDialog(RechargeActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                finish();
                            }
                        }, realMoneyStr, rate);
                        dialog.show();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果还在等待确认
                        if (android.text.TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToast("支付结果确认中");
                        } else {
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "钱包充值");
        ActionBar.showBack(this);
        // Registration has to happen before any PayDialog is shown, since the remittance password
        // only comes back as an EventBus event.
        EventBus.getDefault().register(this);
        // Selects the company row at start, which also sets flag. needMoney is still null here, so
        // no cents suffix is generated yet.
        changeState("company");
        getRedMoney();
        cluFinalMoney();
        initEdit();
    }

    /**
     * 计算手续费
     */
    private void cluFinalMoney() {
        // Fetches the rate asynchronously. rate keeps its previous value when the reply is empty,
        // and errors are ignored.
        new MyInfoService().withdrawalFee(UserManager.getUserId(), 15, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String o) {
                if (!TextUtils.isEmptys(o)) {
                    rate = o;
                }
            }

            @Override
            public void getError(String message) {

            }
        });
    }

    /**
     * 初始化输入板
     */
    private void initEdit() {
        editMoney.addTextChangedListener(new ITextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Both derived amounts are dropped first, so a rejected entry can never leave an
                // older valid amount behind for submission.
                needMoney = null;
                realMoneyStr = null;
                if (!TextUtils.isEmpty(editable.toString())) {
                    editInput(editable.toString(), editMoney);
                } else {
                    tvSubmit.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_submit, R.id.view_pay_way, R.id.view_zfb, R.id.view_to_company, R.id.view_to_people})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit://提交
                // Submission goes ahead only when Utils.isFastClick returns true.
                if (!Utils.isFastClick()) return;
                conformData();
                break;
            case R.id.view_pay_way:
                // Only toggles the list of ways; payType and flag stay as they are.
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
            case R.id.view_zfb://支付宝
                payType = 9;
                changeState("zfb");
                break;
            case R.id.view_to_company://公司账户
                payType = 10;
                flag = "company";
                changeState("company");
                break;
            case R.id.view_to_people://法人账户
                payType = 10;
                flag = "people";
                changeState("people");
                break;
        }
    }

    /**
     * Sets the submit button's state and fills needMoney. A leading zero followed by another
     * digit, as in "05", is cut back to "0"; that setText re-enters afterTextChanged with "0",
     * which parses to 0 and stays disabled. "0.5" keeps its text but is disabled. "300" leaves
     * remainder 0, so needMoney becomes "300" and submit is enabled, while "250" leaves 50 and is
     * rejected.
     */
    private void editInput(String input, EditText editText) {
        if (input.startsWith("0") && input.trim().length() > 1) {
            if (!input.substring(1, 2).equals(".")) {
                editText.setText(input.substring(0, 1));
                editText.setSelection(1);
            }
            tvSubmit.setEnabled(false);
        } else {
            double v;
            try {
                // Text that is not a number, such as "." alone, disables submit instead of
                // throwing.
                v = Double.parseDouble(input);
            } catch (NumberFormatException e) {
                tvSubmit.setEnabled(false);
                return;
            }
            if (v > 0) {
                double reminder = v % 100;
                if (reminder == 0) {
                    needMoney = input;
                    tvSubmit.setEnabled(true);
                    // With a remittance account chosen, realMoneyStr is built at once: "300"
                    // becomes, for example, "300.07" or "300.42".
                    if (!TextUtils.isEmpty(flag)) {
                        addRandomValue(input);
                    }
                } else {
                    tvSubmit.setEnabled(false);
                }
            } else {
                tvSubmit.setEnabled(false);
            }
        }
    }

    private void conformData() {
        // Alipay sends only needMoney. Remittance needs both realMoneyStr and flag, and otherwise
        // the click does nothing.
        switch (payType) {
            case 9://支付宝
                getAliPay(needMoney, "");
                break;
            case 10://汇款
                if (!TextUtils.isEmpty(realMoneyStr) && !TextUtils.isEmpty(flag)) {
                    // Event matches the "remittance" tag when the dialog posts the password back.
                    PayDialog payDialog = new PayDialog(this, "remittance");
                    payDialog.show();
                }
                break;

        }
    }

    /**
     * 支付宝
     */
    private void getAliPay(String money, String pwd) {
        // The Alipay path uses the same recharge call with an empty remark and password. Its reply
        // is used as the order string handed to PayTask.
        new MyInfoService().doaddRecharge(UserManager.getUserId(), money, moneyType, payType, "", pwd, new RxSubscriber<String>(this) {
            @Override
            public void getNext(final String readRecords) {
                // The reply can arrive after the user has left the screen, and this check keeps a
                // payment thread from starting for a finishing screen.
                if (isFinishing()) {
                    return;
                }
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // PayTask.pay blocks until the Alipay flow ends, so it runs on this new
                        // thread. The raw result is then posted to mHandler under SDK_PAY_FLAG.
                        PayTask alipay = new PayTask(RechargeActivity.this);
                        String result = alipay.pay(readRecords, true);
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
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(RechargeActivity.this, message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        // Events with other tags are ignored. flag decides the remark, and anything other than
        // "company" is sent as the legal-person account.
        if (messagePassword.getString().equals("remittance")) {
            String remark;
            //转入公司
            if (flag.equals("company")) {
                remark = "公司账户";
            } else {
                remark = "法人账户";
            }
            // The password is sent as its MD5 hash in UTF-8, together with realMoneyStr, which is
            // the amount including the random cents.
            addRecharge(realMoneyStr, remark, StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        }
    }

    private void addRecharge(String money, String remark, String payPwd) {
        // Both callbacks dismiss this loading dialog unless the screen is already finishing.
        showLoadingDialog();
        new MyInfoService().doaddRecharge(UserManager.getUserId(), money, moneyType, payType, remark, payPwd, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String o) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();

                dialog = new RechargeSuccessDialog(RechargeActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The exact amount with its cents and the account flag are passed on to
                        // RechargeSuccessActivity before this screen closes.
                        Intent intent = new Intent(RechargeActivity.this, RechargeSuccessActivity.class);
                        intent.putExtra("money", realMoneyStr);
                        intent.putExtra("tag", flag);
                        startActivity(intent);
                        finish();
                    }
                }, realMoneyStr, rate);
                dialog.show();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(RechargeActivity.this, message);
            }
        });
    }

    /**
     * Refreshes the form after a way is picked. It re-enables submit if needMoney holds a positive
     * multiple of 100, flips the list's visibility and draws new cents for a remittance account.
     * It then marks the chosen row. Because the list is always toggled, picking a row from the
     * open list closes it.
     */
    private void changeState(String selectWay) {
        // needMoney is only ever set by editInput after validation, so this block can turn submit
        // on but never off.
        if (!TextUtils.isEmpty(needMoney)) {
            double v = Double.parseDouble(needMoney);
            if (v > 0) {
                double reminder = v % 100;
                if (reminder == 0) {
                    tvSubmit.setEnabled(true);
                }
            }
        }
        if (isUp) {
            isUp = false;
            imgArrow.setBackgroundResource(R.drawable.cc_down);
            threeWay.setVisibility(View.GONE);
        } else {
            isUp = true;
            imgArrow.setBackgroundResource(R.drawable.cc_up);
            threeWay.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(needMoney)) {
            if (!TextUtils.isEmpty(flag)
                    && (flag.equals("company") || flag.equals("people"))) {
                // A new random suffix is drawn on each call, so switching rows changes
                // realMoneyStr, for example from "300.07" to "300.63".
                addRandomValue(needMoney);
            }
        }
        switch (selectWay) {
            case "zfb":
                tvZfb.setSelected(true);
                tvToCompany.setSelected(false);
                tvToPeople.setSelected(false);

                imgZfb.setVisibility(View.VISIBLE);
                imgToCompany.setVisibility(View.GONE);
                imgToPeople.setVisibility(View.GONE);

                tvPayWay.setText("支付宝");
                break;
            case "company":
                flag = "company";
                tvZfb.setSelected(false);
                tvToCompany.setSelected(true);
                tvToPeople.setSelected(false);

                imgZfb.setVisibility(View.GONE);
                imgToCompany.setVisibility(View.VISIBLE);
                imgToPeople.setVisibility(View.GONE);

                tvPayWay.setText("汇款至公司账户");
                break;
            case "people":
                flag = "people";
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
     * 产生0到99的随机数，再加在金额的尾部。
     */
    private void addRandomValue(String input) {// 添加随机数
        // realMoneyStr is only replaced when flag names an account and input is non-empty with no
        // leading zero. Otherwise the earlier value stays.
        if (flag.equals("company") || flag.equals("people")) {
            Random random = new Random();
            // nextInt(100) yields 0 to 99. Values below 10 are zero-padded, so 5 gives ".05" and
            // not ".5", which would read as 50 cents.
            int randNum = random.nextInt(100);
            if (!TextUtils.isEmpty(input)) {
                if (!input.startsWith("0")) {
                    if (randNum < 10) {
                        realMoneyStr = input + ".0" + randNum;
                    } else {
                        realMoneyStr = input + "." + randNum;
                    }
                }
            }
        }
    }

    /**
     * 红包余额
     */
    private void getRedMoney() {
        // Shows the stored amount for type 102, formatted by MathUtils.formatDoubleToInt.
        double redMoney = FinanceManager.getMoneyNumByType(102);
        tvLastMoney.setText(MathUtils.formatDoubleToInt(redMoney));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check skips unregistering an instance that EventBus does not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
