/*
 * Shows the sale result with the amount received, taken as text from the "getMoney" extra, and
 * closes on the finish button.
 */
package com.alvatix.brilliancead.activity.finance.trading;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;

/**
 * Shown after a sale: the amount received ("getMoney" extra). It always answers RESULT_OK, so
 * SaleDetailActivity closes behind it however the user leaves.
 */
public class SellSuccessActivity extends BaseAct {

    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "出售结果");
        ActionBar.showBack(this);
        setResult(RESULT_OK);
        String money = getIntent().getStringExtra("getMoney");
        TextView tvMoney = (TextView) findViewById(R.id.tv_money);
        // A missing or empty amount hides the line. Otherwise "12.5" shows as 获得, then the rmb
        // string resource, then 12.5.
        if (TextUtils.isEmpty(money)) {
            tvMoney.setVisibility(View.GONE);
        } else {
            // The amount is shown exactly as passed; no formatting or rounding happens here.
            tvMoney.setText("获得" + getString(R.string.rmb) + money);
        }
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
