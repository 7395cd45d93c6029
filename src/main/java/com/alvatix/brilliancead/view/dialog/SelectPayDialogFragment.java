/*
 * Shows a full-width bottom dialog that lets the user pay for the order in the arguments by
 * wallet, ticket, WeChat, Alipay or the white-bar option. onCreateDialog reads the OrderCommitBean
 * and tag, builds the dialog and binds views, and initView sets which rows appear and loads
 * balances asynchronously. The confirm click either calls the server directly (Alipay) or opens a
 * PayDialog; Event then resumes the flow when a MessagePassword arrives keyed by the same string.
 * Alipay's blocking PayTask runs on a worker thread and posts its result to one of three handlers,
 * which lead to paySuccess, an upgrade status check, or an OpenWayResult post. EventBus
 * registration spans onCreate to onDestroy.
 */
package com.alvatix.brilliancead.view.dialog;

import android.annotation.SuppressLint;
import android.app.ActionBar;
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
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.goods.PaySuccessActivity;
import com.alvatix.brilliancead.alipay.PayResult;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.api.service.PtService;
import com.alvatix.brilliancead.api.service.WhiteBarService;
import com.alvatix.brilliancead.model.OrderCommitBean;
import com.alvatix.brilliancead.model.UpgradePayBean;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.msg.OpenWayResult;
import com.alvatix.brilliancead.model.msg.RefreshOrderMsg;
import com.alvatix.brilliancead.model.paymodel.WxPayModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.model.whitebarmodel.LeftQuotaModel;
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

/**
 * 选择支付弹框
 */
