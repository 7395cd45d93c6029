/*
 * Screen for exchanging the user's red-packet balance for dividend shares. Exchange terms (price,
 * round, step, minimum, open and freeze flags) are fetched on init and then re-fetched by a Timer
 * every 3000 ms while the screen is visible and no payment is in progress. Typed input and the
 * plus/minus buttons all end in checkNum, which checks the amount against the balance and the
 * latest terms and enables or disables submit. Submit opens a PayDialog tagged "redToChain". The
 * password comes back as an EventBus MessagePassword, is MD5-hashed and sent by commit, and the
 * outcome is handed to RedToChainResultActivity before this screen finishes.
 */
package com.alvatix.brilliancead.activity.finance;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.FinanceService;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.finance.RedToChainPackageModel;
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
import com.my.base.commonui.utils.Utils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 红包兑换分红股
 */

public class RedToChainActivity extends BaseAct {

    @Bind(R.id.tv_last_money)
    TextView tvLastMoney;
    @Bind(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @Bind(R.id.tv_times)
    TextView tvTimes;
    @Bind(R.id.tv_current_last)
    TextView tvCurrentLast;
    @Bind(R.id.tv_rate)
    TextView tvRate;
    @Bind(R.id.img_rate)
    ImageView imgRate;
    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.img_reduce)
    ImageView imgReduce;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.tv_fee)
    TextView tvFee;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_sales_volumes)
    TextView tvSalesVolumes;
    @Bind(R.id.ll_gg)
    LinearLayout llGg;

    /**
     * True while the pay dialog is open; the timer task skips fetching then, so the terms do not
     * change under a payment in progress.
     */
    private boolean toCommit = false;
    private long phaseId;
    /**
     * buyNum is the minimum quantity and buyLength the step size, both from the latest fetch; a
     * failed fetch resets buyLength to 0.
     */
    private int buyNum;
    private int buyLength;
    /**
     * Red packets per share; checkNum multiplies it by the quantity to get totalMoney.
     */
    private double price;
    private int num;
    /**
     * Last positive quantity accepted by checkNum; commit sends it and passes it to the result
     * screen.
     */
    private int exchangeNum;
    private boolean isOpen;
    private boolean isFreeze;

    /**
     * Only used by the add button when the field is empty, and it keeps growing across presses:
     * with step 10, the first press shows 10, and after clearing the field the next shows 20.
     */
    private int totalNum = 0;
    private double redMoney;
    private double totalMoney;

    private Timer timer;
    private TimerTask timerTask;

    /**
     * Last error shown, so the same error repeated by 3-second polling is displayed only once.
     */
    private String msg = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_to_chain;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "红包兑换分红股");
        ActionBar.showBack(this);
        EventBus.getDefault().register(this);
        // Balance is read before the terms are fetched, so checkNum has redMoney to compare
        // against.
        getRedMoney();
        queryChainExchangeInfo();
        editMoney.addTextChangedListener(new ITextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!isOpen || isFreeze) {  //兑换没开启或者兑换冻结时不处理输入
                    return;
                }
                // An empty field disables submit and restores the daily-ratio text in the normal
                // colour.
                if (!TextUtils.isEmpty(s.toString())) {
                    editInput(s.toString(), editMoney);
                } else {
                    tvSubmit.setEnabled(false);
                    tvFee.setText("今日置换比例：" + price + "红包置换1股");
                    tvFee.setTextColor(getResources().getColor(R.color.textview_333333));
                }
            }
        });

        //页面可见时每隔3秒请求一次数据
        createTimer();
    }

    /**
     * 创建刷新数据的定时器
     */
    private void createTimer() {
        // A fresh Timer and task each time, because onStop cancels the old Timer.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (!toCommit) {
                    queryChainExchangeInfo();
                }
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Delay 0 runs a fetch at once on every start, on top of the one in initData, and then
        // repeats every 3000 ms.
        timer.schedule(timerTask, 0, 3000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        timer.cancel();
        //已取消的定时器不能再次使用，重新创建以便页面再次可见时继续刷新
        createTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        // Only events carrying the same tag that the submit button gives PayDialog are handled,
        // and an empty password sends nothing.
        if (messagePassword.getString().equals("redToChain")) {
            if (!TextUtils.isEmpty(messagePassword.getPassword())) {
                // The server receives the MD5 hash of the UTF-8 password, never the plain text.
                commit(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
            }
        }
    }

    private void editInput(String s, final EditText editText) {
        // "05" is cut to "0", while "0.5" is kept; the setText fires the watcher again with "0",
        // which then reaches checkNum and disables submit.
        if (s.startsWith("0") && s.trim().length() > 1) {
            //判断第二位是否为小数点
            if (!s.substring(1, 2).equals(".")) {
                //如果以 0 开头并且第二个字符不是小数点则只保留 0
                editText.setText(s.substring(0, 1));
                editText.setSelection(1);
            }
        } else {
            int val;
            try {
                // intValue truncates, so "2.7" gives 2; text like "." throws NumberFormatException
                // and only disables submit.
                val = new BigDecimal(s).intValue();
            } catch (NumberFormatException e) {
                tvSubmit.setEnabled(false);
                return;
            }
            // The reduce icon shows its clickable look once a whole step can be removed, e.g. step
            // 10 and value 10.
            if (val >= buyLength) {
                imgReduce.setBackground(getResources().getDrawable(R.drawable.icon_reduce_click));
            } else {
                imgReduce.setBackground(getResources().getDrawable(R.drawable.icon_reduce));
            }
            checkNum(s);
        }
    }

    @OnClick({R.id.ll_reduce, R.id.ll_add, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_reduce:
                if (!TextUtils.isEmpty(editMoney.getText().toString())) {
                    int val;
                    try {
                        val = new BigDecimal(editMoney.getText().toString()).intValue();
                    } catch (NumberFormatException e) {
                        return;
                    }
                    //数量小于每次增减量时不再减少
                    if (val < buyLength) {
                        return;
                    }
                    // The new value is then re-validated, but only while exchange is open and not
                    // frozen.
                    editMoney.setText(MathUtils.formatDoubleToInt(val - buyLength));
                    if (isOpen && !isFreeze) {
                        checkNum(editMoney.getText().toString());
                    }
                }
                break;
            case R.id.ll_add:
                if (!TextUtils.isEmpty(editMoney.getText().toString())) {
                    int val;
                    try {
                        val = new BigDecimal(editMoney.getText().toString()).intValue();
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Adds one step to the typed value; "2.7" with step 10 becomes 12, since the
                    // decimals are dropped.
                    editMoney.setText(MathUtils.formatDoubleToInt(val + buyLength));
                } else {
                    totalNum += buyLength;
                    editMoney.setText(MathUtils.formatDoubleToInt(totalNum));
                }
                if (isOpen && !isFreeze) {
                    checkNum(editMoney.getText().toString());
                }
                break;
            case R.id.tv_submit:
                // Submit proceeds only when Utils.isFastClick() returns true.
                if (!Utils.isFastClick()) {
                    return;
                }
                // Pauses polling; the dismiss listener below resumes it whether the dialog was
                // cancelled or a password was entered.
                toCommit = true;
                PayDialog payDialog = new PayDialog(this, "redToChain");
                //支付弹窗关闭（取消或输入密码后）时恢复定时刷新
                payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        toCommit = false;
                    }
                });
                payDialog.show();
                break;
        }
    }

    /**
     * 检查兑换的份数是否满足条件
     *
     * @param s 输入的兑换数量
     */
    private void checkNum(String s) {
        // Parses the input, checks that it is positive, checks the cost against the balance and
        // the step multiple, and then applies the minimum and open-state overrides last.
        int num;
        try {
            num = new BigDecimal(s).intValue();
        } catch (NumberFormatException e) {
            tvSubmit.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(s) || num <= 0) {
            tvSubmit.setEnabled(false);
            tvFee.setText("今日置换比例：" + price + "红包置换1股");
        } else {
            exchangeNum = num;
            // Cost in red packets, e.g. price 2.5 and quantity 40 give 100, which must not exceed
            // redMoney.
            totalMoney = exchangeNum * price;
            if (totalMoney > redMoney) {
                tvFee.setText("红包余额不足");
                tvFee.setTextColor(getResources().getColor(R.color.color_F31343));
                tvSubmit.setEnabled(false);
            } else {
                tvSubmit.setEnabled(true);
                tvFee.setText("兑换分红股：" + s + "，扣去红包：" + MathUtils.formatDoubleToInt(totalMoney));
                tvFee.setTextColor(getResources().getColor(R.color.textview_333333));
                // The buyLength > 0 test avoids division by zero after a fetch error set it to 0;
                // with step 10, 35 shows the multiple message while 40 passes.
                if (buyLength > 0 && num % buyLength == 0) {
                    tvSubmit.setEnabled(true);
                    tvFee.setText("兑换分红股：" + s + "，扣去红包：" + MathUtils.formatDoubleToInt(totalMoney));
                    tvFee.setTextColor(getResources().getColor(R.color.textview_333333));
                } else {
                    tvSubmit.setEnabled(false);
                    tvFee.setText("兑换数量为" + buyLength + "的倍数");
                    tvFee.setTextColor(getResources().getColor(R.color.color_F31343));
                }
            }
        }
        // These later checks can disable submit even after the branch above enabled it, e.g.
        // minimum 100 and quantity 50 with step 10.
        if (num < buyLength || num < buyNum) {  //兑换的份数小于每次增减量或者小于起买数量时不可提交
            tvSubmit.setEnabled(false);
        }
        if (!isOpen || isFreeze) {  //兑换没开启或者兑换冻结时不可提交
            tvSubmit.setEnabled(false);
        }
    }

    /**
     * 查询红包兑换分红股数据
     */
    private void queryChainExchangeInfo() {
        new FinanceService().queryChainExchangeInfo(new RxSubscriber<List<RedToChainPackageModel>>(this) {
            @Override
            public void getNext(List<RedToChainPackageModel> data) {
                // Responses that arrive after the activity started finishing are ignored.
                if (isFinishing()) {
                    return;
                }
                if (data != null) {
                    // Only the first record of the list is used.
                    RedToChainPackageModel model = data.get(0);
                    double rate = model.getNextAddPrice();
                    num = model.getHoldNum();
                    phaseId = model.getPhaseId();
                    buyLength = model.getBuyLength();
                    // The fee text is reset only when the price actually changes, so polling does
                    // not wipe a validation message every 3 seconds.
                    if (price != model.getPrice()) {
                        price = model.getPrice();
                        tvFee.setText("今日置换比例：" + price + "红包置换1股");
                    }
                    tvCurrentPrice.setText(MathUtils.formatDoubleToInt(price) + "红包/个");
                    tvTimes.setText("第" + phaseId + "轮");
                    tvCurrentLast.setText(num + "个");
                    tvRate.setText("+" + MathUtils.formatDoubleToInt(rate));
                    buyNum = model.getBuyNum();
                    tvSalesVolumes.setText("（起量" + buyNum + "，每增/减" + buyLength + "的整数倍）");
                    isOpen = model.getCutOff() == 0; //是否开启兑换 0开启
                    isFreeze = model.getFreeze() == 1;   //是否冻结兑换 1冻结
                    if (!isOpen || isFreeze) {  //兑换没开启或者兑换冻结时不可提交
                        tvSubmit.setText("暂未开启");
                        tvSubmit.setEnabled(false);
                    } else {
                        tvSubmit.setText("立即兑换");
                        // When open, the current input is re-checked against the newly fetched
                        // price, step and minimum.
                        if (!TextUtils.isEmpty(editMoney.getText().toString())) {
                            checkNum(editMoney.getText().toString());
                        }
                    }
                    String code = UserManager.getCode();
                    // For this code, llGg is hidden and the timer is cancelled, which stops
                    // polling until onStop creates a new timer and the next onStart schedules it.
                    if (!TextUtils.isEmpty(code) && code.equals("-9999")) {
                        llGg.setVisibility(View.GONE);
                        timer.cancel();
                    } else {
                        llGg.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void getError(String error) {
                if (isFinishing()) {
                    return;
                }
                // After a failed fetch, input is no longer handled and the step check is skipped
                // until a later fetch succeeds.
                isOpen = false;
                buyLength = 0;
                if (!msg.equals(error)) {
                    msg = error;
                    UserLoginManager.getInstance().errorMessageHandle(RedToChainActivity.this, error);
                }
            }
        });
    }

    /**
     * 兑换分红股
     */
    private void commit(String passWord) {
        // One intent is prepared and filled with either the success or the failure extras.
        showLoadingDialog();
        Intent intent = new Intent(this, RedToChainResultActivity.class);
        // Sends the quantity, round id, the constant 2 (also passed as payType) and the hashed
        // password.
        new FinanceService().doChainExchange(exchangeNum, phaseId, 2, passWord, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }
                intent.putExtra("result", 1);
                intent.putExtra("price", price);
                intent.putExtra("num", exchangeNum);
                intent.putExtra("totalMoney", totalMoney);
                intent.putExtra("payType", 2);
                startActivity(intent);
                dismissLoadingDialog();
                finish();
            }

            @Override
            public void getError(String error) {
                if (isFinishing()) {
                    return;
                }
                // The decision reads UserManager.getMsg(), not the error argument: a
                // wrong-password message keeps the user here to retry, and any other failure opens
                // the result screen with result 0.
                if (UserManager.getMsg().contains("支付密码错误")) {
                    dismissLoadingDialog();
                    UserLoginManager.getInstance().errorMessageHandle(RedToChainActivity.this, error);
                } else {
                    intent.putExtra("result", 0);
                    intent.putExtra("message", UserManager.getMsg());
                    intent.putExtra("num", exchangeNum);
                    startActivity(intent);
                    dismissLoadingDialog();
                    finish();
                }
            }
        });
    }

    /**
     * 获取红包余额
     */
    private void getRedMoney() {
        // The balance for type 101 is read only once, on init; polling does not refresh it.
        redMoney = FinanceManager.getMoneyNumByType(101);
        tvLastMoney.setText(MathUtils.formatDoubleToInt(redMoney));
    }
}
