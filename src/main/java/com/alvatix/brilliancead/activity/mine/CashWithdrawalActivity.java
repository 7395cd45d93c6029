/*
 * Drives the wallet withdrawal screen. It shows the withdrawable balance passed in the starting
 * Intent, loads the user's first bank card and the fee rate from MyInfoService, and recomputes the
 * amount after fees as the user types. Confirming validates the amount and card, then opens
 * PayDialog; the trading password comes back as a MessagePassword EventBus event, is MD5-hashed
 * and is sent with the withdrawal request. Picking or deleting cards goes through
 * MimeBankCardActivity, and the outcome returns in onActivityResult. A WithdrawalMsg event closes
 * the screen, so EventBus registration spans onCreate to onDestroy.
 */
package com.alvatix.brilliancead.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.BankCardManageBean;
import com.alvatix.brilliancead.model.WithdrawalMsg;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.PayDialog;
import com.alvatix.brilliancead.view.dialog.WithdrawalDialog;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashWithdrawalActivity extends BaseAct implements DecimalInputTextWatcher.AfterText {

    @Bind(R.id.image_bank_logo)
    ImageView imageBankLogo;
    @Bind(R.id.text_card_type)
    TextView textCardType;
    @Bind(R.id.text_card_number)
    TextView textCardNumber;
    @Bind(R.id.edit_money_withdrawal)
    EditText editMoneyWithdrawal;
    @Bind(R.id.text_all_withdrawal)
    TextView textAllWithdrawal;
    @Bind(R.id.text_poundage)
    TextView textPoundage;
    @Bind(R.id.text_actual)
    TextView textActual;
    @Bind(R.id.view_add_bank_card)
    View viewAddBankCard;
    @Bind(R.id.view_bank_card)
    View viewBankCard;

    /**
     * Value of the "Authentication" extra; it is only passed on to MimeBankCardActivity.
     */
    private int mAuthentication;
    /**
     * Withdrawable balance from the "money" extra. It caps the typed amount in after and is
     * checked again in commit.
     */
    private double mMoney;
    /**
     * Amount parsed from the input field by after; 0 when the field does not parse.
     */
    private double mWithdrawalMoney;
    /**
     * Fee as a fraction of the amount. 0.1 is used until getPoundage replaces it with the server's
     * value.
     */
    private double mPoundage = 0.1;
    /**
     * Amount after fees, computed as mWithdrawalMoney * (1 - mPoundage).
     */
    private double mActual;

    /**
     * User bank card id sent with the withdrawal. 0 means no card is selected: commit rejects it,
     * and the delete handling in onActivityResult checks for it first.
     */
    private int bankId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_withdrawal;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets WithdrawalMsg and MessagePassword events reach this screen;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Any WithdrawalMsg closes the screen, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEvent(WithdrawalMsg msg) {
        finish();
    }

    //接受交易密码
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        // Only passwords tagged "withdrawal" with non-empty text are acted on, which matches the
        // tag commit gives PayDialog. The plain password is MD5-hashed over UTF-8 before it is
        // passed to doUserWithdrawal.
        if (messagePassword.getString().equals("withdrawal") && !TextUtils.isEmptys(messagePassword.getPassword())) {
            doUserWithdrawal(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "提现");

        // Without an Intent the balance stays 0, so the withdraw-all text does nothing and after
        // clamps every typed amount to 0.
        Intent intent = getIntent();
        if (intent != null) {
            mAuthentication = intent.getIntExtra("Authentication", 0);
            mMoney = intent.getDoubleExtra("money", 0.0);
            editMoneyWithdrawal.setHint("可提现钱包" + MathUtils.formatDoubleToInt(mMoney));
        }
        // Both requests run at once and fill in the card and the fee rate whenever their answers
        // arrive.
        getBankList();
        getPoundage();
        // The watcher reports the field's text back through after, which keeps mWithdrawalMoney
        // and the after-fee text in step with the input.
        editMoneyWithdrawal.addTextChangedListener(new DecimalInputTextWatcher(editMoneyWithdrawal, this, 11));
    }

    @OnClick({R.id.view_add_bank_card, R.id.text_change, R.id.text_all_withdrawal, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Adding a card and changing a card both open the card list with the same request code, so
        // onActivityResult handles both the same way.
        switch (view.getId()) {
            case R.id.view_add_bank_card:
            case R.id.text_change:
                Intent intent = new Intent(this, MimeBankCardActivity.class);
                intent.putExtra("Authentication", mAuthentication);
                intent.putExtra("tag", "withdrawal");
                startActivityForResult(intent, 2730);
                break;
            case R.id.text_all_withdrawal:
                // With no balance the field is left untouched. Otherwise the balance is written
                // in, and setText notifies the attached text watcher just as typing does.
                if (mMoney <= 0) {
                    return;
                }
                editMoneyWithdrawal.setText(MathUtils.formatDoubleToInt(mMoney));
                editMoneyWithdrawal.setSelection(editMoneyWithdrawal.getText().length());
                break;
            case R.id.btn_confirm:
                commit();
                break;
        }
    }

    private void commit() {
        // Checks run in order and stop at the first failure: an amount must be entered, it must be
        // at least 100, a card must be chosen, and the amount must not exceed the balance. For
        // example, typing 150 with a balance of 120 is clamped to 120 by after and passes.
        if (mWithdrawalMoney <= 0) {
            ToastUtils.showToast("请输入提现金额");
            return;
        }
        if (mWithdrawalMoney < 100) {
            ToastUtils.showToast("提现金额最低100");
            return;
        }
        if (bankId == 0) {
            ToastUtils.showToast("请添加银行卡");
            return;
        }
        if (mMoney < mWithdrawalMoney) {
            ToastUtils.showToast("提现金额不能大于可提现金额");
            return;
        }
        // The password is not read here. It is expected back through Event, which only acts on
        // this same "withdrawal" tag.
        PayDialog dialog = new PayDialog(this, "withdrawal");
        dialog.show();
    }

    private void doUserWithdrawal(String payPwd) {
        // Sends the user id, the entered amount rather than the after-fee amount, the card id and
        // the hashed password.
        new MyInfoService().doUserWithdrawal(UserManager.getUserId(), 0,
                mWithdrawalMoney, bankId, payPwd, "",
                new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String s) {
                        // Callbacks can arrive after the user has left, so each one returns
                        // without doing anything once the activity is finishing.
                        if (isFinishing())
                            return;
                        // Success only shows WithdrawalDialog; the screen stays open until a
                        // WithdrawalMsg event arrives.
                        WithdrawalDialog dialog = new WithdrawalDialog(CashWithdrawalActivity.this, 1);
                        dialog.show();

                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing())
                            return;
                        UserLoginManager.getInstance().errorMessageHandle(CashWithdrawalActivity.this, message);
                    }
                });
    }

    @Override
    public void after(String string) {
        try {
            // Empty or non-numeric text makes Double.valueOf throw. The catch then sets the amount
            // to 0 and the after-fee text to 0.00.
            mWithdrawalMoney = Double.valueOf(string);
            // An amount above the balance is replaced by the balance, which is written back into
            // the field with the cursor at its end.
            if (mWithdrawalMoney > mMoney) {
                mWithdrawalMoney = mMoney;
                editMoneyWithdrawal.setText(MathUtils.formatDoubleToInt(mWithdrawalMoney));
                editMoneyWithdrawal.setSelection(editMoneyWithdrawal.getText().length());
            }
            // Example: an amount of 200 at the default rate of 0.1 gives 200 * 0.9 = 180 after
            // fees.
            mActual = mWithdrawalMoney * (1 - mPoundage);
            textActual.setText(MathUtils.formatDouble(mActual));
        } catch (Exception e) {
            e.printStackTrace();
            mWithdrawalMoney = 0;
            textActual.setText("0.00");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2730 is the card list opened from onViewClicked. RESULT_OK carries the chosen
        // card as a serialized BankCardManageBean under "data".
        if (requestCode == 2730 && resultCode == RESULT_OK) {
            //添加银行卡
            BankCardManageBean bean = (BankCardManageBean) data.getSerializableExtra("data");
            // A null extra goes through initBank's null branch, which clears the selection.
            initBank(bean);
        } else if (requestCode == 2730 && resultCode == 3003) {
            //删除银行卡
            if (bankId == 0) {
                // Result code 3003 reports deleted cards. With no card selected, there is nothing
                // to reset.
                return;
            }
            //判断删除的银行卡ID是否包含当前的bankId是则进行刷新,否则不刷新
            try {
                // bankIdList holds comma-separated ids, and the selection is cleared only if it
                // contains the current bankId. Example: "5,12" with bankId 12 resets to the
                // add-card view, while "5,7" keeps the card. A non-numeric entry makes
                // Integer.valueOf throw, and the catch then clears the selection anyway.
                String bankIdList = data.getStringExtra("bankIdList");
                if (TextUtils.isEmpty(bankIdList)) {
                    return;
                }
                String[] banks = bankIdList.split(",");
                for (String id : banks) {
                    if (bankId == Integer.valueOf(id)) {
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

    /**
     * 提现手续费
     */
    private void getPoundage() {
        // Fetches the fee rate as a fraction string and shows it as mPoundage * 100, so 0.1
        // becomes 10. The after-fee amount only uses the new rate from the next call to after.
        new MyInfoService().withdrawalFee(UserManager.getUserId(), 3, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String result) {
                if (isFinishing())
                    return;
                mPoundage = Double.valueOf(result);
                textPoundage.setText(MathUtils.formatDoubleToInt(mPoundage * 100));
            }

            @Override
            public void getError(String message) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(CashWithdrawalActivity.this, message);
            }
        });
    }

    private void getBankList() {
        // Only the first card in the returned list is selected. An empty or null list leaves the
        // views and bankId unchanged.
        new MyInfoService().doGetBankList(UserManager.getUserId(),
                new RxSubscriber<List<BankCardManageBean>>(this) {
                    @Override
                    public void getNext(List<BankCardManageBean> bankCardManageBeen) {
                        if (isFinishing())
                            return;
                        if (bankCardManageBeen != null && bankCardManageBeen.size() > 0) {
                            BankCardManageBean bean = bankCardManageBeen.get(0);
                            initBank(bean);
                        }
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing())
                            return;
                        UserLoginManager.getInstance().errorMessageHandle(CashWithdrawalActivity.this, message);
                    }
                });
    }

    /**
     * Switches between the card view and the add-card prompt. A non-null bean selects that card;
     * null clears the selection by setting bankId to 0.
     */
    private void initBank(BankCardManageBean bean) {
        if (bean != null) {
            if (viewAddBankCard.getVisibility() == View.VISIBLE) {
                viewAddBankCard.setVisibility(View.GONE);
            }
            if (viewBankCard.getVisibility() == View.GONE) {
                viewBankCard.setVisibility(View.VISIBLE);
            }
            String bankName = bean.getBankName();
            if (!TextUtils.isEmpty(bankName)) {
                textCardType.setText(bankName);
            }
            String endNumber = bean.getEndNumber();
            if (!TextUtils.isEmpty(endNumber)) {
                textCardNumber.setText(endNumber);
            }
            // The logo and card background are chosen by the bean's bank id. For any other id only
            // the texts are updated, and the previous logo and background stay.
            if (bean.getBankId() == 18) {
                Glide.with(BaseApplication.mContext).load(R.mipmap.icon_china_bank).into(imageBankLogo);
                viewBankCard.setBackground(getResources().getDrawable(R.drawable.image_tx_zg));
            } else if (bean.getBankId() == 19) {
                Glide.with(BaseApplication.mContext).load(R.mipmap.icon_construction_bank).into(imageBankLogo);
                viewBankCard.setBackground(getResources().getDrawable(R.drawable.image_tx_js));
            } else if (bean.getBankId() == 21) {
                Glide.with(BaseApplication.mContext).load(R.mipmap.icon_abc_bank).into(imageBankLogo);
                viewBankCard.setBackground(getResources().getDrawable(R.drawable.image_tx_ny));
            } else if (bean.getBankId() == 22) {
                Glide.with(BaseApplication.mContext).load(R.mipmap.icon_icbcs_bank).into(imageBankLogo);
                viewBankCard.setBackground(getResources().getDrawable(R.drawable.image_tx_gs));
            }
            // The id sent with withdrawals comes from getUserBankId, not the getBankId used to
            // pick the artwork above.
            bankId = bean.getUserBankId();
        } else {
            if (viewAddBankCard.getVisibility() == View.GONE) {
                viewAddBankCard.setVisibility(View.VISIBLE);
            }
            if (viewBankCard.getVisibility() == View.VISIBLE) {
                viewBankCard.setVisibility(View.GONE);
            }
            bankId = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from being called when this activity is not registered with
        // the bus.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
