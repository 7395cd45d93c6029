/*
 * Moves the wallet balance that FinanceManager keeps for type 101 in one of three modes, which the
 * user picks with the rl_type rows. Modes 1 and 2 send the money through
 * FinanceService.userTransfer with transferType 2 or 0, and mode 3 sends it through
 * user2TransferShop2. initData registers for EventBus events, loads the balance and fee, and
 * installs watchers that limit the amount and look up the payee once 11 characters are typed.
 * Submit checks the input and opens a PayDialog. The password comes back as a MessagePassword
 * event to getPwd, which hashes it and calls the transfer that matches operateType. On success the
 * screen refreshes the balance and finishes, and onDestroy unregisters from EventBus.
 */
package com.alvatix.brilliancead.activity.finance;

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
import com.alvatix.brilliancead.api.service.FinanceService;
import com.alvatix.brilliancead.model.WithdrawalFee;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.TranModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ITextWatcher;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.finace.FinanceManager;
import com.alvatix.brilliancead.view.PayDialog;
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
 * 红包转账
 */
public class RedTransformActivity extends BaseAct {


    @Bind(R.id.tv_trans_name)
    TextView tvTransName;//交易名称
    @Bind(R.id.tv_last_money)
    TextView tvLastMoney;
    @Bind(R.id.rl_trans_bg)
    RelativeLayout rlTransBg;
    @Bind(R.id.tv_type1)
    TextView tvType1;
    @Bind(R.id.img_type1)
    ImageView imgType1;
    @Bind(R.id.rl_type1)
    RelativeLayout rlType1;
    @Bind(R.id.tv_type2)
    TextView tvType2;
    @Bind(R.id.img_type2)
    ImageView imgType2;
    @Bind(R.id.rl_type2)
    RelativeLayout rlType2;
    @Bind(R.id.rl_type3)
    RelativeLayout rlType3;
    @Bind(R.id.tv_type3)
    TextView tvType3;
    @Bind(R.id.img_type3)
    ImageView imgType3;

    @Bind(R.id.ll_choice_trans_type)
    LinearLayout llChoiceTransType;//选择交易类型
    @Bind(R.id.tv_edit_money_type)
    TextView tvEditMoneyType;//交易类型
    @Bind(R.id.tv_tip)
    TextView tvTip;//温馨提示
    @Bind(R.id.edit_money)
    EditText editMoney;//输入金额
    @Bind(R.id.tv_all_trans)
    TextView tvAllTrans;//全部转入
    @Bind(R.id.tv_fee)
    TextView tvFee;//手续费
    @Bind(R.id.tv_rate)
    TextView tvRate;
    @Bind(R.id.tv_real_receive_money)
    TextView tvRealReceiveMoney;

    @Bind(R.id.ll_rate)
    LinearLayout llRate;//手续费
    @Bind(R.id.tv_payee_phone)
    EditText tvPayeePhone;//收款人手机
    @Bind(R.id.rl_trans_account)
    RelativeLayout rlTransAccount;
    @Bind(R.id.img_payee_icon)
    ImageView imgPayeeIcon;
    @Bind(R.id.tv_payee_name)
    TextView tvPayeeName;
    @Bind(R.id.rl_payee_info)
    RelativeLayout rlPayeeInfo;//收款人信息
    @Bind(R.id.card_account_info)
    CardView cardAccountInfo;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;//提交
    @Bind(R.id.tv_receive_shop)
    TextView tvReceiveShop;//收款店铺账户
    @Bind(R.id.tv_receive)
    TextView tvReceive;//收款店铺信息

    /**
     * Fraction of the amount taken as a fee, as delivered by WithdrawalFee. For example, 0.05
     * shows as 5% and takes 5 off 100. Modes 2 and 3 set it to 0.
     */
    private double fee;//权益币手续费
    /**
     * Passed as the type argument of userTransfer. The type 1 row sets it to 2 and the type 2 row
     * sets it to 0. Mode 3 does not read it.
     */
    private int transferType = 2;//转账类型
    /**
     * Passed unchanged to every userTransfer call.
     */
    private int payType = 4;//支付方式
    /**
     * phone holds the payee number used by the transfers. The phone watcher sets it only when the
     * field has exactly 11 characters and clears it to "" for other lengths. The type 2 and 3 rows
     * copy the field whatever its length.
     */
    private String describes, phone = "", remark;
    /**
     * Upper bound for the amount field. getMoney fills it, and it is read again after a successful
     * transfer.
     */
    private double moneyNumByType;//会员余额
    /**
     * Filled by selectUser when the screen is not in mode 3.
     */
    private long toUserID;
    /**
     * Set only by selectType. submitData, getPwd and selectUser all branch on it.
     */
    private int operateType = 1;//1、2 转账给用户 3 转入店铺


