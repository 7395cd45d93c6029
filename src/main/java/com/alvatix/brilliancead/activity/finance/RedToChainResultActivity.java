/*
 * Shows the outcome of an exchange, using values read from the launching Intent. A "result" extra
 * equal to 1 fills the success section with price, total, payment way and the current time. Any
 * other value, including a missing extra, shows the failure section with the intent's "message"
 * and a contact button. The contact button opens a dialog showing a phone number; confirming it
 * requests CALL_PHONE and dials. If the permission is refused, a further dialog either opens
 * system settings or closes this screen.
 */
package com.alvatix.brilliancead.activity.finance;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.dialog.PermissionDialog;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.DateUtils;

public class RedToChainResultActivity extends BaseAct {
    @Bind(R.id.img_result)
    ImageView imgResult;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.ll_fail)
    LinearLayout llFail;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_pay_way)
    TextView tvPayWay;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.ll_success)
    LinearLayout llSuccess;
    @Bind(R.id.tv_connect)
    TextView tvConnect;

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_to_chain_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "兑换结果");

        Intent intent = getIntent();
        if (intent != null) {
            // A missing "result" defaults to -1 and so takes the failure branch; a missing "num"
            // shows as 0.
            int result = intent.getIntExtra("result", -1);
            int num = intent.getIntExtra("num", 0);
            // The count is set before the branch, so it appears in both outcomes.
            tvNum.setText(num + "个");
            if (result == 1) {
                initSuccess(intent);
            } else {
                initFail(intent);
            }
        }
    }

    private void initSuccess(Intent intent) {
        int payType = intent.getIntExtra("payType", -1);
        double price = intent.getDoubleExtra("price", 0d);
        double totalMoney = intent.getDoubleExtra("totalMoney", 0d);
        // The time shown is when this screen is displayed, not a value passed in the intent.
        long time = System.currentTimeMillis();

        tvResult.setText("兑换成功");
        imgResult.setBackground(getResources().getDrawable(R.drawable.commit_success));
        llSuccess.setVisibility(View.VISIBLE);
        llFail.setVisibility(View.GONE);
        tvConnect.setVisibility(View.GONE);

        // Missing price or total extras default to 0d before formatting.
        tvPrice.setText(MathUtils.formatDoubleToInt(price) + "/个");
        tvTotalMoney.setText(MathUtils.formatDoubleToInt(totalMoney) + "红包");
        tvTime.setText(DateUtils.formatDateTime(time));
        // Only payType 2 sets a label; any other value leaves tvPayWay with its layout text.
        if (payType == 2) {
            tvPayWay.setText("红包支付");
        }
    }

    private void initFail(Intent intent) {
        tvResult.setText("兑换失败");
        imgResult.setBackground(getResources().getDrawable(R.drawable.icon_fail));
        llSuccess.setVisibility(View.GONE);
        llFail.setVisibility(View.VISIBLE);
        tvConnect.setVisibility(View.VISIBLE);
        // A missing "message" extra gives null, and the reason view then shows empty text.
        tvReason.setText(intent.getStringExtra("message"));
    }

    @OnClick({R.id.tv_connect, R.id.tv_back})
    public void onViewClicked(View view) {
        // Both ids receive their listeners from the ViewBinder; clicks from any other id fall
        // through and do nothing.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_connect:
                contactCustomerService("10000000000");
                break;
        }
    }

    /**
     * 联系客服
     */
    private void contactCustomerService(final String phone) {
        // The dialog has no title and shows only the number. The first listener below belongs to
        // the left button, which just closes the dialog. The second belongs to the right button,
        // which closes it and then moves on to the permission request.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#FFFFFF"))
                .cornerRadius(5)
                .content(phone)
                .contentGravity(Gravity.CENTER)
                .contentTextColor(getResources().getColor(R.color.redFB4A4A))
                .dividerColor(Color.parseColor("#E9E9E9"))
                .btnTextSize(14f, 14f)
                .contentTextSize(14f)
                .btnTextColor(Color.parseColor("#494949"), getResources().getColor(R.color.redFB4A4A))
                .btnPressColor(Color.parseColor("#999999"))
                .widthScale(0.85f)
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // The dialog is dismissed first, so it is already closed whether the
                        // permission is granted or refused.
                        applyPermission(phone);
                    }
                });
    }

    /**
     * 申请拨打电话权限
     */
    private void applyPermission(final String phone) {
        // success dials the number once CALL_PHONE is held; fail runs when it is not granted.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(RedToChainResultActivity.this, phone);
            }

            @Override
            public void fail() {
                PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {

                    @Override
                    public void set() {
                        // Opens the system's application settings list so the user can grant the
                        // permission there; this screen stays open behind it.
                        Intent intent = new Intent("android.settings.APPLICATION_SETTINGS");
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                        // Cancelling closes the whole result screen, not only the permission
                        // dialog.
                        finish();
                    }
                });
                permissionDialog.show(getFragmentManager(), "permissionDialog");
            }
        }, this, Manifest.permission.CALL_PHONE);
    }

}
