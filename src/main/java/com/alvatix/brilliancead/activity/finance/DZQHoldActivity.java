/*
 * Runs the screen where the user spends a ticket balance on an ECCE amount and then pays a
 * handling fee to submit it. On start it registers for EventBus events and fires two independent
 * requests. getConfig fills the price, step, limits, fee and balance that editInput checks every
 * typed amount against, and readEnterCount fills the account line that submission requires. A
 * valid amount enables the submit button, whose click builds a HouseHoldModel and opens the
 * pay-way dialog; a later EvaluateSuccessEvent closes the screen, and onDestroy unregisters.
 */
package com.alvatix.brilliancead.activity.finance;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.FinanceService;
import com.alvatix.brilliancead.model.finance.EnterAccountModel;
import com.alvatix.brilliancead.model.finance.HouseHoldModel;
import com.alvatix.brilliancead.model.msg.HoldConfigModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.dialog.DZQSelectPayWayDialogFragment;
import com.alvatix.brilliancead.view.dialog.HoldXyDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.eventbus.EvaluateSuccessEvent;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DZQHoldActivity extends BaseAct {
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
    @Bind(R.id.tv_exchange_num)
    TextView tvExchangeNum;
    @Bind(R.id.tv_cost_num)
    TextView tvCostNum;
    @Bind(R.id.tv_sxf)
    TextView tvSxf;
    @Bind(R.id.tv_money_not_enough)
    TextView tvNotEnough;
    @Bind(R.id.view_exchange_info)
    CardView viewExchangeInfo;

    private int status;
    private long userId;
    private boolean open;
    /**
     * These config values stay 0 until getConfig's response arrives. Before that, maxNum is 0, so
     * any positive amount fails the range check in editInput and submit stays disabled.
     */
    private double times;
    private double money = 0;
    private double maxNum;
    private double minNum;
    private double price;
    private double payMoney;
    private double moneyNumByType;
    private double inBuyTicket;
    private long messageId;
    private String idNo;
    private double exchangeTicket;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dzqhold;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "ECCE入户");
        ActionBar.showBack(this);
        EventBus.getDefault().register(this);
        getConfig();
        readEnterCount(UserManager.getUserId());
        editMoney.setCursorVisible(false);
        // Each change with non-empty text is validated by editInput. Empty text disables submit
        // and hides both the shortage note and the exchange summary.
        editMoney.addTextChangedListener(new DecimalInputTextWatcher(editMoney, "DECIMAL", 0, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                if (!TextUtils.isEmpty(string)) {
                    editInput(string, editMoney);
                } else {
                    tvSubmit.setEnabled(false);
                    tvNotEnough.setVisibility(View.GONE);
                    viewExchangeInfo.setVisibility(View.GONE);
                }
            }
        }, 11));
        showLastime();
    }

    private void getConfig() {
        new FinanceService().getConfig(new RxSubscriber<HoldConfigModel>(this) {
            @Override
            public void getError(String msg) {
                // Responses that arrive after the activity has started finishing are dropped, so
                // no views are updated on a closing screen.
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(DZQHoldActivity.this, msg);
            }

            @Override
            public void getNext(HoldConfigModel holdConfigModel) {
                if (isFinishing()) {
                    return;
                }
                if (holdConfigModel == null) {
                    return;
                }
                // These values drive editInput: price converts ECCE to tickets, times is the
                // required step, minNum and maxNum bound the amount, and inBuyTicket is the
                // balance the cost must stay within.
                times = holdConfigModel.getTimes();
                payMoney = holdConfigModel.getPayMoney();
                price = holdConfigModel.getPrice();
                tvFormula.setText(MathUtils.formatDoubleToInt(price));
                tvRegistered.setText("已入户：" + MathUtils.formatDoubleToInt(holdConfigModel.getCompleteNums()));
                tvRegistering.setText("入户中：" + MathUtils.formatDoubleToInt(holdConfigModel.getReadyNums()));
                open = holdConfigModel.isOpen();
                // When the config's open flag is set, a HoldXyDialog is shown as soon as the
                // config arrives.
                if (open) {
                    HoldXyDialog dialog = new HoldXyDialog(DZQHoldActivity.this, true);
                    dialog.show();
                }
                maxNum = holdConfigModel.getMaxNum();
                minNum = holdConfigModel.getMinNum();
                HoldConfigModel.MessageBean messageBean = holdConfigModel.getMessage();
                userId = messageBean.getUserId();
                inBuyTicket = messageBean.getInBuyTicket();
                messageId = messageBean.getMessageId();
                tvLastMoney.setText(inBuyTicket + "");
                // The hint shows how many ECCE the balance covers at 16dp; for example, a balance
                // of 300 at a price of 1.5 gives 200.
                setEditTextHintSize(editMoney, "可入户" + MathUtils.formatDoubleToInt(inBuyTicket / price), 16);
                tvSxf.setText("需支付手续费：" + getResources().getString(R.string.rmb) + payMoney);
            }
        });
    }

    /**
     * 支付成功耗电券入户
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void success(EvaluateSuccessEvent event) {
        // Submit is disabled before finishing so the button cannot be pressed again while the
        // activity closes.
        tvSubmit.setEnabled(false);
        finish();
    }

    /**
     * 监听输入
     */
    private void editInput(String s, EditText editText) {
        // A leading 0 followed by anything other than a decimal point is cut back to the single 0;
        // for example, "05" becomes "0" with the cursor after it.
        if (s.startsWith("0") && s.trim().length() > 1) {
            if (!s.substring(1, 2).equals(".")) {
                editText.setText(s.substring(0, 1));
                editText.setSelection(1);
            }
        } else {
            editText.setSelection(s.length());
            // The cost line shows the amount times the price; for example, 200 at a price of 1.5
            // reads 300.0.
            tvExchangeNum.setText("兑换" + s + "ECCE，将扣除");
            tvCostNum.setText(Double.parseDouble(s) * price + "兑换券");
            // The checks run in order: the amount must be positive and within minNum to maxNum,
            // then a multiple of times, then affordable. Only an amount that passes all three
            // enables submit.
            if (Double.parseDouble(s) > 0 && Double.parseDouble(s) >= minNum && Double.parseDouble(s) <= maxNum) {
                viewExchangeInfo.setVisibility(View.VISIBLE);
                // With times at 100, an amount of 250 leaves a remainder of 50 and is rejected,
                // while 300 passes. If times is 0 the remainder is NaN, which never equals 0, so
                // every amount is rejected.
                if (Double.parseDouble(s) % times != 0) {
                    ToastUtils.showToast("请输入" + times + "的整数倍");
                    tvSubmit.setEnabled(false);
                } else {
                    // For example, 200 at a price of 1.5 costs 300; with a balance of 250 the
                    // shortage note appears and submit stays off.
                    if (Double.parseDouble(s) * price > inBuyTicket) {
                        tvNotEnough.setVisibility(View.VISIBLE);
                        tvSubmit.setEnabled(false);
                    } else {
                        tvNotEnough.setVisibility(View.GONE);
                        tvSubmit.setEnabled(true);
                    }
                }
            } else {
                viewExchangeInfo.setVisibility(View.GONE);
                tvSubmit.setEnabled(false);
            }
        }
    }

    private void setEditTextHintSize(EditText editText, String msg, int size) {
        SpannableString ss = new SpannableString(msg);
        // The true flag makes the size dp, so the hint gets its own size regardless of the typed
        // text.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    @OnClick({R.id.edit_money, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Clicking the amount field reveals the cursor that initData hid.
        switch (view.getId()) {
            case R.id.edit_money:
                editMoney.setCursorVisible(true);
                break;
            case R.id.tv_submit:
                // Submission proceeds only when Utils.isFastClick() returns true.
                if (!Utils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(editMoney.getText().toString()) || Double.parseDouble(editMoney.getText().toString()) <= 0) {
                    return;
                }
                // readEnterCount fills tvAccount only when the name, the spelling and the id
                // number are all present, so a missing or incomplete account record blocks
                // submission here.
                if (TextUtils.isEmpty(tvAccount.getText().toString())) {
                    ToastUtils.showToast("账户不能为空");
                    return;
                } else {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        HouseHoldModel model = new HouseHoldModel();
        // The model's id carries the userId from the config message, not the idNo read by
        // readEnterCount. maxMoney holds the fee and num holds the typed amount.
        model.setIdNo(String.valueOf(userId));
        model.setMaxMoney(MathUtils.formatDoubleToInt(payMoney));
        model.setNum(Double.parseDouble(editMoney.getText().toString()));
        model.setState(status);
        // The dialog fragment takes over payment, and this activity reacts to the outcome through
        // the EvaluateSuccessEvent subscriber.
        DZQSelectPayWayDialogFragment fra = DZQSelectPayWayDialogFragment.newInstance(model, "DZQHoldModel");
        fra.show(getSupportFragmentManager(), "dzqHoldModel");
    }

    /**
     * 规范电子券初始化入户数据
     *
     * @param id 用户id
     */
    private void readEnterCount(long id) {
        new FinanceService().readEnterCount(id, new RxSubscriber<EnterAccountModel>(this) {
            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(DZQHoldActivity.this, msg);
            }

            @Override
            public void getNext(EnterAccountModel enterAccountModel) {
                if (isFinishing()) {
                    return;
                }
                // A null response or any empty part leaves the account line blank.
                if (enterAccountModel != null) {
                    String name = enterAccountModel.getRealName();
                    String capitalEn = enterAccountModel.getAllUpperSpell();
                    idNo = enterAccountModel.getIdNo();
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idNo) && !TextUtils.isEmpty(capitalEn))
                        tvAccount.setText(name + " " + capitalEn + " " + idNo);
                }
            }
        });
    }

    private void showLastime() {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Moving the calendar to the month's last day marks the end of the free period.
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        String lastd = sdf.format(ca.getTime());
        long ll = DateUtils.getCurrentDayTimeMillis();
        String first = sdf.format(ll);
        // diff is the number of days from today to the end of the month, as computed by DateUtils.
        // At 0 or below the fee-free message shows; otherwise the count shows, so a diff of 5
        // reports five days left.
        int diff = DateUtils.getDateInterval(first, lastd);
        if(diff<=0){
            tvLastTime.setText("当月再次入户免手续费");
        }else{
            tvLastTime.setText("（免费期剩余"+diff+"天）");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard skips unregistering when the activity is not registered with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
