/*
 * Builds a NormalDialog whose text and buttons follow the stored authentication state, read once
 * in the constructor.
 */
package com.alvatix.brilliancead.view.dialog;

import android.content.Context;
import android.content.Intent;

import com.alvatix.brilliancead.activity.mine.MimeAuthenticationActivity;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.my.base.commonui.config.UserManager;

/**
 * Told to a user who opens a holding that needs real-name authentication. While the check is
 * under review (state 2) it only says so; otherwise "去认证" opens the authentication screen.
 */
public class RegisterRealNameDialog extends NormalDialog {

    public RegisterRealNameDialog(final Context context) {
        super(context, "取消", "去认证", "您还未完成实名认证，请先进行实名认证");
        // Read only at construction, so a later state change isn't reflected in an already built
        // dialog; a null state takes the 去认证 branch.
        Integer authState = UserManager.getAuthentication();
        if (authState != null && authState == 2) {
            content("您的实名认证正在审核中，请耐心等待");
            // Switches to one button, so a single click listener is set.
            btnNum(1);
            btnText("知道了");
            setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dismiss();
                }
            });
        } else {
            // Listeners follow the button order: 取消 only closes, and 去认证 closes and opens
            // MimeAuthenticationActivity with the dialog's context.
            setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dismiss();
                    context.startActivity(new Intent(context, MimeAuthenticationActivity.class));
                }
            });
        }
    }
}