public class SelectPayDialogFragment extends DialogFragment {
    /**
     * Bound to view_ticket, the ticket row. It is made visible only on the upgrade path or for the
     * "purchase" and "list" tags.
     */
    @Bind(R.id.view_ticket)
    View viewRed;
    @Bind(R.id.text_wallet)
    TextView textWallet;
    @Bind(R.id.text_ticket)
    TextView textTicket;
    @Bind(R.id.text_confirm)
    TextView textConfirm;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.view_wallet)
    View viewWallet;
    @Bind(R.id.view_line_wallet)
    View viewLineWallet;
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
    @Bind(R.id.view_white_bar)
    LinearLayout viewWhiteBar;//白吧支付
    @Bind(R.id.view_line_white_bar)
    View viewLineWhiteBar;//白吧支付线
    @Bind(R.id.text_white)
    TextView tvWhite;
    @Bind(R.id.image_white)
    ImageView imgWhite;

    /**
     * Wallet balance written by initMoney's callback. It stays 0 until that callback succeeds, so
     * the wallet row refuses selection until then.
     */
    private double money;
    /**
     * Ticket balance, also written by initMoney, and compared with realPayMoney when the ticket
     * row is tapped.
     */
    private double ticket;
    private double realPayMoney;//实际需要支付的金额
    /**
     * Set only off the upgrade path. wechatPay and zfbOrWalletPay send it to OrderService, so on
     * the upgrade path it stays 0.
     */
    private double orderRealPayMoney;//订单
    /**
     * Beyond the listed values, the ticket row sets 5 and the white-bar row sets 8. The initial 0
     * means nothing is chosen, and confirm rejects it.
     */
    private int payType = 0;//1微信，2支付宝，3余额
    /**
     * Screen source, compared against "UpgradeActivity", "pt", "purchase" and "list". It changes
     * which rows show, which service is called, and what happens after success.
     */
    private String tag;
    private OrderCommitBean bean;
    private IWXAPI api;
    /**
     * Filled from the WeChat response, from UserManager.getCode() after a wallet payment, or from
     * Alipay's out_trade_no. paySuccess forwards it to PaySuccessActivity.
     */
    private String orderNo = "";//第三方支付宝流水号
    /**
     * Colon-joined shop order ids built by pay(). It is kept in a field so Event can reuse it when
     * the wallet password arrives later.
     */
    private String orderIds = "";//商品订单Id

    /**
     * Discount amount and its mode (toUseType) sent with order payments. They are read only when
     * tag is neither "UpgradeActivity" nor "pt"; otherwise they stay 0.
     */
    private double toUse;
    private int toUseType;
    /**
     * Set only on the upgrade path. The value "way" shows the white-bar row and routes confirm to
     * doPayWay.
     */
    private String upgradeType;
    private String moneyType;


    /**
     * The Bundle keys "OrderCommit" and "tag" must match those read in onCreateDialog. Storing
     * data with putSerializable requires OrderCommitBean to be Serializable.
     */
    public static SelectPayDialogFragment newInstance(OrderCommitBean data, String tag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderCommit", data);
        bundle.putString("tag", tag);
        SelectPayDialogFragment f = new SelectPayDialogFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy lets Event receive password and WeChat
        // results for the fragment's whole life, including while another dialog covers this one.
        EventBus.getDefault().register(this);
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are read here rather than in onCreate. If they are missing, bean stays null
        // and initView returns before configuring anything.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tag = bundle.getString("tag");//判断界面来源
            bean = (OrderCommitBean) bundle.getSerializable("OrderCommit");//接收订单明细
        }
        // The IWXAPI instance is kept in a field because wechatPay later hands it the signed
        // PayReq.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");//微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The BottomDialog style, bottom gravity and MATCH_PARENT width together make the dialog a
        // full-width sheet anchored to the bottom of the screen.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_select_pay);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;  //可设置dialog的位置
        lp.width = ActionBar.LayoutParams.MATCH_PARENT;   //宽度全屏
        window.setAttributes(lp);
        // Binding must follow setContentView, so the ids exist, and precede initView, which
        // dereferences the bound fields.
        ButterKnife.bind(this, dialog);
        initView();
        return dialog;
    }

    private void initView() {
        // With no order data there is nothing to show, so the layout stays as inflated.
        if (bean == null) {
            return;
        }
        // The upgrade path shows the ticket row and reads upgradeType, but it neither reveals the
        // wallet and common-pay rows nor sets orderRealPayMoney.
        if (!TextUtils.isEmpty(tag) && tag.equals("UpgradeActivity")) {
            viewRed.setVisibility(View.VISIBLE);
            upgradeType = bean.getUpgradeType();
        } else {
            // For the "pt" tag the discount fields are skipped and stay 0. Every other non-upgrade
            // tag takes the bean's discount amount and offset mode.
            if (TextUtils.isEmpty(tag) || !tag.equals("pt")) {//抵扣金额及方式
                toUse = bean.getDiscountAmount();
                toUseType = bean.getOffsetMode();
            }
            viewWallet.setVisibility(View.VISIBLE);//查看余额支付
            viewLineWallet.setVisibility(View.VISIBLE);
            commonPay.setVisibility(View.VISIBLE);
            exchangePay.setVisibility(View.GONE);
            orderRealPayMoney = bean.getOrderRealPayMoney();
        }
        // The amount to pay is the same bean value on every path. It is what the wallet and ticket
        // checks and paySuccess use.
        realPayMoney = bean.getOrderRealPayMoney();
        textMoney.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(realPayMoney));
        if (!TextUtils.isEmpty(tag) && (tag.equals("purchase") || tag.equals("list"))) {
            viewRed.setVisibility(View.VISIBLE);//查看红包
        }
        // initMoney returns before the balances arrive, so wallet preselection can happen after
        // the dialog is already visible.
        initMoney();//余额支付显示


        //白吧支付
        if (!TextUtils.isEmpty(upgradeType) && upgradeType.equals("way")) {
            getMyEd();
            viewLineWhiteBar.setVisibility(View.VISIBLE);
            viewWhiteBar.setVisibility(View.VISIBLE);
        } else {
            viewLineWhiteBar.setVisibility(View.GONE);
            viewWhiteBar.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.image_close,
            R.id.view_wallet, R.id.view_ticket,
            R.id.text_confirm,
            R.id.view_wechat,
            R.id.view_white_bar,
            R.id.view_zfb})
    public void onClick(View view) {
        // This second guard sits on top of the binder's debouncing listener; when isFastClick
        // returns false, the click is dropped.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_close:
                // When the order was just placed ("purchase"), closing also finishes the host
                // activity and tells the user the order waits among unpaid orders.
                if (!TextUtils.isEmpty(tag) && tag.equals("purchase")) {
                    getActivity().finish();
                    ToastUtils.showToast("订单已经提交，请去待支付订单中继续完成支付");
                }
                dismiss();
                break;
            case R.id.view_white_bar: //白吧支付
                // Unlike the wallet and ticket rows, this row checks no balance; it only marks
                // itself selected and clears the other four indicators.
                payType = 8;
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imgWhite.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                textConfirm.setEnabled(true);
                break;
            case R.id.view_ticket:
                // For example, with ticket 50 and realPayMoney 80 the toast shows, and both
                // payType and the indicators keep their previous state.
                if (ticket < realPayMoney) {
                    ToastUtils.showToast("红包不够");
                    return;
                }
                payType = 5;
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imgWhite.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
            case R.id.view_wallet:
                // The same rule applies to the wallet: with money 100 and realPayMoney 80, payType
                // becomes 3; with money 50 it is refused.
                if (money < realPayMoney) {
                    ToastUtils.showToast("钱包金额不够");
                    return;
                }
                payType = 3;
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imgWhite.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
            case R.id.view_wechat:
                // While MyApp.isCloseWx is set, WeChat cannot be chosen and payType is left
                // unchanged.
                if (MyApp.isCloseWx) {
                    ToastUtils.showToast("通道维护中");
                    return;
                }
                payType = 1;
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imgWhite.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
            case R.id.view_zfb:
                payType = 2;
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imgWhite.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
            case R.id.text_confirm:
                // Only the five values set by the rows pass. The initial 0 therefore forces a
                // choice first.
                if (payType != 1 && payType != 2 && payType != 3 && payType != 5 && payType != 8) {
                    ToastUtils.showToast("请选择支付类型");
                    return;
                }
                // For upgrades, Alipay calls the server at once with an empty password. Every
                // other type opens a PayDialog keyed "way" or "redPay", and Event continues the
                // flow under the same key.
                if (!TextUtils.isEmpty(tag) && tag.equals("UpgradeActivity")) {//升级
                    if (payType == 2) {
                        if (!TextUtils.isEmpty(upgradeType) && upgradeType.equals("way")) {
                            doPayWay(""); //白吧
                        } else {
                            upgradeUser("");
                        }
                    } else {
                        PayDialog dialog;
                        if (!TextUtils.isEmpty(upgradeType) && upgradeType.equals("way")) {
                            dialog = new PayDialog(getActivity(), "way");//白吧
                        } else {
                            dialog = new PayDialog(getActivity(), "redPay");
                        }
                        dialog.show();
                    }
                } else {
                    // pay() builds the order id list and branches on payType.
                    pay();
                }
                break;
        }
    }


    /**
     * 获取可用额度
     */
    private void getMyEd() {
        // Requests the remaining credit and writes it into tvWhite. Both callbacks return early
        // once the host activity is gone or finishing, so no detached view is touched.
        WhiteBarService mWhiteBarRequest = new WhiteBarService();
        mWhiteBarRequest.leftCredit(new RxSubscriber<LeftQuotaModel>(getActivity()) {
            @Override
            public void getNext(LeftQuotaModel leftQuotaModel) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                tvWhite.setText("当前拥有" + leftQuotaModel.getLeftCredit());
            }

            @Override
            public void getError(String message) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });

    }

    private void pay() {
        orderIds = "";//订单编号
        // The ids are joined with ":"; for example, ["a","b","c"] becomes "a:b:c". An empty or
        // null list leaves orderIds empty, and pay returns without any payment.
        List<String> list = bean.getShopOrderIds();
        if (list != null && list.size() > 0) {
            for (String aList : list) {
                if (TextUtils.isEmpty(orderIds)) {
                    orderIds = aList;
                } else {
                    orderIds = orderIds + ":" + aList;
                }
            }
        }
        if (TextUtils.isEmpty(orderIds)) {
            return;
        }
        // Every payType other than 1 or 2 (3, 5 or 8) opens the wallet PayDialog keyed
        // "WalletPay". Its password comes back through Event to zfbOrWalletPay.
        if (payType == 1) {
            wechatPay(orderIds);//微信支付
        } else if (payType == 2) {
            zfbOrWalletPay(orderIds, "");//支付宝
        } else { //钱包支付
            PayDialog dialog = new PayDialog(getActivity(), "WalletPay");
            dialog.show();
        }

    }


    /**
     * 微信支付
     */
    private void wechatPay(String orderIds) {
        // A request is sent only when tag is not "pt"; for "pt" this method makes no call.
        if (TextUtils.isEmpty(tag) || !tag.equals("pt")) {
            // Both amounts pass through MathUtils.formatDoubleToInt before sending, the same
            // formatting used on screen.
            new OrderService().toPayWX(UserManager.getUserId(), 4, 1, orderIds,
                    MathUtils.formatDoubleToInt(orderRealPayMoney), MathUtils.formatDoubleToInt(toUse), String.valueOf(toUseType), new RxSubscriber<WxPayModel>(getActivity()) {
                        @Override
                        public void getNext(WxPayModel readRecords) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            // The order number is kept so that paySuccess, run when Event receives
                            // "wxpay", can pass it on.
                            SelectPayDialogFragment.this.orderNo = readRecords.getOrderNo();//订单号
                            PayReq request = new PayReq();
                            request.appId = readRecords.getAppid();
                            request.partnerId = readRecords.getPartnerid();
                            request.prepayId = readRecords.getPrepayid();
                            request.packageValue = readRecords.getPackageX();
                            request.nonceStr = readRecords.getNoncestr();
                            request.timeStamp = readRecords.getTimestamp();
                            request.sign = readRecords.getSign();
                            // The fields are copied one-to-one from the server response into the
                            // request. This method does not receive the outcome; success is
                            // handled when Event gets "wxpay".
                            api.sendReq(request);
                        }

                        @Override
                        public void getError(String message) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                        }
                    });
        }
    }

    /**
     * 支付宝或余额支付
     */
    private void zfbOrWalletPay(String orderIds, String payPwd) {
        // The "pt" tag uses PtService.doPay with only ids and payType, and no password or amounts.
        // Other tags use OrderService.toPay, which also carries the hashed wallet password and
        // discount.
        if (!TextUtils.isEmpty(tag) && tag.equals("pt")) {
            new PtService().doPay(orderIds, payType, 2, new RxSubscriber<String>(getActivity()) {
                @Override
                public void getNext(String s) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // For Alipay the response string `s` is the order string handed to PayTask.
                    // pay() blocks, so it runs on a new thread, and the result returns to the main
                    // thread through mHandler.
                    if (payType == 2) {
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(getActivity());
                                String result = alipay.pay(s, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        // For wallet-style payments the server response is not used as the order
                        // number; UserManager.getCode() is, and success follows at once.
                        orderNo = UserManager.getCode();
                        paySuccess();
                    }
                }

                @Override
                public void getError(String message) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                }
            });
        } else {
            new OrderService().toPay(UserManager.getUserId(), 4, payType, orderIds,
                    MathUtils.formatDoubleToInt(orderRealPayMoney), payPwd, MathUtils.formatDoubleToInt(toUse), String.valueOf(toUseType), new RxSubscriber<String>(getActivity()) {
                        @Override
                        public void getNext(String s) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            if (payType == 2) {
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(getActivity());
                                        String result = alipay.pay(s, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                orderNo = UserManager.getCode();
                                paySuccess();
                            }
                        }

                        @Override
                        public void getError(String message) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                        }
                    });
        }
    }


    //钱包支付
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        if (messagePassword.getString().equals("wxpay")) {
            //支付成功
            paySuccess();
        } else if (messagePassword.getString().equals("WalletPay")) {
            zfbOrWalletPay(orderIds, StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        } else if (messagePassword.getString().equals("redPay")) {
            upgradeUser("6");//升级
        } else if (messagePassword.getString().equals("way")) {
            doPayWay(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        }
    }



    /*
      余额及红包金额
     */

    private void initMoney() {
        // On success the balances are read from FinanceManager after the fetch. The fail callback
        // does nothing, so both balances stay 0.
        FinanceModel.getUserMoney(getActivity(), new IObtainFinanceCallBack() {
            @Override
            public void success() {
                money = FinanceManager.getMoneyNumByType(102);
                textWallet.setText("（当前拥有：" + MathUtils.formatDoubleToInt(money) + "）");
                // Preselects the wallet when it covers the amount. For example, money 100 against
                // 80 sets payType 3 and enables confirm; money 50 disables confirm until another
                // row is chosen.
                if (money >= realPayMoney) {//钱包
                    payType = 3;
                    imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                    imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                    imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                    textConfirm.setEnabled(true);
                } else {
                    textConfirm.setEnabled(false);
                }
                ticket = FinanceManager.getMoneyNumByType(101);
                textTicket.setText("（当前拥有：" + MathUtils.formatDoubleToInt(ticket) + "）");
            }

            @Override
            public void fail(String recode) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so Event stops receiving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 支付成功
     */
    private void paySuccess() {
        // Opens PaySuccessActivity with the order number, ids, amount, type and tag, then gives
        // the host RESULT_OK with type 1. Finally it refreshes order lists and dismisses this
        // dialog.
        Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderIds", orderIds);
        intent.putExtra("money", realPayMoney);
        intent.putExtra("payType", payType);
        intent.putExtra("tag", tag);
        startActivity(intent);
        Intent intentRes = new Intent();
        intentRes.putExtra("type", 1); //提交订单过来的
        getActivity().setResult(Activity.RESULT_OK, intentRes);
        // The "list" tag keeps the host activity open and refreshes with "012". Every other tag
        // refreshes with "02" and finishes the host.
        if (!TextUtils.isEmpty(tag) && tag.equals("list")) {
            if (!TextUtils.isEmpty(tag) && tag.equals("list")) {
                RefreshOrderMsg.refreshOrder("012");//刷新全部界面

            }
        } else {
            RefreshOrderMsg.refreshOrder("02");//刷新待支付界面
            getActivity().finish();
        }
        dismiss();
    }


    /**
     * Used as msg.what by all three payment threads, and each handler checks for it.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    LogUtils.d("GJJ", "支付宝回调的参数" + resultInfo);
                    // orderNo is taken from out_trade_no whenever a result body exists, before the
                    // status is checked, so it is already set when paySuccess runs.
                    if (!TextUtils.isEmptys(resultInfo)) {
                        JSONObject jsonObject1 = JSON.parseObject(resultInfo)
                                .getJSONObject("alipay_trade_app_pay_response");
                        orderNo = jsonObject1.getString("out_trade_no");//订单号
                    }
                    String resultStatus = payResult.getResultStatus();
                    // "9000" leads to paySuccess and "8000" shows a pending toast; any other
                    // status, including null, shows the failure toast.
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        paySuccess();//支付成功跳转成功界面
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

    //升级
    private void upgradeUser(String s) {
        new MyInfoService().upgradeUser(s, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String s) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (payType == 2) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            if (payType == 2) {
                                PayTask alipay = new PayTask(getActivity());
                                // 调用支付接口，获取支付结果
                                String result = alipay.pay(s, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler1.sendMessage(msg);
                            } else {
                                getActivity().finish();
                            }
                        }
                    };
                    Thread thread = new Thread(runnable);
                    thread.start();

                } else {
                    UserManager.setUserLevel(1); //升级成功
                    ToastUtils.showToast("升级成功");
                    getActivity().finish();
                }
            }

            @Override
            public void getError(String message) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler1 = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((String) msg.obj);
                    final String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    LogUtils.d("GJJ", "支付宝回调的参数" + resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功！");
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmptys(resultInfo)) {
                                    JSONObject jsonObject1 = JSON.parseObject(resultInfo)
                                            .getJSONObject("alipay_trade_app_pay_response");
                                    String orderNo = jsonObject1.getString("out_trade_no");//订单号
                                    upgradeUserPayStatus(orderNo);//查询支付状态
                                }
                            }
                        }, 2000);

                    } else if (android.text.TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToast("支付结果确认中");
                    } else {
                        ToastUtils.showToast("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 查看是否升级成功
     *
     * @param orderNo
     */
    private void upgradeUserPayStatus(String orderNo) {
        new MyInfoService().upgradeUserPayStatus(orderNo, new RxSubscriber<UpgradePayBean>(getActivity()) {
            @Override
            public void getNext(UpgradePayBean readRecords) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                UserManager.setUserLevel(1); //升级成功
                getActivity().finish();
            }

            @Override
            public void getError(String message) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandlerWay = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    final String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功！");
                        mHandlerWay.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmptys(resultInfo)) {
                                    JSONObject jsonObject1 = JSON.parseObject(resultInfo)
                                            .getJSONObject("alipay_trade_app_pay_response");
                                    String orderNo = jsonObject1.getString("out_trade_no");//订单号
                                    OpenWayResult uploadPhoto = new OpenWayResult();
                                    uploadPhoto.setOrderNo(orderNo);//支付唯一订单号
                                    uploadPhoto.setType(upgradeType);//支付类型
                                    EventBus.getDefault().post(uploadPhoto);
                                }
                            }
                        }, 2000);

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

    /**
     * 白吧支付
     */
    private void doPayWay(String pwd) {
        new MyInfoService().doPayBuyShopCode(payType, pwd, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String s) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (payType == 2) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            if (payType == 2) {
                                PayTask alipay = new PayTask(getActivity());
                                // 调用支付接口，获取支付结果
                                String result = alipay.pay(s, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandlerWay.sendMessage(msg);
                            }
                        }
                    };
                    Thread thread = new Thread(runnable);
                    thread.start();

                } else {
                    //其他支付
                    OpenWayResult uploadPhoto = new OpenWayResult();
                    uploadPhoto.setOrderNo(s);//支付唯一订单号
                    uploadPhoto.setType(upgradeType);//支付类型
                    EventBus.getDefault().post(uploadPhoto);
                }
            }

            @Override
            public void getError(String message) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }
}
