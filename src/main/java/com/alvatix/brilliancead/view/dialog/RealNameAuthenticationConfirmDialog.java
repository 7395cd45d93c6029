/*
 * Confirmation popup whose single button posts the string "RealNameAuthenticationConfirmDialog" on
 * the default EventBus and then closes. onCreateView inflates pop_confirm at 85% of the width,
 * binds btnConfirm through ButterKnife and turns off cancellation. setUiBeforShow attaches the
 * click handler, so it depends on that binding having happened.
 */
package com.alvatix.brilliancead.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.alvatix.brilliancead.R;

import org.greenrobot.eventbus.EventBus;

public class RealNameAuthenticationConfirmDialog extends BaseDialog<RealNameAuthenticationConfirmDialog> {
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    public RealNameAuthenticationConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.pop_confirm, null);
        ButterKnife.bind(this, inflate);
        // The background is a white drawable with 5dp corners, converted to pixels.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        return inflate;
    }

    @Override
    public void onBackPressed() {
        // Back still closes the popup, because dismiss runs after the base handling even though
        // cancellation is turned off.
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void setUiBeforShow() {
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("RealNameAuthenticationConfirmDialog");
                dismiss();
            }
        });
    }
}
