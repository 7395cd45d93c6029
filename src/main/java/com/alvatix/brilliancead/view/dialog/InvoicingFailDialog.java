/*
 * Failure dialog shown after a payment or invoicing attempt, which the user closes only through
 * its confirm button. The code given to the constructor picks the title in setUiBeforShow, which
 * runs after onCreateView has bound the views. Confirming dismisses the dialog, opens
 * FinancialPhysiaclActivity and finishes PyhsicalNewActivity, the same exit path as the success
 * dialog.
 */
package com.alvatix.brilliancead.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
 * 开票失败
 */

public class InvoicingFailDialog extends BaseDialog<InvoicingFailDialog> {
    @Bind(R.id.fail_btn_confirm)
    Button btnConfirm;
    @Bind(R.id.dialog_invoice_fail_title)
    TextView dialogInvoiceFailTitle;
    private Activity activity;
    /**
     * Result code that chooses the title; it must be non-null, because setUiBeforShow calls equals
     * on it.
     */
    private String code;

    public InvoicingFailDialog(Activity context, String code) {
        super(context);
        activity = context;
        this.code = code;
    }

    @Override
    public View onCreateView() {
        widthScale(.85f);
        showAnim(new Flash());
        View inflate = View.inflate(mContext, R.layout.dialog_invoicing_fail, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Only 4103 and 4104 change the title: 4103 shows the payment-failed text and 4104 the
        // invoicing-failed text. Any other code, for example 4105, keeps the title text from the
        // layout.
        if (code.equals("4103")) {
            dialogInvoiceFailTitle.setText("支付失败");
        } else if (code.equals("4104")) {
            dialogInvoiceFailTitle.setText("开票失败");
        }

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                activity.startActivity(new Intent(activity, FinancialPhysiaclActivity.class));
                ActivityManager.getInstance().finishActivity(PyhsicalNewActivity.class);
            }
        });
    }
}
