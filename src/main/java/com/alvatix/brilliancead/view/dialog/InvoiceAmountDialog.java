/*
 * Shows a rounded white invoice dialog at 85 percent of screen width that appears with a flash
 * animation and is closed through its close image. onCreateView inflates and binds the layout,
 * then setUiBeforShow attaches the close handler. That order matters because the handler is set on
 * imgClose, which exists only after binding.
 */
package com.alvatix.brilliancead.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.animation.Attention.Flash;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.alvatix.brilliancead.R;

/**
 * 发票弹层
 */
public class InvoiceAmountDialog extends BaseDialog<InvoiceAmountDialog> {

    @Bind(R.id.img_close)
    ImageView imgClose;

    public InvoiceAmountDialog(Activity context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(.85f);
        showAnim(new Flash());
        View inflate = View.inflate(mContext, R.layout.dialog_invoice_amount, null);
        ButterKnife.bind(this, inflate);
        // The 5 dp radius is converted to pixels so the corners look the same at any screen
        // density.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
