/*
 * Screen for sending the balance that FinanceManager reports for type 107 to another user, who is
 * picked by an 11-digit mobile number. initData shows the balance, asks the server whether the
 * user may transfer (isRoot), and attaches watchers. The amount watcher caps input at the balance
 * and toggles the submit button. The phone watcher looks up the payee once 11 characters are
 * typed. Submitting checks the number and opens a PayDialog. The transfer is sent only from
 * getPwd, when a MessagePassword event arrives on the EventBus. Success refreshes the balance and
 * closes the screen, and onDestroy unregisters from the bus.
 */
package com.alvatix.brilliancead.activity.finance;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class ElectronicTransActivity extends BaseAct {


    @Bind(R.id.tv_last_money)
    TextView tvLastMoney;
    @Bind(R.id.tv_edit_money_type)
    TextView tvEditMoneyType;
    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.tv_rate)
    TextView tvRate;
    @Bind(R.id.tv_payee_phone)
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
    TextView tvSubmit;
    @Bind(R.id.tv_receive_shop)
    TextView tvReceiveShop;
    @Bind(R.id.tv_receive)
    TextView tvReceive;

    private String remark;
    private long toUserID;
    /**
     * Cached balance for type 107. It is the upper bound that editInput enforces on the typed
     * amount, and it is re-read after a successful transfer.
     */
    private double moneyNumByType;
    /**
     * transferType and payType are passed unchanged into every userTransfer request. No code here
     * changes them.
     */
    private int transferType = 0;
    private int payType = 9;

    /**
     * Recipient number sent by getPwd. It holds text only while the phone field has exactly 11
     * characters, and is reset to empty otherwise, so an edited or partial number is never sent.
     */
    private String phone = "";
    private String describes;
    private double fee;
    /**
     * Stays false until userTransferIsBuyTicket gets a successful response. Until then editInput
     * keeps submit disabled for amounts without a leading zero.
     */
    private boolean isRoot;

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_trans;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "兑换券转账");

        // Registration happens before any dialog can be opened, so getPwd is already subscribed
        // when a password event is posted.
        EventBus.getDefault().register(this);

        getMoney();

        userTransferIsBuyTicket();

        // The cursor stays hidden until the amount field is tapped.
        editMoney.setCursorVisible(false);

        editMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editMoney.setCursorVisible(true);
            }
        });
        editMoney.addTextChangedListener(new ITextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    editInput(s.toString(), editMoney);
                } else {
                    // Clearing the amount always disables submit, whatever isRoot is.
                    tvSubmit.setEnabled(false);
                }
            }
        });

        tvPayeePhone.addTextChangedListener(new ITextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(s.toString())) {
                    String str = s.toString();
                    // A leading zero followed by anything other than "." is cut back to "0". For
                    // example "05" becomes "0", while "0." is left alone. setText fires this
                    // watcher again with the shorter text.
                    if (str.startsWith("0") && str.trim().length() > 1) {
                        if (!str.substring(1, 2).equals(".")) {
                            tvPayeePhone.setText(str.substring(0, 1));
                            tvPayeePhone.setSelection(1);
                        }

                    } else {
                        rlPayeeInfo.setVisibility(View.VISIBLE);
                        // The lookup runs every time the text reaches exactly 11 characters, so
                        // retyping a number queries the server again.
                        if (s.toString().length() == 11) {
                            phone = s.toString();

                            selectUser(s.toString());
                        } else {
                            phone = "";
                        }
                    }
                } else {
                    rlPayeeInfo.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Delivered on the main thread, because trans reads editMoney and the response handlers update
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPwd(MessagePassword messagePassword) {
        if (!TextUtils.isEmpty(messagePassword.getPassword())) {
            // Only the MD5 hash of the UTF-8 password is sent. The amount is read from the field
            // when the event arrives, not when submit was pressed.
            String pwd = StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8");
            trans(UserManager.getUserId(), transferType, pwd, phone, editMoney.getText().toString(), remark);
        }
    }

    /**
     * Called only with non-empty text. setText calls made here re-enter this method through the
     * watcher before the outer call finishes.
     */
    private void editInput(String str, EditText editText) {

        if (str.startsWith("0") && str.trim().length() > 1) {
            if (!str.substring(1, 2).equals(".")) {
                editText.setText(str.substring(0, 1));
                editText.setSelection(1);
            }

            // In the leading-zero branch the button follows the parsed value of the original text.
            // For example "0.5" gives 0.5 and enables submit, while "0.0" disables it.
            if (Double.parseDouble(str) <= 0) {
                tvSubmit.setEnabled(false);
            } else {
                tvSubmit.setEnabled(true);
            }

        } else {
            // A lone "." is skipped because Double.parseDouble would throw on it. Any amount above
            // the balance is replaced. For example, with a balance of 100, typing "150" rewrites
            // the field to the formatted 100.
            if (!".".equals(str) && Double.parseDouble(str) > moneyNumByType) {
                editText.setText(MathUtils.formatDoubleToInt(moneyNumByType));
            }

            if (isRoot) {
                tvSubmit.setEnabled(true);
            } else {
                tvSubmit.setEnabled(false);
            }
        }
    }

    /**
     * The span covers the whole hint and, because its second argument is true, its size is in dip.
     * This lets the hint be 16dp whatever size the entered text uses.
     */
    private void setEditTextHintSize(EditText editText, String hintText, int hintSize) {
        SpannableString ss = new SpannableString(hintText);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(hintSize, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    private void getMoney() {
        moneyNumByType = FinanceManager.getMoneyNumByType(107);
        tvLastMoney.setText(MathUtils.formatDoubleToInt(moneyNumByType) );


        // The hint repeats the transferable balance so an empty field still shows the limit.
        String hintStr="可转账"+MathUtils.formatDoubleToInt(moneyNumByType)+"元";
        setEditTextHintSize(editMoney,hintStr,16);
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:

                // Submission goes ahead only when Utils.isFastClick() returns true.
                if (!Utils.isFastClick())
                    return;

                submitData();
                break;
        }
    }

    private void submitData() {
        // This local shadows the phone field. It is used only for validation here, while the
        // request later takes the field.
        String phone = tvPayeePhone.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToast("请填写正确收款人手机号");
        } else {
            // Both sides are compared as long values. The length check above ensures the string
            // has 11 characters before parseLong.
            if (!TextUtils.isEmpty(phone)&&Long.parseLong(phone) == UserManager.getPhone()) {
                ToastUtils.showToast("不能转给自己");
                return;
            }
            PayDialog payDialog = new PayDialog(this, "redTransfer");
            payDialog.show();
        }
    }

    /**
     * The fee arrives as a fraction and is multiplied by 100 for display. For example, 0.05
     * becomes 5 before formatting and gets a "%" suffix. The raw fraction is stored in fee.
     */
    private void getFee(int type) {
        WithdrawalFee.withdrawalFee(this, type, new WithdrawalFee.IFeeCallBack() {
            @Override
            public void onSuccess(double procedure) {
                fee = procedure;
                double d = procedure * 100;
                tvRate.setText(MathUtils.formatDoubleToInt(d) + "%");
            }
        });
    }

    private void trans(long fromUserID, int transferType, String tradingPassword, String toUserMobile, final String amount, String remark) {

        new FinanceService().userTransfer(fromUserID, transferType, payType, tradingPassword, toUserMobile, amount, remark, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String data) {
                // Both callbacks return early when the activity is finishing, so a late response
                // never touches views that are being torn down.
                if (isFinishing()) {
                    return;
                }
                ToastUtils.showToast("转账成功！");

                // Submit is disabled before finish() so that no second click can send the transfer
                // again while the screen closes.
                stopClick();
                updateAccountBalance();
                finish();
            }

            @Override
            public void getError(String errMsg) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ElectronicTransActivity.this, errMsg);
            }
        });
    }


    private void updateAccountBalance() {
        // The balance is re-read from FinanceManager right after updateFinance and shown again, in
        // the same way getMoney did.
        FinanceManager.updateFinance(this);
        moneyNumByType = FinanceManager.getMoneyNumByType(107);
        tvLastMoney.setText(MathUtils.formatDoubleToInt(moneyNumByType) );
    }

    private void stopClick() {
        tvSubmit.setEnabled(false);
    }

    private void selectUser(String phone) {

        new FinanceService().paySelectUserMsg(phone, new RxSubscriber<TranModel>(this) {
            @Override
            public void getNext(TranModel userModel) {
                if (isFinishing()) {
                    return;
                }
                // A null model leaves the payee name, icon and toUserID as they were.
                if (userModel != null) {
                    toUserID = userModel.getUserId();

                    if (!TextUtils.isEmpty(userModel.getName())) {
                        tvPayeeName.setText(userModel.getName());
                    } else {
                        tvPayeeName.setText("暂无");
                    }

                    if (!TextUtils.isEmpty(userModel.getHeadImg())) {
                        // The head image is cropped to a circle. The transformation gets the
                        // application context so it does not hold the activity.
                        Glide.with(ElectronicTransActivity.this).load(userModel.getHeadImg())
                                .bitmapTransform(new CropCircleTransformation(ElectronicTransActivity.this.getApplicationContext()))
                                .into(imgPayeeIcon);
                        imgPayeeIcon.setVisibility(View.VISIBLE);
                    } else {
                        imgPayeeIcon.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void getError(String errMsg) {
                if (isFinishing()) {
                    return;
                }
                // A failed lookup resets the payee display and disables submit, though later
                // amount edits can enable it again.
                tvPayeeName.setText("暂无");
                imgPayeeIcon.setVisibility(View.GONE);
                stopClick();

                UserLoginManager.getInstance().errorMessageHandle(ElectronicTransActivity.this, errMsg);
            }
        });
    }

    private void userTransferIsBuyTicket() {

        new FinanceService().userTransferIsBuyTicket(new RxSubscriber<String>(this) {

            @Override
            public void getNext(String data) {
                if (isFinishing()) {
                    return;
                }

                // Any successful response marks the user as allowed, whatever the returned data
                // says.
                isRoot = true;

            }

            @Override
            public void getError(String errMsg) {
                if (isFinishing()) {
                    return;
                }
                isRoot = false;

                UserLoginManager.getInstance().errorMessageHandle(ElectronicTransActivity.this, errMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running for an instance that is not
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
