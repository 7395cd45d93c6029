/*
 * Collects a repayment amount, opens the payment dialog for it, and then waits on EventBus for an
 * "ok" string that signals success. The confirm button starts disabled, and a text watcher enables
 * it only for amounts of at least 0.5 that are whole multiples of 0.5, storing each accepted value
 * in money. Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.alvatix.brilliancead.activity.mine.whitebar;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.finance.HouseHoldModel;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.view.dialog.WhitePaperSelectPayDialogFragment;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe 白条还款
 */

public class WhiteRepaymentActivity extends BaseAct {
    @Bind(R.id.et_amount)
    EditText etAmount;
    @Bind(R.id.tv_wait_back)
    TextView tvWaitBack;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    /**
     * Last amount the watcher accepted, which stays 0 until a valid amount is typed.
     */
    private double money;
    private String waitMoney,maxMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_repayment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets Event receive posted strings for as long as the activity exists;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this,"还款");
        // The button is disabled first so that an empty field cannot be confirmed.
        tvSure.setEnabled(false);
        Intent intent = getIntent();
        if (intent != null){
            waitMoney = intent.getStringExtra("waitMoney");
            maxMoney = intent.getStringExtra("maxMoney");
            tvWaitBack.setText("可还" + waitMoney + "元");
        }
        etAmount.addTextChangedListener(new DecimalInputTextWatcher(etAmount, "DECIMAL", 1, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String s) {
                if (TextUtils.isEmpty(s)){
                    tvSure.setEnabled(false);
                } else {
                    Double m =  Double.valueOf(s);
                    // Example: 1.5 % 0.5 is 0, so the button is enabled; 1.2 leaves a remainder
                    // and 0.3 is below 0.5, so both keep it disabled.
                    if (m < 0.5 || m % 0.5 != 0){
                        tvSure.setEnabled(false);
                    } else {
                        tvSure.setEnabled(true);
                        // money changes only on valid input, so after a later invalid entry it
                        // keeps the previous valid value while the button is disabled.
                        WhiteRepaymentActivity.this.money = m;

                    }
                }
            }
        }));



    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // The 0.5 floor repeats the watcher's rule, so no dialog opens before a valid amount has
        // been entered.
        if (money >= 0.5){
            HouseHoldModel model = new HouseHoldModel();
            model.setNum(money);
            // The dialog's maximum is set to the repayable waitMoney, not to the maxMoney extra.
            model.setMaxMoney(waitMoney);
            // The second argument is passed along with the model, and "houseHoldModel" is the
            // fragment's tag in the manager.
            WhitePaperSelectPayDialogFragment.newInstance(model,"HouseHoldModel")
                    .show(getSupportFragmentManager(),"houseHoldModel");

        }
    }

    /**
     * Runs on the main thread for any String posted to the default bus; only "ok" returns
     * RESULT_OK, and that result makes MyWhiteBarActivity finish as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        if (!TextUtils.isEmpty(event) && event.equals("ok")){
            setResult(RESULT_OK);
            finish();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
