/*
 * Lets the user transfer part of a red envelope balance, showing the fee and the net amount while
 * they type. initData reads the balance, shows a default fee rate, asks WithdrawalFee for the real
 * rate, and installs a decimal watcher whose after callback keeps mTransferMoney and the net label
 * current. Confirm checks the amount and opens a PayDialog tagged "redEnvelopeTransfer". The
 * entered password comes back through EventBus, is MD5-hashed and sent with userTransfer, and a
 * later WithdrawalMsg event closes the screen. Both hand-offs reach this activity only while it is
 * registered, which lasts from onCreate until onDestroy.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.WithdrawalFee;
import com.alvatix.brilliancead.model.WithdrawalMsg;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.finace.FinanceManager;
import com.alvatix.brilliancead.view.PayDialog;
import com.alvatix.brilliancead.view.dialog.WithdrawalDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心 -- 红包转账
 */

public class RedEnvelopeTransferActivity extends BaseAct implements DecimalInputTextWatcher.AfterText {

    @Bind(R.id.edit_money_transfer)
    EditText editMoneyTransfer;
    @Bind(R.id.text_poundage)
    TextView textPoundage;
    @Bind(R.id.text_actual)
    TextView textActual;

    /**
     * Balance read once in initData. It is the upper bound for the "all" button, for the clamp in
     * after and for the check in commit.
     */
    private double mMoney;//可转账量
    /**
     * Fee as a fraction, not a percent. The default 0.15 is displayed as 0.15 * 100 = 15 until
     * getPoundage replaces it with the server value.
     */
    private double mPoundage = 0.15;//手续费比例(根据后台查询)
    /**
     * Amount last parsed from the input. It is 0 when the text is not a number, so commit then
     * treats the input as empty.
     */
    private double mTransferMoney;//转账量

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_envelope_transfer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "红包转账");

        //可转账红包数量
        mMoney = FinanceManager.getMoneyNumByType(101);
        // The hint shows the same balance that the clamp in after and the check in commit use.
        editMoneyTransfer.setHint("可转账红包" + MathUtils.formatDoubleToInt(mMoney));
        textPoundage.setText(MathUtils.formatDoubleToInt(mPoundage * 100));
        //获取手续费比率
        getPoundage();

        // Every edit ends in after(String), which recomputes the transfer amount and the net
        // amount.
        editMoneyTransfer.addTextChangedListener(new DecimalInputTextWatcher(editMoneyTransfer, this, 11));
    }

    @OnClick({R.id.text_all_transfer, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_all_transfer:
                // With no balance, the "all" shortcut leaves the input untouched.
                if (mMoney <= 0) {
                    return;
                }
                editMoneyTransfer.setText(MathUtils.formatDoubleToInt(mMoney));
                // Places the cursor after the amount that was filled in.
                editMoneyTransfer.setSelection(editMoneyTransfer.getText().length());
                break;
            case R.id.btn_confirm:
                commit();
                break;
        }
    }

    private void commit() {
        // Zero covers both an empty and an unparsable input, because after resets mTransferMoney
        // to 0 in those cases.
        if (mTransferMoney <= 0) {
            ToastUtils.showToast("请输入转账红包");
            return;
        }

        if (mMoney < mTransferMoney) {
            ToastUtils.showToast("转账红包不能大于可转账红包");
            return;
        }

        // Event matches this tag against MessagePassword.getString(); that match is how the
        // password returns to this screen.
        PayDialog payDialog = new PayDialog(this, "redEnvelopeTransfer");
        payDialog.show();
    }

    private void doRedEnvelopeTransfer(String payPwd) {
        // Sends mTransferMoney along with the already hashed password. Success opens a
        // WithdrawalDialog, and errors go to UserLoginManager's shared handler.
        new MyInfoService().userTransfer(2, 4, "0", payPwd, mTransferMoney, "", new RxSubscriber<String>(this) {
            @Override
            public void getNext(String msg) {
                // Both callbacks stop once the activity is finishing, so nothing is shown on a
                // closing window.
                if (isFinishing()) {
                    return;
                }
                WithdrawalDialog dialog = new WithdrawalDialog(RedEnvelopeTransferActivity.this, 2);
                dialog.show();
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(RedEnvelopeTransferActivity.this, msg);
            }
        });
    }

    private void getPoundage() {
        // The request is asynchronous. Until onSuccess runs, after computes with the 0.15 default.
        // onSuccess updates only the fee label, so a net amount already on screen keeps its old
        // value until the next edit.
        WithdrawalFee.withdrawalFee(this, WithdrawalFee.FEE_TYPE_MEMBER_VOUCHER_WALLET, new WithdrawalFee.IFeeCallBack() {
            @Override
            public void onSuccess(double procedure) {
                if (isFinishing()) {
                    return;
                }
                mPoundage = procedure;
                textPoundage.setText(MathUtils.formatDoubleToInt(mPoundage * 100));
            }
        });
    }

    @Override
    public void after(String string) {
        try {
            // Double.valueOf throws on empty text, such as after every digit is deleted. The catch
            // then sets both the amount and the net label to 0.
            mTransferMoney = Double.valueOf(string);
            // Typing more than the balance rewrites the input to the balance. For example, 500
            // with a balance of 300 becomes 300.
            if (mTransferMoney > mMoney) {
                mTransferMoney = mMoney;
                editMoneyTransfer.setText(MathUtils.formatDoubleToInt(mTransferMoney));
                editMoneyTransfer.setSelection(editMoneyTransfer.getText().length());
            }
            // Net amount after the fee. For example, 200 at a rate of 0.15 gives 200 * (1 - 0.15)
            // = 170.
            double actual = mTransferMoney * (1 - mPoundage);
            textActual.setText(MathUtils.formatDouble(actual));
        } catch (Exception e) {
            e.printStackTrace();
            mTransferMoney = 0;
            textActual.setText("0");
        }
    }

    /**
     * 支付密码dialog消息订阅者
     *
     * @param messagePassword
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        // Events carrying other PayDialog tags are ignored, and an empty password sends nothing.
        if (messagePassword.getString().equals("redEnvelopeTransfer")) {
            if (!TextUtils.isEmptys(messagePassword.getPassword())) {
                // The password is MD5-hashed as UTF-8 before it is passed to
                // doRedEnvelopeTransfer.
                doRedEnvelopeTransfer(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
            }
        }
    }

    /**
     * 转账dialog消息订阅者
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEvent(WithdrawalMsg msg) {
        //提示框按钮点击时的返回
        finish();
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check means unregister is called only on an instance that is actually
        // registered.
        super.onDestroy();
        //解除订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
