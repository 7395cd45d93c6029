/*
 * Waiting screen shown while a payment result is checked. initData copies the extras the caller
 * passed, and tag decides which ones are read. requestData sends an "invoice" tag to a server
 * check through FinanceService and any other tag to payState, which only reports a missing order
 * number. A successful invoice check opens PaySuccessActivity for a result, and this screen
 * forwards an OK answer to its own caller as 3003; failures and the back key return a code extra
 * instead. For other tags, PaySuccessActivity starts and this screen closes.
 */
package com.alvatix.brilliancead.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.goods.PaySuccessActivity;
import com.alvatix.brilliancead.api.service.FinanceService;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;

/**
 * 支付中页面
 */
public class PayingActivity extends BaseAct {
    @Bind(R.id.tv_pay_status)
    TextView tv_pay_status;
    /**
     * These values are copied from the launching intent and handed on unchanged to
     * PaySuccessActivity.
     */
    private String money = "";
    private String orderNo = "";
    private String orderIds = "";
    private String payType = "";
    private String tag = "";
    private double tickets;
    private boolean isReset = false;

    @Override
    public void requestData() {
        // A null tag skips both checks, and only "invoice" selects the server check.
        if (tag != null) {
            if (tag.equals("invoice")) {
                checkInvoiceResult();
            } else {
                payState();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paying;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            tag = getIntent().getStringExtra("tag");
            // The invoice flow reads only the order number, money and pay type; tickets and
            // orderIds keep their defaults of 0 and "".
            if (tag.equals("invoice")) {
                orderNo = getIntent().getStringExtra("orderNo");
                money = getIntent().getStringExtra("money");
                payType = getIntent().getStringExtra("payType");
            } else {
                tickets = getIntent().getDoubleExtra("tickets", 0);
                money = getIntent().getStringExtra("money");
                orderNo = getIntent().getStringExtra("orderNo");
                orderIds = getIntent().getStringExtra("orderIds");
                payType = getIntent().getStringExtra("payType");
            }
        }
    }

    //发票
    private void checkInvoiceResult() {
        new FinanceService().checkInvoiceResult(UserManager.getUserId(),
                UserManager.getShopId(),
                orderNo,
                new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String data) {
                        if (isFinishing()) {
                            return;
                        }

                        paySuccess();

                    }

                    @Override
                    public void getError(String msg) {
                        if (isFinishing())
                            return;

                        // The error code comes from UserManager, not from msg. Codes 4103 and 4104
                        // go back to the caller as the "code" extra with RESULT_OK; every other
                        // code goes to UserLoginManager.
                        String code = UserManager.getCode();

                        if (code.equals("4103") || code.equals("4104")) {
                            Intent intent = new Intent();
                            intent.putExtra("code", code);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            UserLoginManager.getInstance().errorMessageHandle(PayingActivity.this, msg);
                        }
                    }
                });
    }

    private void payState() {
        // Shows the pay_exception text when no order number came in; with an order number, nothing
        // is shown or requested.
        if (TextUtils.isEmpty(orderNo)) {
            tv_pay_status.setText(getString(R.string.pay_exception));
            return;
        }
    }

    private void paySuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putString("money", money);
        bundle.putString("payType", payType);
        bundle.putString("orderIds", orderIds);
        bundle.putDouble("tickets", tickets);

        // The invoice flow waits for PaySuccessActivity under request code 2730, which
        // onActivityResult checks; the other flows finish at once.
        if (tag.equals("invoice")) {
            startActivityForResult(PaySuccessActivity.class, bundle, 2730);
        } else {
            startActivity(PaySuccessActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back in the invoice flow reports code 4105 with RESULT_OK, a value separate from the
        // 4103 and 4104 error codes. Other flows close without setting a result.
        if (tag.equals("invoice")) {
            Intent intent = new Intent();
            intent.putExtra("code", "4105");
            setResult(RESULT_OK, intent);
        }

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //发票支付
        if (tag.equals("invoice")) {
            // Only an OK answer to request 2730 is forwarded, as result code 3003 with no data;
            // any other result leaves this screen open.
            if (requestCode == 2730 && resultCode == RESULT_OK) {
                setResult(3003);
                finish();
            }
        }

    }
}
