/*
 * Collects an invoice request (amount, personal or company type, company title and taxpayer code),
 * works out the fee from the server's tax rate, and charges that fee through the wallet, WeChat or
 * Alipay. initData loads the invoiceable limit and rate, then the wallet balance a second later.
 * onClick validates the form and either opens a password dialog for the wallet or calls btnCommit
 * straight away. Payment outcomes come back through the EventBus event handler, mHandler (Alipay)
 * and onActivityResult (PayingActivity), and all of them end in a success or failure dialog. State
 * such as payType, realPayMoney, dAmount, orderNo and payPwd is shared across these callbacks, so
 * the order in which they run matters.
 */
package com.alvatix.brilliancead.activity.finance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.alipay.PayResult;
import com.alvatix.brilliancead.api.service.FinanceService;
import com.alvatix.brilliancead.model.MoneyModel;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.finance.InvoiceAmountModel;
import com.alvatix.brilliancead.model.paymodel.WxPayModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.PayDialog;
import com.alvatix.brilliancead.view.dialog.InvoiceAmountDialog;
import com.alvatix.brilliancead.view.dialog.InvoicingDialog;
import com.alvatix.brilliancead.view.dialog.InvoicingFailDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Depends on BaseAct to inflate getLayoutId() and run view binding before initData, because
 * initData uses the bound fields straight away.
 */
