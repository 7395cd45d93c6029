/*
 * Lets the user request that part of a balance be held for them. It shows the amount available,
 * the amount already held and the fee rate, and caps the typed amount. A submission then goes
 * through a confirm dialog and a payment password before the request is posted. The password
 * dialog does not call back directly: it posts a MessagePassword on EventBus tagged "generation",
 * which Event receives and passes to initHttp, so registering in initData must stay paired with
 * unregistering in onDestroy. inputCount is the one value shared by the text watcher, the click
 * check and the request.
 */
package com.alvatix.brilliancead.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.FinanceService;
import com.alvatix.brilliancead.model.WithdrawalFee;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.finace.FinanceManager;
import com.alvatix.brilliancead.view.PayDialog;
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
 * 分红股代持
 */

public class GenerationActivity extends BaseAct {

    @Bind(R.id.text_generation)
    TextView textGeneration;
    @Bind(R.id.text_have_count)
    TextView textHaveCount;
    @Bind(R.id.text_procedure)
    TextView textProcedure;
    @Bind(R.id.edit_num)
    EditText ediNum;
    /**
     * Fee rate stored at 100 times the shown percent, so 50 displays as 0.5%.
     */
    private double mPoundage;
    /**
     * Written only by the text watcher, and zero while the field is empty; onClicks refuses to
     * continue while it is not positive.
     */
    private int inputCount;//输入的代持数额
    /**
     * Read once in initData from balance type 105 and used as the upper bound for inputCount.
     */
    private double holdChainCount;//可代持数额

    @Override
    public int getLayoutId() {
        return R.layout.activity_generation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initData on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "分红股代持");
        //获取 手续费
        WithdrawalFee.withdrawalFee(this, -1, new WithdrawalFee.IFeeCallBack() {
            @Override
            public void onSuccess(double procedure) {
                GenerationActivity.this.mPoundage = procedure;
                textProcedure.setText("手续费：" + mPoundage / 100 + "%");
            }
        });

        //可代持数量
        holdChainCount = FinanceManager.getMoneyNumByType(105);
        textGeneration.setText(MathUtils.formatDoubleToInt(holdChainCount));
        ediNum.setHint("可代持" + MathUtils.formatDoubleToInt(holdChainCount));
        //已代持数量
        double holdChainWait = FinanceManager.getHoldChainWait();
        textHaveCount.setText("已代持：" + MathUtils.formatDoubleToInt(holdChainWait));
        //输入代持数量
        ediNum.addTextChangedListener(new DecimalInputTextWatcher(ediNum, "DECIMAL", 0,
                new DecimalInputTextWatcher.AfterText() {
                    @Override
                    public void after(String string) {
                        if (!TextUtils.isEmpty(string)) {
                            inputCount = Integer.valueOf(string);
                            // The int is compared with the double bound: with 300 available,
                            // typing 301 shows the toast and resets the field to the available
                            // amount, which runs this watcher again and stores that amount in
                            // inputCount.
                            if( inputCount > holdChainCount){
                                ToastUtils.showToast("代持数额超出");
                                ediNum.setText(MathUtils.formatDoubleToInt(holdChainCount));
                            }
                        } else {
                            // Clearing the field restores the hint and zeroes inputCount, so an
                            // amount that is no longer shown cannot be submitted.
                            ediNum.setHint("可代持" + MathUtils.formatDoubleToInt(holdChainCount));
                            inputCount = 0;
                        }
                    }
                }));

    }

    @OnClick({R.id.tv_sure})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // An empty or zero entry stops here, before any dialog opens.
                if (inputCount <= 0) {
                    ToastUtils.showToast("请输入申请代持数额");
                    return;
                }
                commitTipDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword account) {
        //支付密码输入完成
        String tag = account.getString();
        if (tag.equals("generation")) {
            // Only the MD5 digest of the password's UTF-8 bytes is passed on to the request.
            initHttp(StrUtil.MD5Encode(account.getPassword(), "utf-8"));
        }
    }

    private void commitTipDialog() {
        String left = "取消";
        String right = "确认提交";
        String content = "申请代持一旦提交，\n无法撤销和退回！";
        final NormalDialog dialog;
        // The left button only closes the dialog. The right one also opens PayDialog with the
        // "generation" tag that Event filters on, so the two strings must match.
        dialog = new NormalDialog(GenerationActivity.this, left, right, content);
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                //弹出支付密码弹框
                PayDialog payDialog = new PayDialog(GenerationActivity.this, "generation");
                payDialog.show();
            }
        });
    }

    private void normalDialogOneBtn() {
        final NormalDialog dialog;
        // This success dialog has a single button that also finishes the activity, returning the
        // user to the previous screen after a request.
        dialog = new NormalDialog(GenerationActivity.this);
        dialog.isTitleShow(false)
                .content("代持申请已提交")
                .contentGravity(Gravity.CENTER)
                .btnNum(1)
                .btnText("确定")
                .btnTextColor(Color.parseColor("#FB4A4A"))
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                finish();
            }
        });
    }

    private void initHttp(String Pw) {
        showLoadingDialog();
        FinanceService service = new FinanceService();
        // inputCount is read when the password event arrives and is sent with the hashed password.
        service.holdChainWait(inputCount, Pw, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String datas) {
                // If the activity is finishing, the callback exits at once and shows nothing on a
                // screen that is closing.
                if (GenerationActivity.this.isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                normalDialogOneBtn();
            }

            @Override
            public void getError(String error) {
                if (GenerationActivity.this.isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                // The error text is handed to UserLoginManager, which reports it to the user.
                UserLoginManager.getInstance().errorMessageHandle(GenerationActivity.this, error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initData; without it EventBus would keep a reference
        // to the finished activity.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }
}
