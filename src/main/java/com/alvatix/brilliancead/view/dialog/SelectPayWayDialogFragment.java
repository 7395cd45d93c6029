/*
 * Bottom-sheet dialog that lets the user pick how to pay an entry amount taken from a
 * HouseHoldModel and then submits that entry with a password. onCreateDialog reads the arguments,
 * binds the views and calls initView. initView fixes realPayMoney from the model state and then
 * asynchronously loads the wallet and ticket balances, which decide the default selection. Row
 * taps change payType. Confirm opens a PayDialog for wallet or ticket payment. A MessagePassword
 * event carrying the same tag triggers the entry request. EventBus registration spans onCreate to
 * onDestroy.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.goods.PaySuccessActivity;
import com.alvatix.brilliancead.alipay.PayResult;
import com.alvatix.brilliancead.api.service.FinanceService;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.finance.HouseHoldModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.finace.FinanceManager;
import com.alvatix.brilliancead.utils.finace.FinanceModel;
import com.alvatix.brilliancead.utils.finace.IObtainFinanceCallBack;
import com.alvatix.brilliancead.view.PayDialog;
import com.my.base.commonui.eventbus.EvaluateSuccessEvent;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe : 选择支付方式
 */

public class SelectPayWayDialogFragment extends DialogFragment {
    /**
     * Filled by ButterKnife.bind(this, dialog) in onCreateDialog, so these fields are null until
     * that call.
     */
    @Bind(R.id.view_wallet)
    View viewWallet;
    @Bind(R.id.view_line_wallet)
    View viewLineWallet;
    @Bind(R.id.view_zfb)
    View viewZfb;
    @Bind(R.id.view_ticket)
    View viewRed;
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
    @Bind(R.id.common_pay_ll)
    LinearLayout commonPay;
    @Bind(R.id.exchange_pay_ll)
    LinearLayout exchangePay;

