/*
 * Runs a recharge screen where the user picks WeChat Pay, Alipay or an offline remittance, types
 * an amount and submits it. initData uses the bound views, so they must be bound before it runs;
 * it attaches amount watchers and starts a fee-rate query. onClicks switches the selected channel
 * through updateView, and the submit branch reads the shared paytype string. WeChat and Alipay
 * submits first ask MyInfoService for an order and then pass it to that SDK; the blocking Alipay
 * call runs on a worker thread and reports back through mHandler. A remittance instead opens
 * MimeRechargeSuccessActivity and closes this screen when that one returns RESULT_OK.
 */
package com.alvatix.brilliancead.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.alipay.PayResult;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.paymodel.WxPayModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ITextWatcher;
import com.alvatix.brilliancead.view.dialog.RechargeSuccessDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MimeRechargeActivity extends BaseAct {

    @Bind(R.id.cz_tv_wallet)
    TextView czTvWallet;//钱包充值
    @Bind(R.id.cz_img_wallet)
    ImageView czImgWallet;
    @Bind(R.id.cz_tv_red_pack)
    TextView czTvRedPack;//红包充值
    @Bind(R.id.cz_img_red_pack)
    ImageView czImgRedPack;

    @Bind(R.id.tv_red_tip)
    TextView tvTip;//提示

    @Bind(R.id.ll_remittance_input)
    View viewRemittanceInput;//输入汇款视图
    @Bind(R.id.et_remittance_remit_money)
    EditText editRemittanceMoney;//汇款金额输入框
    @Bind(R.id.image_remittance_check)
    ImageView imageRemittanceCheck;
    @Bind(R.id.real_money)
    TextView realMoney;

    @Bind(R.id.ll_wx_input)
    View viewWxInput;//输入微信视图
    @Bind(R.id.et_wx_recharge_money)
    EditText editWxRechargeMoney;//微信充值金额
    @Bind(R.id.image_wx_check)
    ImageView imageWxCheck;

    @Bind(R.id.ll_zfb_input)
    View viewZfbInput;//输入支付宝视图
    @Bind(R.id.et_zfb_recharge_money)
    EditText editZfbRechargeMoney;//支付宝充值金额
    @Bind(R.id.image_zfb_check)
    ImageView imageZfbCheck;
    @Bind(R.id.ll_wx)
    LinearLayout llWx;
    @Bind(R.id.ll_zfb)
    LinearLayout llZfb;

    /**
     * Empty until a channel is chosen. "weiXin", "alPay" and "huikuan" each select a channel,
     * while "" and "reset" mean none is selected. editInput and the submit branch of onClicks both
     * branch on this value.
     */
    private String paytype = "";
    /**
     * Holds the amount string read at the last submit, and the Alipay success dialog later shows
     * it, so it must not be changed between submit and the pay result.
     */
    private String rechargeMoney;
    /**
     * Copied from the realMoney label at a remittance submit, so it carries the random two-digit
     * decimal part that editInput added.
     */
    private String realMoneyStr;
    /**
     * Starts at 4, is replaced by the "moneyType" intent extra when one is present, and is set to
     * 3 by the wallet area. It is sent with every recharge request, and the fee rate is forwarded
     * to the remittance screen only while it is 4.
     */
    private int moneyType = 4;

    /**
     * Filled from the WeChat order response in geWeixin.
     */
    String orderNo = "";

    private IWXAPI api;

    /**
     * Value of Message.what for Alipay results, which mHandler matches on to tell those messages
     * apart.
     */
    private static final int SDK_PAY_FLAG = 1;//阿里支付

    /**
     * Stays "0" unless cluFinalMoney receives a non-empty rate, and is then shown in the Alipay
     * success dialog and passed on for remittances.
     */
    private String rate = "0";

    /**
     * Kept as a field so the dialog's own button listener can reach it and dismiss it.
     */
    private RechargeSuccessDialog dialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_wallet_recharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(MimeRechargeActivity.this);
        ActionBar.setTitle(this, "充值");
        // Registration lets Event receive MessagePassword posts; onDestroy undoes it, and without
        // that the bus would keep a reference to the finished activity.
        EventBus.getDefault().register(this);
        // The WeChat API object must be created and registered here, before geWeixin calls
        // api.sendReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");

        // 获取上一个页面传递过来的参数
        Intent intent = getIntent();
        // When the extra is missing, getIntExtra returns the current value, so the default of 4 is
        // kept.
        if (intent != null) {
            moneyType = intent.getIntExtra("moneyType", moneyType);
        }

        // Each watcher passes its own EditText so that editInput can rewrite the field the user is
        // typing in.
        editRemittanceMoney.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                editInput(charSequence.toString(), editRemittanceMoney);
            }
        });
        editWxRechargeMoney.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                editInput(charSequence.toString(), editWxRechargeMoney);
            }
        });
        editZfbRechargeMoney.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                editInput(charSequence.toString(), editZfbRechargeMoney);
            }
        });
        // The fee rate is requested once, when the screen opens; until the reply arrives rate
        // stays "0".
        cluFinalMoney();
    }

    /**
     * Cleans a typed amount and, in remittance mode, builds the amount to transfer. A leading zero
     * followed by a digit is cut back to "0": "05" becomes "0" with the cursor at 1. That setText
     * fires the watcher again with "0", which is then short enough to skip this check.
     */
    private void editInput(String s, EditText editView) {
        if (s.startsWith("0") && s.trim().length() > 1) {
            // "0." is left alone so amounts such as "0.5" can be typed, but because it enters this
            // branch, the remittance label is not updated for such input.
            if (!s.substring(1, 2).equals(".")) {
                editView.setText(s.substring(0, 1));
                editView.setSelection(1);
            }
        } else if (paytype.equals("huikuan")) {
            // nextInt(100) gives 0 to 99, used as the two decimal digits of the amount to
            // transfer. A new value is drawn on every keystroke, so the shown amount changes each
            // time the text changes.
            Random rand1 = new Random();
            int random = rand1.nextInt(100);
            // For empty input, or input that starts with "0", the label shows a grey hint saying
            // that the two decimal places identify the user.
            if (TextUtils.isEmpty(s) || s.startsWith("0")) {
                realMoney.setText("小数点后两位用来识别您的身份");
                realMoney.setTextColor(getResources().getColor(R.color.color_C8C8C8));
            } else {
                // Values under 10 are padded to two digits: typing "100" with 7 drawn shows
                // "100.07", and with 42 drawn shows "100.42".
                if (random < 10) {
                    realMoney.setText(s + ".0" + random);
                } else {
                    realMoney.setText(s + "." + random);
                }
                realMoney.setTextColor(getResources().getColor(R.color.color_FF3323));
            }
        }
    }

    /**
     * Stores ty in paytype first, so editInput and the submit branch see the new channel. For each
     * of the three known types, only that channel's input is made focusable, shown and marked as
     * selected, and the other two are locked, hidden and unmarked. Any other value, such as
     * "reset", locks and hides all three.
     */
    private void updateView(String ty) {
        paytype = ty;
        if (ty.equals("weiXin")) {
            editRemittanceMoney.setFocusableInTouchMode(false);
            editRemittanceMoney.setFocusable(false);
            editRemittanceMoney.clearFocus();

            editZfbRechargeMoney.setFocusableInTouchMode(false);
            editZfbRechargeMoney.setFocusable(false);
            editZfbRechargeMoney.clearFocus();

            editWxRechargeMoney.setFocusableInTouchMode(true);
            editWxRechargeMoney.setFocusable(true);
            // requestFocus only works because this field was made focusable just above, so these
            // lines must stay in this order.
            editWxRechargeMoney.requestFocus();

            viewRemittanceInput.setVisibility(View.GONE);
            viewWxInput.setVisibility(View.VISIBLE);
            viewZfbInput.setVisibility(View.GONE);

            imageZfbCheck.setImageDrawable(getResources().getDrawable(R.mipmap.image_no_select));
            imageRemittanceCheck.setImageDrawable(getResources().getDrawable(R.mipmap.image_no_select));
            imageWxCheck.setImageDrawable(getResources().getDrawable(R.mipmap.image_select));
        } else if (ty.equals("alPay")) {
            editRemittanceMoney.setFocusableInTouchMode(false);
            editRemittanceMoney.setFocusable(false);
            editRemittanceMoney.clearFocus();

            editZfbRechargeMoney.setFocusableInTouchMode(true);
            editZfbRechargeMoney.setFocusable(true);
            editZfbRechargeMoney.requestFocus();

            editWxRechargeMoney.setFocusableInTouchMode(false);
            editWxRechargeMoney.setFocusable(false);
            editWxRechargeMoney.clearFocus();

            viewRemittanceInput.setVisibility(View.GONE);
            viewWxInput.setVisibility(View.GONE);
            viewZfbInput.setVisibility(View.VISIBLE);

            imageZfbCheck.setImageDrawable(getResources().getDrawable(R.mipmap.image_select));
            imageRemittanceCheck.setImageDrawable(getResources().getDrawable(R.mipmap.image_no_select));
            imageWxCheck.setImageDrawable(getResources().getDrawable(R.mipmap.image_no_select));
        } else if (ty.equals("huikuan")) {
            editRemittanceMoney.setFocusableInTouchMode(true);
            editRemittanceMoney.setFocusable(true);
            editRemittanceMoney.requestFocus();

            editZfbRechargeMoney.setFocusableInTouchMode(false);
            editZfbRechargeMoney.setFocusable(false);
            editZfbRechargeMoney.clearFocus();

            editWxRechargeMoney.setFocusableInTouchMode(false);
            editWxRechargeMoney.setFocusable(false);
            editWxRechargeMoney.clearFocus();

            viewRemittanceInput.setVisibility(View.VISIBLE);
            viewWxInput.setVisibility(View.GONE);
            viewZfbInput.setVisibility(View.GONE);

            imageZfbCheck.setImageDrawable(getResources().getDrawable(R.mipmap.image_no_select));
            imageRemittanceCheck.setImageDrawable(getResources().getDrawable(R.mipmap.image_select));
            imageWxCheck.setImageDrawable(getResources().getDrawable(R.mipmap.image_no_select));
        } else {
            editRemittanceMoney.setFocusableInTouchMode(false);
            editRemittanceMoney.setFocusable(false);
            editRemittanceMoney.clearFocus();

            editZfbRechargeMoney.setFocusableInTouchMode(false);
            editZfbRechargeMoney.setFocusable(false);
            editZfbRechargeMoney.clearFocus();

            editWxRechargeMoney.setFocusableInTouchMode(false);
            editWxRechargeMoney.setFocusable(false);
            editWxRechargeMoney.clearFocus();

            viewRemittanceInput.setVisibility(View.GONE);
            viewWxInput.setVisibility(View.GONE);
            viewZfbInput.setVisibility(View.GONE);

            imageZfbCheck.setImageDrawable(getResources().getDrawable(R.mipmap.image_no_select));
            imageRemittanceCheck.setImageDrawable(getResources().getDrawable(R.mipmap.image_no_select));
            imageWxCheck.setImageDrawable(getResources().getDrawable(R.mipmap.image_no_select));
        }
    }

    @OnClick({R.id.ll_wallet, R.id.rl_remittance, R.id.rl_zfb, R.id.rl_wx, R.id.tv_commit, R.id.ll_red})
    void onClicks(View v) {
        // Handling goes on only when Utils.isFastClick() returns true; this check comes on top of
        // the debouncing listener set by the binder.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // Switches to wallet recharge: moneyType becomes 3, the wallet marker replaces the
            // red-pack one, and the Alipay row is shown.
            case R.id.ll_wallet:
                moneyType = 3;
                czImgWallet.setVisibility(View.VISIBLE);
                czTvWallet.setEnabled(true);
                czImgRedPack.setVisibility(View.GONE);
                czTvRedPack.setEnabled(false);

                llZfb.setVisibility(View.VISIBLE);

                // Clearing the inputs fires their watchers while paytype still holds the old
                // channel, and in remittance mode that writes the hint into realMoney. realMoney
                // is cleared after them, so it ends up empty.
                editRemittanceMoney.setText("");
                editZfbRechargeMoney.setText("");
                editWxRechargeMoney.setText("");

                realMoney.setText("");
                tvTip.setVisibility(View.GONE);
                // "reset" deselects every channel, so a submit right after this shows the prompt
                // to choose a payment method.
                updateView("reset");
                break;
            case R.id.rl_remittance:
                updateView("huikuan");
                break;
            case R.id.rl_wx:
                // While MyApp.isCloseWx is set, a toast says the channel is under maintenance, and
                // paytype keeps its previous value.
                if (MyApp.isCloseWx) {
                    ToastUtils.showToast("通道维护中");
                    return;
                }
                updateView("weiXin");
                break;
            case R.id.rl_zfb:
                updateView("alPay");
                break;
            case R.id.tv_commit:
                if (paytype.equals("weiXin")) {
                    rechargeMoney = editWxRechargeMoney.getText().toString();//微信充值
                    // parseMoney turns unparseable text into 0, so "." or "abc" is rejected with
                    // the same prompt as an empty field or "0".
                    if (TextUtils.isEmpty(rechargeMoney) || parseMoney(rechargeMoney) <= 0) {
                        ToastUtils.showToast("请输入充值金额");
                        return;
                    }
                    // The password argument is empty here; the order request still goes out, and
                    // its reply launches the WeChat payment.
                    geWeixin(rechargeMoney, "");
                } else if (paytype.equals("alPay")) {
                    rechargeMoney = editZfbRechargeMoney.getText().toString();//支付宝充值金额
                    if (TextUtils.isEmpty(rechargeMoney) || parseMoney(rechargeMoney) <= 0) {
                        ToastUtils.showToast("请输入充值金额");
                        return;
                    }
                    getAliPay(rechargeMoney, "");
                } else if (paytype.equals("huikuan")) {
                    rechargeMoney = editRemittanceMoney.getText().toString();
                    // The amount sent onward is the displayed one, with its random decimals, not
                    // the whole amount the user typed.
                    realMoneyStr = realMoney.getText().toString();
                    if (TextUtils.isEmpty(rechargeMoney) || parseMoney(rechargeMoney) <= 0) {
                        ToastUtils.showToast("请输入充值金额");
                        return;
                    }
                    // Only whole hundreds pass: "300" gives a remainder of 0, while "250" gives 50
                    // and shows a toast. Double.valueOf cannot throw here because parseMoney
                    // already parsed the same text.
                    if (Double.valueOf(rechargeMoney) % 100 != 0) {
                        ToastUtils.showToast("充值金额为100的整数倍");
                        return;
                    }
                    // When the label is empty, the method returns without any message.
                    if (TextUtils.isEmpty(realMoneyStr)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("money", realMoneyStr);
                    bundle.putInt("moneyType", moneyType);
                    // The fee rate is forwarded only for moneyType 4; after the wallet area sets
                    // 3, the next screen gets no "rate" key.
                    if (moneyType == 4) {
                        bundle.putString("rate", rate);
                    }
                    // Request code 2730 is matched in onActivityResult to close this screen after
                    // a successful remittance.
                    startActivityForResult(MimeRechargeSuccessActivity.class, bundle, 2730);
                } else {
                    // Reached when paytype is "" or "reset", that is, before any channel has been
                    // chosen.
                    ToastUtils.showToast("请选择支付方式");
                }
                break;
        }
    }

    /**
     * Returns 0 for text that is not a number, so callers can treat a bad amount the same as a
     * missing or zero one.
     */
    private double parseMoney(String s) {
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 查询手续费
     */
    private void cluFinalMoney() {
        // Requests the fee rate for the current user with argument 15. A non-empty reply becomes
        // rate and shows tvTip only when it is non-zero; an error reply changes nothing, so rate
        // stays "0".
        new MyInfoService().
                withdrawalFee(UserManager.getUserId(), 15, new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String rates) {
                        if (!TextUtils.isEmptys(rates)) {
                            rate = rates;
                            // Compares the parsed number, not the text, so "0" and "0.00" both
                            // hide the tip.
                            if (Double.parseDouble(rates) == 0) {
                                tvTip.setVisibility(View.GONE);
                            } else {
                                tvTip.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void getError(String msg) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 回执线下汇款成功
        if (requestCode == 2730 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * 密码窗返回来的密码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        // Runs on the main thread because of ThreadMode.MAIN. Only a message whose string is
        // "weiXin" has an effect, and that effect is to finish the activity.
        if (messagePassword.getString().equals("weiXin")) {
            //微信支付
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putString("money", editWxRechargeMoney.getText().toString());
            bundle.putString("paytype", "8");
            finish();
        }
    }

    /**
     * 汇款
     *
     * @param price    转账的金额
     * @param transfer 汇款人
     * @param payPwd   用户输入的密码
     */
    void addRecharge(String price, String transfer, String payPwd) {
        // Sends a remittance request on channel 10 with the payer name and password. The loading
        // dialog shown here is dismissed on success and on error, unless the activity is already
        // finishing.
        showLoadingDialog();
        new MyInfoService().
                doaddRecharge(UserManager.getUserId(),
                        price,
                        moneyType,
                        10,
                        transfer,
                        payPwd,
                        new RxSubscriber<String>(this) {
                            @Override
                            public void getNext(String readRecords) {
                                // The isFinishing guards skip UI work when the reply arrives after
                                // the screen has started to close.
                                if (isFinishing()) return;
                                dismissLoadingDialog();
                            }

                            @Override
                            public void getError(String msg) {
                                if (isFinishing()) return;
                                dismissLoadingDialog();
                                LogUtils.d("GJJ", "充值失败" + msg);
                                // Error text goes to UserLoginManager, which decides how to
                                // present it to the user.
                                UserLoginManager.getInstance().errorMessageHandle(MimeRechargeActivity.this, msg);
                            }
                        });
    }

    /**
     * 微信支付
     *
     * @param price 支付的金额
     * @param pwd   用户输入的密码
     */
    private void geWeixin(String price, String pwd) {
        // Requests a WeChat order on channel 8. The reply's fields are copied as they are into a
        // PayReq, and api.sendReq passes it to the WeChat app; this method does not receive the
        // payment outcome.
        new MyInfoService().
                doaddWxRecharge(UserManager.getUserId(),
                        price,
                        moneyType,
                        8,
                        "",
                        pwd,
                        new RxSubscriber<WxPayModel>(this) {
                            @Override
                            public void getNext(WxPayModel readRecords) {
                                if (isFinishing()) return;
                                // The order number is kept on the activity so later steps in the
                                // WeChat flow can use it.
                                orderNo = readRecords.getOrderNo();
                                PayReq req = new PayReq();
                                req.appId = readRecords.getAppid();
                                req.partnerId = readRecords.getPartnerid();
                                req.prepayId = readRecords.getPrepayid();
                                req.packageValue = readRecords.getPackageX();
                                req.nonceStr = readRecords.getNoncestr();
                                req.timeStamp = readRecords.getTimestamp();
                                req.sign = readRecords.getSign();
                                api.sendReq(req);
                            }

                            @Override
                            public void getError(String msg) {
                                if (isFinishing()) return;
                                UserLoginManager.getInstance().errorMessageHandle(MimeRechargeActivity.this, msg);
                            }
                        });
    }

    /***
     * 阿里支付
     */
    private void getAliPay(String price, String pwd) {
        // Requests an Alipay order on channel 9, and the reply string is the order info that
        // PayTask.pay takes.
        new MyInfoService().
                doaddRecharge(UserManager.getUserId(),
                        price,
                        moneyType,
                        9,
                        "",
                        pwd,
                        new RxSubscriber<String>(this) {
                            @Override
                            public void getNext(final String readRecords) {
                                if (isFinishing()) return;
                                // PayTask.pay blocks until the user finishes in Alipay, so it runs
                                // on a new thread. Its result is posted to mHandler, which brings
                                // it back to the main thread before any UI is touched.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(MimeRechargeActivity.this);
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
                            public void getError(String msg) {
                                if (isFinishing()) return;
                                UserLoginManager.getInstance().errorMessageHandle(MimeRechargeActivity.this, msg);
                            }
                        });
    }

    /***
     * 处理阿里支付
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String result = payResult.getResult();
                    // The parsed response is read only when the result text is non-empty. The
                    // status check below uses resultStatus and does not depend on this block.
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        JSONObject objectResponse = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                        String orderNum = objectResponse.getString("out_trade_no");
                    }
                    String resultStatus = payResult.getResultStatus();
                    // "9000" shows the success dialog with the submitted amount and the fee rate,
                    // and its button dismisses the dialog and closes the screen. "8000" says the
                    // result is still being confirmed, and any other status shows a failure toast.
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        dialog = new RechargeSuccessDialog(MimeRechargeActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                finish();
                            }
                        }, rechargeMoney, rate);
                        dialog.show();
                    } else if (android.text.TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToast("支付结果确认中");
                    } else {
                        ToastUtils.showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check makes this call harmless when initData never registered the
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
