/*
 * Shows a bottom-sheet dialog that lets the user pay the postage of an exchange order with the
 * wallet balance, the red-packet balance, WeChat Pay or Alipay. newInstance stores the order bean
 * and tag as arguments. onCreateDialog reads them back, starts the balance query in getMoney,
 * registers the WeChat API, then inflates and binds the layout, and initView fills in the amounts.
 * onClick sets payType and, on confirm, calls pay, which joins the shop order ids and then
 * requests a WeChat prepay, calls the Alipay order path, or opens a PayDialog to ask for a
 * password. Results come back through RxSubscriber callbacks, through mHandler for the Alipay SDK,
 * and through the EventBus method Event, which is registered from onCreate until onDestroy.
 */
package com.alvatix.brilliancead.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.finance.PayingActivity;
import com.alvatix.brilliancead.activity.goods.PaySuccessActivity;
import com.alvatix.brilliancead.alipay.PayResult;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.ExchangeOrderCommitReturnGoosBean;
import com.alvatix.brilliancead.model.paymodel.WxPayModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.finace.FinanceManager;
import com.alvatix.brilliancead.utils.finace.FinanceModel;
import com.alvatix.brilliancead.utils.finace.IObtainFinanceCallBack;
import com.alvatix.brilliancead.view.PayDialog;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeSelectPayDialogFragment extends DialogFragment {

    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.text_wallet)
    TextView textWallet;
    @Bind(R.id.text_ticket)
    TextView textTicket;
    @Bind(R.id.text_confirm)
    TextView textConfirm;
    @Bind(R.id.image_wallet)
    ImageView imageWallet;
    @Bind(R.id.image_ticket)
    ImageView imageTicket;
    @Bind(R.id.image_wechat)
    ImageView imageWechat;
    @Bind(R.id.image_zfb)
    ImageView imageZfb;
    @Bind(R.id.view_ticket)
    LinearLayout viewTicket;
    @Bind(R.id.common_pay_ll)
    LinearLayout commonPay;
    @Bind(R.id.exchange_pay_ll)
    LinearLayout exchangePay;
    @Bind(R.id.exchange_text_money)
    TextView exTvMoney;
    @Bind(R.id.exchange_voucher)
    TextView exVoucher;


    /**
     * Created in onCreateDialog. wechatPay uses it to hand the signed PayReq to the WeChat app.
     */
    private IWXAPI api;
    /**
     * Defaults to 3. pay() routes 1 to wechatPay and 2 to zfbOrWalletPay. Any other value (3 or 5)
     * goes through the password dialog, and the code is later sent to the server by toPay.
     */
    private int payType = 3;    //1 微信  2 支付宝  3 钱包  5.电子红包
    /**
     * Wallet balance, filled by getMoney from type 102. It is forced to 0 when it cannot cover
     * realPayMoney.
     */
    private double money;
    /**
     * Red-packet balance, filled by getMoney from type 101. onClick compares it against
     * realPayMoney.
     */
    private double ticket;
    /**
     * Goods amount from the bean. It is shown as the voucher count and forwarded to the result
     * screens as the "tickets" extra.
     */
    private double totalGoodsAmount;
    /**
     * Set from bean.getTotalMailFee() in initView. It stays 0 when no bean was passed in.
     */
    private double realPayMoney;    //需要支付的人民币
    /**
     * Colon-joined shop order ids, rebuilt on every pay(). It is kept in a field because Event and
     * mHandler read it after the asynchronous steps finish.
     */
    private String orderIds = "";
    /**
     * Order number from the WeChat prepay response. Event forwards it to PayingActivity.
     */
    private String orderNo;
    /**
     * Passed through unchanged to PaySuccessActivity and PayingActivity as the "tag" extra.
     */
    private String tag;
    /**
     * The what-code that marks Alipay results posted from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private ExchangeOrderCommitReturnGoosBean bean;

    /**
     * The bean must be Serializable because it travels through putSerializable. onCreateDialog
     * reads it back under the same keys, "OrderCommit" and "tag".
     */
    public static ExchangeSelectPayDialogFragment newInstance(ExchangeOrderCommitReturnGoosBean bean, String TAG) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderCommit", bean);
        bundle.putString("tag", TAG);
        ExchangeSelectPayDialogFragment fragment = new ExchangeSelectPayDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets Event receive the WeChat result and password messages while the
        // fragment exists. onDestroy removes the registration, and EventBus rejects a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, bean stays null and initView returns early, so the amount views are
        // left unfilled.
        if (bundle != null) {
            tag = bundle.getString("tag");
            bean = (ExchangeOrderCommitReturnGoosBean) bundle.getSerializable("OrderCommit");
        }
        // Starts the balance query. Its success callback updates the balance labels and can
        // preselect the wallet.
        getMoney();
        api = WXAPIFactory.createWXAPI(getActivity(), "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // The BottomDialog style, together with bottom gravity and full width, lays the sheet
        // along the bottom edge of the screen. Tapping outside it dismisses it.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_select_pay);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Binding is done against the Dialog because the layout was attached with setContentView.
        // It must come after that call so that every required view exists.
        ButterKnife.bind(this, dialog);
        initView();
        return dialog;
    }

    /**
     * Switches the layout from the commonPay section to the exchangePay section. It shows the
     * postage as the currency string plus formatDoubleToInt(realPayMoney), and the goods amount as
     * "+" plus formatDoubleToInt(totalGoodsAmount) plus the voucher label. Returns without
     * touching the views when bean is null.
     */
    private void initView() {
        if (bean == null) {
            return;
        }
        totalGoodsAmount = bean.getTotalGoodsAmount();
        realPayMoney = bean.getTotalMailFee();
        commonPay.setVisibility(View.GONE);
        exchangePay.setVisibility(View.VISIBLE);
        exTvMoney.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(realPayMoney));
        exVoucher.setText("+" + MathUtils.formatDoubleToInt(totalGoodsAmount) + "礼品券");
    }

    @OnClick({R.id.image_close, R.id.view_wallet, R.id.view_ticket,
            R.id.view_wechat, R.id.view_zfb, R.id.text_confirm})
    public void onClick(View view) {
        // Continues only when Utils.isFastClick() returns true. Otherwise the click is ignored.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_close:
                dismiss();
                break;
            case R.id.view_wallet:
                // The wallet can be chosen only when its balance covers the postage. For example,
                // with money 10 and realPayMoney 12, the user gets a toast and payType keeps its
                // previous value.
                if (money < realPayMoney) {
                    ToastUtils.showToast("钱包金额不够");
                    return;
                }
                payType = 3;
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_exchange_select));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
            case R.id.view_ticket:
                // The same balance rule applies to the red-packet balance in ticket before payType
                // 5 is accepted.
                if (ticket < realPayMoney) {
                    ToastUtils.showToast("红包不够");
                    return;
                }
                payType = 5;
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_exchange_select));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
            case R.id.view_wechat:
                // WeChat is refused while MyApp.isCloseWx is set, and the toast reports the
                // channel as under maintenance.
                if (MyApp.isCloseWx) {
                    ToastUtils.showToast("通道维护中");
                    return;
                }
                payType = 1;
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_exchange_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
            // Alipay has no balance check and no availability flag, so selecting it always
            // succeeds.
            case R.id.view_zfb:
                payType = 2;
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_exchange_select));
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
            case R.id.text_confirm:
                // Only the four codes handled by pay() go on to payment.
                if (payType == 1 || payType == 2 || payType == 3 || payType == 5) {
                    pay();
                } else {
                    ToastUtils.showToast("请选择支付类型");
                }
                break;
        }
    }

    /**
     * Joins the shop order ids with ':' separators. For example, ["a","b","c"] becomes "a:b:c". A
     * null or empty list leaves orderIds empty, and the method then returns without any message.
     */
    private void pay() {
        orderIds = "";
        List<String> shopOrderIds = bean.getShopOrderIds();
        if (shopOrderIds != null && shopOrderIds.size() > 0) {
            for (String orderId : shopOrderIds) {
                // The empty check puts separators only between ids, never before the first one.
                if (TextUtils.isEmpty(orderIds)) {
                    orderIds = orderId;
                } else {
                    orderIds = orderIds + ":" + orderId;
                }
            }
        }
        if (TextUtils.isEmpty(orderIds)) {
            return;
        }
        if (payType == 1) {
            wechatPay(orderIds);
        } else if (payType == 2) {
            zfbOrWalletPay(orderIds, "");
        } else {
            // Wallet (3) and red packet (5) both open a PayDialog tagged "WalletPay". The entered
            // password comes back through Event, which then calls zfbOrWalletPay with the current
            // payType.
            PayDialog payDialog = new PayDialog(getActivity(), "WalletPay");
            payDialog.show();
        }
    }

    //微信支付
    private void wechatPay(String orderIds) {
        OrderService orderService = new OrderService();
        // Asks the server for a WeChat prepay order using the joined ids and the postage as a
        // string. On success the response fields are copied into a PayReq and sent to the WeChat
        // app. Completion then arrives as a "wxpay" message in Event.
        orderService.toPayWX(UserManager.getUserId(), 4,
                1, orderIds, String.valueOf(realPayMoney), new RxSubscriber<WxPayModel>(getActivity()) {
                    @Override
                    public void getNext(WxPayModel readRecords) {
                        // Skips the callback when the host activity has gone away before the
                        // response arrived.
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        // Saved so that Event can forward it once the WeChat result comes back.
                        orderNo = readRecords.getOrderNo();
                        PayReq request = new PayReq();
                        request.appId = readRecords.getAppid();
                        request.partnerId = readRecords.getPartnerid();
                        request.prepayId = readRecords.getPrepayid();
                        request.packageValue = readRecords.getPackageX();
                        request.nonceStr = readRecords.getNoncestr();
                        request.timeStamp = readRecords.getTimestamp();
                        request.sign = readRecords.getSign();
                        api.sendReq(request);

                    }

                    @Override
                    public void getError(String message) {
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                    }
                });
    }


    private void zfbOrWalletPay(final String orderIds, String payPwd) {
        OrderService orderService = new OrderService();
        // payType is sent as it stands. payPwd is empty for Alipay and is the MD5 digest from
        // Event for the wallet and red-packet payments.
        orderService.toPay(UserManager.getUserId(), 4, payType, orderIds,
                String.valueOf(realPayMoney), payPwd, new RxSubscriber<String>(getActivity()) {
                    @Override
                    public void getNext(final String data) {
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        // For Alipay, the server data is the order string handed to PayTask.pay.
                        // That call blocks, so it runs on a new thread and posts its result to
                        // mHandler for handling on the main thread.
                        if (payType == 2) {
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(getActivity());
                                    String result = alipay.pay(data, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            // For wallet and red-packet payments, server success completes the
                            // payment, so PaySuccessActivity opens directly. Its orderNo extra
                            // comes from UserManager.getCode(), not from the response.
                            Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("tag", tag);
                            bundle.putString("money", String.valueOf(realPayMoney));
                            bundle.putString("orderIds", orderIds);
                            bundle.putString("orderNo", UserManager.getCode());
                            intent.putExtra("tickets", totalGoodsAmount);
                            intent.putExtra("payType", payType);
                            // putExtras merges the bundle with the "tickets" and "payType" extras
                            // that were set directly on the intent.
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // Sets RESULT_OK before finishing so that the activity that started
                            // the host receives it.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void getError(String message) {
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String result = payResult.getResult();
                    String tradeNo = null;
                    LogUtils.d("GJJ", "支付宝回调的参数" + result);
                    // Parses the result as JSON only when it is non-empty, and reads out_trade_no
                    // from alipay_trade_app_pay_response. Otherwise tradeNo stays null and is
                    // forwarded as null.
                    if (!TextUtils.isEmptys(result)) {
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                        tradeNo = jsonObject.getJSONObject("alipay_trade_app_pay_response").getString("out_trade_no");
                    }
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        // Stops when the fragment is detached, because the intent needs an
                        // activity context.
                        if (getActivity() == null) break;
                        Intent intent = new Intent(getActivity(),PayingActivity.class);
                        intent.putExtra("tag", tag);
                        intent.putExtra("orderNo", tradeNo);
                        intent.putExtra("orderIds", orderIds);
                        intent.putExtra("tickets", totalGoodsAmount);
                        intent.putExtra("money", String.valueOf(realPayMoney));
                        // payType is passed as the string "2" here, while the PaySuccessActivity
                        // path passes an int extra.
                        intent.putExtra("payType", "2");
                        startActivity(intent);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else if (android.text.TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为"8000"则代表支付结果还在等待确认
                        ToastUtils.showToast("支付结果确认中");

                    } else {
                        // Any other status shows a failure toast and leaves the dialog open, so
                        // the user can try again.
                        ToastUtils.showToast("支付失败");
                    }
                    break;
            }
        }

    };

    /**
     * ThreadMode.MAIN delivers this on the main thread. A "wxpay" message means the WeChat step
     * has returned, so PayingActivity opens with the orderNo saved from the prepay response. A
     * "WalletPay" message carries the password typed into PayDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        if (messagePassword.getString().equals("wxpay")) {

            Intent intent = new Intent(getActivity(), PayingActivity.class);

            intent.putExtra("tag", tag);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderIds", orderIds);
            intent.putExtra("tickets", totalGoodsAmount);
            intent.putExtra("money", String.valueOf(realPayMoney));
            intent.putExtra("payType", "1");
            startActivity(intent);
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();

        } else if (messagePassword.getString().equals("WalletPay")) {
            // The password is MD5-hashed over its UTF-8 bytes, and only the digest is sent to
            // toPay.
            final String str = StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8");
            zfbOrWalletPay(orderIds, str);

        }
    }

    /**
     * Fetches the user's balances, then reads type 102 into money and type 101 into ticket before
     * updating both labels.
     */
    private void getMoney() {

        FinanceModel.getUserMoney(getActivity(), new IObtainFinanceCallBack() {
            @Override
            public void success() {
                if (getActivity() == null) return;
                money = FinanceManager.getMoneyNumByType(102);
                ticket = FinanceManager.getMoneyNumByType(101);
                textTicket.setText("（当前拥有：" + MathUtils.formatDouble(ticket) + "）");
                textWallet.setText("（当前拥有：" + MathUtils.formatDouble(money) + "）");
                // For example, with money 5 and realPayMoney 12, confirm is disabled, money
                // becomes 0 and the label shows 0, so the wallet check in onClick later fails.
                // When the balance covers the postage, the wallet is preselected as payType 3 and
                // confirm is enabled.
                if (money <= 0 || money < realPayMoney) {
                    textConfirm.setEnabled(false);
                    money = 0;
                    textWallet.setText("（当前拥有：" + 0 + "）");
                } else {
                    payType = 3;
                    imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_exchange_select));
                    imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                    imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                    textConfirm.setEnabled(true);
                }
            }

            @Override
            public void fail(String message) {
                // A failure message goes to the shared login error handler only while the host
                // activity is still alive.
                if (getActivity() == null || getActivity().isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
