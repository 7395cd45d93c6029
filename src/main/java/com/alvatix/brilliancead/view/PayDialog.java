/*
 * Payment password dialog, 85% of the screen wide, that collects a six-digit password in a
 * GridPasswordView. When input finishes with six characters, the password and the constructor's
 * type are posted on the default EventBus as a MessagePassword, and the dialog closes. The payment
 * itself is left to whichever subscriber handles that event. The close icon only dismisses the
 * dialog, and the forgot-password link opens ForgetPayPwdActivity.
 */
package com.alvatix.brilliancead.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.forgetpwd.ForgetPayPwdActivity;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.utils.InputMethodUtils;
import com.my.base.commonui.dialog.GridPasswordView;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付弹窗
 */
public class PayDialog extends BaseDialog<PayDialog> {
    /**
     * Defaults to "0", and keeps that value when the constructor receives an empty type.
     */
    private String type = "0";
    private ImageView dialogClose;
    private TextView forgetPwd;
    GridPasswordView gpv_normal;

    public PayDialog(Context context,String type) {
        super(context);
        if (!TextUtils.isEmpty(type)){
            this.type = type;
        }
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        // mContext must be an Activity. It is cast here to get the inflater, and again each time
        // the keyboard is closed.
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_pay, null);

        gpv_normal = (GridPasswordView) view.findViewById(R.id.gpv_normal);
        dialogClose = (ImageView) view.findViewById(R.id.dialog_close);
        forgetPwd = (TextView) view.findViewById(R.id.text_forget);
        gpv_normal.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                //输入完成，6位时发送支付密码
                if (gpv_normal.getPassWord().length() == 6) {
                    // The password is posted only when Utils.isFastClick() returns true. Otherwise
                    // the callback returns and the dialog stays open with the input in place.
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    InputMethodUtils.closeSoftKeyboard((Activity) mContext);
                    MessagePassword messagePassword = new MessagePassword();
                    messagePassword.setString(type);
                    messagePassword.setPassword(gpv_normal.getPassWord());
                    EventBus.getDefault().post(messagePassword);
                    dismiss();
                } else {
                    ToastUtils.showToast("密码为6位数字");
                }
            }
        });
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.closeSoftKeyboard((Activity) mContext);
                dismiss();
            }
        });
        forgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.closeSoftKeyboard((Activity) mContext);
                // Closes the keyboard, opens the forgot-password screen and dismisses the dialog,
                // without posting any password event.
                mContext.startActivity(new Intent(mContext, ForgetPayPwdActivity.class));
                dismiss();

            }
        });

        return view;
    }

    @Override
    public void setUiBeforShow() {

    }
}
