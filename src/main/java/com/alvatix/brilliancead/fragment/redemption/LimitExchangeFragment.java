/*
 * Shows a form where the user converts red-packet balance at a server-supplied ratio. On view
 * creation it fills the balance label, watches the amount field to show amount × ratio, and loads
 * totals and the ratio from MyInfoService. Pressing confirm validates the input and opens a
 * PayDialog tagged "exchange". The password comes back as a MessagePassword on the EventBus and is
 * hashed and sent with the amount. A successful exchange closes the exchange screens and opens the
 * wallet, and bus registration made in initView is undone in onDestroy.
 */
package com.alvatix.brilliancead.fragment.redemption;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.MimeLimitExchangeActivity;
import com.alvatix.brilliancead.activity.mine.MimeRedemptionActivity;
import com.alvatix.brilliancead.activity.mine.MimeWalletActivity;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.GetCountModel;
import com.alvatix.brilliancead.model.TranShareModel;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.view.PayDialog;
import com.my.base.commonui.base.BFragment;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityManager;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.TypeCastUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LimitExchangeFragment extends BFragment {

    @Bind(R.id.rl_consumption)
    RelativeLayout rl_consumption;
    @Bind(R.id.et_num)
    EditText et_num;
    @Bind(R.id.tv_can_total)
    TextView tv_can_total;
    @Bind(R.id.tv_already_total)
    TextView tv_already_total;
    @Bind(R.id.tv_exchange_ratio)
    TextView tv_exchange_ratio;//兑换比例
    @Bind(R.id.tv_exchange_total)
    TextView tv_exchange_total;
    @Bind(R.id.tv_balance)
    TextView tv_balance;//红包余额
    @Bind(R.id.tv_balance_show)
    TextView tv_balance_show;//红包余额

    private double money = 0;
    /**
     * Multiplier applied to the typed amount; it is 1 until getSubscriptionRatio's reply replaces
     * it, so totals computed before then use a ratio of one.
     */
    private int proportion = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_limited_time;
    }

    @Override
    public void initData() {
        getCount();
        getSubscriptionRatio();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        rl_consumption.setVisibility(View.GONE);
        // Registering here, before any dialog can be shown, ensures Event is subscribed when the
        // password message arrives; onDestroy checks isRegistered before unregistering so a second
        // destroy does not fail.
        EventBus.getDefault().register(this);
        tv_balance.setText(MimeRedemptionActivity.ticket + "");
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the total after every edit with BigDecimal, so with proportion 4,
                // "2.5" gives "10.0" and "12" gives "48". Text that is not a number, such as a
                // lone ".", throws NumberFormatException and shows "0", as does an empty field, so
                // tv_exchange_total always holds text that onClicks can parse.
                if (!TextUtils.isEmptys(editable.toString())) {
                    try {
                        tv_exchange_total.setText(BigDecimal.valueOf(proportion).multiply(new BigDecimal(editable.toString())).toPlainString());
                    } catch (NumberFormatException e) {
                        tv_exchange_total.setText("0");
                    }
                } else {
                    tv_exchange_total.setText("0");
                }
            }
        });
        // Runs last, after the views and the watcher are set up, so both replies find their labels
        // ready.
        initData();
    }

    @OnClick({R.id.tv_sure})
    void onClicks(View view) {
        if (TextUtils.isEmptys(et_num.getText().toString())) {
            ToastUtils.showToast("请输入兑换数值");
        } else if (Double.parseDouble(tv_exchange_total.getText().toString()) > MimeRedemptionActivity.ticket) {
            ToastUtils.showToast("红包不足");
        } else if (TypeCastUtil.toDouble(et_num.getText().toString()) < 10) {
            ToastUtils.showToast("兑换金额不得少于10");
        } else {
            // The "exchange" tag must equal the string Event compares against, or the entered
            // password never reaches exchangeToTDXP.
            PayDialog payDialog = new PayDialog(getActivity(), "exchange");
            payDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        if (messagePassword.getString().equals("exchange")) {
            // The password is sent as its MD5 digest over UTF-8 bytes rather than as typed.
            exchangeToTDXP(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        }
    }

    /**
     * 兑换券获取  总额  -已兑换数量
     */
    private void getCount() {
        showLoadingDialog();
        new MyInfoService().dogetCount("TDXP", new RxSubscriber<GetCountModel>(getActivity()) {
            @Override
            public void getNext(GetCountModel getCountModel) {
                // If the host activity is gone, the callback returns before touching the dialog or
                // views, which may already have been cleared by unbind.
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                LogUtils.d("GJJ", "兑换券获取 总额  -已兑换数量 成功");
                if (!TextUtils.isEmptys(getCountModel.getShareCount())) {
                    tv_can_total.setText("可兑换总量：" + getCountModel.getShareCount());
                    money = getCountModel.getShareCount();
                }
                if (!TextUtils.isEmptys(getCountModel.getShareSell()))
                    tv_already_total.setText("已兑换总量：" + getCountModel.getShareSell());
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                LogUtils.d("GJJ", "兑换券获取 总额  -已兑换数量 失败");
            }
        });
    }

    /**
     * 比例
     */
    private void selectSize() {
        showLoadingDialog();
        new MyInfoService().doselectSize(new RxSubscriber<Integer[]>(getActivity()) {
            @Override
            public void getNext(Integer[] getCountModel) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                LogUtils.d("GJJ", "兑换比例 成功" + getCountModel[0] + "---" + getCountModel[1]);
                tv_exchange_ratio.setText("1:" + getCountModel[0]);
                proportion = getCountModel[0];
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                LogUtils.d("GJJ", "兑换比例 失败");
            }
        });
    }

    /**
     * Requests the ratio as a single integer, shows it in tv_exchange_ratio and stores it in
     * proportion for the text watcher; on failure proportion stays 1.
     */
    private void getSubscriptionRatio() {
        showLoadingDialog();
        new MyInfoService().getSubscriptionRatio(new RxSubscriber<Integer>(getActivity()) {
            @Override
            public void getNext(Integer getCountModel) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                tv_exchange_ratio.setText(getCountModel + "");
                proportion = getCountModel;
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 兑换TDXP
     */
    private void exchangeToTDXP(String pwd) {
        showLoadingDialog();
        // Submits the typed amount, parsed to double and wrapped with BigDecimal.valueOf, together
        // with the hashed password and the current user's id.
        new MyInfoService().exchangeTDXP(UserManager.getUserId(), BigDecimal.valueOf(Double.parseDouble(et_num.getText().toString())),pwd, new RxSubscriber<TranShareModel>(getActivity()) {
            @Override
            public void getNext(TranShareModel s) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                // On success the exchange activity is closed through ActivityManager, and the host
                // activity finishes after the wallet screen starts, so back navigation does not
                // return to this form.
                ActivityManager.getInstance().finishActivity(MimeLimitExchangeActivity.class);
                ToastUtils.showToast("兑换成功");
                startActivity(new Intent(getActivity(), MimeWalletActivity.class));
                getActivity().finish();
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    /**
     * 兑换
     */
    private void userTranShare() {
        showLoadingDialog();
        new MyInfoService().dosusertranShare(Integer.parseInt(et_num.getText().toString()), "Y", tv_exchange_ratio.getText().toString(), Integer.parseInt(tv_exchange_total.getText().toString()), "newShare", 0, new RxSubscriber<TranShareModel>(getActivity()) {
            @Override
            public void getNext(TranShareModel s) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                ActivityManager.getInstance().finishActivity(MimeLimitExchangeActivity.class);
                ToastUtils.showToast("兑换成功");
                startActivity(new Intent(getActivity(), MimeWalletActivity.class));
                getActivity().finish();
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                LogUtils.d("GJJ", "兑换失败" + message);
            }
        });
    }


}
