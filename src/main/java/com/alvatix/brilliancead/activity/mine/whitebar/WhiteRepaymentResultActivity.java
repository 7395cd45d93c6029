/*
 * Shows the outcome of a repayment identified by the orderNo extra, asking WhiteBarService once in
 * initData for its state. A successful reply shows the paid amount and, when the maxMoney extra is
 * present, what remains of that amount. An error reply shows the failure layout instead. The
 * bottom button opens MyWhiteBarActivity and closes this screen, while back only closes it.
 */
package com.alvatix.brilliancead.activity.mine.whitebar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.WhiteBarService;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;

/**
 * describe 还款结果
 */

public class WhiteRepaymentResultActivity extends BaseAct {
    @Bind(R.id.img_result)
    ImageView imgResult;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_fail)
    TextView tvFail;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.view_success)
    LinearLayout viewSuccess;
    @Bind(R.id.tv_all_clear)
    TextView tvAllClear;
    @Bind(R.id.tv_last_money)
    TextView tvLastMoney;
    @Bind(R.id.view_last_to_pay)
    LinearLayout viewLastToPay;
    @Bind(R.id.tv_btn)
    TextView tvBtn;
    /**
     * money and maxMoney come from the intent, and lastMoney is derived from them in getNext.
     */
    private double money;
    private double lastMoney;
    private String orderNo,maxMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_repayment_result;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null){
            orderNo = intent.getStringExtra("orderNo");
            // money defaults to 0 when the extra is missing.
            money = intent.getDoubleExtra("money",0);
            maxMoney = intent.getStringExtra("maxMoney");
            // With no orderNo no request is made, and the views keep their inflated state.
            if (!TextUtils.isEmpty(orderNo)){
                checkResult(orderNo);
            }

        }
    }


    @OnClick({R.id.back, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_btn:
                // Whatever label the button shows after success or failure, it always opens
                // MyWhiteBarActivity and then finishes this screen.
                startActivity(new Intent(this,MyWhiteBarActivity.class));
                finish();
                break;
        }
    }


    /**
     * describe 请求结果
     * @param orderNo
     */

    private void checkResult(String orderNo) {
        // Any getNext call counts as success; the returned string is never read.
        new WhiteBarService().reimbursementState(orderNo, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String  s) {
                if(isFinishing())
                    return;

                tvFail.setVisibility(View.GONE);
                viewSuccess.setVisibility(View.VISIBLE);
                // The amount shown is money from the intent, not a value from the response.
                tvMoney.setText(MathUtils.formatDoubleToInt(money));
                imgResult.setImageResource(R.drawable.icon_pay_success);
                tvResult.setText("还款成功");
                // Without maxMoney the all-clear and remaining-balance views keep their layout
                // defaults.
                if (!TextUtils.isEmpty(maxMoney)){
                    double max = Double.parseDouble(maxMoney);
                    // Example: maxMoney "100" with money 30 gives lastMoney 70, so the continue
                    // layout shows 70; money 100 gives 0, so the all-clear layout is shown.
                    lastMoney = max- money;

                    if (lastMoney <= 0){
                        //全部还清
                        tvAllClear.setVisibility(View.VISIBLE);
                        viewLastToPay.setVisibility(View.GONE);
                        tvBtn.setText("返回白条");
                    } else {
                        //继续还款
                        tvAllClear.setVisibility(View.GONE);
                        viewLastToPay.setVisibility(View.VISIBLE);
                        tvBtn.setText("继续还款");
                        tvLastMoney.setText(MathUtils.formatDoubleToInt(lastMoney));
                    }
                }

            }

            @Override
            public void getError(String msg) {
                if(isFinishing())
                    return;
                // Failure hides the success view and both remaining-balance views, and shows 0 as
                // the amount.
                tvFail.setVisibility(View.VISIBLE);
                viewSuccess.setVisibility(View.GONE);
                tvAllClear.setVisibility(View.GONE);
                viewLastToPay.setVisibility(View.GONE);
                imgResult.setImageResource(R.drawable.icon_pay_fail);
                tvResult.setText("还款失败");
                tvBtn.setText("重新支付");
                tvMoney.setText("0");
            }
        });
    }
}
