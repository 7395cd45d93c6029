/*
 * Runs one money screen that moves a balance to the user or to another user, or withdraws wallet
 * funds to a bank card, as chosen by the "tag" extra. initData reads the tag, loads balance and
 * hint via getMoney, configures views through initTransView or initWithdrawView, and installs
 * watchers that clamp the amount and toggle submit. Submit validates in submitData and opens a
 * PayDialog carrying a tag. The password returns as a MessagePassword event to getPwd, which calls
 * the matching FinanceService request. Success refreshes the balance and closes the screen; the
 * bank card arrives from MimeBankCardActivity through onActivityResult.
 */
package com.alvatix.brilliancead.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.MimeBankCardActivity;
import com.alvatix.brilliancead.api.service.FinanceService;
import com.alvatix.brilliancead.model.BankCardManageBean;
import com.alvatix.brilliancead.model.WithdrawalFee;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.TranModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.utils.ITextWatcher;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.finace.FinanceManager;
import com.alvatix.brilliancead.view.PayDialog;
import com.alvatix.brilliancead.view.dialog.RechargeSuccessDialog;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe：转账
 */
public class TransformActivity extends BaseAct {
    /**
     * These fields are written by TransformActivity$$ViewBinder during binding, so renaming one or
     * changing its type must be matched there.
     */
    @Bind(R.id.tv_trans_name)
    TextView tvTransName;//转账类型
    @Bind(R.id.tv_last_money)
    TextView tvLastMoney;//可转金额
    @Bind(R.id.rl_trans_bg)
    RelativeLayout rlTransBg;

    @Bind(R.id.tv_type1)
    TextView tvType1;//类型1
    @Bind(R.id.img_type1)
    ImageView imgType1;
    @Bind(R.id.rl_type1)
    RelativeLayout rlType1;
    @Bind(R.id.tv_type2)
    TextView tvType2;//类型2
    @Bind(R.id.img_type2)
    ImageView imgType2;
    @Bind(R.id.rl_type2)
    RelativeLayout rlType2;
    @Bind(R.id.ll_choice_trans_type)
    LinearLayout llChoiceTransType;//选择转账类型

    @Bind(R.id.tv_edit_money_type)
    TextView tvEditMoneyType;//转账或提现金额
    @Bind(R.id.tv_tip)
    TextView tvTip;//提示
    @Bind(R.id.edit_money)
    EditText editMoney;//金额
    @Bind(R.id.tv_all_trans)
    TextView tvAllTrans;//全部转账

    @Bind(R.id.tv_fee)
    TextView tvFee;
    @Bind(R.id.tv_rate)
    TextView tvRate;//转账比率
    @Bind(R.id.tv_real_receive_money)
    TextView tvRealReceiveMoney;//实际到账
    @Bind(R.id.ll_rate)
    LinearLayout llRate;

    @Bind(R.id.img_bank_logo)
    ImageView imgBankLogo;
    @Bind(R.id.tv_bank_info)
    TextView tvBankInfo;//银行卡
    @Bind(R.id.rl_withdraw_account)//提现账户
            RelativeLayout rlWithdrawAccount;

    @Bind(R.id.tv_payee_phone)//输入手机号
            EditText tvPayeePhone;
    @Bind(R.id.rl_trans_account)
    RelativeLayout rlTransAccount;

    @Bind(R.id.img_payee_icon)
    ImageView imgPayeeIcon;

    @Bind(R.id.tv_payee_name)
    TextView tvPayeeName;

