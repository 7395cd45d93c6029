/*
 * Runs a deposit screen in which the user enters an amount and submits it through a payment
 * dialog. At start it reads a local balance, then asks FinanceService for the limits and fee and
 * for the account details, and each reply fills fields and views. Every edit of the amount is
 * checked against the limits, the step and the balance, which turns the submit button on or off.
 * Submitting packs the state into a HouseHoldModel for ECCESelectPayWayDialogFragment. The
 * activity closes when an EvaluateSuccessEvent arrives on the EventBus, which is registered in
 * initData and unregistered in onDestroy.
 */
package com.alvatix.brilliancead.activity.finance;

import android.os.Bundle;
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
import com.alvatix.brilliancead.model.finance.EnterAccountModel;
import com.alvatix.brilliancead.model.finance.HouseHoldModel;
import com.alvatix.brilliancead.model.msg.HoldConfigModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.finace.FinanceManager;
import com.alvatix.brilliancead.view.dialog.ECCESelectPayWayDialogFragment;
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

public class ECCEHouseholdActivity extends BaseAct {

    private double money = 0L;
    private long userId;
    private String idNo;
    private long messageId;
    private double payMoney;
    private int status;
    private boolean open;
    /**
     * maxNum, minNum and times stay at 0 until getConfig replies; with maxNum 0 every positive
     * amount fails the range check, so submit stays disabled until then.
     */
    private double maxNum;
    private double minNum;
    private double times;
    private double price;

    /**
     * Local balance read in getMoney; editInput compares the amount times price against it.
     */
    private double moneyNumByType;

    @Bind(R.id.tv_last_money)
    TextView tvLastMoney;
    @Bind(R.id.tv_registered)
    TextView tvRegistered;
    @Bind(R.id.tv_registering)
    TextView tvRegistering;
    @Bind(R.id.edit_money)
    EditText editMoney;