public class PyhsicalNewActivity extends BaseAct {
    @Bind(R.id.edit_amount)
    EditText editAmount;
    @Bind(R.id.text_amount)
    TextView textAmount;
    @Bind(R.id.tv_invoiceTaxRate)
    TextView tv_invoiceTaxRate;
    @Bind(R.id.tv_personal)
    TextView tvPersonal;
    @Bind(R.id.check_personal)
    CheckBox checkPersonal;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.check_company)
    CheckBox checkCompany;
    @Bind(R.id.edit_invoice_title)
    EditText editInvoiceTitle;
    @Bind(R.id.edit_identification_code)
    EditText editIdentificationCode;
    @Bind(R.id.view_company_type)
    View viewCompanyType;
    @Bind(R.id.image_wallet)
    ImageView imageWallet;
    @Bind(R.id.image_wechat)
    ImageView imageWechat;
    @Bind(R.id.image_zfb)
    ImageView imageZfb;
    @Bind(R.id.text_wallet)
    TextView textWallet;
    @Bind(R.id.text_money)
    TextView textMoney;
    /**
     * It starts at 0, the company type, which matches the company option being the enabled one in
     * initData.
     */
    private int invoiceType; //发票类型 0：企业发票；1：个人发票
    /**
     * 0 means no method has been chosen yet, and confirm refuses to proceed in that case.
     */
    private int payType = 0;//支付方式 1：微信；2：支付宝；3：钱包
    private double accessAmount = 0; //可开票金额
    private double poundage = 0;// 费率管理
    /**
     * The fee to pay, equal to poundage times the typed amount, updated on every edit of
     * editAmount.
     */
    private double realPayMoney;// 实际支付的
    private IWXAPI api;
    /**
     * The wallet balance fetched by getMoneyPerson; it stays 0 until that call succeeds.
     */
    private double money;
    /**
     * Set only by the WeChat order response and read back when the "wxpay" event arrives and in
     * checkInvoiceResult.
     */
    private String orderNo;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Filled only by the "WalletPay" event, before btnCommit runs again.
     */
    private String payPwd;// 钱包支付 支付密码
    /**
     * Set when confirm is pressed and kept so that the password event can resubmit the same amount
     * and PayingActivity receives it.
     */
    private double dAmount;// 开票金额
    private String invoiceTitle = "";// 发票抬头
    private String identificationCode = "";// 纳税人识别号

    @Override

    public int getLayoutId() {
        return R.layout.activtiy_pyhsical_new;
    }

    /**
     * EventBus delivers to this activity only between onStart and onStop, so password and WeChat
     * result events that arrive while it is stopped are not handled here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "新增发票");
        ActionBar.showBack(this);
        // Sets the starting appearance to the company type, in line with invoiceType's default of
        // 0.
        tvPersonal.setEnabled(false);
        tvCompany.setEnabled(true);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // On each change the fee is recomputed; for example, a rate of 0.05 and an amount of 200
        // gives realPayMoney 10. Empty input resets the fee to 0, and text that fails to parse
        // leaves the previous fee shown.
        editAmount.addTextChangedListener(new DecimalInputTextWatcher(editAmount, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                if (TextUtils.isEmpty(editAmount.getText().toString())) {
                    realPayMoney = 0;
                    textMoney.setText(MathUtils.formatDouble(realPayMoney));
                } else {
                    try {
                        String amount = editAmount.getText().toString();
                        double dAmount = Double.parseDouble(amount);
                        realPayMoney = poundage * dAmount;
                        textMoney.setText(MathUtils.formatDouble(realPayMoney));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 9));

        // The hint is set with a span so it shows at 16 dip whatever the EditText's own text size
        // is.
        setEditTextHintSize(editAmount, "请输入金额（不得小于100）", 16);
        editInvoiceTitle.addTextChangedListener(new DecimalInputTextWatcher(editInvoiceTitle, 30));
        editIdentificationCode.addTextChangedListener(new DecimalInputTextWatcher(editIdentificationCode, 20));
        getInvoiceAmount();
        // The balance request runs a second after the limit request, on a Handler tied to the main
        // thread, so its callback runs there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getMoneyPerson();//个人
            }
        }, 1000);
    }

    /**
     * @param id        EditText
     * @param string    提示语句
     * @param textSize  字体大小
     */
    private void setEditTextHintSize(EditText id, String string, int textSize) {
        // The span covers the whole hint, and wrapping it in SpannedString keeps the size span
        // when the hint is set.
        SpannableString ss = new SpannableString(string);
        //设置字体大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置Hint为SpannedString，使字体大小生效
        id.setHint(new SpannedString(ss));
    }

    /**
     * Fills in accessAmount and poundage, which confirm validation and the fee calculation depend
     * on; if it fails, both stay 0 and every amount is rejected as over the limit.
     */
    private void getInvoiceAmount() {
        new FinanceService().doGetInvoiceAmount(UserManager.getUserId(), UserManager.getShopId(), 0, new RxSubscriber<InvoiceAmountModel>(this) {

            @Override
            public void getNext(InvoiceAmountModel amount) {

                // Returning early stops a late response from touching the views of an activity
                // that is finishing.
                if (isFinishing()) {
                    return;
                }
                //可开票金额
                if (!TextUtils.isEmptys(amount.getInvoiceAmountSum())) {
                    textAmount.setText("可开票额度 " + MathUtils.formatDoubleToInt(amount.getInvoiceAmountSum()));
                    accessAmount = amount.getInvoiceAmountSum();
                }
                //  费率管理
                if (!TextUtils.isEmptys(amount.getInvoiceTaxRate())) {
                    // The rate is stored as a fraction, so it is multiplied by 100 for the
                    // percentage label.
                    poundage = amount.getInvoiceTaxRate();
                    tv_invoiceTaxRate.setText("税率 " + poundage * 100 + "%");
                }

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(PyhsicalNewActivity.this, message);
            }
        });
    }


    /**
     * All clicks land here, and the view id picks the branch. Confirm and the wallet branch both
     * use the current realPayMoney, so they reflect the amount typed so far.
     */
    @OnClick({R.id.view_company, R.id.view_personal, R.id.view_amount, R.id.btn_confirm, R.id.view_wallet, R.id.view_wechat, R.id.view_zfb})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_amount:
                InvoiceAmountDialog dialog = new InvoiceAmountDialog(PyhsicalNewActivity.this);
                dialog.show();
                break;
            case R.id.view_company:
                // 企业电子发票 发票类型 0：企业发票
                textWallet.setText("（当前拥有：" + MathUtils.formatDoubleToInt(money) + "）");
                invoiceType = 0;
                checkPersonal.setChecked(false);
                checkCompany.setChecked(true);
                tvPersonal.setEnabled(false);
                tvCompany.setEnabled(true);
                viewCompanyType.setVisibility(View.VISIBLE);
                break;
            case R.id.view_personal:
                // 个人电子发票 发票类型 1：个人发票
                textWallet.setText("（当前拥有：" + MathUtils.formatDoubleToInt(money) + "）");
                invoiceType = 1;
                checkPersonal.setChecked(true);
                checkCompany.setChecked(false);
                tvPersonal.setEnabled(true);
                tvCompany.setEnabled(false);
                viewCompanyType.setVisibility(View.GONE);
                break;
            case R.id.btn_confirm:
                // The checks run in order, and the first one that fails shows a toast and stops:
                // empty input, below 100, above accessAmount, no payment method, then the company
                // fields.
                String amount = editAmount.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showToast("请输入开票金额");
                    return;
                }
                try {
                    // If the text does not parse, the amount becomes 0, which the minimum check
                    // below then rejects.
                    dAmount = Double.parseDouble(amount);
                } catch (Exception e) {
                    e.printStackTrace();
                    dAmount = 0;
                }
                if (dAmount < 100) {
                    ToastUtils.showToast("开票金额不得小于100");
                    return;
                }
                if (dAmount > accessAmount) {
                    ToastUtils.showToast("超出可开票金额");
                    return;
                }
                if (payType == 0) {
                    ToastUtils.showToast("请选择支付手续费的方式");
                    return;
                }
                // 0：企业发票
                if (invoiceType == 0) {
                    // 企业发票抬头
                    invoiceTitle = editInvoiceTitle.getText().toString();
                    if (TextUtils.isEmpty(invoiceTitle)) {
                        ToastUtils.showToast("请输入发票抬头");
                        return;
                    }
                    // 纳税人识别号
                    identificationCode = editIdentificationCode.getText().toString();
                    if (TextUtils.isEmpty(identificationCode)) {
                        ToastUtils.showToast("请输入纳税人识别号");
                        return;
                    }
                    // The taxpayer code must be 15 to 20 characters long, both ends included.
                    if (identificationCode.length() < 15 || identificationCode.length() > 20) {
                        ToastUtils.showToast("输入的纳税人识别号格式不正确");
                        return;
                    }
                } else {
                    invoiceTitle = "";
                    identificationCode = "";
                }
                // 支付方式 1：微信；2：支付宝；3：钱包
                if (poundage <= 0) {
                   // When the rate is zero or was never loaded, the wallet is used whatever method
                   // was chosen, since the fee is then 0.
                   payType = 3;
                }
                if (payType == 3) {
                    // 弹出支付密码框
                    if (money < realPayMoney) {
                        ToastUtils.showToast("钱包金额不够");
                        return;
                    }
                    // For the wallet, only the password dialog opens here; the actual submit
                    // happens in Event when the "WalletPay" password comes back.
                    PayDialog payDialog = new PayDialog(this, "WalletPay");
                    payDialog.show();
                } else {
                    // 微信或支付宝直接提交
                    btnCommit(dAmount, invoiceTitle, identificationCode);
                }
                break;
            case R.id.view_wallet:
                // The wallet can be chosen only if the balance covers the fee for the amount
                // currently typed.
                if (money < realPayMoney) {
                    ToastUtils.showToast("钱包金额不够");
                    return;
                }
                payType = 3;
                imageWallet.setImageDrawable(getResources().getDrawable(R.drawable.icon_select));
                imageWechat.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                break;
            case R.id.view_wechat:
                // WeChat cannot be chosen while MyApp.isCloseWx is set.
                if (MyApp.isCloseWx) {
                    ToastUtils.showToast("通道维护中");
                    return;
                }
                payType = 1;
                imageWallet.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                imageWechat.setImageDrawable(getResources().getDrawable(R.drawable.icon_select));
                imageZfb.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                break;
            case R.id.view_zfb:
                payType = 2;
                imageWallet.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                imageWechat.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getResources().getDrawable(R.drawable.icon_select));
                break;
        }
    }

    /**
     * 提交开票申请
     *
     * @param invoiceTitle        发票抬头
     * @param identificationCode  纳税人识别号
     */
    protected void btnCommit(double amount, String invoiceTitle, String identificationCode) {

        // 微信支付
        if (payType == 1) {
            // WeChat uses a separate server call that returns prepay parameters. The fee is sent
            // through formatDoubleToInt here, while the other path uses formatDouble.
            new FinanceService().doCommitInvoiceToWx(UserManager.getUserId(),
                    UserManager.getShopId(), amount, invoiceType, invoiceTitle,
                    identificationCode, payType, MathUtils.formatDoubleToInt(realPayMoney), 4, new RxSubscriber<WxPayModel>(this) {

                        @Override
                        public void getNext(WxPayModel readRecords) {
                            if (isFinishing()) {
                                return;
                            }
                            // orderNo is kept because the later "wxpay" event calls
                            // doRequestResult with it.
                            orderNo = readRecords.getOrderNo();
                            PayReq req = new PayReq();
                            req.appId = readRecords.getAppid();
                            req.partnerId = readRecords.getPartnerid();
                            req.prepayId = readRecords.getPrepayid();
                            req.packageValue = readRecords.getPackageX();
                            req.nonceStr = readRecords.getNoncestr();
                            req.timeStamp = readRecords.getTimestamp();
                            req.sign = readRecords.getSign();
                            // This hands the signed request to the WeChat SDK; the outcome comes
                            // back later as a MessagePassword event rather than through this
                            // callback.
                            api.sendReq(req);
                        }

                        @Override
                        public void getError(String message) {
                            if (isFinishing()) {
                                return;
                            }

                            UserLoginManager.getInstance().errorMessageHandle(PyhsicalNewActivity.this, message);
                        }
                    });
        } else {
            // 可用余额支付或者支付宝 走另一个接口 钱包和支付宝走统一接口
            new FinanceService().doCommitInvoice(UserManager.getUserId(),
                    UserManager.getShopId(), amount, invoiceType, invoiceTitle,
                    identificationCode, payType, StrUtil.MD5Encode(payPwd, "utf-8"), MathUtils.formatDouble(realPayMoney),0, new RxSubscriber<String>(this) {

                        // The same response string carries different data by method: for the
                        // wallet it only means success, and for Alipay it is the order string
                        // passed to PayTask.
                        @Override
                        public void getNext(String string) {
                            if (isFinishing()) {
                                return;
                            }
                            if (payType == 3) {
                                InvoicingDialog dialog = new InvoicingDialog(PyhsicalNewActivity.this);
                                dialog.show();
                            } else if (payType == 2) {
                                // string 为支付宝订单信息
                                // 调用支付接口，获取支付结果
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // PayTask.pay blocks until Alipay returns, so it runs on
                                        // its own thread, and the raw result is posted to mHandler
                                        // to be handled on the main thread.
                                        PayTask alipay = new PayTask(PyhsicalNewActivity.this);
                                        String result = alipay.pay(string, true);

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        }

                        @Override
                        public void getError(String message) {
                            if (isFinishing()) {
                                return;
                            }
                            UserLoginManager.getInstance().errorMessageHandle(PyhsicalNewActivity.this, message);
                        }
                    });
        }
    }

    private void getMoneyPerson() {
        // When a balance arrives and covers realPayMoney, the wallet is selected automatically.
        // Because realPayMoney is 0 until an amount is typed, a first load with a non-negative
        // balance always selects it.
        new FinanceService().doUserMessage(UserManager.getUserId(), 4, new RxSubscriber<MoneyModel>(this) {

            @Override
            public void getNext(MoneyModel moneyModel) {
                if (isFinishing()) {
                    return;
                }

                if (!TextUtils.isEmptys(moneyModel.getBalance())) {
                    money = moneyModel.getBalance();
                    textWallet.setText("（当前拥有：" + MathUtils.formatDoubleToInt(money) + "）");
                    if (money >= realPayMoney) {
                        payType = 3;
                        imageWallet.setImageDrawable(getResources()
                                .getDrawable(R.drawable.icon_select));
                        imageWechat.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                        imageZfb.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                    }
                }

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(PyhsicalNewActivity.this, message);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String info = payResult.getResult();
                    // If Alipay's result text is empty, resultInfo stays null and PayingActivity
                    // is started with a null orderNo.
                    String resultInfo = null;
                    if (!TextUtils.isEmptys(info)) {
                        JSONObject object = JSON.parseObject(info);
                        // The order number is read from the nested alipay_trade_app_pay_response
                        // object in the result JSON.
                        JSONObject object1 = object.getJSONObject("alipay_trade_app_pay_response");
                        resultInfo = object1.getString("out_trade_no");
                    }

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        doRequestResult(resultInfo);
                    } else if (android.text.TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToast("支付结果确认中");
                    } else {
                        // Any status other than the two checked above is shown as a failure with
                        // code "4103".
                        showFailBillingDialog("4103");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        // "wxpay" continues the WeChat flow using the orderNo saved earlier, and "WalletPay"
        // carries the password typed into PayDialog, which completes the wallet submit.
        if (messagePassword.getString().equals("wxpay")) {
            doRequestResult(orderNo);
        } else if (messagePassword.getString().equals("WalletPay")) {
            payPwd = messagePassword.getPassword();
            // 支付密码返回
            btnCommit(dAmount, invoiceTitle, identificationCode);
        }
    }


    /**
     * 开票申请确认(微信、支付宝)
     */
    private void checkInvoiceResult() {
        // Runs only after PayingActivity returns RESULT_OK with a code other than "4103" or
        // "4104". Success shows InvoicingDialog, and an error whose stored code is "4103" or
        // "4104" shows the failure dialog instead of the generic handler.
        new FinanceService().checkInvoiceResult(UserManager.getUserId(), UserManager.getShopId(), orderNo, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }
                InvoicingDialog dialog2 = new InvoicingDialog(PyhsicalNewActivity.this);
                dialog2.show();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                if (UserManager.getCode().equals("4103") || UserManager.getCode().equals("4104")) {
                    showFailBillingDialog(UserManager.getCode());
                } else {
                    UserLoginManager.getInstance().errorMessageHandle(PyhsicalNewActivity.this, message);
                }
            }
        });
    }

    private void doRequestResult(String orderNo) {
        // PayingActivity receives the order number, the "invoice" tag, payType and the invoice
        // amount as strings, and its result comes back to onActivityResult under request code
        // 2730.
        Intent intent = new Intent(this, PayingActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("tag", "invoice");
        intent.putExtra("payType", String.valueOf(payType));
        intent.putExtra("money", String.valueOf(dAmount));
        startActivityForResult(intent, 2730);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, a missing intent or code does nothing, "4103" or "4104" shows the
        // failure dialog, and any other code triggers checkInvoiceResult.
        if (requestCode == 2730 && resultCode == RESULT_OK) {
            if (data != null) {
                String code = data.getStringExtra("code");
                if (code != null) {
                    if (code.equals("4103") || code.equals("4104")) {
                        showFailBillingDialog(code);
                    } else {
                        checkInvoiceResult();
                    }
                }
            }
        } else if (requestCode == 2730 && resultCode == 3003) {
            // Result code 3003 from PayingActivity goes straight to the invoicing dialog without
            // checkInvoiceResult.
            InvoicingDialog dialog1 = new InvoicingDialog(PyhsicalNewActivity.this);
            dialog1.show();
        }
    }

    /**
     * 开票失败弹框
     */
    private void showFailBillingDialog(String code) {
        // Each call builds a new InvoicingFailDialog for the given code and then shows it.
        InvoicingFailDialog failDialog = new InvoicingFailDialog(PyhsicalNewActivity.this, code);
        if (!failDialog.isShowing()) {
            failDialog.show();
        } else {
            failDialog.dismiss();
            failDialog.show();
        }
    }

}