    @Override
    public int getLayoutId() {
        return R.layout.activity_red_transform;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "红包转账");

        // Registering here lets getPwd receive the password that PayDialog posts. onDestroy undoes
        // this.
        EventBus.getDefault().register(this);
        // Loads the balance first, because the amount watcher limits input against moneyNumByType.
        getMoney();
        // The fee request runs in the background. Until it returns, fee stays 0, so selectType(1)
        // just below shows the rate as 0 formatted with "%", and the callback later replaces it.
        getFee(WithdrawalFee.FEE_TYPE_MEMBER_VOUCHER_WALLET);
        // 光标默认不可见，点击输入框后显示
        editMoney.setCursorVisible(false);
        editMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editMoney.setCursorVisible(true);
            }
        });
        // Starts the screen in mode 1. It sets operateType and the row highlights before any
        // input.
        selectType(1);
        // An empty amount disables submit, and any other text goes to editInput. When editInput
        // calls setText, this watcher runs again on the new text. That text is already within the
        // balance, so the nested call does not call setText again.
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

        // The payee field applies the same leading-zero rule as the amount. Any other text shows
        // the payee panel and starts a lookup once exactly 11 characters are present.
        tvPayeePhone.addTextChangedListener(new ITextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String editStr = s.toString();
                    // Text such as "05" counts as a bad leading zero. Text such as "0." is left as
                    // it is.
                    if (editStr.startsWith("0") && editStr.trim().length() > 1) {
                        if (!editStr.substring(1, 2).equals(".")) {
                            // Setting the text to "0" runs this watcher again. "0" has length 1,
                            // so it falls to the else branch, shows the panel and clears phone.
                            tvPayeePhone.setText(editStr.substring(0, 1));
                            tvPayeePhone.setSelection(1);
                        }
                    } else {
                        rlPayeeInfo.setVisibility(View.VISIBLE);
                        if (s.toString().length() == 11) {
                            phone = s.toString();
                            selectUser(s.toString());
                        } else {
                            phone = "";
                        }
                    }

                } else {
                    // An empty field hides the payee panel.
                    rlPayeeInfo.setVisibility(View.GONE);
                }
            }
        });

    }

    // 输入支付密码后发起转账
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPwd(MessagePassword messagePassword) {
        // An empty password posts nothing. Otherwise the transfer matches the mode that selectType
        // last set.
        if (!TextUtils.isEmpty(messagePassword.getPassword())) {
            // Only the MD5 value from StrUtil reaches the service calls. The plain password does
            // not.
            String pwd = StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8");
            if (operateType == 3) {//转入店铺
                // The shop transfer takes the amount as a double. userTransfer below takes the raw
                // text together with the shop id.
                user2TransferShop2(phone, Double.parseDouble(editMoney.getText().toString()), pwd);
            } else {//普通转账
                trans(UserManager.getShopId(), transferType, pwd,
                        phone, editMoney.getText().toString(), remark);
            }
        }
    }


    /**
     * Validates the amount text, enables or disables submit, limits the amount to the balance and
     * shows the amount after the fee. Only the second branch updates the limit and the after-fee
     * line.
     */
    private void editInput(String s, EditText editText) {
        // With a leading zero, "05" is cut back to "0", while "0.5" is kept and enables submit
        // because 0.5 > 0. "0.0" disables submit.
        if (s.startsWith("0") && s.trim().length() > 1) {
            if (!s.substring(1, 2).equals(".")) {
                editText.setText(s.substring(0, 1));
                editText.setSelection(1);
            }

            // This parses s as it was typed, not the cut-back text. For example, "05" parses to 5
            // and enables submit, and then the nested watcher call handles "0".
            if (Double.parseDouble(s) <= 0) {
                tvSubmit.setEnabled(false);
            } else {
                tvSubmit.setEnabled(true);
            }

        } else {
            // A lone "." has no numeric value, so the method returns before parseDouble runs.
            if (".".equals(s)) {
                tvSubmit.setEnabled(false);
                return;
            }
            tvSubmit.setEnabled(true);
            // Amounts above the balance are replaced with the balance. For example, 150 against a
            // balance of 100 becomes the formatted 100, which starts the nested watcher call.
            if (Double.parseDouble(s) > moneyNumByType) {
                editText.setText(MathUtils.formatDoubleToInt(moneyNumByType));
            }
            // This reads the field again rather than s, so after a limit the fee applies to the
            // limited amount. For example, amount 100 with fee 0.05 gives realMoney 5 and shows 95
            // through MathUtils.formatDoubleToInt.
            double realMoney = fee * Double.parseDouble(editText.getText().toString());
            tvRealReceiveMoney.setText("实际到账：" + MathUtils.formatDoubleToInt(Double.parseDouble(editText.getText().toString()) - realMoney));
        }
    }


    /**
     * 设置EditText的HINT的字体大小
     *
     * @param editText
     * @param hintText
     * @param hintSize
     */
    private void setEditTextHintSize(EditText editText, String hintText, int hintSize) {
        // The span covers the whole hint. Passing true to AbsoluteSizeSpan makes hintSize a dip
        // value rather than pixels.
        SpannableString ss = new SpannableString(hintText);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(hintSize, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss)); // 一定要进行转换,否则属性会消失
    }


    /**
     * 获取余额
     */
    private void getMoney() {
        // Balance type 101 feeds both the label and the amount limit in editInput.
        moneyNumByType = FinanceManager.getMoneyNumByType(101);
        tvLastMoney.setText(MathUtils.formatDoubleToInt(moneyNumByType));
        // The hint shows the same formatted balance, drawn at 16dp by setEditTextHintSize.
        String hint = "可转账" + MathUtils.formatDoubleToInt(moneyNumByType) + "元";
        setEditTextHintSize(editMoney, hint, 16);
    }


    @OnClick({R.id.tv_all_trans, R.id.tv_submit,
            R.id.rl_type1, R.id.rl_type2, R.id.rl_type3})
    public void onViewClicked(View view) {
        // Each row first calls selectType, so operateType changes before any payee lookup starts
        // here. This matters because selectUser decides how to show its result from operateType.
        switch (view.getId()) {
            case R.id.rl_type1://会员权益币钱包转店铺
                // Switching back to mode 1 clears phone and requests the fee again. Until that
                // answer arrives, the rate shows the fee still held, which is 0 if the user comes
                // from mode 2 or 3.
                selectType(1);
                tvRealReceiveMoney.setVisibility(View.VISIBLE);
                transferType = 2;
                phone = "";
                getFee(WithdrawalFee.FEE_TYPE_MEMBER_VOUCHER_WALLET);
                break;
            case R.id.rl_type2://普通互转
                selectType(2);
                transferType = 0;
                tvRealReceiveMoney.setVisibility(View.GONE);
                rlTransAccount.setVisibility(View.VISIBLE);
                // Modes 2 and 3 charge no fee. Setting it to 0 here makes editInput's after-fee
                // amount equal to the amount entered.
                fee = 0;
                // The payee is looked up again because the same number shows a person in mode 2
                // and a shop in mode 3.
                if (!TextUtils.isEmpty(tvPayeePhone.getText().toString())) {
                    phone = tvPayeePhone.getText().toString();
                    selectUser(phone);
                }
                break;
            case R.id.rl_type3://会员余额转店铺
                selectType(3);
                tvRealReceiveMoney.setVisibility(View.GONE);
                rlTransAccount.setVisibility(View.VISIBLE);
                fee = 0;
                if (!TextUtils.isEmpty(tvPayeePhone.getText().toString())) {
                    phone = tvPayeePhone.getText().toString();
                    selectUser(phone);
                }
                break;
            case R.id.tv_all_trans://全部转账
                editMoney.setText(MathUtils.formatDoubleToInt(moneyNumByType));
                break;
            case R.id.tv_submit://提交转账
                // When Utils.isFastClick returns false, the tap is dropped. This check comes on
                // top of the debounce set up in the binder.
                if (!Utils.isFastClick()) return;
                submitData();
                break;
        }
    }

    /**
     * Checks the input for the current mode and then opens the password dialog. The transfer
     * itself starts later, in getPwd.
     */
    private void submitData() {
        // Mode 3 needs an 11-character payee number.
        if (operateType == 3) {//转入店铺
            String phoneStr = tvPayeePhone.getText().toString();
            if (!TextUtils.isEmpty(phoneStr) && phoneStr.length() == 11) {
                PayDialog dialog = new PayDialog(this, "redTransfer");
                dialog.show();
            } else {
                ToastUtils.showToast("请填写正确的手机号");
            }
        } else if (operateType == 2) {

            // Mode 2 needs an 11-character number and also refuses the user's own number.
            String phoneStr = tvPayeePhone.getText().toString();

            if (TextUtils.isEmpty(phoneStr)
                    || phoneStr.length() != 11) {
                ToastUtils.showToast("请填写正确收款人手机号");
                return;
            }

            if (!TextUtils.isEmpty(phoneStr)) {
                // The comparison is numeric: the text is parsed to a long and checked against the
                // phone stored in UserManager.
                if (Long.parseLong(phoneStr) == UserManager.getPhone()) {
                    ToastUtils.showToast("不能转给自己");
                    return;
                }
            }

            PayDialog payDialog = new PayDialog(this, "redTransfer");
            payDialog.show();
        } else {
            // Mode 1 has no payee field to check, so the dialog opens straight away.
            PayDialog payDialog = new PayDialog(this, "redTransfer");
            payDialog.show();
        }

    }


    /**
     * Sets operateType and makes one row current: its image is shown, its row is selected and its
     * text is enabled. Mode 1 hides the account card and shows the rate from the current fee. Mode
     * 2 shows the card with a rate of "0". Mode 3 hides the rate row and relabels the payee text
     * for a shop. For any other value, only the type chooser is shown.
     */
    private void selectType(int type) {
        llChoiceTransType.setVisibility(View.VISIBLE);
        switch (type) {
            case 1:
                operateType = 1;
                imgType1.setVisibility(View.VISIBLE);
                imgType2.setVisibility(View.GONE);
                imgType3.setVisibility(View.GONE);
                rlType1.setSelected(true);
                rlType2.setSelected(false);
                rlType3.setSelected(false);
                tvType1.setEnabled(true);
                tvType2.setEnabled(false);
                tvType3.setEnabled(false);
                cardAccountInfo.setVisibility(View.GONE);
                tvFee.setVisibility(View.VISIBLE);
                // The fee is shown as a percentage. For example, 0.05 times 100 gives 5, which is
                // formatted and followed by "%".
                tvRate.setText(MathUtils.formatDoubleToInt(fee * 100) + "%");
                llRate.setVisibility(View.VISIBLE);
                tvReceiveShop.setText("收款人账户");
                tvReceive.setText("收款人信息");
                break;
            case 2:
                operateType = 2;
                imgType1.setVisibility(View.GONE);
                imgType2.setVisibility(View.VISIBLE);
                imgType3.setVisibility(View.GONE);
                rlType1.setSelected(false);
                rlType2.setSelected(true);
                rlType3.setSelected(false);
                tvType1.setEnabled(false);
                tvType2.setEnabled(true);
                tvType3.setEnabled(false);
                cardAccountInfo.setVisibility(View.VISIBLE);
                tvRate.setText("0");
                llRate.setVisibility(View.VISIBLE);
                tvReceiveShop.setText("收款人账户");
                tvReceive.setText("收款人信息");
                break;
            case 3:
                operateType = 3;
                imgType1.setVisibility(View.GONE);
                imgType2.setVisibility(View.GONE);
                imgType3.setVisibility(View.VISIBLE);
                rlType1.setSelected(false);
                rlType2.setSelected(false);
                rlType3.setSelected(true);
                tvType1.setEnabled(false);
                tvType2.setEnabled(false);
                tvType3.setEnabled(true);
                cardAccountInfo.setVisibility(View.VISIBLE);
                tvRate.setText("0");
                llRate.setVisibility(View.GONE);
                tvReceiveShop.setText("收款店铺账户");
                tvReceive.setText("收款店铺信息");
                break;
        }
    }

    /**
     * 获取手续费
     */
    private void getFee(int feeType) {
        // Only the success callback is handled here. It stores the fraction for editInput and
        // updates the rate text, whichever mode is current when the answer arrives.
        WithdrawalFee.withdrawalFee(this, feeType, new WithdrawalFee.IFeeCallBack() {
            @Override
            public void onSuccess(double procedure) {
                fee = procedure;
                tvRate.setText(MathUtils.formatDoubleToInt(procedure * 100) + "%");
            }
        });
    }

    /**
     * 互转
     */

    private void trans(long shopId, int type, String pwd, String toTowCodes, String sum, String remark) {
        // The type argument carries transferType, toTowCodes carries the payee number and sum
        // carries the amount text unchanged.
        FinanceService service = new FinanceService();
        service.userTransfer(shopId, type, payType, pwd, toTowCodes, sum, remark, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String msg) {
                // Results that arrive after the activity has started finishing are ignored.
                if (isFinishing()) return;
                ToastUtils.showToast("转账成功！");
                // Submit is disabled before finish, so no second transfer can start while the
                // screen closes.
                stopClick();
                updateAccountBalance();
                finish();
            }

            @Override
            public void getError(String err) {
                if (isFinishing()) return;
                // UserLoginManager handles errors. The screen stays open and submit stays as it
                // was.
                UserLoginManager.getInstance().errorMessageHandle(RedTransformActivity.this, err);
            }
        });
    }

    /**
     * The shop transfer follows the same success and error flow as trans. It passes the amount as
     * a double and takes remark from the field.
     */
    private void user2TransferShop2(String toTowCodes, double sum, String pwd) {
        FinanceService service = new FinanceService();
        service.user2TransferShop2(toTowCodes, sum, remark, pwd, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String msg) {
                if (isFinishing()) return;
                ToastUtils.showToast("转账成功！");
                stopClick();
                updateAccountBalance();
                finish();
            }

            @Override
            public void getError(String err) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(RedTransformActivity.this, err);
            }
        });
    }

    /**
     * 交易成功后更新账户余额
     */
    private void updateAccountBalance() {
        // Asks FinanceManager to update and then reads balance type 101 back into the limit and
        // the label.
        FinanceManager.updateFinance(this);
        moneyNumByType = FinanceManager.getMoneyNumByType(101);
        tvLastMoney.setText(MathUtils.formatDoubleToInt(moneyNumByType));
    }

    private void stopClick() {
        tvSubmit.setEnabled(false);
    }


    /**
     * Looks up the payee behind the typed number. The result is shown according to operateType
     * when the answer arrives, not when the request was sent. A null result changes nothing.
     */
    private void selectUser(String codes) {
        FinanceService service = new FinanceService();
        service.paySelectUserMsg(codes, new RxSubscriber<TranModel>(this) {
            @Override
            public void getNext(TranModel msg) {
                if (isFinishing()) return;
                if (msg != null) {
                    // In mode 3 the shop's name and logo are shown.
                    if (operateType == 3) {//代表转入到店铺
                        if (!TextUtils.isEmpty(msg.getShopName())) {
                            tvPayeeName.setText(msg.getShopName());
                        } else {
                            tvPayeeName.setText("暂无");
                        }

                        if (!TextUtils.isEmpty(msg.getShopLogo())) {
                            // The image is cropped to a circle, and the icon is shown only when a
                            // URL is present.
                            Glide.with(RedTransformActivity.this)
                                    .load(msg.getShopLogo())
                                    .bitmapTransform(new CropCircleTransformation(getApplicationContext()))
                                    .into(imgPayeeIcon);
                            imgPayeeIcon.setVisibility(View.VISIBLE);
                        } else {
                            imgPayeeIcon.setVisibility(View.GONE);
                        }

                    } else {
                        // In the other modes the user's name and avatar are shown, and the user id
                        // is stored.
                        toUserID = msg.getUserId();

                        if (!TextUtils.isEmpty(msg.getName())) {
                            tvPayeeName.setText(msg.getName());
                        } else {
                            tvPayeeName.setText("暂无");
                        }
                        if (!TextUtils.isEmpty(msg.getHeadImg())) {
                            Glide.with(RedTransformActivity.this)
                                    .load(msg.getHeadImg())
                                    .bitmapTransform(new CropCircleTransformation(getApplicationContext()))
                                    .into(imgPayeeIcon);
                            imgPayeeIcon.setVisibility(View.VISIBLE);
                        } else {
                            imgPayeeIcon.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void getError(String err) {
                if (isFinishing()) return;
                // On error the payee display is reset before the error is passed on.
                tvPayeeName.setText("暂无");
                imgPayeeIcon.setVisibility(View.GONE);
                UserLoginManager.getInstance().errorMessageHandle(RedTransformActivity.this, err);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check means unregister is called only when registration took place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
