/*
 * A static screen: one constant is both shown in the text view and built into a "tel:" URI, so
 * changing SERVICE_PHONE changes both.
 */
package com.alvatix.brilliancead.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.Utils;

/**
 * 联系我们: the customer service number; tapping it opens the dialer with the number filled in.
 */
public class ContactUsActivity extends BaseAct {

    private static final String SERVICE_PHONE = "10000000000";

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "联系我们");
        TextView tvPhone = (TextView) findViewById(R.id.tv_service_phone);
        tvPhone.setText(SERVICE_PHONE);
        findViewById(R.id.rl_service_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) return;
                // ACTION_DIAL only prefills the dialer and places no call. A tap for which
                // Utils.isFastClick() is false is dropped before it.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE)));
            }
        });
    }
}