    // 1 微信；2 支付宝 3 余额支付 4 红包:
    private int payType = 3;
    /**
     * Wallet balance, set only in the initMoney callback. It stays 0 until that callback runs, so
     * an early wallet tap compares 0 against realPayMoney.
     */
    private double money;
    /**
     * Ticket balance, loaded in the same callback as money and also 0 until then.
     */
    private double ticket;
    /**
     * Overwritten by the Alipay result handler with out_trade_no, and sent to PaySuccessActivity
     * by paySuccess.
     */
    private String orderNo = "";
    private IWXAPI api;
    /** 证券业务中用到的真是支付的钱 **/
    private double realPayMoney;
    /** 证券业务：入户金 **/
    private double enterNum;
    /** 密码弹窗的展示的tag **/
    private String tag;
    /** 入户金弹窗传过来的 **/
    private HouseHoldModel bean;
    /**
     * Copied from bean in pay(); enterStock parses it with Long.parseLong, so a non-numeric value
     * throws NumberFormatException there.
     */
    private String idNo = "";
    /**
     * The only msg.what the handler acts on; any other value falls to default and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    {
                        // msg.obj must be the raw result String; any other type fails the cast.
                        PayResult payResult = new PayResult((String) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        LogUtils.d("GJJ","支付宝回调的参数"+resultInfo);

                        if (!TextUtils.isEmptys(resultInfo)) {
                            // Reads out_trade_no from the nested alipay_trade_app_pay_response
                            // object only when the result text is non-empty, otherwise orderNo
                            // keeps its previous value.
                            JSONObject jsonObject = JSON.parseObject(resultInfo).getJSONObject("alipay_trade_app_pay_response");
                            orderNo = jsonObject.getString("out_trade_no");
                        }
                        // Status "9000" shows success and "8000" shows pending. Any other value,
                        // null included, shows failure. Only a toast changes; no payment state is
                        // updated here.
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (android.text.TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            ToastUtils.showToast("支付成功！");
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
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
        };
    };

    /**
     * The tag travels in the arguments. It decides whether the ticket row is shown and which
     * MessagePassword events this instance accepts.
     */
    public static SelectPayWayDialogFragment newInstance(HouseHoldModel bean, String tag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("HouseHoldModel", bean);
        bundle.putString("tag", tag);
        SelectPayWayDialogFragment fragment = new SelectPayWayDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so password events are delivered for the
        // fragment's whole life, not only while the dialog is visible.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing bundle leaves tag and bean null. initView then returns early and the layout
        // keeps its XML visibility and texts.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tag = bundle.getString("tag");
            bean = (HouseHoldModel) bundle.getSerializable("HouseHoldModel");
        }
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // BottomDialog style plus bottom gravity and MATCH_PARENT width make the dialog a
        // full-width sheet at the bottom of the screen.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_select_pay);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Binding must come before initView, which writes to the bound views at once.
        ButterKnife.bind(this, dialog);
        initView();
        return dialog;
    }

    private void initView() {
        if (bean == null) {
            return;
        }
        viewWallet.setVisibility(View.VISIBLE);
        viewLineWallet.setVisibility(View.VISIBLE);
        viewZfb.setVisibility(View.GONE);
        // The ticket row is only made visible when tag equals "HouseHoldModel"; for other tags it
        // keeps its layout default.
        if (!TextUtils.isEmpty(tag) && tag.equals("HouseHoldModel")) {
            viewRed.setVisibility(View.VISIBLE);
        }
        commonPay.setVisibility(View.VISIBLE);
        exchangePay.setVisibility(View.GONE);

        enterNum = bean.getNum();
        // Example: state 1 gives ¥500 and realPayMoney 500, state 2 gives 300, state 3 gives 0.
        // Any other state leaves realPayMoney at 0 and textMoney unchanged.
        switch (bean.getState()) {
            case 1:
                textMoney.setText(getString(R.string.rmb) + 500);
                realPayMoney=500;
                break;
            case 2:
                textMoney.setText(getString(R.string.rmb) + 300);
                realPayMoney=300;
                break;
            case 3:
                textMoney.setText(getString(R.string.rmb) + 0);
                realPayMoney=0;
                break;
            default:
                break;
        }

        // Called last because its callback compares the loaded balance with the realPayMoney set
        // above.
        initMoney();
    }

    @OnClick({R.id.image_close, R.id.view_wechat, R.id.view_zfb, R.id.view_wallet, R.id.view_ticket, R.id.text_confirm})
    public void onClick(View view) {
        // When Utils.isFastClick() returns false the tap is dropped before any id check, on top of
        // the binder's own debouncing.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_close:
                dismiss();
                break;
            case R.id.text_confirm:
                if (payType == 1 || payType == 2||payType==3||payType==4) {
                    pay();
                } else {
                    ToastUtils.showToast("请选择支付类型");
                }
                break;
            case R.id.view_ticket: {
                // Example: ticket 200 against realPayMoney 300 shows a shortage toast and returns,
                // so payType and the indicators stay as they were.
                if (ticket < realPayMoney) {
                    ToastUtils.showToast("红包不够");
                    return;
                }
                payType = 4;
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                // Each selection branch redraws the indicators so the chosen row is the one shown
                // selected.
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
            }
            case R.id.view_wallet: {
                if (money < realPayMoney) {
                    ToastUtils.showToast("钱包金额不够");
                    return;
                }
                payType = 3;
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
            }
            case R.id.view_wechat: {
                // While MyApp.isCloseWx is set, WeChat cannot be chosen and a maintenance toast is
                // shown instead.
                if (MyApp.isCloseWx) {
                    ToastUtils.showToast("通道维护中");
                    return;
                }
                payType = 1;
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
            }
            // Alipay is chosen with no balance check, unlike the wallet and ticket rows.
            case R.id.view_zfb: {
                payType = 2;
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
            }
            default:
        }
    }

    /**
     * 支付
     */
    private void pay() {
        // An empty idNo stops payment with an account-error toast before any dialog opens.
        idNo = bean.getIdNo();
        if (TextUtils.isEmpty(idNo)){
            ToastUtils.showToast("账户异常，请重试");
            return;
        }

        // Wallet (3) and ticket (4) payments open a PayDialog with this fragment's tag, and the
        // later MessagePassword event must carry that same tag.
        if (payType == 3 || payType == 4) {
            PayDialog payDialog = new PayDialog(getActivity(), tag);
            payDialog.show();
        }
    }

    /**
     * 支付成功
     */
    private void paySuccess() {
        // Hands orderNo, realPayMoney and payType to PaySuccessActivity. It then sets the host
        // activity's result to RESULT_OK with type 1 before dismissing.
        Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("money", realPayMoney);
        intent.putExtra("payType", payType);
        startActivity(intent);
        Intent intent1 = new Intent();
        intent1.putExtra("type", 1);
        getActivity().setResult(Activity.RESULT_OK, intent1);
        dismiss();
    }

    /**
     * 入户
     *
     */
    private void enterStock(String pwd) {
        // Sends idNo as a long, enterNum rounded by MathUtils.formatDoubleToInt, the selected
        // payType and the already hashed password.
        new FinanceService().enterStock(Long.parseLong(idNo), MathUtils.formatDoubleToInt(enterNum), payType, pwd,
                new RxSubscriber<String>(getActivity()) {
                    @Override
                    public void getNext(String s) {
                        // The request may finish after the host is gone, so the UI work is skipped
                        // once the activity is null or finishing.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        ToastUtils.showToast("入户成功！");
                        // Other EventBus subscribers learn of the successful entry through
                        // EvaluateSuccessEvent.
                        EventBus.getDefault().post(new EvaluateSuccessEvent());
                        dismiss();
                    }

                    @Override
                    public void getError(String message) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // Error text goes to UserLoginManager, which decides how to present it.
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                    }
                });
    }

    /**
     * Delivered on the main thread. The event is only acted on when its string equals tag, which
     * keeps other dialogs' password prompts from triggering this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        if (!android.text.TextUtils.isEmpty(messagePassword.getString()) && messagePassword.getString().equals(tag)) {
            if (!android.text.TextUtils.isEmpty(messagePassword.getPassword())) {
                // The password is never sent as entered; it is MD5-hashed over its UTF-8 bytes
                // first.
                enterStock(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
            }
        }
    }

    /**
     * 获取钱包信息
     */
    private void initMoney() {
        // Asynchronous: both balances and the default selection are set only when success runs,
        // and the null-activity check covers a fragment that was detached meanwhile.
        FinanceModel.getUserMoney(getActivity(), new IObtainFinanceCallBack() {
            @Override
            public void success() {            // 获取余额
                if (getActivity() == null) {
                    return;
                }
                // Example: balance 500 with realPayMoney 300 preselects the wallet and enables
                // confirm. A balance of 250 disables confirm and leaves payType at its default of
                // 3.
                money = FinanceManager.getMoneyNumByType(102);
                textWallet.setText("（当前拥有：" + MathUtils.formatDoubleToInt(money) + "）");
                if (money>=realPayMoney){
                    payType = 3;
                    imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                    imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                    imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                    textConfirm.setEnabled(true);
                } else {
                    textConfirm.setEnabled(false);
                }
                // 获取红包
                ticket = FinanceManager.getMoneyNumByType(101);
                textTicket.setText("（当前拥有：" + MathUtils.formatDoubleToInt(ticket) + "）");
            }

            @Override
            public void fail(String msg) {}
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the bus holds no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
