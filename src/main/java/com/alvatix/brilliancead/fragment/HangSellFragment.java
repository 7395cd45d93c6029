/*
 * Drives a form for placing a sell order. On load it fetches the user's balance, the fee
 * percentage and the allowed unit-price range. Each edit of either input recomputes the order
 * total, the fee and the net amount. The confirm button checks price and quantity against the
 * fetched values, then shows a reusable confirmation dialog that opens a PayDialog tagged
 * "hangSell". The entered password arrives as an EventBus MessagePassword with that tag, which
 * triggers the submit request; the fragment stays registered with EventBus from onCreate to
 * onDestroy so that event can reach it.
 */
package com.alvatix.brilliancead.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.MineHangSellPage;
import com.alvatix.brilliancead.model.PriceLimit;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.PriceInputFilter;
import com.alvatix.brilliancead.view.PayDialog;
import com.my.base.commonui.base.BFragment;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.dialog.MyAlertDialog;
import com.my.base.commonui.network.RxBaseModel;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.TypeCastUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 挂卖页面
 */
public class HangSellFragment extends BFragment {
    @Bind(R.id.tv_quantity)
    TextView mQuantityTV;
    @Bind(R.id.et_sell_price)
    EditText mSellPriceET;
    @Bind(R.id.et_sell_quantity)
    EditText mSellQuantityET;
    @Bind(R.id.tv_hang_sell_total_price)
    TextView mHangSellTotalPriceTV;
    @Bind(R.id.tv_settlement_total_price)
    TextView mSettlementTotalPriceTV;
    @Bind(R.id.tv_fee)
    TextView mFeeTV;
    @Bind(R.id.tv_fee_percent)
    TextView mFeePercentTV;
    @Bind(R.id.btn_sure_hang_sell)
    Button mSureHangSellBtn;
    @Bind(R.id.price_limit)
    TextView mPriceLimitTextView;

    /**
     * Stays null until the price-range request succeeds; while it is null, onViewClicked skips the
     * range check.
     */
    private PriceLimit mPriceLimit;
    private double mInputPrice;//输入的挂卖单价
    private double mFeePercent;//手续费百分比
    /**
     * Left at 0 when the page info carries no balance, so every quantity that passes the minimum
     * of 100 then fails the balance check.
     */
    private double mBalance;//余额
    private long mInputQuantity;//输入的数量
    /**
     * Built on the first confirm click and reused afterwards, so its button listeners are set only
     * once.
     */
    private MyAlertDialog mRemindDialog;

    public static HangSellFragment newInstance() {
        return new HangSellFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hang_sell;
    }

