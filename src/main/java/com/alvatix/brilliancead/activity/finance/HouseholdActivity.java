/*
 * Screen titled TDXP入户 that shows a balance, queries the user's entry record and submits a typed
 * amount that the record's exchange ticket caps. initData registers on EventBus, fills the
 * balance, starts the record query and installs the input filter. The query result sets status and
 * exchangeTicket, which later decide whether submit is enabled and which payment dialog opens. For
 * status 3 a wallet password dialog appears, and its MessagePassword event triggers enterStock;
 * any other status opens a pay-way dialog fragment that receives the model. onDestroy undoes the
 * bus registration made in initData.
 */
package com.alvatix.brilliancead.activity.finance;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.FinanceService;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.finance.EnterAccountModel;
import com.alvatix.brilliancead.model.finance.HouseHoldModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.finace.FinanceManager;
import com.alvatix.brilliancead.view.PayDialog;
import com.alvatix.brilliancead.view.dialog.SelectPayWayDialogFragment;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.eventbus.EvaluateSuccessEvent;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TDXP入户
 */
public class HouseholdActivity extends BaseAct {


    @Bind(R.id.tv_last_money)
    TextView tvLastMoney;
    @Bind(R.id.tv_registered)
    TextView tvRegistered;
    @Bind(R.id.tv_registering)
    TextView tvRegistering;
    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.tv_formula)
    TextView tvFormula;
    @Bind(R.id.tv_last_time)
    TextView tvLastTime;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Balance read from FinanceManager for type 106 and shown in tvLastMoney.
     */
    private double moneyNumByType;
    /**
     * Entry status from the server record. It is 0 until readEnterCount answers, so a submit made
     * before then takes the pay-way dialog path.
     */
    private int status;
    private double money = 0;
    private String idNo;
    /**
     * Upper bound for the typed amount, taken from the record. It is 0 until the query answers, so
     * no positive amount can enable submit before then.
     */
    private double exchangeTicket;

    @Override
    public int getLayoutId() {
        return R.layout.activity_household;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "TDXP入户");
        ActionBar.showBack(this);
        // success and Event receive posts only while this registration lasts; onDestroy removes
        // it.
        EventBus.getDefault().register(this);
        getMoney();
        //查询入户信息
        readEnterCount(UserManager.getUserId());
        /*EditText内容变化监听筛选*/
        editMoney.setCursorVisible(false);
        // In the callback, non-empty text is checked by editInput, and clearing the field disables
        // submit.
        editMoney.addTextChangedListener(new DecimalInputTextWatcher(editMoney, "DECIMAL", 0,
                new DecimalInputTextWatcher.AfterText() {
                    @Override
                    public void after(String string) {
                        if (!TextUtils.isEmpty(string)) {
                            editInput(string, editMoney);
                        } else {
                            tvSubmit.setEnabled(false);
                        }
                    }
                }, 11));

        // Shows the free-period text at once. readEnterCount later overwrites tvLastTime for
        // statuses 1 and 2 and recomputes it for status 3.
        showLastime();
    }

    /**
     * Closes the screen on the main thread whenever an EvaluateSuccessEvent is posted. Submit is
     * disabled first so it cannot be tapped again while the screen finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void success(EvaluateSuccessEvent data) {

        tvSubmit.setEnabled(false);
        finish();

    }

    /*判断输入内容是否合理*/
    private void editInput(String input, EditText editText) {
        // Accepts input that does not start with 0 or is a single character. With exchangeTicket
        // 100, "50" enables submit, while "150" or "0" disables it.
        if (!input.startsWith("0") || input.trim().length() <= 1) {
            editText.setSelection(input.length());
            if (Double.parseDouble(input) > 0 && Double.parseDouble(input) <= exchangeTicket) {
                tvSubmit.setEnabled(true);
            } else {
                tvSubmit.setEnabled(false);
            }
        } else {
            // A leading 0 followed by anything but a dot is cut back to "0", so "05" becomes "0".
            // "0.5" is left as typed, and submit keeps its previous state.
            if (!input.substring(1, 2).equals(".")) {
                editText.setText(input.substring(0, 1));
                editText.setSelection(1);
            }
        }
    }

    private void getMoney() {
        moneyNumByType = FinanceManager.getMoneyNumByType(106/*Tdxp*/);
        tvLastMoney.setText(MathUtils.formatDoubleToInt(moneyNumByType));
    }

    //修改edittext hint的字体大小
    private void setEditTextHintSize(EditText edittext, String text, int size) {
        SpannableString ss = new SpannableString(text);
        //设置字体大小 true表示单位是sp
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        // The span covers the whole text, so the entire hint is drawn at the given size in sp.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        edittext.setHint(new SpannedString(ss));
    }

    @OnClick({R.id.edit_money, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_money:
                // The cursor was hidden in initData and shows only after the first tap on the
                // field.
                editMoney.setCursorVisible(true);
                break;
            case R.id.tv_submit:
                // Goes on only when Utils.isFastClick returns true; otherwise the tap is dropped.
                if (!Utils.isFastClick()) return;

                // An empty or non-positive amount returns with no message.
                if (TextUtils.isEmpty(editMoney.getText().toString()) || Double.parseDouble(editMoney.getText().toString()) <= 0) {
                    return;
                }

                // tvAccount is filled only when the record has a name, a spelling and an id
                // number, so if any of them is missing submit stops here with a toast.
                if (TextUtils.isEmpty(tvAccount.getText().toString())) {
                    ToastUtils.showToast("账户不能为空");
                    return;
                }

                //入户密码或者支付宝、微信支付
                submit();
                break;
        }
    }

    private void submit() {
        //wallet 密码支付 WalletPay tag
        //支付宝 微信传对象model
        HouseHoldModel houseHoldModel = new HouseHoldModel();
        houseHoldModel.setIdNo(String.valueOf(UserManager.getUserId()));
        houseHoldModel.setNum(Double.parseDouble(editMoney.getText().toString()));
        // The model goes only to the pay-way dialog. The wallet path builds its own request from
        // the field in enterStock.
        houseHoldModel.setState(status);

        // Status 3 opens the password dialog tagged "WalletPay"; Event matches that tag when the
        // password comes back.
        if (status == 3) {
            PayDialog payDialog = new PayDialog(this, "WalletPay");
            payDialog.show();
        } else {
            SelectPayWayDialogFragment payDialog = SelectPayWayDialogFragment.newInstance(houseHoldModel, "HouseHoldModel");
            payDialog.show(getSupportFragmentManager(), "houseHoldModel");
        }
    }

    //钱包密码支付
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        // Ignores events with an empty or different tag, so events meant for other dialogs are not
        // handled here.
        if (android.text.TextUtils.isEmpty(messagePassword.getString()))
            return;
        if (messagePassword.getString().equals("WalletPay")) {
            //密码为空，取消支付  不为空 请求接口（msg.getPassword()）密码
            if (!android.text.TextUtils.isEmpty(messagePassword.getPassword())) {
                // The password is sent only as the MD5 hash of its UTF-8 form.
                String md5Encode = StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8");
                enterStock(md5Encode);
            }
        }
    }

    //入户提交
    private void enterStock(String payPwd) {
        // Sends the typed amount as text with state 3, the only status that reaches this path.
        new FinanceService().enterStock(UserManager.getUserId(), editMoney.getText().toString(),
                3, payPwd, new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String s) {
                        // The isFinishing checks stop callbacks that arrive after the screen has
                        // closed from touching its views.
                        if (isFinishing())
                            return;
                        tvSubmit.setEnabled(false);
                        ToastUtils.showToast("入户成功！");
                        moneyNumByType = FinanceManager.getMoneyNumByType(106/*Tdxp*/);
                        // Finish is posted on a new Handler 2000 ms later. Submit stays disabled
                        // in the meantime, so the same amount cannot be sent again.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    }

                    @Override
                    public void getError(String msg) {
                        if (isFinishing())
                            return;
                        // Errors go to UserLoginManager, which handles them for this activity.
                        UserLoginManager.getInstance().errorMessageHandle(HouseholdActivity.this, msg);
                    }
                });
    }

    /*查询入户信息*/
    private void readEnterCount(long userId) {
        new FinanceService().readEnterCount(userId, new RxSubscriber<EnterAccountModel>(this) {
            @Override
            public void getNext(EnterAccountModel res) {
                if (isFinishing())
                    return;
                if (res != null) {
                    tvRegistered.setText("已入户：" + MathUtils.formatDoubleToInt(res.getEnteredCount()));
                    tvRegistering.setText("入户中：" + MathUtils.formatDoubleToInt(res.getEnteringCount()));

                    // Sets the cap that editInput compares against and shows it in the hint at 16
                    // sp. For example, a ticket of 100 gives the hint 可入户 followed by the
                    // formatted 100.
                    exchangeTicket = res.getExchangeTicket();
                    setEditTextHintSize(editMoney, "可入户" + MathUtils.formatDoubleToInt(exchangeTicket), 16);

                    String realName = res.getRealName();
                    idNo = res.getIdNo();
                    String allUpperSpell = res.getAllUpperSpell();
                    //如果都不为空，则拼接账号
                    if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idNo) && !TextUtils.isEmpty(allUpperSpell)) {
                        tvAccount.setText(realName + " " + allUpperSpell + " " + idNo);
                    }

                    status = res.getEnterStatus();
                    // Statuses 1 and 2 show fixed fees of 500 and 300 with the fixed free-again
                    // text. Status 3 shows 0 and recomputes the free period. Any other value
                    // leaves the fee and time labels unchanged.
                    switch (status) {
                        case 1:
                            money = 500;
                            tvFormula.setText("￥500");
                            tvLastTime.setText("当月再次入户免手续费");
                            break;
                        case 2:
                            money = 300;
                            tvFormula.setText("￥300");
                            tvLastTime.setText("当月再次入户免手续费");
                            break;
                        case 3:
                            money = 0;
                            tvFormula.setText("￥0");
                            showLastime();
                            break;
                    }
                }
            }

            @Override
            public void getError(String msg) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(HouseholdActivity.this, msg);
            }
        });
    }

    /**
     * Formats the last day of the current month and today as yyyy-MM-dd and passes both to
     * DateUtils.getDateInterval. A result of 0 or less shows the free-again text; a positive
     * result shows the remaining-days text with that count.
     */
    private void showLastime() {
        Calendar ca = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //最后一天
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        String format = sdf.format(ca.getTime());
        String format1 = sdf.format(DateUtils.getCurrentDayTimeMillis());
        int dateInterval = DateUtils.getDateInterval(format1, format);
        if (dateInterval <= 0) {
            tvLastTime.setText("当月再次入户免手续费");
        } else {
            tvLastTime.setText("免费期剩余" + dateInterval + "天");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips unregister when this object is not on the bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
