/*
 * Drives a password reset by phone: it shows the stored phone number, a button requests a
 * verification code and starts a sixty-second countdown, and submit sends the code with the new
 * password once the inputs pass checks. Text watchers on the three inputs call back into after(),
 * which gates the submit control on whether a code request has succeeded and on the input lengths.
 * Network replies arrive through RxSubscriber callbacks that first check isFinishing, so a closed
 * screen is not touched. The phone and the success flag are shared between the request methods,
 * the watcher callback and the click handler.
 */
package com.alvatix.brilliancead.activity.forgetpwd;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.LoginService;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

public class ForgetPayPwdActivity extends BaseAct implements DecimalInputTextWatcher.AfterText {

    @Bind(R.id.text_phone_number)
    TextView textPhoneNumber;
    @Bind(R.id.edit_verification_code)
    EditText editVerificationCode;
    @Bind(R.id.btn_get_code)
    Button btnGetCode;
    @Bind(R.id.edit_new_password)
    EditText editNewPassword;
    @Bind(R.id.edit_password)
    EditText editPassword;
    @Bind(R.id.submit)
    TextView submit;
    /**
     * Created anew on every get-code click; it only changes the get-code button.
     */
    private TimeCount timeCount;
    private Long phone;
    /**
     * Set only after a successful code request and never cleared, so one success keeps submit
     * eligible for the rest of the screen's life.
     */
    private boolean obtainCodeSuccess;

    @Override
    public int getLayoutId() {
        return R.layout.item_change_password_pay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "设置新密码");
        phone = UserManager.getPhone();
        // String.valueOf on a null Long shows the text "null" rather than throwing.
        textPhoneNumber.setText(String.valueOf(phone));
        // Each watcher gets this activity as its AfterText callback, so typing in any of the three
        // fields runs after() again.
        editVerificationCode.addTextChangedListener(new DecimalInputTextWatcher(editVerificationCode, false, this, 6));
        editNewPassword.addTextChangedListener(new DecimalInputTextWatcher(editNewPassword, false, this, 6));
        editPassword.addTextChangedListener(new DecimalInputTextWatcher(editPassword, false, this, 6));
    }

    private void getVerifyCode(Long mobile) {
        showLoadingDialog();
        // The request signature is the MD5 of the phone number followed by a fixed suffix. Either
        // callback closes the loading dialog opened above, unless the screen is already finishing.
        new LoginService().doVerifyCoad(mobile, StrUtil.MD5Encode(mobile + "SIGN_SALT_PLACEHOLDER", "utf-8"), new RxSubscriber<List<String>>(this) {
            @Override
            public void getNext(List<String> objects) {
                if (isFinishing()) {
                    return;
                }
                obtainCodeSuccess = true;
                dismissLoadingDialog();
                ToastUtils.showToast("验证码获取成功");

            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(ForgetPayPwdActivity.this, msg);
            }
        });
    }

    private void changePassword(String code) {
        // The new password is sent as its MD5 hash; on success the screen finishes.
        new LoginService().doChangePassword(UserManager.getUserId(), phone, StrUtil.MD5Encode(editNewPassword.getText().toString(), "utf-8") ,
                Byte.parseByte("0"), code, new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String s) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        ToastUtils.showToast("修改成功");
                        finish();
                    }

                    @Override
                    public void getError(String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        UserLoginManager.getInstance().errorMessageHandle(ForgetPayPwdActivity.this, msg);
                    }
                });
    }

    @Override
    public void after(String str) {
        // Submit is enabled only when a code was obtained and the code, new password and
        // confirmation each hold exactly six characters; for example, with five code characters
        // this branch leaves the submit state as it was.
        if (obtainCodeSuccess) {
            if (editVerificationCode.getText().toString().length() == 6) {
                if ((editNewPassword.getText().toString().length() == 6) && (editPassword.getText().toString().length() == 6)) {
                    submit.setEnabled(true);
                } else {
                    submit.setEnabled(false);
                }
            }
        } else {
            submit.setEnabled(false);
        }
    }

    //----------------------内部类开始----------------------

    class TimeCount extends CountDownTimer {
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (isFinishing()) {
                return;
            }
            btnGetCode.setEnabled(true);
            btnGetCode.setText( "重新获取");
            btnGetCode.setTextColor(getResources().getColor(R.color.textview_FD8932));

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (isFinishing()) {
                return;
            }
            btnGetCode.setEnabled(false);
            // Integer division floors the remaining time, so 59999 ms remaining shows "59秒".
            btnGetCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetCode.setTextColor(getResources().getColor(R.color.white));
        }
    }
    //----------------------内部类结束----------------------

    @OnClick({R.id.btn_get_code, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Sixty seconds in total at one-second ticks; the countdown starts before the
                // request, so the button stays disabled for the full minute even if the request
                // fails.
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
                getVerifyCode(phone);
                break;
            case R.id.submit:
                // Checks run in order and stop at the first failure: empty code, empty new
                // password, empty confirmation, then an exact string mismatch between the two
                // passwords.
                if (TextUtils.isEmpty(editVerificationCode.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(editNewPassword.getText().toString())) {
                    ToastUtils.showToast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(editPassword.getText().toString())) {
                    ToastUtils.showToast("请再次输入密码");
                    return;
                }
                if (!editNewPassword.getText().toString().equals(editPassword.getText().toString())) {
                    ToastUtils.showToast("两次输入的密码不一致");
                    return;
                }
                changePassword(editVerificationCode.getText().toString());
                break;
        }
    }

}
