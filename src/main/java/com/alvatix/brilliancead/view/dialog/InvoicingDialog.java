/*
 * Success dialog shown after invoicing, which the user leaves only through its confirm button. It
 * cannot be cancelled by the back key or by touching outside. Confirming dismisses it, opens
 * FinancialPhysiaclActivity and finishes PyhsicalNewActivity through the shared ActivityManager.
 * The Activity passed in is kept because starting the next screen needs an Activity.
 */
package com.alvatix.brilliancead.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.animation.Attention.Flash;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.finance.FinancialPhysiaclActivity;
import com.alvatix.brilliancead.activity.finance.PyhsicalNewActivity;
import com.my.base.commonui.utils.ActivityManager;

/**
 * 开票成功
 */

public class InvoicingDialog extends BaseDialog<InvoicingDialog> {
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    private Activity activity;

    public InvoicingDialog(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    public View onCreateView() {
        widthScale(.85f);
        showAnim(new Flash());
        View inflate = View.inflate(mContext, R.layout.dialog_invoicing, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        // Both flags are off, so the only way out of the dialog is the confirm handler below.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the screens change, then the next screen is
                // opened and PyhsicalNewActivity is closed through ActivityManager.
                dismiss();
                activity.startActivity(new Intent(activity, FinancialPhysiaclActivity.class));
                ActivityManager.getInstance().finishActivity(PyhsicalNewActivity.class);
            }
        });
    }
}
