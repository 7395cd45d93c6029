/*
 * Shows a limited-exchange menu. initData sets up the action bar and reads the balance and ticket
 * amounts from the launching intent. Each time the screen resumes, MyInfoService.doisOpen is asked
 * about the current user. The answer decides whether the apply-open row or the apply-home row is
 * visible. Click handlers start the matching screens, and only onRedemption forwards the stored
 * amounts. Because the check runs in onResume, coming back from another screen refreshes which row
 * is shown.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

public class MimeLimitExchangeActivity extends BaseAct {

    @Bind(R.id.rl_apply_open)
    LinearLayout rl_apply_open;
    @Bind(R.id.rl_apply_home)
    RelativeLayout rl_apply_home;

    /**
     * balance and ticket are filled in by initData and passed on unchanged by onRedemption.
     */
    private double balance = 0;
    private double ticket = 0;
    private double lianbao = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_limited_exchange;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitleBgColor(this, getResources().getColor(R.color.black));
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "限时兑换");
        // Bundle.getDouble returns 0.0 when the key is absent, so a caller that omits an amount
        // shows up downstream as 0.
        balance = getIntent().getExtras().getDouble("balance");
        ticket = getIntent().getExtras().getDouble("ticket");
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The loading dialog opens before the request, and each callback dismisses it unless the
        // activity is finishing.
        showLoadingDialog();
        new MyInfoService().doisOpen(UserManager.getUserId(), new RxSubscriber<String>(MimeLimitExchangeActivity.this) {
            @Override
            public void getNext(String s) {
                // A reply that arrives after the activity started finishing returns before it
                // touches the views or the dialog.
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                // A successful reply counts as "open": the apply-open row is hidden and the
                // apply-home row is shown.
                rl_apply_open.setVisibility(View.GONE);
                rl_apply_home.setVisibility(View.VISIBLE);
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                // Any error, including a network failure, is treated as "not open" and shows the
                // apply-open row instead.
                rl_apply_open.setVisibility(View.VISIBLE);
                rl_apply_home.setVisibility(View.GONE);
            }
        });
    }


    @OnClick(R.id.rl_apply_redemption)
    public void onRedemption() {
        // The keys match the ones initData reads, so the next screen can read them the same way.
        Bundle bundle = new Bundle();
        bundle.putDouble("ticket", ticket);
        bundle.putDouble("balance", balance);
        startActivity(MimeRedemptionActivity.class, bundle);
    }

    @OnClick(R.id.rl_holdingcertificate)
    public void onholding() {
        startActivity(ChiGuActivity.class);
    }


    @OnClick(R.id.rl_consumptionchain)
    public void consumptionchain() {
        startActivity(MimeDividendActivity.class);
    }


    @OnClick(R.id.rl_apply_open)
    public void onopen() {
        startActivity(MimeApplyOpenActivity.class);
    }

    @OnClick(R.id.rl_apply_home)
    public void onApplyHome() {

        // Navigation to the apply-home screen is delegated to ActivityJumpUtils rather than
        // started directly.
        ActivityJumpUtils.gotoMimeApplyHomeActivity(this);
    }


}
