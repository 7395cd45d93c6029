/*
 * Shows a bottom-sheet dialog for paying for a household entry with either the wallet balance or
 * the red-packet balance, then submits the entry. newInstance stores the model and a tag, and
 * onCreateDialog reads them back, builds the dialog and fills it from the model before fetching
 * both balances. Taps choose payType, and confirm opens a PayDialog. The password comes back
 * through EventBus as a MessagePassword whose string must equal this tag; it is MD5-hashed and
 * sent with holdExchange. Registration in onCreate and unregistration in onDestroy bound the
 * period in which that event can be received.
 */
package com.alvatix.brilliancead.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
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

import com.alvatix.brilliancead.R;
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
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DZQSelectPayWayDialogFragment extends DialogFragment {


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
     * Read from the arguments. It decides the tip text and whether the ticket row is shown, is
     * passed to PayDialog, and is matched against incoming MessagePassword events.
     */
    private String tag;
    /**
     * 2：红包，4：钱包
     */
    private int payType = 4;

    /**
     * Wallet balance, filled by initMoney and compared with realPayMoney. It stays 0 until the
     * balance fetch succeeds.
     */
    private double money;
    /**
     * Red-packet balance, filled by initMoney. Choosing the ticket row needs it to be at least
     * realPayMoney.
     */
    private double ticket;

    private IWXAPI api;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Amount to pay, parsed from the model's maxMoney string. A null or non-numeric value makes
     * Double.parseDouble throw inside initView.
     */
    private double realPayMoney;

    private HouseHoldModel bean;
    /**
     * Quantity to enter. It is formatted and parsed to an int when the request is sent.
     */
    private double enterNum;

    /**
     * Account id sent with the request. pay() refuses to continue while it is empty.
     */
    private String idNo = "";

    /**
     * Arguments are used instead of constructor fields so the Bundle travels with the fragment.
     * The tag is stored both as the "tag" key and for later event matching.
     */
    public static DZQSelectPayWayDialogFragment newInstance(HouseHoldModel bean, String tag) {
        Bundle args = new Bundle();
        args.putSerializable("DZQHoldModel", bean);
        args.putString("tag", tag);
        DZQSelectPayWayDialogFragment fragment = new DZQSelectPayWayDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must pair with the unregister in onDestroy. Without it, the password event posted after
        // PayDialog would never reach Event.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments, bean stays null and initView returns before binding any data.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tag = bundle.getString("tag");
            bean = (HouseHoldModel) bundle.getSerializable("DZQHoldModel");
        }
        api = WXAPIFactory.createWXAPI(getActivity(), "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");


        // The layout parameters below pin the window to the bottom edge at full width.
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.fragment_select_pay);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Binding must follow setContentView so the annotated views exist. initView must follow
        // binding because it writes to those views.
        ButterKnife.bind(this, dialog);
        initView();
        return dialog;
    }

    private void initView() {
        if (bean == null) {
            return;
        }
        // The fee-payment tip text and the ticket row apply only when the tag is "DZQHoldModel".
        // For any other tag, the ticket row keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(tag) && tag.equals("DZQHoldModel")) {
            tvTip.setText("选择手续费支付方式");
        }
        viewWallet.setVisibility(View.VISIBLE);
        viewLineWallet.setVisibility(View.VISIBLE);

        viewZfb.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tag) && tag.equals("DZQHoldModel")) {
            viewRed.setVisibility(View.VISIBLE);
        }

        commonPay.setVisibility(View.VISIBLE);
        exchangePay.setVisibility(View.GONE);

        enterNum = bean.getNum();
        String maxMoney = bean.getMaxMoney();
        // Parsing happens before the balance fetch, so initMoney's comparisons see the real
        // amount.
        realPayMoney = Double.parseDouble(maxMoney);
        idNo = bean.getIdNo();

        textMoney.setText(getString(R.string.rmb) + maxMoney);
        initMoney();
    }

    @OnClick({R.id.image_close, R.id.view_wallet, R.id.view_wechat,
            R.id.view_zfb, R.id.view_ticket, R.id.text_confirm})
    public void onClick(View view) {
        // A click is handled only when Utils.isFastClick() returns true; otherwise it is dropped.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.view_ticket:
                // Example: the amount is 50 and the ticket balance is 30. A toast is shown, and
                // payType and the icons keep their previous values.
                if (ticket < realPayMoney) {
                    ToastUtils.showToast("红包不够");
                    return;
                }
                payType = 2;//红包
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
            case R.id.view_wallet:
                // The same check applies against the wallet balance. Only a balance that covers
                // the full amount can be selected.
                if (money < realPayMoney) {
                    ToastUtils.showToast("钱包金额不够");
                    return;
                }
                payType = 4; //钱包
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
            case R.id.text_confirm:
                // Only the two supported types reach pay(). payType starts at 4, so the wallet is
                // the default choice.
                if (payType != 2
                        && payType != 4) {
                    ToastUtils.showToast("请选择支付类型");
                    return;
                }

                pay();

                break;

            case R.id.image_close:
                dismiss();
                break;
        }
    }

    private void pay() {

        // Checked before any dialog opens, so an entry is never started without an account id.
        if (TextUtils.isEmpty(idNo)) {
            ToastUtils.showToast("账户异常，请重试");
            return;
        }

        if (payType == 2 || payType == 4) {
            // PayDialog gets the same tag. Event later uses the tag to tell which screen's
            // password arrived.
            PayDialog payDialog = new PayDialog(getActivity(), tag);
            payDialog.show();
        }
    }


    /**
     * 入户
     */
    private void enterStock(String password) {
        // The RxSubscriber is built with the activity. Both callbacks first check that the
        // activity still exists, because the response may arrive after the fragment is gone.
        new FinanceService()
                .holdExchange(idNo, Integer.parseInt(MathUtils.formatDoubleToInt(enterNum)),
                        payType, password, new RxSubscriber<String>(getActivity()) {
                            @Override
                            public void getNext(String content) {
                                if (DZQSelectPayWayDialogFragment.this.getActivity() == null
                                        || DZQSelectPayWayDialogFragment.this.getActivity().isFinishing()) return;
                                ToastUtils.showToast("入户成功！");
                                // Tells other subscribers that the entry succeeded before this
                                // dialog closes.
                                EventBus.getDefault().post(new EvaluateSuccessEvent());
                                DZQSelectPayWayDialogFragment.this.dismiss();
                            }

                            @Override
                            public void getError(String e) {
                                if (DZQSelectPayWayDialogFragment.this.getActivity() == null
                                        || DZQSelectPayWayDialogFragment.this.getActivity().isFinishing()) return;
                                UserLoginManager.getInstance().errorMessageHandle(DZQSelectPayWayDialogFragment.this.getActivity(), e);
                            }
                        });
    }


    /**
     * Events are delivered on the main thread, so the request and any later view updates start
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        // Only events carrying this dialog's tag are handled. Events with an empty string, another
        // tag or an empty password are ignored.
        if (!android.text.TextUtils.isEmpty(messagePassword.getString()) &&
                messagePassword.getString().equals(tag)) {
            if (!android.text.TextUtils.isEmpty(messagePassword.getPassword())) {
                // The password is sent only as its MD5 hash of the UTF-8 text, never as the typed
                // value.
                enterStock(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
            }
        }
    }

    private void initMoney() {
        FinanceModel.getUserMoney(getActivity(), new IObtainFinanceCallBack() {
            @Override
            public void success() {
                // The callback can arrive after the fragment detaches. Returning early avoids
                // resource lookups on a null activity.
                if (getActivity() == null) return;
                money = FinanceManager.getMoneyNumByType(102);
                textWallet.setText("（当前拥有：" + MathUtils.formatDoubleToInt(money) + "）");
                // Example: the wallet holds 80 and the amount is 50, so the wallet is preselected
                // and confirm is enabled. With 40, confirm is disabled until the ticket row is
                // chosen.
                if (money >= realPayMoney) {
                    payType = 4; //钱包
                    imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_select_red));
                    imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                    imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                    textConfirm.setEnabled(true);
                } else {
                    textConfirm.setEnabled(false);
                }

                // The ticket balance is read after the wallet decision, so only the wallet is ever
                // preselected here.
                ticket = FinanceManager.getMoneyNumByType(101);
                textTicket.setText("（当前拥有：" + MathUtils.formatDoubleToInt(ticket) + "）");
            }

            // On failure nothing changes. Both balances keep their starting value of 0, so neither
            // row passes its balance check unless the amount is 0 or less.
            @Override
            public void fail(String e) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed fragment and lets the default bus
        // release its reference to it.
        EventBus.getDefault().unregister(this);
    }

}
