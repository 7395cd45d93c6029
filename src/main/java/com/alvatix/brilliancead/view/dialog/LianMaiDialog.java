/*
 * Explanation dialog that calls UserManager.setLmTip as soon as it is constructed, so that call
 * happens even if the dialog is never shown. Outside touches are ignored and the back key only
 * dismisses it. Only the confirm button posts a LianMaiMsg on the default EventBus before
 * dismissing.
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
import com.alvatix.brilliancead.model.eventbus.LianMaiMsg;
import com.my.base.commonui.config.UserManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 联卖说明弹层
 */
public class LianMaiDialog extends BaseDialog<LianMaiDialog> {

    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    public LianMaiDialog(Context context) {
        super(context);
        UserManager.setLmTip();
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_lian_mai, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        return inflate;
    }

    /**
     * With setCancelable(false), the inherited back handling does not close the dialog, so the
     * explicit dismiss does it; leaving by back posts no LianMaiMsg.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void setUiBeforShow() {
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new LianMaiMsg());
                dismiss();
            }
        });
    }
}