    @Override
    public void initData() {
        // Starts two independent requests. Only the page-info request dismisses the loading
        // dialog, and the price-range request runs whether or not the other one succeeds.
        showLoadingDialog();
        new MyInfoService().getHangSellPageInfo(UserManager.getUserId(), new RxSubscriber<MineHangSellPage>(getActivity()) {

            @Override
            public void getNext(MineHangSellPage mineHangSellPage) {
                if (!isActivityAvailable()) return;
                dismissLoadingDialog();
                mQuantityTV.setText(TextUtils.isEmpty(mineHangSellPage.getBalance()) ? "" : mineHangSellPage.getBalance());
                if (!android.text.TextUtils.isEmpty(mineHangSellPage.getBalance())) {
                    mBalance = Double.parseDouble(mineHangSellPage.getBalance());
                }
                // The proportion is kept as a raw percentage, for example 5 for 5%, which
                // updateDataAfterInput divides by 100. The fee shown changes only on the next edit
                // of either field.
                if (!TextUtils.isEmpty(mineHangSellPage.getSellComsumerChainFeeProportion())) {
                    mFeePercentTV.setText("手续费（" + mineHangSellPage.getSellComsumerChainFeeProportion() + "%）");
                    mFeePercent = TypeCastUtil.toDouble(mineHangSellPage.getSellComsumerChainFeeProportion());
                }
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) return;
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });

        //获取价格波动范围
        new MyInfoService().getPriceLimit(new RxSubscriber<PriceLimit>(getActivity()) {
            @Override
            public void getNext(PriceLimit priceLimit) {
                if (!isActivityAvailable()) return;
                // Kept for the bounds check in onViewClicked, and also shown to the user as
                // lower~upper.
                mPriceLimit = priceLimit;
                mPriceLimitTextView.setText("(价格区间为：" + priceLimit.getChainSingleLower() + "~" + priceLimit.getChainSingleUpper() + ")");
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) return;
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    @Override
    protected void initView() {
        initEditTextListener();
    }

    /**
     * 初始化输入框监听
     */
    private void initEditTextListener() {
        //过滤价格输入框内容
        mSellPriceET.setFilters(new InputFilter[]{new PriceInputFilter()});
        // Both watchers follow the same steps: enable the confirm button only when neither field
        // is empty, store the parsed value, then recompute the figures. This keeps the button
        // state and the totals in step with every keystroke.
        mSellPriceET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //判断输入框是否全部输入完成
                mSureHangSellBtn.setEnabled(
                        !TextUtils.isEmpty(mSellPriceET.getText()) && !TextUtils.isEmpty(mSellQuantityET.getText()));
                //保存输入的挂卖单价
                mInputPrice = TypeCastUtil.toDouble(editable.toString());
                updateDataAfterInput();
            }
        });
        mSellQuantityET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //判断输入框是否全部输入完成
                mSureHangSellBtn.setEnabled(!TextUtils.isEmpty(mSellPriceET.getText()) && !TextUtils.isEmpty(mSellQuantityET.getText()));
                mInputQuantity = TypeCastUtil.toLong(editable.toString());
                updateDataAfterInput();
            }
        });
    }

    /**
     * Re-runs both requests in initData, which refreshes the balance, fee and price range each
     * time the base class triggers a lazy load.
     */
    @Override
    protected void lazyLoad() {
        initData();
    }

    /**
     * Works only from the stored mInputPrice, mInputQuantity and mFeePercent, not from the fields'
     * text. The rate passed to the fee multiplication is mFeePercent / 100, so a percentage of 5
     * becomes 0.05. The settlement figure is derived from the total and that fee.
     */
    private void updateDataAfterInput() {
        //挂卖金额和数量有一个为0，挂卖订单总金额、手续费、实际到账金额显示为0
        if (mInputQuantity == 0 || mInputPrice == 0) {
            mHangSellTotalPriceTV.setText("0.00");
            mSettlementTotalPriceTV.setText("0.00");
            mFeeTV.setText("0.00");
            return;
        }
        // The total is kept as a double for the fee and settlement steps, while the text views are
        // set from the helper's formatted result.
        double mHangSellTotalPrice = TypeCastUtil.toDouble(MathUtils.decimalMultiplyKeepTwoPlaces(mInputPrice, mInputQuantity));
        mHangSellTotalPriceTV.setText(mHangSellTotalPrice != 0 ? "" + MathUtils.decimalMultiplyKeepTwoPlaces(mInputPrice, mInputQuantity) : "0.00");
        //计算手续费（手续费 = 挂卖订单总额 * 手续费率）、实际到账金额(实际到账金额 = 挂卖订单总额 - 手续费)
        double mFee = TypeCastUtil.toDouble(MathUtils.decimalMultiplyKeepTwoPlaces(mHangSellTotalPrice, (double) mFeePercent / 100));
        mFeeTV.setText(MathUtils.decimalMultiplyKeepTwoPlaces(mHangSellTotalPrice, (double) mFeePercent / 100));
        //挂卖总价
        mHangSellTotalPriceTV.setText(MathUtils.decimalMultiplyKeepTwoPlaces(mInputPrice, mInputQuantity));
        //结算总价
        mSettlementTotalPriceTV.setText(MathUtils.reduceKeepTwoPlaces(mHangSellTotalPrice, mFee));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, with the guarded unregister in onDestroy, keeps the subscriber active
        // for the fragment's whole lifetime, including while its view is rebuilt.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because sureHangSell touches the loading dialog and views.
     * Events whose tag is not "hangSell" are ignored, and an empty password sends nothing.
     * Otherwise the password goes through StrUtil.MD5Encode with UTF-8, and only that encoded form
     * reaches sureHangSell.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        if (messagePassword.getString().equals("hangSell")) {
            if (!com.my.base.commonui.utils.TextUtils.isEmptys(messagePassword.getPassword())) {
                sureHangSell(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
            }
        }
    }

    @OnClick(R.id.btn_sure_hang_sell)
    public void onViewClicked() {
        // The checks run in a fixed order and stop at the first failure with a toast. The order
        // is: a positive price, a price within the fetched range, a positive quantity, a quantity
        // of at least 100, and a quantity not above mBalance. For example, a quantity of 50 fails
        // the fourth check even with enough balance.
        if (TypeCastUtil.toDouble(mSellPriceET.getText().toString()) <= 0) {
            ToastUtils.showToast("求购单价不能为0");
            return;
        }
        if (mPriceLimit != null) {
            // The bounds are inclusive: a price equal to the lower or upper limit passes.
            if (TypeCastUtil.toDouble(mSellPriceET.getText().toString()) < TypeCastUtil.toDouble(mPriceLimit.getChainSingleLower()) ||
                    TypeCastUtil.toDouble(mSellPriceET.getText().toString()) > TypeCastUtil.toDouble(mPriceLimit.getChainSingleUpper())) {
                ToastUtils.showToast("挂售单价应在" + mPriceLimit.getChainSingleLower() + "~" + mPriceLimit.getChainSingleUpper() + "区间内");
                return;
            }
        }
        if (TypeCastUtil.toDouble(mSellQuantityET.getText().toString()) <= 0) {
            ToastUtils.showToast("求购数量不能为0");
            return;
        }
        if (mInputQuantity < 100) {
            ToastUtils.showToast("求购数量不得小于100");
            return;
        }
        if (mInputQuantity > mBalance) {
            ToastUtils.showToast("钱包不足！");
            return;
        }
        if (mRemindDialog == null) {
            mRemindDialog = new MyAlertDialog(getActivity());
            mRemindDialog.builder()
                    .setTitle("温馨提示")
                    .setMsg("是否发布分红链买入订单?")
                    .setCancelable(false)
                    .setPositiveButton("确定", true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A new PayDialog is built on every press, tagged "hangSell" to match
                            // the filter in Event.
                            PayDialog payDialog = new PayDialog(getActivity(), "hangSell");
                            payDialog.show();
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
        }
        mRemindDialog.show();
    }

    private void sureHangSell(String payPwd) {
        showLoadingDialog();
        // Sends the price as a BigDecimal built from the stored double, along with the long
        // quantity and the encoded password. On success the whole host activity is finished; on
        // error the message goes to UserLoginManager's errorMessageHandle.
        new MyInfoService().sureHangSell(UserManager.getUserId(), BigDecimal.valueOf(mInputPrice), mInputQuantity, payPwd,
                new RxSubscriber<RxBaseModel>(getActivity()) {
                    @Override
                    public void getNext(RxBaseModel rxBaseModel) {
                        if (!isActivityAvailable()) return;
                        dismissLoadingDialog();
                        ToastUtils.showToast("求购成功");
                        getActivity().finish();
                    }

                    @Override
                    public void getError(String message) {
                        if (!isActivityAvailable()) return;
                        dismissLoadingDialog();
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                    }
                });
    }
}
