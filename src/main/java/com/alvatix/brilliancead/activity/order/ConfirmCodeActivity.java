/*
 * Shows the pickup code for an order. It fetches the pickup info for the orderId intent extra,
 * fills in the shop name, a QR bitmap and the code text, and stores the shop phone. Tapping the
 * call icon shows the number in a confirm dialog and then requests CALL_PHONE. If the permission
 * is granted the number is dialed; if not, a dialog offers the settings screen or closes this
 * screen. Every time the screen is destroyed it posts an order refresh with "02".
 */
package com.alvatix.brilliancead.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.OrderTakeBean;
import com.alvatix.brilliancead.model.msg.RefreshOrderMsg;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ZxingUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.dialog.PermissionDialog;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityUtils;

/**
 * @Description 确认码
 */
public class ConfirmCodeActivity extends BaseAct {
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.iv_ma)
    ImageView ivMa;
    @Bind(R.id.text_code)
    TextView textCode;

    /**
     * Stays 0 until the pickup info loads, and the call icon does nothing while it is 0. This also
     * covers a failed load.
     */
    private long phoneNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_code;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "提货码");
        ActionBar.showBack(this);
        // With no extra, 0 is passed to the service as the order id.
        int orderId = getIntent().getIntExtra("orderId", 0);
        getOrderTakeInfo(orderId);
        findViewById(R.id.image_call_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (phoneNum == 0) return;
                    callPhone();
            }
        });
    }


    private void getOrderTakeInfo(int orderId) {
        new OrderService().getOrderTakeInfo(orderId, new RxSubscriber<OrderTakeBean>(this) {
            @Override
            public void getNext(OrderTakeBean result) {
                if (isFinishing()) return;
                textName.setText(result.getShopName());
                // The QR image encodes the confirm code as a decimal string at 600 by 600 pixels,
                // the same code shown as text below it.
                ivMa.setImageBitmap(ZxingUtils.createQRImage(String.valueOf(result.getConfirmCode()), 600, 600));
                textCode.setText("提货码：" + result.getConfirmCode());
                phoneNum = result.getShopPhone();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(ConfirmCodeActivity.this, message);
            }
        });
    }

    private void callPhone() {
        final NormalDialog dialog = new NormalDialog(this, null, null, String.valueOf(phoneNum));
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {  //取消
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {   //确定
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                applyPermission();
            }
        });
    }

    private void applyPermission() {
        // The base class runs the permission check and reports the result through success or fail.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(ConfirmCodeActivity.this, String.valueOf(phoneNum));
            }

            @Override
            public void fail() {
                PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                    @Override
                    public void set() {
                        // ACTION_APPLICATION_SETTINGS opens the system's general app settings
                        // list, not this app's own detail page.
                        Intent i = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                        startActivity(i);
                    }

                    @Override
                    public void cancel() {
                        // Cancelling closes the whole pickup screen, not just the dialog.
                        finish();
                    }
                });
                permissionDialog.show(getFragmentManager(), "permissionDialog");
            }
        }, this, android.Manifest.permission.CALL_PHONE);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whether or not the pickup info loaded.
        RefreshOrderMsg.refreshOrder("02");
    }
}
