/*
 * Resets a password with an SMS code. The get-code branch of onClicks checks the phone and starts
 * a 60-second countdown on tv_getcode. It then requests a code through LoginService.doVerifyCoad,
 * signed with an MD5 of the phone. The confirm branch checks the phone, code and both password
 * fields, then calls getPassword. getPassword submits the phone, the code and the MD5 of the
 * password, and closes the screen on success. Every server callback follows the same pattern: skip
 * if finishing, dismiss the loading dialog, and send errors to UserLoginManager.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.LoginService;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MatchStingUtil;
import com.alvatix.brilliancead.utils.TimeCount;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

public class MimePassActivity extends BaseAct {


    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_getcode)
    TextView tv_getcode;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.et_password_second)
    EditText edPwdSecond;
    @Bind(R.id.img_pwd_visible_invisible)
    ImageView imgPwdVisible;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_new_password;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, getString(R.string.set_new_password));
    }

    /**
     * One handler serves three views, so the switch on view.getId() decides which branch runs.
     */
    @OnClick({R.id.btn_confirm_the_changes, R.id.img_pwd_visible_invisible, R.id.tv_getcode})
    void onClicks(final View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_the_changes:
                // A value equal to the hint text is rejected as empty, in addition to a truly
                // empty field.
                if (et_phone.getText().toString().equals("") || et_phone.getText().toString().equals("请输入您的手机号码")) {
                    ToastUtils.showToast("手机号不能为空");
                    return;
                }
                // The phone is trimmed before the mobile-format check, so spaces around the number
                // do not fail it.
                if (!MatchStingUtil.isMobile(et_phone.getText().toString().trim())) {
                    ToastUtils.showToast("手机格式不正确");
                    et_phone.requestFocus();
                    return;
                }
                // The code is only checked for being non-empty here; whether it is correct is left
                // to the server.
                if (et_code.getText().toString().equals("") || et_code.getText().toString().equals("请输入短信验证码")) {
                    ToastUtils.showToast("验证码不能为空");
                    return;
                }
                String str_password = et_password.getText().toString();
                if (TextUtils.isEmpty(str_password)) {
                    ToastUtils.showToast("请输入新密码");
                    return;
                } else if (str_password.length() < 6 || str_password.length() > 15) {
                    ToastUtils.showToast("请输入6~15位密码");
                    return;
                } else if (!str_password.equals(edPwdSecond.getText().toString())) {
                    ToastUtils.showToast("两次输入的密码不一致");
                    return;
                }
                getPassword();
                break;
            case R.id.img_pwd_visible_invisible:
                final TransformationMethod method = et_password.getTransformationMethod();
                // The check compares against the singleton instance. If the text is currently
                // shown, it is hidden again and the closed-eye icon is set. Any other method,
                // including the password one, leads to the else branch, which reveals the text.
                if (method == HideReturnsTransformationMethod.getInstance()) {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPwdVisible.setImageResource(R.drawable.icon_pwd_invisible);
                } else {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPwdVisible.setImageResource(R.drawable.icon_pwd_visible);
                }
                // After the transformation method is switched, the cursor is put back at the end
                // of the password text.
                final Spannable spanText = et_password.getText();
                if (null != spanText) {
                    Selection.setSelection(spanText, spanText.length());
                }
                break;
            case R.id.tv_getcode:
                // Unlike the confirm branch, only an empty field is rejected here, not the hint
                // text.
                if (et_phone.getText().toString().equals("")) {
                    ToastUtils.showToast("手机号不能为空");
                    et_phone.requestFocus();
                    return;
                }
                if (!MatchStingUtil.isMobile(et_phone.getText().toString().trim())) {
                    ToastUtils.showToast("手机格式不正确");
                    et_phone.requestFocus();
                    return;
                }

                // The countdown is 60000 ms with 1000 ms ticks on tv_getcode. It starts before the
                // request is sent, so it runs whether the request succeeds or fails.
                new TimeCount(60000, 1000, tv_getcode).start();
                showLoadingDialog();
                // The phone goes out as a long, and the signature is the MD5, as utf-8, of the
                // trimmed phone followed by a fixed string.
                new LoginService().doVerifyCoad(Long.parseLong(et_phone.getText().toString().trim()), StrUtil.MD5Encode(et_phone.getText().toString().trim()
                        + "SIGN_SALT_PLACEHOLDER", "utf-8"), new RxSubscriber<List<String>>(MimePassActivity.this) {
                    @Override
                    public void getNext(List<String> ts) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        ToastUtils.showToast("验证码获取成功");
                    }

                    @Override
                    public void getError(String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        UserLoginManager.getInstance().errorMessageHandle(MimePassActivity.this, msg);
                    }
                });
                break;
        }
    }

    //获取新密码
    void getPassword() {
        showLoadingDialog();
        // The phone is trimmed before parsing, but the code is sent as typed, and only the MD5 of
        // the password leaves the device.
        new LoginService().doForgotPassword(Long.parseLong(et_phone.getText()
                .toString().trim()), et_code.getText().toString(), StrUtil.MD5Encode(et_password.getText().toString(), "utf-8"), new RxSubscriber<List<String>>(MimePassActivity.this) {
            @Override
            public void getNext(List<String> ts) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                ToastUtils.showToast("设置新密码成功");
                // The screen closes only after the server confirms the new password; errors leave
                // the entered values in place.
                finish();
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                // The failure text is logged before it is handed to the shared error handler.
                LogUtils.d("GJJ", "设置新密码失败" + msg);
                UserLoginManager.getInstance().errorMessageHandle(MimePassActivity.this, msg);
            }
        });
    }

    /**
     * Checks the phone and code with doChangePasswordCode, and on success goes on to getPassword.
     * The server is called twice in sequence, and the phone is parsed here without trimming.
     */
    void changepasswordCode() {
        showLoadingDialog();
        LogUtils.d("GJj", "验证码校验" + Long.parseLong(et_phone.getText().toString()));
        new LoginService().doChangePasswordCode(Long.parseLong(et_phone.getText().toString()), et_code.getText().toString(), new RxSubscriber<String>(MimePassActivity.this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                getPassword();
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }

                // The dialog is dismissed here, and getPassword, if reached, shows its own dialog
                // again.
                dismissLoadingDialog();
                LogUtils.d("GJJ", "短信验证码错误" + msg);
                UserLoginManager.getInstance().errorMessageHandle(MimePassActivity.this, msg);
            }
        });
    }


}
