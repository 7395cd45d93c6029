/*
 * Shows a received money amount and its type, both passed as string extras in the launching
 * intent, and closes when its button is pressed.
 */
package com.alvatix.brilliancead.activity.millionunited;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;

public class MillionReceiveResultActivity extends BaseAct {
    @Bind(R.id.million_receive_result_money_amount)
    TextView millionReceiveResultMoneyAmount;
    @Bind(R.id.million_receive_result_money_type)
    TextView millionReceiveResultMoneyType;

    private String money;
    private String moneyType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_million_receive_result;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "领取结果");
        Intent intent = getIntent();
        if (intent != null) {
            money = intent.getStringExtra("money");
            moneyType = intent.getStringExtra("moneyType");
        }

        // Both texts are set only when money is non-empty; otherwise the layout's own text stays,
        // even if moneyType was given.
        if (money != null && !TextUtils.isEmpty(money)) {
            millionReceiveResultMoneyAmount.setText(money);
            millionReceiveResultMoneyType.setText(moneyType);
        }
    }

    /**
     * Closing is the only action; no result is returned to the caller.
     */
    @OnClick(R.id.million_receive_result_btn)
    public void onViewClicked() {
        finish();
    }
}