    @Bind(R.id.tv_last_time)
    TextView tvLastTime;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_sxf)
    TextView tvSxf;
    @Bind(R.id.tv_money_not_enough)
    TextView tvNotEnough;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ecce_household;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ActionBar.setTitle(this, "ECCE入户");
        ActionBar.showBack(this);
        EventBus.getDefault().register(this);

        // getMoney runs synchronously before the config request starts, so moneyNumByType is
        // already set when the config callback writes it into the hint.
        getMoney();
        getConfig();
        readEnterCount(UserManager.getUserId());
        editMoney.setCursorVisible(false);

        // A non-empty value is handed to editInput for validation; a cleared field only disables
        // submit.
        editMoney.addTextChangedListener(new DecimalInputTextWatcher(editMoney, "DECIMAL", 0, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                if (!TextUtils.isEmpty(string)) {
                    editInput(string, editMoney);
                } else {
                    tvSubmit.setEnabled(false);
                }
            }
        },11));

        showLastime();
    }

    /**
     * Any EvaluateSuccessEvent posted while this screen is registered closes it; submit is
     * disabled first so no second submission can start while it finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void success(EvaluateSuccessEvent event) {
        tvSubmit.setEnabled(false);
        finish();
    }

    /**
     * @param string editext中的数字字符串
     * @param editText 当前的editext对象
     */
    private void editInput(String string, EditText editText) {
        //0开头时，若第二位不是"."则只显示第一位0
        if (string.startsWith("0") && string.trim().length() > 1) {
            // For example, "05" is cut back to "0", while "0.5" is left alone; neither case
            // touches the submit state here.
            if (!string.substring(1, 2).equals(".")) {
                editText.setText(string.substring(0, 1));
                editText.setSelection(1);
            }
        }  else {
            // Keeps the caret at the end after each edit.
            editText.setSelection(string.length());
            // The amount must be positive and inside [minNum, maxNum] before the step and balance
            // checks run.
            if (Double.parseDouble(string) > 0 && Double.parseDouble(string) >= minNum && Double.parseDouble(string) <= maxNum) {
                // The amount must be a whole multiple of times: with times 100, 300 passes, while
                // 250 leaves 50 and shows the toast.
                if (Double.parseDouble(string) % times == 0) {
                    // Shows the not-enough notice and blocks submit when the cost exceeds the
                    // balance from getMoney.
                    if ((Double.parseDouble(string) * price) > moneyNumByType) {
                        tvNotEnough.setVisibility(View.VISIBLE);
                        tvSubmit.setEnabled(false);
                    } else {
                        tvNotEnough.setVisibility(View.GONE);
                        tvSubmit.setEnabled(true);
                    }
                } else {
                    ToastUtils.showToast("请输入" + times + "的整数倍");
                    tvSubmit.setEnabled(false);
                }
            } else {
                tvSubmit.setEnabled(false);
            }
        }
    }

    private void setEditTextHintSize(EditText et, String hint, int textSize) {
        SpannableString ss = new SpannableString(hint);//定义hint的值
        // The true flag makes textSize count in sp rather than pixels.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);//设置字体大小 true表示单位是sp
        // The size span covers the whole hint, so every character shows at the given size.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        et.setHint(new SpannedString(ss));
    }

    @OnClick({R.id.edit_money, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_money:
                editMoney.setCursorVisible(true);
                break;
            case R.id.tv_submit:
                //快速双击判断
                if (!Utils.isFastClick()) {
                    return;
                }
                // Guards the parse below: an empty or non-positive amount ends the click silently.
                if (TextUtils.isEmpty(editMoney.getText().toString()) || Double.parseDouble(editMoney.getText().toString()) <= 0) {
                    return;
                }
                // tvAccount stays empty unless readEnterCount received a full name, spelling and
                // id, so this toast shows until that data has arrived.
                if (TextUtils.isEmpty(tvAccount.getText().toString())) {
                    ToastUtils.showToast("账户不能为空");
                    return;
                }
                submit();
                break;
        }
    }

    private void submit() {

        // The idNo slot carries userId from the config reply, not the idNo field filled by
        // readEnterCount.
        HouseHoldModel model=new HouseHoldModel();
        model.setIdNo(String.valueOf(userId));
        model.setMaxMoney(MathUtils.formatDoubleToInt(payMoney));
        model.setNum(Double.parseDouble(editMoney.getText().toString()));
        model.setState(status);

        // Payment continues in the dialog; closing this screen is left to success().
        ECCESelectPayWayDialogFragment ddialog = ECCESelectPayWayDialogFragment.newInstance(model, "ECCEHoldModel");
        ddialog.show(getSupportFragmentManager(), "ECCEHoldModel");
    }

    private void getConfig() {
        new FinanceService().getConfig(new RxSubscriber<HoldConfigModel>(this) {
            @Override
            public void getNext(HoldConfigModel holdConfigModel) {
                // Each callback returns early once the activity is finishing, so views are not
                // updated after it closes.
                if (isFinishing()) return;
                if (holdConfigModel == null) return;
                // These values feed the checks in editInput and the fee passed on by submit.
                times = holdConfigModel.getTimes();
                payMoney = holdConfigModel.getPayMoney();
                tvRegistered.setText("已入户：" + MathUtils.formatDoubleToInt(holdConfigModel.getCompleteNums()));
                tvRegistering.setText("入户中：" + MathUtils.formatDoubleToInt(holdConfigModel.getReadyNums()));
                open = holdConfigModel.isOpen();
                maxNum = holdConfigModel.getMaxNum();
                minNum = holdConfigModel.getMinNum();
                // The message bean's userId and messageId are stored for later use; userId becomes
                // the model's id in submit.
                HoldConfigModel.MessageBean messageBean = holdConfigModel.getMessage();
                userId = messageBean.getUserId();
                messageId = messageBean.getMessageId();

                // The hint shows the balance read in getMoney as a whole number, drawn at 16sp.
                setEditTextHintSize(editMoney, "可入户" + MathUtils.formatDoubleToInt(moneyNumByType), 16);
                tvSxf.setText("手续费：" + getResources().getString(R.string.rmb) + payMoney);


            }

            @Override
            public void getError(String e) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(ECCEHouseholdActivity.this, e);
            }
        });
    }


    private void getMoney() {
        moneyNumByType = FinanceManager.getMoneyNumByType(108);
        // The balance is shown as a whole number through MathUtils.formatDoubleToInt.
        tvLastMoney.setText(MathUtils.formatDoubleToInt(moneyNumByType));
    }

    private void readEnterCount(long mUserId) {
        new FinanceService().readEnterCount(mUserId, new RxSubscriber<EnterAccountModel>(this) {
            @Override
            public void getNext(EnterAccountModel enterAccountModel) {
                if (isFinishing()) return;
                if (enterAccountModel != null) {
                    String realName = enterAccountModel.getRealName();
                    String nickName = enterAccountModel.getAllUpperSpell();
                    idNo = enterAccountModel.getIdNo();
                    // The account line is written only when all three parts are non-empty;
                    // otherwise it stays blank.
                    if (!TextUtils.isEmpty(realName)&&!TextUtils.isEmpty(idNo)&&!TextUtils.isEmpty(nickName)) {
                        tvAccount.setText(realName + " " + nickName + " " + idNo);
                    }
                }
            }

            @Override
            public void getError(String e) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(ECCEHouseholdActivity.this, e);
            }
        });
    }

    /**
     * 统计免手续费的最后时间
     */
    private void showLastime() {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        ca.set(Calendar.DATE, ca.getActualMaximum(Calendar.DATE));//设置时间为当月最后一天
        String months = simpleDateFormat.format(ca.getTime());//格式化日期
        // Today is formatted in the same yyyy-MM-dd pattern as the month end, so the two strings
        // are compared at the same precision.
        long currentDayTimeMillis = DateUtils.getCurrentDayTimeMillis();
        String today   =   simpleDateFormat.format(currentDayTimeMillis);
        int dateInterval = DateUtils.getDateInterval(today, months);
        // An interval of zero or less shows the free-again text; otherwise the text shows how many
        // days remain.
        if (dateInterval<=0){
            tvLastTime.setText("当月再次入户免手续费");
        }else {
            tvLastTime.setText("免费期剩余" + dateInterval + "天");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is checked first, so it runs only if this activity is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
