/*
 * Shows a bottom dialog for repaying the amount carried by a HouseHoldModel from the wallet, a
 * red-packet balance, WeChat or Alipay, and opens WhiteRepaymentResultActivity once payment
 * succeeds. newInstance packs the arguments, onCreateDialog reads them and builds the views, and
 * initMoney fetches balances asynchronously to preselect the wallet. Alipay goes straight to
 * enterStock, whose reply is handed to PayTask on a worker thread and reported back through
 * mHandler. Wallet and red-packet payments first show a PayDialog and continue only when a
 * MessagePassword event with the same tag arrives, which needs the EventBus registration held
 * between onCreate and onDestroy.
 */
package com.alvatix.brilliancead.view.dialog;

import android.annotation.SuppressLint;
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
import com.alvatix.brilliancead.activity.mine.whitebar.WhiteRepaymentResultActivity;
import com.alvatix.brilliancead.alipay.PayResult;
import com.alvatix.brilliancead.api.service.WhiteBarService;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.finance.HouseHoldModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.finace.FinanceManager;
import com.alvatix.brilliancead.utils.finace.FinanceModel;
import com.alvatix.brilliancead.utils.finace.IObtainFinanceCallBack;
import com.alvatix.brilliancead.view.PayDialog;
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

public class WhitePaperSelectPayDialogFragment extends DialogFragment {

    /**
     * Value of Message.what that marks an Alipay result posted to mHandler from the pay thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Selected method as the branches below use it: 1 WeChat, 2 Alipay, 3 wallet, 5 red packet; it
     * starts at 3, and initMoney sets 3 again when the wallet covers the amount.
     */
    private int payType = 3;
    /**
     * Order number handed to the result page; set from the server reply for non-Alipay payments or
     * from out_trade_no in the Alipay result.
     */
    private String orderNo = "";
    private IWXAPI api;//微信支付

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

    /**
     * Filled by initMoney; until that call succeeds it stays 0, so tapping the wallet row is
     * refused for any positive amount.
     */
    private double money;//钱包金额
    /**
     * Red-packet balance from initMoney, compared with realPayMoney when the view_ticket row is
     * tapped.
     */
    private double ticket;
    private double enterNum;//还款金额
    /**
     * Set only from enterNum in this class; every balance check compares against this value.
     */
    private double realPayMoney;//实际支付金额
    private String maxMoney;
    private String idNo = "";
    private HouseHoldModel bean;

    /**
     * Key for matching MessagePassword events and the value given to PayDialog; the value
     * "HouseHoldModel" also makes the red-packet row visible.
     */
    private String tag;

