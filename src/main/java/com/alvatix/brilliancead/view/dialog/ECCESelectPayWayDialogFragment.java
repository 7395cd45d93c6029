/*
 * Shows a bottom-sheet dialog that pays for an entry from one of two in-app balances, wallet or
 * ticket. newInstance stores the model and a tag in the arguments, and onCreateDialog reads them
 * back and builds the window. initView then shows the amount due and starts an asynchronous
 * balance load, whose callback preselects the wallet when it covers the amount. Confirming opens a
 * PayDialog. The password comes back as a MessagePassword event that must carry the same tag, and
 * enterStock then sends the hashed password to FinanceService.ecceHold. The fragment stays
 * registered on EventBus from onCreate to onDestroy so it can receive that event.
 */
package com.alvatix.brilliancead.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.R;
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
 * State is shared between click handlers and asynchronous callbacks, so fields such as money and
 * payType may change after the view is shown.
 */
public class ECCESelectPayWayDialogFragment extends DialogFragment {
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
    @Bind(R.id.tv_tip)
    TextView tvTip;
    /**
     * Tag from the arguments; Event ignores password events whose string differs from it, and the
     * value "ECCEHoldModel" changes the tip text and shows the ticket row.
     */
    private String tag;
    /**
     * Wallet balance, zero until initMoney's callback fills it, so the wallet check fails for any
     * positive amount before balances load.
     */
    private double money;
    /**
     * Amount due, parsed from the model's maxMoney and compared against both balances.
     */
    private double realPayMoney;
    /**
     * 4 selects wallet and 2 selects ticket, and only these pass the confirm check; the default
     * means wallet is chosen before any click.
     */
    private int payType = 4;
    private String orderNo = "";
    private double ticket;
    /**
     * Entry count from the model, sent to the server after formatDoubleToInt.
     */
    private double enterNum;
    private String idNo = "";
    private IWXAPI api;
    private HouseHoldModel bean;
    /**
     * Value of msg.what that mHandler handles; any other value is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Use this factory rather than the constructor, because onCreateDialog reads the model and tag
     * only from the arguments.
     */
    public static ECCESelectPayWayDialogFragment newInstance(HouseHoldModel bean, String tag) {
        Bundle args = new Bundle();
        args.putSerializable("ECCEHoldModel", bean);
        args.putString("tag", tag);
        ECCESelectPayWayDialogFragment fragment = new ECCESelectPayWayDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before PayDialog can answer; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // With no arguments the model stays null and initView returns at once, leaving the
        // layout's defaults.
        if (bundle != null) {
            tag = bundle.getString("tag");
            bean = (HouseHoldModel) bundle.getSerializable("ECCEHoldModel");
        }
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去标题
        dialog.setContentView(R.layout.fragment_select_pay);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        Window window = dialog.getWindow();
        // Places the dialog at the bottom at full screen width.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Binds against the dialog because the content view was set there; it must run before
        // initView, which uses the bound views.
        ButterKnife.bind(this, dialog);
        initView();
        return dialog;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String data = payResult.getResult();
                    LogUtils.d("GJJ", "支付宝回调的参数" + data);
                    // The response JSON is parsed only when non-empty, and its out_trade_no
                    // replaces orderNo.
                    if (!TextUtils.isEmptys(data)) {
                        JSONObject jsonObject1 = JSON.parseObject(data).getJSONObject("alipay_trade_app_pay_response");
                        orderNo = jsonObject1.getString("out_trade_no");
                    }
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功！");
                    } else {
                        // 8000 表示支付结果确认中
                        if (android.text.TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToast("支付结果确认中");
                        } else {
                            // 其他值视为支付失败
                            ToastUtils.showToast("支付失败");
                        }
                    }
                }
                break;
            }
        }
    };

    private void initView() {
        if (bean == null) {
            return;
        }
        // Only the "ECCEHoldModel" tag changes the tip and, below, shows the ticket row.
        if (!TextUtils.isEmpty(tag) && tag.equals("ECCEHoldModel")) {
            tvTip.setText("选择手续费支付方式");
        }
        viewWallet.setVisibility(View.VISIBLE);
        viewLineWallet.setVisibility(View.VISIBLE);
        viewZfb.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tag) && tag.equals("ECCEHoldModel")) {
            viewRed.setVisibility(View.VISIBLE);
        }
        commonPay.setVisibility(View.VISIBLE);
        exchangePay.setVisibility(View.GONE);

        enterNum = bean.getNum();
        String maxMoney = bean.getMaxMoney();
        // Double.parseDouble throws NumberFormatException for non-numeric text and
        // NullPointerException for null.
        realPayMoney = Double.parseDouble(maxMoney);
        idNo = bean.getIdNo();
        // Displays the raw string, not the parsed value.
        textMoney.setText(getString(R.string.rmb) + maxMoney);
        // Called last because its callback compares balances against realPayMoney set just above.
        initMoney();
    }

    @OnClick({R.id.image_close, R.id.view_wallet, R.id.view_wechat, R.id.view_zfb, R.id.view_ticket,
            R.id.text_confirm})
    public void onClick(View view) {
        // Clicks go on only when Utils.isFastClick() returns true.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_close:
                dismiss();
                break;
            case R.id.view_wallet:
                // Example: money 50 and realPayMoney 80 show the toast and leave payType and the
                // icons unchanged.
                if (money < realPayMoney) {
                    ToastUtils.showToast("钱包金额不够");
                    return;
                }
                payType = 4;
                // Acts as a radio group: the chosen row gets the selected icon and every other row
                // is reset.
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
            case R.id.view_ticket:
                if (ticket < realPayMoney) {
                    ToastUtils.showToast("红包不够");
                    return;
                }
                payType = 2;
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
            case R.id.text_confirm:
                // Guards payType before opening the password dialog.
                if (payType != 2 && payType != 4) {
                    ToastUtils.showToast("请选择支付类型");
                    return;
                }
                pay();
                break;
        }
    }

    private void pay() {
        // Re-reads idNo from the model so an empty value stops payment here.
        idNo = bean.getIdNo();
        if (TextUtils.isEmpty(idNo)) {
            ToastUtils.showToast("账户异常，请重试");
            return;
        }
        if (payType == 2 || payType == 4) {
            // The same tag is what Event compares against incoming MessagePassword events.
            PayDialog payDialog = new PayDialog(getActivity(), tag);
            payDialog.show();
        }
    }

    /**
     * Sends the entry request with the current payType; the password argument is already an MD5
     * hash.
     */
    private void enterStock(String password) {
        new FinanceService()
                .ecceHold(MathUtils.formatDoubleToInt(enterNum), payType, password, new RxSubscriber<String>(getActivity()) {
                    @Override
                    public void getNext(String data) {
                        // The response can arrive after the dialog's activity is gone, so it
                        // returns instead of touching the UI.
                        if (ECCESelectPayWayDialogFragment.this.getActivity() == null
                                || ECCESelectPayWayDialogFragment.this.getActivity().isFinishing()) {
                            return;
                        }
                        ToastUtils.showToast("入户成功！");
                        // Notifies other subscribers before dismissing, then closes this dialog.
                        EventBus.getDefault().post(new EvaluateSuccessEvent());
                        ECCESelectPayWayDialogFragment.this.dismiss();
                    }

                    @Override
                    public void getError(String msg) {
                        if (ECCESelectPayWayDialogFragment.this.getActivity() == null
                                || ECCESelectPayWayDialogFragment.this.getActivity().isFinishing()) {
                            return;
                        }
                        // Hands the error text to UserLoginManager with the activity as context.
                        UserLoginManager.getInstance().errorMessageHandle(ECCESelectPayWayDialogFragment.this.getActivity(), msg);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        if (android.text.TextUtils.isEmpty(messagePassword.getString())) {
            return;
        }
        if (messagePassword.getString().equals(tag)) {
            if (android.text.TextUtils.isEmpty(messagePassword.getPassword())) {
                return;
            }
            // Only the UTF-8 MD5 hash of the password is passed on.
            enterStock(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        }
    }

    private void initMoney() {

        // Fetches balances asynchronously, so the wallet and ticket values and the confirm button
        // change after the dialog appears.
        FinanceModel.getUserMoney(getActivity(), new IObtainFinanceCallBack() {
            @Override
            public void success() {
                if (ECCESelectPayWayDialogFragment.this.getActivity() == null) {
                    return;
                }
                // The balance of type 102 is the one shown and checked as the wallet.
                money = FinanceManager.getMoneyNumByType(102);
                textWallet
                        .setText("（当前拥有：" + MathUtils.formatDoubleToInt(money) + "）");
                // Example: money 100 and realPayMoney 80 select the wallet and enable confirm;
                // money 50 disables confirm, leaving a ticket click as the way forward.
                if (money >= realPayMoney) {
                    payType = 4;
                    imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                    imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                    imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                    textConfirm.setEnabled(true);
                } else {
                    textConfirm.setEnabled(false);
                }
                // The type 101 balance is read after the wallet decision, so it never affects the
                // default selection.
                ticket = FinanceManager.getMoneyNumByType(101);
                textTicket
                        .setText("（当前拥有：" + MathUtils.formatDoubleToInt(ticket) + "）");
            }

            @Override
            public void fail(String msg) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
