/*
 * Promotion dialog at 95 percent of screen width with cancel and ok labels. onCreateView inflates
 * and binds the layout. setUiBeforShow, which needs those bound views, then attaches the click
 * handlers. Both labels only dismiss the dialog, so pressing ok has no further effect here.
 */
package com.alvatix.brilliancead.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.base.BaseDialog;
import com.alvatix.brilliancead.R;

/**
 * 限时惠
 */
public class LimitedPromotionDiaLog extends BaseDialog<LimitedPromotionDiaLog> {

    @Bind(R.id.tv_dialog_promotion_cancel)
    TextView tv_dialog_cancel;
    @Bind(R.id.tv_dialog_promotion_ok)
    TextView tv_dialog_ok;

    public LimitedPromotionDiaLog(Context context) {
        super(context);
    }

    /**
     * Passes isPopupStyle through to BaseDialog; the single-argument constructor leaves that
     * choice to BaseDialog's default.
     */
    public LimitedPromotionDiaLog(Context context, boolean isPopupStyle) {
        super(context, isPopupStyle);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView() {
        widthScale(.95f);
        View inflate = View.inflate(mContext, R.layout.dialog_limited_promotion, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Same action as cancel: the ok label only closes the dialog.
        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
