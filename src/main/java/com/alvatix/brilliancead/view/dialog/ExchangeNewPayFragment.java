/*
 * Bottom dialog for paying a committed exchange order with gift vouchers (payType 88), redeem
 * vouchers (20), or cash coupons plus an Alipay amount (21). On creation it reads the order bean
 * and rate factors from its arguments and loads account balances asynchronously. Option clicks
 * compare the computed price against those balances before setting payType and realPayMoney.
 * Confirm joins the shop order ids: type 21 calls the server at once, other types show a PayDialog
 * and call it when a MessagePassword event arrives. For type 21 the server reply feeds the Alipay
 * PayTask on a worker thread, and its result returns through mHandler.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.finance.PayingActivity;
import com.alvatix.brilliancead.activity.goods.PaySuccessActivity;
import com.alvatix.brilliancead.alipay.PayResult;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.ExchangeOrderCommitReturnGoosBean;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeNewPayFragment extends DialogFragment {
    /**
     * Views bound by ButterKnife.bind in onCreateDialog and released in onDestroyView; they are
     * usable only between those two calls.
     */
    @Bind(R.id.text_voucher)
    TextView txtVoucher;
    @Bind(R.id.text_redeem_voucher)TextView tvRedoomVoucher;
    @Bind(R.id.text_djq)TextView tvDjq;
    @Bind(R.id.exchange_text_money)
    TextView exchangeTextMoney;
    @Bind(R.id.exchange_voucher)
    TextView exchangeVoucher;
    @Bind(R.id.image_voucher)
    ImageView imageVoucher;
    @Bind(R.id.image_redeem_voucher)
    ImageView imageRedeemVoucher;
    @Bind(R.id.image_zfb)
    ImageView imageZfb;
    @Bind(R.id.text_confirm)
    TextView textConfirm;

    /**
     * Selected payment method, sent as-is to OrderService.toPay: 88 gift vouchers, 20 redeem
     * vouchers, 21 cash coupons plus Alipay; it starts at 88 so confirm works without a click.
     */
    private  int payType = 88;
    private String tag;
    private ExchangeOrderCommitReturnGoosBean bean;
    private double totalGoodsAmount;
    /**
     * Colon-joined shop order ids built by pay(); the password event, the server call and the
     * Alipay result handler all read this field, so pay() must run first.
     */
    private String orderIds;
    private double useMoneyPoint;
    /**
     * Alipay part of a type 21 payment; only the cash-coupon option assigns it, so other types
     * send its last value (0.0 if that option was never chosen).
     */
    private double zfbRepayMoney;
    private double useDiscountTicketPoint;
    private double useInBuyTicketPoint;
    /**
     * Price in the currently selected method's units, recomputed on each option click and passed
     * on as the "money" extra.
     */
    private double realPayMoney;
    /**
     * Balances loaded by getMoney(); each option click checks its price against one of them.
     */
    private double exchangeMoney;
    private double integral;
    private double cashCoupon;
    private String orderNo;

    /**
     * Stores the order bean and tag under the "OrderCommit" and "tag" keys that onCreateDialog
     * reads back.
     */
    public static ExchangeNewPayFragment newInstance(ExchangeOrderCommitReturnGoosBean bean,String tag){
        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderCommit",bean);
        bundle.putString("tag",tag);
        ExchangeNewPayFragment fragment = new ExchangeNewPayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy so that the password event reaches
        // Event().
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle!= null){
            tag=bundle.getString("tag");
            bean= (ExchangeOrderCommitReturnGoosBean) bundle.getSerializable("OrderCommit");
            useMoneyPoint = bean.getUseMoneyPoint();
            useDiscountTicketPoint = bean.getUseDiscountTicketPoint();
            useInBuyTicketPoint = bean.getUseInBuyTicketPoint();
        }
        // The success callback reads totalGoodsAmount and the bound views, which initView and
        // ButterKnife.bind set only later in this method, so it depends on arriving after
        // onCreateDialog returns.
        getMoney();
        Dialog dialog=new Dialog(getActivity(),R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_exchange_new_pay);
        dialog.setCanceledOnTouchOutside(true);
        Window window=dialog.getWindow();
        // Pins the window to the screen bottom at full width so it shows as a bottom sheet.
        WindowManager.LayoutParams lp=window.getAttributes();
        lp.gravity= Gravity.BOTTOM;
        lp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        ButterKnife.bind(this,dialog);
        initView();
        return dialog;
    }

    private void initView() {
        if (bean==null){
            return;
        }
        // Starts realPayMoney at the server's value; the balance callback and the option clicks
        // overwrite it with prices based on totalGoodsAmount.
        realPayMoney = bean.getRealPayMoney();
        totalGoodsAmount = bean.getTotalGoodsAmount();
    }

    private void getMoney() {
        FinanceModel.getUserMoney(getActivity(), new IObtainFinanceCallBack() {
            @Override
            public void success() {
                // The fetch is asynchronous, so the fragment may already be detached when it
                // returns.
                if (getActivity() == null) {
                    return;
                }
                //计算当前账户中的金额
                exchangeMoney = FinanceManager.getMoneyNumByType(107);
                tvRedoomVoucher.setText("（当前拥有："+ MathUtils.formatDouble(exchangeMoney)+"）");
                integral = FinanceManager.getMoneyNumByType(104);
                txtVoucher.setText("（当前拥有："+ MathUtils.formatDouble(integral)+"）");
                cashCoupon = FinanceManager.getMoneyNumByType(103);
                tvDjq.setText("（当前拥有："+MathUtils.formatDouble(cashCoupon)+"）");
                // The gift voucher price is the goods total itself; with enough vouchers that
                // option is preselected, otherwise confirm stays disabled until another option is
                // picked.
                realPayMoney = totalGoodsAmount;
                if (integral>=realPayMoney){
                    payType = 88;
                    imageVoucher.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_exchange_select));
                    imageRedeemVoucher.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                    imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                    textConfirm.setEnabled(true);
                    // Double concatenation shows one decimal place, e.g. a total of 100 shows as
                    // "100.0" followed by the voucher label.
                    exchangeTextMoney.setText(realPayMoney+"礼品券");
                }else textConfirm.setEnabled(false);
            }
            @Override
            public void fail(String message) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(),message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.image_close,R.id.view_voucher,R.id.view_redeem_voucher,R.id.view_zfb,R.id.text_confirm})
    public void onViewClicked(View view) {
        // Clicks for which Utils.isFastClick returns false are dropped, so quick repeats do not
        // change the selection twice or start two payments.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()){
            case R.id.view_voucher://礼品券
                // The check fails only if the goods total is strictly greater than the balance, so
                // an exact match is allowed.
                if (totalGoodsAmount>integral){
                    ToastUtils.showToast("礼品券不够");
                    return;
                }
                payType = 88;
                imageVoucher.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_exchange_select));
                imageRedeemVoucher.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                realPayMoney = totalGoodsAmount;
                exchangeTextMoney.setText(realPayMoney+"礼品券");
                exchangeVoucher.setText("");
                break;
            case R.id.view_redeem_voucher://兑换券
                // Redeem price is the goods total scaled by useInBuyTicketPoint, e.g. 100 × 0.5 =
                // 50, so at least 50 redeem vouchers are needed.
                if (totalGoodsAmount*useInBuyTicketPoint>exchangeMoney){
                    ToastUtils.showToast("兑换券不够");
                    return;
                }
                payType = 20;
                imageVoucher.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageRedeemVoucher.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_exchange_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                realPayMoney = totalGoodsAmount*useInBuyTicketPoint;
                exchangeTextMoney.setText(realPayMoney+"兑换券");
                // Clears the secondary amount text that the cash-coupon option may have set.
                exchangeVoucher.setText("");
                break;
            case R.id.view_zfb://代金券
                // Cash-coupon payment splits the total with two factors, e.g. 100 × 0.3 = 30
                // coupons and 100 × 0.7 = 70 via Alipay; only the coupon part is checked against a
                // balance.
                if (totalGoodsAmount*useDiscountTicketPoint>cashCoupon){
                    ToastUtils.showToast("代金券不够");
                    return;
                }
                payType = 21;
                imageVoucher.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageRedeemVoucher.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_exchange_select));
                textConfirm.setEnabled(true);
                realPayMoney = totalGoodsAmount*useDiscountTicketPoint;
                zfbRepayMoney = totalGoodsAmount*useMoneyPoint;
                // The Alipay amount is the main figure, formatted by MathUtils.formatDoubleToInt,
                // and the coupon part is shown beside it with a plus sign.
                exchangeTextMoney.setText(MathUtils.formatDoubleToInt(zfbRepayMoney));
                exchangeVoucher.setText("+"+realPayMoney+"代金券");
                break;
            case R.id.text_confirm:
                // Only the three method codes set by the option clicks lead to payment.
                if (payType==20||payType==21||payType==88){
                    pay();
                }else {
                    ToastUtils.showToast("请选择支付类型");
                }
                break;
            case R.id.image_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void pay(){
        // Rebuilt on every confirm, e.g. ids ["a","b","c"] give "a:b:c"; a null or empty list
        // leaves it empty and pay() returns without calling the server.
        orderIds = "";
        List<String> shopOrderIds = bean.getShopOrderIds();
        if (shopOrderIds!=null && shopOrderIds.size()>0){
            for (String id : shopOrderIds) {
                if (TextUtils.isEmpty(orderIds)) {
                    orderIds = id;
                } else {
                    orderIds = orderIds +":"+id;
                }
            }
        }
        if (TextUtils.isEmpty(orderIds)) {
            return;
        }
        // Type 21 needs no wallet password and goes straight to the server; the others show
        // PayDialog and call the server from Event() once a MessagePassword arrives.
        if (payType == 21){
            zfbOrWalletPay(orderIds,"");
        }else {
            PayDialog payDialog = new PayDialog(getActivity(),"WalletPay");
            payDialog.show();
        }
    }
    /**
     * Message code used to route the Alipay result from the worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    LogUtils.d("GJJ","支付宝回调的参数"+resultInfo);
                    // This local value shadows the orderNo field; it is taken from the
                    // out_trade_no of the Alipay response and stays null if the result text is
                    // empty.
                    String orderNo = null;
                    if (!TextUtils.isEmptys(resultInfo)){
                        JSONObject jsonObject = JSON.parseObject(resultInfo);
                        JSONObject alipayTradeAppPayResponse = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                        orderNo = alipayTradeAppPayResponse.getString("out_trade_no");
                    }
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (getActivity() == null) {
                            break;
                        }
                        // Hands the order details to PayingActivity with payType "2" as a string,
                        // then finishes the host activity with RESULT_OK.
                        Intent intent = new Intent(getActivity(), PayingActivity.class);
                        intent.putExtra("tag",tag);
                        intent.putExtra("orderNo",orderNo);
                        intent.putExtra("orderIds",orderIds);
                        intent.putExtra("tickets",totalGoodsAmount);
                        intent.putExtra("money",String.valueOf(realPayMoney));
                        intent.putExtra("payType","2");
                        startActivity(intent);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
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
        }
    };

    private void zfbOrWalletPay(String orderIds,String payPwd){
        OrderService orderService = new OrderService();
        // Sends the user id, the fixed value 4, payType, the joined ids, the Alipay amount as text
        // and the password, which is empty for type 21 and an MD5 hash otherwise.
        orderService.toPay(UserManager.getUserId().longValue(), 4, payType, orderIds, String.valueOf(zfbRepayMoney),payPwd, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(final String data) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Field orderNo comes from UserManager.getCode() here and is passed on in the
                // success extras.
                orderNo = UserManager.getCode();
                // For type 21 the response data is the Alipay order string; PayTask.pay blocks
                // until the user finishes, so it runs on a new thread and posts its result to
                // mHandler.
                if (payType == 21){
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
                }else {
                    // Other payment types finish on the server, so the success page opens at once;
                    // payType is sent here as an int extra.
                    Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("tag",tag);
                    bundle.putString("money",String.valueOf(realPayMoney));
                    bundle.putDouble("zfb",zfbRepayMoney);
                    bundle.putString("orderIds",orderIds);
                    bundle.putString("orderNo",orderNo);
                    intent.putExtra("tickets",totalGoodsAmount);
                    intent.putExtra("payType",payType);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }

            @Override
            public void getError(String message) {
                // Errors are forwarded to UserLoginManager for display unless the host activity is
                // gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(),message);
            }
        });
    }
    // 在MAIN线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        // The password is hashed to MD5 over UTF-8 bytes before it is sent, and orderIds must
        // already have been built by pay().
        String password = StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8");
        zfbOrWalletPay(orderIds,password);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateDialog so that no event reaches the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
