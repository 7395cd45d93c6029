/*
 * Shows a blocking upgrade prompt at 85% width on a white background with rounded corners.
 * Touching outside the dialog or pressing back does not close it; tapping the update text closes
 * it and starts SoftUpgrade. Building the view also marks the user as logged out in UserManager.
 */
package com.alvatix.brilliancead.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.download.SoftUpgrade;
import com.my.base.commonui.config.UserManager;

public class UpdateAppDialog extends BaseDialog<UpdateAppDialog> {

    @Bind(R.id.text_update)
    TextView textUpdate;

    public UpdateAppDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_update_app, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));

        setCanceledOnTouchOutside(false);   // 触摸dialog外部不消失
        setCancelable(false);               // 点击回退键不可消失

        // This runs while the view is built, before the user taps anything.
        UserManager.setIsLogin(false);

        return inflate;
    }

    /**
     * Left empty, together with setCancelable(false), so the back key cannot close the dialog.
     */
    @Override
    public void onBackPressed() {
        //屏蔽回退键
    }

    @Override
    public void setUiBeforShow() {
        textUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                //启动升级
                SoftUpgrade.startSaveUpdate(mContext);
            }
        });
    }
}