    @Bind(R.id.rl_payee_info)
    RelativeLayout rlPayeeInfo;
    @Bind(R.id.card_account_info)
    CardView cardAccountInfo;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;//提交
    /**
     * Holds the "tag" extra, and every switch in this class keys on it. Tags outside the listed
     * cases configure no view and open no dialog.
     */
    private String transType;//转账类型
    /**
     * Sent as the transfer type in userTransfer. initTransView sets 2 for the red tag's default
     * own-wallet option and 0 for transfers to others, and the option buttons switch it between
     * those values.
     */
    private int transferType = 0;//0 转给他人
    /**
     * Assigned only for the red, wallet and reach tags in initTransView, and passed unchanged to
     * userTransfer.
     */
    private int payType;
    /**
     * Balance read in getMoney. editInput clamps larger amounts to it, and the 'all' button copies
     * it into the field.
     */
    private double moneyNumByType;//可用金额
    /**
     * 0 means no usable card. initBank sets it from the chosen card or resets it, and submitData
     * refuses a withdrawal while it is 0.
     */
    private int bankId;//银行卡id
    /**
     * trans sends this field, not the text box. The payee watcher stores an 11-character entry
     * here or "0" for any other length, and a type1 click clears it. Until one of these happens,
     * the initial value is what gets sent.
     */
    private String phone = "111111";//收款人手机号
    private RechargeSuccessDialog dialog;
    private String remark;
    /**
     * Fee rate as a fraction, set by getFee. tvRate shows it times 100, and editInput subtracts
     * fee times amount from the amount: rate 0.01 on 200 leaves 198. selectType(2) zeroes it.
     */
    private double fee;//手续费
    /**
     * Holds "type1" or "type2" and is set only by selectType; chainTransfer submission and payment
     * branch on it.
     */
    private String typeStr;//选择类型
    /**
     * Reset to 0 on every payee edit and filled from selectUser's response, so it stays 0 until a
     * lookup succeeds.
     */
    private long toUserID;//收款人的userId
    private String describes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transform;
    }

    @Override
    public void initData(Bundle mSavedInstanceState) {
        ActionBar.showBack(this);
        // Registered before any PayDialog can be shown so that getPwd receives the password event;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            transType = intent.getStringExtra("tag");
        }
        // Balance and hint are loaded only for a non-empty tag; otherwise moneyNumByType stays 0.
        if (!TextUtils.isEmpty(transType)) {
            getMoney(transType);
        }

        switch (transType) {
            case "redTransfer":
            case "walletTransfer":
            case "chainTransfer":
            case "reachTransfer":
                initTransView();
                break;
            case "walletWithdrawal":
                initWithdrawView();
                break;
        }

        // The cursor stays hidden until the amount field is first tapped.
        editMoney.setCursorVisible(false);
        editMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMoney.setCursorVisible(true);
            }
        });

        // Both branches install a DecimalInputTextWatcher whose callback feeds non-empty text to
        // editInput and disables submit on empty text. Only the numeric argument differs: 0 for
        // chainTransfer and 2 for every other tag.
        if (transType.equals("chainTransfer")) {
            editMoney.addTextChangedListener(new DecimalInputTextWatcher(editMoney, "DECIMAL", 0, new DecimalInputTextWatcher.AfterText() {
                @Override
                public void after(String string) {
                    if (!TextUtils.isEmpty(string.toString())) {
                        editInput(string.toString(), editMoney);
                    } else {
                        tvSubmit.setEnabled(false);
                    }
                }
            }));
        } else {
            editMoney.addTextChangedListener(new DecimalInputTextWatcher(editMoney, "DECIMAL", 2, new DecimalInputTextWatcher.AfterText() {
                @Override
                public void after(String string) {
                    if (!TextUtils.isEmpty(string.toString())) {
                        editInput(string.toString(), editMoney);
                    } else {
                        tvSubmit.setEnabled(false);
                    }
                }
            }));
        }
        // A second watcher on the same field repeats that work. Each edit therefore runs editInput
        // once per watcher, and any setText inside editInput re-enters both.
        editMoney.addTextChangedListener(new ITextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    editInput(s.toString(), editMoney);
                } else {
                    tvSubmit.setEnabled(false);
                }
            }
        });
        // A leading zero not followed by a dot is trimmed, so "05" becomes "0". Any other
        // non-empty entry shows the payee row and clears toUserID. At exactly 11 characters it is
        // stored in phone and looked up; any other length sets phone to "0". An empty box hides
        // the payee row.
        tvPayeePhone.addTextChangedListener(new ITextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String str = s.toString();
                    if (str.startsWith("0") && str.trim().length() > 1) {
                        if (!str.substring(1, 2).equals(".")) {
                            tvPayeePhone.setText(str.substring(0, 1));
                            tvPayeePhone.setSelection(1);
                        }
                    } else {
                        rlPayeeInfo.setVisibility(View.VISIBLE);
                        toUserID = 0;
                        if (s.toString().length() == 11) {
                            phone = s.toString();
                            selectUser(s.toString());
                        } else {
                            phone = "0";
                        }
                    }
                } else {
                    rlPayeeInfo.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Receives the password from the PayDialog on the main thread. getString() returns the tag the
     * dialog was created with, and that tag picks the request below. Empty passwords are ignored,
     * and the password passes through StrUtil.MD5Encode with "utf-8" before it is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPwd(MessagePassword message) {
        if (!TextUtils.isEmpty(message.getPassword())) {
            String pwd = StrUtil.MD5Encode(message.getPassword(), "utf-8");
            switch (message.getString()) {
                case "redTransfer":
                    // The three transfer tags share trans and send the phone field, rather than
                    // the payee box text, together with the current amount text.
                    trans(UserManager.getShopId(), transferType, pwd, phone, editMoney.getText().toString(), remark);
                    break;
                case "walletWithdrawal":
                    userWithdrawal(editMoney.getText().toString(), String.valueOf(bankId), remark, pwd);
                    break;
                case "walletTransfer":
                    trans(UserManager.getShopId(), transferType, pwd, phone, editMoney.getText().toString(), remark);
                    break;
                case "reachTransfer":
                    trans(UserManager.getShopId(), transferType, pwd, phone, editMoney.getText().toString(), remark);
                    break;
                case "chainTransfer":
                    // type2 sends toUserID from the phone lookup, which is 0 if no lookup has
                    // succeeded; type1 sends no recipient.
                    if (typeStr.equals("type2")) {
                        //转账给他人
                        chainTransfer(pwd, toUserID, editMoney.getText().toString(), describes);
                    } else {
                        //转账给自己固定地址
                        chainTransferToTDXP(pwd, editMoney.getText().toString(), describes);
                    }
                    break;
            }
        }
    }

    /**
     * Runs after each amount edit. A leading '0' followed by more characters keeps only the '0'
     * unless a dot follows, then enables submit only when the typed value parses above 0: "0.5"
     * enables and "0.00" disables. Otherwise a lone dot disables submit. Any other value enables
     * it and is clamped to the balance, and for the red and withdrawal tags it also updates the
     * received amount.
     */
    private void editInput(String str, EditText editText) {
        if (str.startsWith("0") && str.trim().length() > 1) {
            if (!str.substring(1, 2).equals(".")) {
                editText.setText(str.substring(0, 1));
                editText.setSelection(1);
            }
            if (Double.parseDouble(str) <= 0) {
                tvSubmit.setEnabled(false);
            } else {
                tvSubmit.setEnabled(true);
            }
        } else {
            if (".".equals(str)) {
                tvSubmit.setEnabled(false);
                return;
            }
            tvSubmit.setEnabled(true);
            // With balance 50 and input 80, the text becomes the formatted 50, which re-runs the
            // watchers and then passes this check.
            if (Double.parseDouble(str) > moneyNumByType) {
                editText.setText(MathUtils.formatDoubleToInt(moneyNumByType));
            }
            if (transType.equals("redTransfer") || transType.equals("walletWithdrawal")) {
                // The field is re-read so the figure uses the clamped amount: fee 0.02 on 150
                // gives 3 and shows 147 after formatting.
                double realMoney = fee * Double.parseDouble(editText.getText().toString());
                tvRealReceiveMoney.setText("实际到账：" + MathUtils.formatDoubleToInt(Double.parseDouble(editText.getText().toString()) - realMoney));
            }
        }
    }


    /**
     * Shrinks only the hint. The span covers the whole hint text and the true flag makes size a
     * dip value, so typed text keeps the field's own size.
     */
    private void setEditTextHintSize(EditText editText, String hintText, int size) {
        SpannableString ss = new SpannableString(hintText);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    //获取金额
    private void getMoney(String transType) {

        // Each tag maps to a FinanceManager code, and the two wallet tags share one. An unknown
        // tag leaves the balance at its previous value.
        switch (transType) {
            case "redTransfer":
                moneyNumByType = FinanceManager.getMoneyNumByType(101);
                break;
            case "walletWithdrawal":
                moneyNumByType = FinanceManager.getMoneyNumByType(102);
                break;
            case "walletTransfer":
                moneyNumByType = FinanceManager.getMoneyNumByType(102);
                break;
            case "reachTransfer":
                moneyNumByType = FinanceManager.getMoneyNumByType(103);
                break;
            case "chainTransfer":
                moneyNumByType = FinanceManager.getMoneyNumByType(105);
                break;
        }
        tvLastMoney.setText(MathUtils.formatDoubleToInt(moneyNumByType));
        String hintStr;
        // Withdrawal, chainTransfer and all other transfers each get their own hint wording.
        if (transType.equals("walletWithdrawal")) {
            hintStr = "可提现" + MathUtils.formatDoubleToInt(moneyNumByType) + "元";
        } else if (transType.equals("chainTransfer")) {
            hintStr = "可转账分红股" + MathUtils.formatDoubleToInt(moneyNumByType);
        } else {
            hintStr = "可转账" + MathUtils.formatDoubleToInt(moneyNumByType) + "元";
        }
        setEditTextHintSize(editMoney, hintStr, 16);
    }

    //转账页面
    private void initTransView() {
        // Labels shared by all transfer tags are set first so the chainTransfer case can then
        // override the amount label.
        tvEditMoneyType.setText("转账金额");
        tvAllTrans.setText("全部转账");
        if (transType.equals("redTransfer")) {
            rlTransBg.setBackgroundResource(R.drawable.gradient_corner_f15d5d_fc5050);
        } else {
            rlTransBg.setBackgroundResource(R.drawable.gradient_corner_fb9e3e_fc8b50);
        }
        // Red and chainTransfer start on option 1 through selectType. Wallet and reach never call
        // selectType and show the card and payee rows directly. chainTransfer requests no fee, so
        // fee stays 0.
        switch (transType) {
            case "redTransfer":
                payType = 4;
                transferType = 2;
                // selectType(1) runs before the fee arrives, so tvRate first shows the current fee
                // of 0 until getFee's callback overwrites it.
                selectType(1);
                ActionBar.setTitle(this, "红包转账");
                tvTransName.setText("红包");
                tvType1.setText("转账至本人钱包");
                tvType2.setText("转账至他人红包");
                tvRealReceiveMoney.setVisibility(View.VISIBLE);
                getFee(WithdrawalFee.FEE_TYPE_MEMBER_VOUCHER_WALLET);
                break;
            case "walletTransfer":
                payType = 3;
                transferType = 0;
                ActionBar.setTitle(this, "钱包转账");
                tvTransName.setText("钱包");
                cardAccountInfo.setVisibility(View.VISIBLE);
                rlTransAccount.setVisibility(View.VISIBLE);
                getFee(WithdrawalFee.FEE_TYPE_MEMBER_TRANSFER);
                break;
            case "reachTransfer":
                payType = 7;
                transferType = 0;
                ActionBar.setTitle(this, "代金券转账");
                tvTransName.setText("代金券");
                cardAccountInfo.setVisibility(View.VISIBLE);
                rlTransAccount.setVisibility(View.VISIBLE);
                getFee(WithdrawalFee.FEE_TYPE_MEMBER_TRANSFER);
                break;
            case "chainTransfer":
                ActionBar.setTitle(this, "分红股转账");
                tvEditMoneyType.setText("转账数额");
                tvTransName.setText("分红股");
                selectType(1);
                tvType1.setText("转账至本人TDXP");
                tvType2.setText("转账至他人分红股");
                break;
        }

    }


    //提现页面
    private void initWithdrawView() {
        // Only walletWithdrawal has a case. It swaps the payee row for the bank-card row and
        // requests the withdrawal fee rate.
        tvEditMoneyType.setText("提现金额");
        tvAllTrans.setText("全部提现");
        switch (transType) {
            case "walletWithdrawal":
                ActionBar.setTitle(this, "钱包提现");
                tvTransName.setText("钱包");
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("（100.00元起提）");
                cardAccountInfo.setVisibility(View.VISIBLE);
                rlTransAccount.setVisibility(View.GONE);
                rlWithdrawAccount.setVisibility(View.VISIBLE);
                tvRealReceiveMoney.setVisibility(View.VISIBLE);
                getFee(WithdrawalFee.FEE_TYPE_MEMBER_WITHDRAW_WALLET);
                break;
        }
    }

    @OnClick({R.id.rl_type1, R.id.rl_type2, R.id.tv_all_trans, R.id.tv_bank_info, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_type1:
                // For the red tag, option 1 restores transferType 2, shows the received amount and
                // re-fetches the fee that selectType(2) zeroed. For both red and chainTransfer it
                // clears phone.
                selectType(1);
                switch (transType) {
                    case "redTransfer":
                        tvRealReceiveMoney.setVisibility(View.VISIBLE);
                        transferType = 2;
                        phone = "";
                        getFee(WithdrawalFee.FEE_TYPE_MEMBER_VOUCHER_WALLET);
                        break;
                    case "chainTransfer":
                        phone = "";
                        break;
                }
                break;
            case R.id.rl_type2:
                // Option 2 zeroes the fee inside selectType. For red it also switches to
                // transferType 0 and hides the received amount.
                selectType(2);
                switch (transType) {
                    case "redTransfer":
                        transferType = 0;
                        tvRealReceiveMoney.setVisibility(View.GONE);
                        rlTransAccount.setVisibility(View.VISIBLE);
                        fee = 0;
                        break;
                    case "walletTransfer":
                        rlTransAccount.setVisibility(View.VISIBLE);
                        break;
                    case "chainTransfer":
                        tvFee.setVisibility(View.VISIBLE);
                        rlTransAccount.setVisibility(View.VISIBLE);
                        break;
                    case "walletWithdrawal":
                        rlWithdrawAccount.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case R.id.tv_all_trans:
                // Setting the text runs the amount watchers, so editInput validates the value and
                // enables submit.
                editMoney.setText(MathUtils.formatDoubleToInt(moneyNumByType));
                break;
            case R.id.tv_bank_info:
                // Continues only when Utils.isFastClick() returns true; otherwise the click is
                // dropped.
                if (!Utils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(this, MimeBankCardActivity.class);
                intent.putExtra("Authentication", UserManager.getAuthentication());
                intent.putExtra("tag", "withdrawal");
                // onActivityResult checks for this same request code 2730.
                startActivityForResult(intent, 2730);
                break;
            case R.id.tv_submit:
                if (!Utils.isFastClick()) {
                    return;
                }
                // This local phone shadows the field. Its numeric value is compared with the
                // logged-in user's phone to block transfers to oneself before any other
                // validation.
                String phone = tvPayeePhone.getText().toString();
                if (!TextUtils.isEmpty(phone) && Long.parseLong(phone) == UserManager.getPhone().longValue()) {
                    ToastUtils.showToast("不能转给自己");
                    return;
                }
                submitData();
                break;
        }
    }

    //校验输入后弹出支付密码框
    private void submitData() {
        // Each tag checks its own precondition and then opens a PayDialog whose tag decides the
        // branch getPwd takes. Red with transferType 2 needs no payee, withdrawal needs a bankId,
        // and the others need a non-zero phone entry. walletTransfer passes "redTransfer", which
        // getPwd routes to the same trans call.
        String phone = tvPayeePhone.getText().toString();
        switch (transType) {
            case "redTransfer":
                if (transferType == 2) {
                    PayDialog payDialog = new PayDialog(this, "redTransfer");
                    payDialog.show();
                } else {
                    if (!TextUtils.isEmpty(phone) && Long.parseLong(phone) != 0) {
                        PayDialog payDialog = new PayDialog(this, "redTransfer");
                        payDialog.show();
                    } else {
                        ToastUtils.showToast("请填写正确的手机号");
                    }
                }
                break;
            case "walletWithdrawal":
                if (bankId != 0) {
                    PayDialog payDialog = new PayDialog(this, "walletWithdrawal");
                    payDialog.show();
                } else {
                    ToastUtils.showToast("请选择正确的银行卡");
                }

                break;
            case "walletTransfer":
                if (!TextUtils.isEmpty(phone) && Long.parseLong(phone) != 0) {
                    PayDialog payDialog = new PayDialog(this, "redTransfer");
                    payDialog.show();
                } else {
                    ToastUtils.showToast("请填写正确的手机号");
                }
                break;
            case "reachTransfer":
                if (!TextUtils.isEmpty(phone) && Long.parseLong(phone) != 0) {
                    PayDialog payDialog = new PayDialog(this, "reachTransfer");
                    payDialog.show();
                } else {
                    ToastUtils.showToast("请填写正确的手机号");
                }
                break;
            case "chainTransfer":
                if (typeStr.equals("type1")) {
                    //转到本人TDXP地址
                    PayDialog payDialog = new PayDialog(this, "chainTransfer");
                    payDialog.show();
                } else {

                    if (!TextUtils.isEmpty(phone) && Long.parseLong(phone) != 0) {
                        PayDialog payDialog = new PayDialog(this, "chainTransfer");
                        payDialog.show();
                    } else {
                        ToastUtils.showToast("请填写正确的手机号");
                    }
                }
                break;

        }
    }

    /**
     * Marks one of the two options by setting typeStr, the check icon, and the selected and
     * enabled states. Option 1 hides the account card and shows either the fixed chainTransfer
     * formula or the current fee as a percent. Option 2 shows the card, zeroes fee and shows the
     * rate as "0".
     */
    private void selectType(int selectType) {
        llChoiceTransType.setVisibility(View.VISIBLE);
        switch (selectType) {
            case 1:
                typeStr = "type1";
                imgType1.setVisibility(View.VISIBLE);
                imgType2.setVisibility(View.GONE);
                rlType1.setSelected(true);
                rlType2.setSelected(false);
                tvType1.setEnabled(true);
                tvType2.setEnabled(false);
                cardAccountInfo.setVisibility(View.GONE);
                if (transType.equals("chainTransfer")) {
                    tvFee.setVisibility(View.GONE);
                    tvRate.setText("转账公式：1分红股=1TDXP");
                } else {
                    tvFee.setVisibility(View.VISIBLE);
                    tvRate.setText(MathUtils.formatDoubleToInt(fee * 100) + "%");
                }
                break;
            case 2:
                typeStr = "type2";
                imgType1.setVisibility(View.GONE);
                imgType2.setVisibility(View.VISIBLE);
                rlType1.setSelected(false);
                rlType2.setSelected(true);
                tvType1.setEnabled(false);
                tvType2.setEnabled(true);
                cardAccountInfo.setVisibility(View.VISIBLE);
                fee = 0;
                tvRate.setText("0");
                break;
        }
    }

    //获取当前手续费费率
    private void getFee(int type) {
        // The request completes asynchronously. Only onSuccess is overridden here, so on failure
        // fee and tvRate keep their previous values.
        WithdrawalFee.withdrawalFee(this, type, new WithdrawalFee.IFeeCallBack() {
            @Override
            public void onSuccess(double procedure) {
                fee = procedure;
                // procedure is a fraction, so 0.01 is shown as 1, formatted by
                // MathUtils.formatDoubleToInt, followed by a percent sign.
                tvRate.setText(MathUtils.formatDoubleToInt(procedure * 100) + "%");
            }

        });
    }

    //转账
    private void trans(long shopId, int transferType, String pwd, String phone, String money, String remark) {
        // On success it disables submit, re-reads the balance and closes the screen. The
        // isFinishing checks skip callbacks that arrive while the screen is closing, and errors go
        // to UserLoginManager.
        new FinanceService().userTransfer(shopId, transferType, payType, pwd, phone, money, remark, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String body) {
                if (isFinishing()) return;
                ToastUtils.showToast("转账成功！");
                stopClick();
                updateAccountBalance();
                finish();
            }

            @Override
            public void getError(String errorMessage) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(TransformActivity.this, errorMessage);
            }
        });
    }


    /**
     * @param payPwd   支付密码
     * @param toUserId 对方userId
     * @describe 分红股转给其他人
     */
    private void chainTransfer(String payPwd, long toUserId, String num, String describes) {
        // Transfers to toUserId, with the same success and error handling as trans.
        new FinanceService().chainTransfer(payPwd, toUserId, num, describes, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String string) {
                if (isFinishing()) return;
                updateAccountBalance();
                ToastUtils.showToast("转账成功！");
                stopClick();
                finish();
            }

            @Override
            public void getError(String errorMessage) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(TransformActivity.this, errorMessage);
            }
        });
    }

    /**
     * @describe 分红股转到自己固定的地址
     */
    private void chainTransferToTDXP(String payPwd, String num, String describes) {
        // Takes no recipient; otherwise it is handled like chainTransfer.
        new FinanceService().chainTransferToTDXP(payPwd, num, describes, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String string) {
                if (isFinishing()) return;
                updateAccountBalance();
                ToastUtils.showToast("转账成功！");
                stopClick();
                finish();
            }

            @Override
            public void getError(String errorMessage) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(TransformActivity.this, errorMessage);
            }
        });
    }


    /**
     * Disabling submit right after success keeps a second tap from sending another request before
     * finish takes effect.
     */
    private void stopClick() {
        tvSubmit.setEnabled(false);

    }

    //提现
    private void userWithdrawal(String money, String userBankId, String remark, String pwd) {
        // bankId is sent as a string; success and error handling mirror trans.
        new FinanceService().userWithdrawal(money, userBankId, remark, pwd, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String body) {
                if (isFinishing()) return;
                updateAccountBalance();
                ToastUtils.showToast("提现成功！");
                stopClick();
                finish();
            }

            @Override
            public void getError(String errorMessage) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(TransformActivity.this, errorMessage);
            }
        });
    }

    //刷新账户余额
    private void updateAccountBalance() {
        // Re-reads the balance with the same codes as getMoney, except that reachTransfer keeps
        // the value it already had, then updates the balance label.
        switch (transType) {
            case "redTransfer":
                moneyNumByType = FinanceManager.getMoneyNumByType(101);
                break;
            case "walletWithdrawal":
                moneyNumByType = FinanceManager.getMoneyNumByType(102);
                break;
            case "walletTransfer":
                moneyNumByType = FinanceManager.getMoneyNumByType(102);
                break;
            case "reachTransfer":
                break;
            case "chainTransfer":
                moneyNumByType = FinanceManager.getMoneyNumByType(105);
                break;
        }
        tvLastMoney.setText(MathUtils.formatDoubleToInt(moneyNumByType));
    }

    /**
     * 通过手机号查找用户
     *
     * @param phone
     */
    private void selectUser(String phone) {
        // Fills the payee row from the lookup: toUserID, the name or a placeholder when it is
        // empty, and a circle-cropped avatar that is hidden when no image URL is given. A null
        // model leaves everything unchanged. An error shows the placeholder name and hides the
        // avatar.
        new FinanceService().paySelectUserMsg(phone, new RxSubscriber<TranModel>(this) {
            @Override
            public void getNext(TranModel userModel) {
                if (isFinishing()) return;
                if (userModel != null) {
                    toUserID = userModel.getUserId();
                    if (!TextUtils.isEmpty(userModel.getName())) {
                        tvPayeeName.setText(userModel.getName());
                    } else {
                        tvPayeeName.setText("暂无");
                    }
                    if (!TextUtils.isEmpty(userModel.getHeadImg())) {
                        Glide.with(TransformActivity.this)
                                .load(userModel.getHeadImg())
                                .bitmapTransform(new CropCircleTransformation(getApplicationContext()))
                                .into(imgPayeeIcon);
                        imgPayeeIcon.setVisibility(View.VISIBLE);
                    } else {
                        imgPayeeIcon.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void getError(String errorMessage) {
                if (isFinishing()) return;
                tvPayeeName.setText("暂无");
                imgPayeeIcon.setVisibility(View.GONE);
                UserLoginManager.getInstance().errorMessageHandle(TransformActivity.this, errorMessage);
            }


        });
    }

    /**
     * 选择银行卡返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK carries the chosen card as the serializable "data" extra. Result 3003 carries
        // a comma-separated "bankIdList"; if the current bankId is in it, or the list fails to
        // parse, the selection is reset. A list of "5,12" with bankId 12 resets it, while "5,7"
        // keeps it.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2730 && resultCode == RESULT_OK) {
            BankCardManageBean bankCardManageBean = (BankCardManageBean) data.getSerializableExtra("data");
            initBank(bankCardManageBean);
        } else if (requestCode == 2730 && resultCode == 3003) {
            if (bankId == 0) {
                return;
            }
            try {
                //删除或者非常规状态，
                String bankIdList = data.getStringExtra("bankIdList");
                if (TextUtils.isEmpty(bankIdList)) {
                    return;
                }
                String bankIds[] = bankIdList.split(",");
                for (String id : bankIds) {
                    if (bankId == Integer.valueOf(id)) {
                        //刷新提现卡数据
                        initBank(null);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                initBank(null);
            }
        }
    }

    private void initBank(BankCardManageBean bankCardManageBean) {
        // A non-null card sets the label to name and tail number when both exist, and shows a logo
        // for bank ids 18, 19, 21 or 22. It stores getUserBankId, which is separate from the
        // getBankId used for the logo; other bank ids keep whatever logo was already shown. null
        // only resets bankId, leaving label and logo as they were.
        if (bankCardManageBean != null) {
            String bankName = bankCardManageBean.getBankName();
            String endNumber = bankCardManageBean.getEndNumber();
            if (!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(endNumber)) {
                tvBankInfo.setText(bankName + " | " + endNumber);
            }

            imgBankLogo.setVisibility(View.VISIBLE);
            if (bankCardManageBean.getBankId() == 18) {
                Glide.with(BaseApplication.mContext).load(R.mipmap.icon_china_bank).into(imgBankLogo);
            } else if (bankCardManageBean.getBankId() == 19) {
                Glide.with(BaseApplication.mContext).load(R.mipmap.icon_construction_bank).into(imgBankLogo);
            } else if (bankCardManageBean.getBankId() == 21) {
                Glide.with(BaseApplication.mContext).load(R.mipmap.icon_abc_bank).into(imgBankLogo);
            } else if (bankCardManageBean.getBankId() == 22) {
                Glide.with(BaseApplication.mContext).load(R.mipmap.icon_icbcs_bank).into(imgBankLogo);
            }

            bankId = bankCardManageBean.getUserBankId();
        } else {
            bankId = 0;
        }
    }

    @Override
    protected void onDestroy() {
        // unregister is called only when this activity is currently registered.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
