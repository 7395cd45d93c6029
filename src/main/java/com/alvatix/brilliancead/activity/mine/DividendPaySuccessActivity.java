/*
 * Shows a payment-result page filled entirely from the launching intent's extras: amount received,
 * payment time, dividend-chain amount and order number. The back button closes
 * MimeLimitExchangeActivity through ActivityManager, opens MimeWalletActivity and finishes this
 * page. Until a button press, the screen is set up once in initData and has nothing to request.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.ActivityManager;
import com.my.base.commonui.utils.TextUtils;

//支付结果
public class DividendPaySuccessActivity extends BaseAct {

    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_transactionhour)
    TextView tv_transactionhour;
    @Bind(R.id.tv_pay_type)
    TextView tv_pay_type;
    @Bind(R.id.tv_order_num)
    TextView tv_order_num;

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dividendpaysuccess;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, getString(R.string.pay_order));

        // Each value needs an extras Bundle on the intent. A missing key reads as 0.0 or 0. A
        // double is printed as-is, so 10 shows as "¥10.0" and 12.5 as "¥12.5".
        tv_money.setText("¥" + getIntent().getExtras().getDouble("sellerGetMoney"));
        tv_transactionhour.setText(TextUtils.getStandardTime(getIntent().getExtras().getLong("payTime")));
        tv_pay_type.setText("分红链支付:" + getIntent().getExtras().getDouble("sellTotalFigure"));
        // Appending "" turns the long order number into a String for setText.
        tv_order_num.setText(getIntent().getExtras().getLong("consumerChainOrderNumber") + "");

    }

    @OnClick({R.id.btn_back})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                ActivityManager.getInstance().finishActivity(MimeLimitExchangeActivity.class);
                startActivity(MimeWalletActivity.class);
                finish();
                break;
        }
    }
}
