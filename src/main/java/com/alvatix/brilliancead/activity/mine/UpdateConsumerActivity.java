/*
 * Upgrade-to-consumer screen. It inflates activity_update_consumer and sets the title with a back
 * arrow in initData. Its binder fills the three label fields and routes the buy-now tap to
 * onViewClicked.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

public class UpdateConsumerActivity extends BaseAct {

    @Bind(R.id.tv_customer_type)
    TextView tvCustomerType;
    @Bind(R.id.tv_validity_period)
    TextView tvValidityPeriod;
    @Bind(R.id.tv_price)
    TextView tvPrice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_consumer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this,"升级消费商");
        ActionBar.showBack(this);
    }

    @OnClick(R.id.tv_buy_now)
    public void onViewClicked() {
    }
}