    /**
     * Arguments go through a Bundle so they survive fragment re-creation; onCreateDialog reads
     * them back under the same keys.
     */
    public static WhitePaperSelectPayDialogFragment newInstance(HouseHoldModel bean, String tag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("HouseHoldModel", bean);
        bundle.putString("tag", tag);
        WhitePaperSelectPayDialogFragment fragment = new WhitePaperSelectPayDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; Event receives passwords only while the fragment is
        // registered.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tag = bundle.getString("tag");
            bean = (HouseHoldModel) bundle.getSerializable("HouseHoldModel");
        }
        api = WXAPIFactory.createWXAPI(getActivity(), "WX_APP_ID");
        api.registerApp("WX_APP_ID");
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_select_pay);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Binding must follow setContentView because the views are looked up inside the dialog's
        // content, and initView needs the bound fields.
        ButterKnife.bind(this, dialog);
        initView();
        return dialog;
    }

    private void initView() {
        // Without a bean the rows keep their layout visibility and no balance query runs, so
        // money, ticket and realPayMoney stay 0.
        if (bean == null) {
            return;
        }

        viewWallet.setVisibility(View.VISIBLE);
        viewLineWallet.setVisibility(View.VISIBLE);
        viewZfb.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(tag) && tag.equals("HouseHoldModel")) {
            viewRed.setVisibility(View.VISIBLE);
        }
        commonPay.setVisibility(View.VISIBLE);
        exchangePay.setVisibility(View.GONE);
        enterNum = bean.getNum();
        // The payable amount equals the repayment amount; a bean with num 200 makes every wallet
        // and red-packet check compare against 200.
        realPayMoney = enterNum;
        maxMoney = bean.getMaxMoney();
        initMoney();
    }

    /**
     * Each payment row sets payType and moves the red selected mark to its own image; confirm then
     * dispatches on payType.
     */
    @OnClick({R.id.view_wallet, R.id.view_wechat, R.id.view_zfb, R.id.view_ticket, R.id.text_confirm, R.id.image_close})
    public void onClick(View v) {
        // Clicks for which Utils.isFastClick returns false are dropped before any branch runs.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.view_wallet:
                // The wallet can be chosen only if it covers the amount: money 150 against
                // realPayMoney 200 shows a toast and keeps the previous selection.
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

            case R.id.view_wechat:
                // While MyApp.isCloseWx is set, WeChat is blocked with a maintenance toast and
                // payType is left as it was.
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

            case R.id.view_zfb:
                payType = 2;
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;

            case R.id.view_ticket:
                if (ticket < realPayMoney) {
                    ToastUtils.showToast("红包不够");
                    return;
                }
                payType = 5;
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;

            case R.id.text_confirm:
                // Rejects any payType other than the four values the rows above can set.
                if (payType != 1 && payType != 2 && payType != 3 && payType != 5) {
                    ToastUtils.showToast("请选择支付类型");
                    return;
                }

                // Alipay skips the PayDialog password step and calls enterStock at once.
                if (payType == 2) {
                    enterStock("");
                    return;
                }

                // pay shows the PayDialog only for wallet or red packet; the repayment itself
                // waits for the password event handled in Event.
                pay();
                break;

            case R.id.image_close:
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * 钱包或红包支付
     */
    private void pay() {
        if (payType == 3 || payType == 5) {//钱包支付
            PayDialog payDialog = new PayDialog(getActivity(), tag);
            payDialog.show();
        }
    }


    /**
     * 还款
     */
    private void enterStock(String pwd) {
        // Sends enterNum, payType and pwd to reimbursement; the reply string is read by payType,
        // as Alipay order info for PayTask or otherwise as the order number for the result page.
        new WhiteBarService().reimbursement(enterNum, payType, pwd, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(final String s) {
                // The reply can arrive after the host activity has gone; both callbacks stop then,
                // since PayTask, startActivity and the error handler all need a live activity.
                if (WhitePaperSelectPayDialogFragment.this.getActivity() == null || WhitePaperSelectPayDialogFragment.this.getActivity().isFinishing()) {
                    return;
                }

                if (payType == 2) {
                    // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread
                    // and only the result string is posted to mHandler.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(WhitePaperSelectPayDialogFragment.this.getActivity());
                            // 调用支付接口，获取支付结果
                            String result = alipay.pay(s, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    orderNo = s;
                    paySuccess();
                }
            }

            @Override
            public void getError(String message) {
                if (WhitePaperSelectPayDialogFragment.this.getActivity() == null || WhitePaperSelectPayDialogFragment.this.getActivity().isFinishing()) {
                    return;
                }
                // The error text goes to UserLoginManager together with the activity, which
                // decides how to present it.
                UserLoginManager.getInstance().errorMessageHandle(WhitePaperSelectPayDialogFragment.this.getActivity(), message);
            }
        });
    }

    /**
     * 接收事件处理密码
     *
     * @param messagePassword password
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        // Events carrying another tag, or no tag, are ignored, so only the PayDialog opened with
        // this tag can trigger this repayment; an empty password is ignored too.
        if (!android.text.TextUtils.isEmpty(messagePassword.getString()) && messagePassword.getString().equals(tag)) {
            if (!android.text.TextUtils.isEmpty(messagePassword.getPassword())) {
                // The password is MD5-encoded as UTF-8 before enterStock sends it, so the plain
                // text is never passed on from here.
                enterStock(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
            }
        }
    }

    /**
     * 查询钱包钱整数
     */
    private void initMoney() {
        // Balances come back asynchronously and are read from FinanceManager in success, so the
        // dialog can be visible with zero balances until then.
        FinanceModel.getUserMoney(getActivity(), new IObtainFinanceCallBack() {
            @Override
            public void success() {
                if (WhitePaperSelectPayDialogFragment.this.getActivity() == null) {
                    return;
                }
                // The value for type 102 becomes the wallet balance compared with realPayMoney;
                // type 101 below fills ticket.
                money = FinanceManager.getMoneyNumByType(102);
                textWallet.setText("（当前拥有：" + MathUtils.formatDoubleToInt(money) + "）");
                // A wallet that covers the amount is preselected with confirm enabled; otherwise
                // confirm stays disabled until another row is tapped, and the ticket image is not
                // touched here.
                if (money >= realPayMoney) {//钱足够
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

            // A failed query leaves money and ticket unchanged and shows nothing.
            @Override
            public void fail(String message) {
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供
                    // 的公钥做验签
                    String resultInfo = payResult.getResult();
                    LogUtils.d("GJJ", "支付宝回调的参数" + resultInfo);
                    if (!TextUtils.isEmptys(resultInfo)) {
                        // Non-empty result text is parsed as JSON, and out_trade_no inside
                        // alipay_trade_app_pay_response becomes orderNo before the status is
                        // checked.
                        JSONObject jsonObject = JSON.parseObject(resultInfo).getJSONObject("alipay_trade_app_pay_response");
                        orderNo = jsonObject.getString("out_trade_no");
                    }
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else if (android.text.TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToast("支付结果确认中");
                    } else {
                        ToastUtils.showToast("支付失败");
                        // 判断resultStatus 为非9000则代表可能支付失败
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
        // After this no MessagePassword event reaches the fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付成功跳转结果页
     */
    private void paySuccess() {
        // Passes orderNo, the repayment amount and maxMoney to the result page and posts the
        // string "ok" on EventBus, then dismisses with state loss allowed because this can run
        // from an async callback after the activity has saved its state.
        Intent intent = new Intent(getActivity(), WhiteRepaymentResultActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("money", enterNum);
        intent.putExtra("maxMoney", maxMoney);
        EventBus.getDefault().post("ok");
        startActivity(intent);
        dismissAllowingStateLoss();
    }
}
