/*
 * Non-cancelable prompt whose confirm button posts a new RegisterMsg on the default EventBus and
 * then dismisses. onCreateView inflates dialog_register at 85% of the width with a white rounded
 * background and binds btnConfirm through ButterKnife. setUiBeforShow needs that bound button to
 * attach its click handler.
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
import com.alvatix.brilliancead.model.eventbus.RegisterMsg;

import org.greenrobot.eventbus.EventBus;

public class RegisterDialog extends BaseDialog<RegisterDialog> {
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    public RegisterDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_register, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        return inflate;
    }

    @Override
    public void onBackPressed() {
        // Back runs the base handling and then dismisses explicitly, so back still closes this
        // dialog even though cancellation is turned off.
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void setUiBeforShow() {
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new RegisterMsg());
                dismiss();
            }
        });
    }
}
