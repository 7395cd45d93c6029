/*
 * Shows the result page for a placed want-to-buy order; both the back arrow and the finish button
 * just close it.
 */
package com.alvatix.brilliancead.activity.finance.trading;

import android.os.Bundle;
import android.view.View;

import com.alvatix.brilliancead.R;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

/**
 * Shown after a want-to-buy order is placed. It always answers RESULT_OK, so BuyActivity closes
 * behind it however the user leaves.
 */
public class BuySuccessActivity extends BaseAct {

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "求购结果");
        ActionBar.showBack(this);
        setResult(RESULT_OK);
        // The finish button only closes the screen, because the result was already set above.
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
