/*
 * Shows the user's remaining, total and repaid credit, fetching it again from WhiteBarService
 * every time the screen resumes. The credit and rightCredit strings kept from the latest response
 * are handed to WhiteRepaymentActivity when the button is tapped. A RESULT_OK reply from that
 * screen closes this one, and any other reply leaves it open to refresh on resume.
 */
package com.alvatix.brilliancead.activity.mine.whitebar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.WhiteBarService;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.model.whitebarmodel.LeftQuotaModel;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

/**
 * describe 我的白条
 */

public class MyWhiteBarActivity extends BaseAct {

    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_used_money)
    TextView tvUsedMoney;
    @Bind(R.id.tv_wait_back)
    TextView tvWaitBack;
    /**
     * Both hold values from the latest leftCredit response and stay null until the first getNext
     * runs, so a tap before then passes null extras.
     */
    private String rightCredit,credit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_white_bar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this,"易购白条");
        ActionBar.showBack(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData also reloads the figures whenever the user comes
        // back from another screen.
        getMyEd();
    }

    private void getMyEd() {
        new WhiteBarService().leftCredit(new RxSubscriber<LeftQuotaModel>(this) {
            @Override
            public void getNext(LeftQuotaModel model) {
                // The isFinishing check skips view updates when the response arrives after the
                // activity has begun closing.
                if(isFinishing())
                    return;
                rightCredit = model.getRightCredit();
                credit = model.getCredit();
                tvMoney.setText(model.getLeftCredit());
                tvTotalMoney.setText(credit);
                // rightCredit fills both the used label and the awaiting-repayment label.
                tvUsedMoney.setText(rightCredit);
                tvWaitBack.setText(rightCredit);

            }

            @Override
            public void getError(String msg) {
                if(isFinishing())
                    return;
                // Error text goes to UserLoginManager with this activity as context.
                UserLoginManager.getInstance().errorMessageHandle(MyWhiteBarActivity.this, msg);
            }
        });
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
       // Request code 2730 must match the check in onActivityResult, or a finished repayment would
       // not close this screen.
       startActivityForResult(new Intent(this,WhiteRepaymentActivity.class)
               .putExtra("maxMoney",credit)
               .putExtra("waitMoney",rightCredit),2730);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as RESULT_CANCELED from pressing back, keeps this screen, and
        // onResume then fetches the balances again.
        if (requestCode == 2730 && resultCode == RESULT_OK){
            finish();
        }
    }

}
