/*
 * Screen for recharging by bank remittance: it shows the amount passed in, lets the user pick the
 * company or legal-person receiving account, and submits the recharge after a payment password is
 * entered. Confirm opens a PayDialog tagged remittance. The password comes back as a
 * MessagePassword event on EventBus, and Event turns it into an addRecharge call with an MD5 hash
 * of the password. On success a RechargeSuccessDialog appears, and closing it finishes the
 * activity with RESULT_OK. initData registers with EventBus and onDestroy undoes it.
 */
package com.alvatix.brilliancead.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.view.PayDialog;
import com.alvatix.brilliancead.view.dialog.RechargeSuccessDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MimeRechargeSuccessActivity extends BaseAct {

    @Bind(R.id.text_need_money)
    TextView textNeedMoney;

    @Bind(R.id.tv_company)
    TextView textCompany;

    @Bind(R.id.cbox_company)
    CheckBox cboxCompany;

    @Bind(R.id.tv_faren)
    TextView textLegal;

    @Bind(R.id.cbox_faren)
    CheckBox cboxLegal;

    @Bind(R.id.tv_huming)
    TextView textHm;

    @Bind(R.id.tv_bank_card)
    TextView textBankCard;

    /**
     * The selected receiving account, set to company in initData and switched by updateView. Event
     * only checks for company, so any other value means the legal-person account.
     */
    private String flag;

    private RechargeSuccessDialog dialog;

    /**
     * Read from the intent and passed unchanged to doaddRecharge. A value of 3 also changes what
     * the success dialog is given.
     */
    private int moneyType;

    private String money;

    private String rate;


    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_wallet_recharge_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ActionBar.showBack(this);
        ActionBar.setTitle(this, "汇款充值");

        // Registration happens before any PayDialog can be shown, so the password event from it is
        // received; onDestroy removes it.
        EventBus.getDefault().register(this);

        // Company is the default account. updateView is not called here, so row highlighting and
        // account texts stay as laid out until a row is tapped.
        this.flag = "company";

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing moneyType reads as 0 and missing strings read as null.
                try {
                    money = bundle.getString("money");
                    moneyType = bundle.getInt("moneyType");
                    rate = bundle.getString("rate");
                    textNeedMoney.setText(money);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }


    /**
     * 获取带小数标识
     */
    private void getUuid(double money) {
        new MyInfoService().doGetuuid(money, new RxSubscriber<Double>(this) {
            @Override
            public void getNext(Double result) {
                if (isFinishing()) return;
            }


            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                LogUtils.d("XXX", "获取小数标识失败" + message);
            }
        });

    }


    @OnClick({R.id.ll_company, R.id.ll_faren, R.id.btn_confirm})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ll_company:
                updateView("company");
                break;

            case R.id.ll_faren:
                // updateView treats every tag except company as the legal-person choice.
                updateView("legal");

                break;

            case R.id.btn_confirm:

                String needMoney = textNeedMoney.getText().toString();

                // The payment dialog opens only when an amount is shown and an account is chosen.
                // The actual submit waits for the password event.
                if (!TextUtils.isEmpty(needMoney) && !TextUtils.isEmpty(flag)) {
                    PayDialog payDialog = new PayDialog(MimeRechargeSuccessActivity.this, "remittance");
                    payDialog.show();
                }

                break;
        }
    }


    private void updateView(String tag) {

        if (tag.equals("company")) {
            flag = "company";
            textCompany.setTextColor(getResources().getColor(R.color.color_F31343));
            cboxCompany.setChecked(true);

            textLegal.setTextColor(getResources().getColor(R.color.black333333));
            cboxLegal.setChecked(false);
            textHm.setText("某某示范企业");
            textBankCard.setText("0000 0000 0000 00000");

        } else {
            flag = "legalPerson";

            textCompany.setTextColor(getResources().getColor(R.color.black333333));
            cboxCompany.setChecked(false);

            textLegal.setTextColor(getResources().getColor(R.color.color_F31343));
            cboxLegal.setChecked(true);
            textHm.setText("张三");
            textBankCard.setText("0000 0000 0000 0000 000");
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {

        // Only events tagged remittance, the tag given to PayDialog, trigger a recharge, and other
        // MessagePassword events are ignored. ThreadMode.MAIN delivers the event on the UI thread,
        // so the views can be read here.
        if (messagePassword.getString().equals("remittance")) {

            String remark = null;
            if (flag.equals("company")) {
                remark = "公司账户";
            } else {
                remark = "法人账户";
            }

            String needMoney = textNeedMoney.getText().toString();

            // The password is sent only as the MD5 hash of its UTF-8 text.
            addRecharge(needMoney, remark, StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));

        }
    }


    /**
     * 充值统一提取
     */
    void addRecharge(String money, String remark, String payPwd) {
        showLoadingDialog();
        // A final copy, so the anonymous listener can pass the submitted amount to the success
        // dialog.
        final String money1 = money;
        new MyInfoService().doaddRecharge(UserManager.getUserId(), money, moneyType, 10, remark, payPwd, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String result) {
                if (isFinishing()) return;
                dismissLoadingDialog();


                // For moneyType 3 the dialog gets no amount and a rate of "0". Otherwise it gets
                // the submitted amount and the rate from the intent.
                if (moneyType == 3) {
                    dialog = new RechargeSuccessDialog(MimeRechargeSuccessActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // RESULT_OK tells the launching screen the recharge went through, set
                            // before this activity closes.
                            setResult(RESULT_OK);

                            finish();
                        }
                    }, null, "0");
                } else {
                    dialog = new RechargeSuccessDialog(MimeRechargeSuccessActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, money1, rate);
                }

                dialog.show();
            }


            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                LogUtils.d("GJJ", "充值失败" + message);
                UserLoginManager.getInstance().errorMessageHandle(MimeRechargeSuccessActivity.this, message);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check skips unregistering when the object is not registered, for example when
        // initData never ran.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
