/*
 * Runs a phone-number registration form where the user requests an SMS code, enters phone,
 * password and code, optionally adds an inviter number, and then submits. Every text watcher and
 * the inviter switch call verification after a change, and that method enables the register button
 * only after a code request has succeeded and every field passes its length rule. An inviter
 * number is checked with the server once it reaches 11 characters, and the result is cached in
 * isValid and parentPhone. On submit, the fields are checked again, a confirmation dialog may
 * appear when no inviter is given, and the request goes out with an MD5 of the password. initData
 * registers with EventBus so a RegisterMsg can send the user to login, and onDestroy unregisters.
 */
package com.alvatix.brilliancead.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.LoginService;
import com.alvatix.brilliancead.model.TygUserBean;
import com.alvatix.brilliancead.model.UserModel;
import com.alvatix.brilliancead.model.eventbus.RegisterMsg;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.utils.ITextWatcher;
import com.alvatix.brilliancead.view.dialog.RegisterDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterNewActivity extends BaseAct {

    private long userId;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_password)
    EditText editPassword;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.text_code)
    TextView textGetCode;
    @Bind(R.id.switch_button_open)
    SwitchButton switchButtonOpen;
    @Bind(R.id.edit_inviter_phone)
    EditText editInviterPhone;
    @Bind(R.id.view_inviter)
    View viewInviter;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.image_visible_pwd)
    ImageView imageVisiblePwd;
    @Bind(R.id.view_parent)
    View viewParent;
    @Bind(R.id.image_delete_phone)
    ImageView imageDeletePhone;
    @Bind(R.id.image_delete_pwd)
    ImageView imageDeletePwd;
    @Bind(R.id.image_delete_parent_phone)
    ImageView imageDeleteParentPhone;

    @Bind(R.id.text_phone_tip)
    TextView textPhoneTip;
    @Bind(R.id.text_pwd_tip)
    TextView textPwdTip;
    @Bind(R.id.text_code_tip)
    TextView textCodeTip;
    @Bind(R.id.text_parent_phone_tip)
    TextView textParentPhoneTip;

    /**
     * Replaced by a new 60-second timer on each successful code request.
     */
    private TimeCount timeCount;
    /**
     * Gate checked first by verification: true after a code request succeeds, false after one
     * fails, and otherwise unchanged.
     */
    private boolean obtainCodeSuccess;
    /**
     * phone is the number the last code was requested for. parentPhone is the last inviter number
     * the server accepted. inviterPhone is the value sent with the registration.
     */
    private String inviterPhone, phone, parentPhone;
    /**
     * Snapshot taken by userRegister and read by register. onClick and verification declare locals
     * with the same names that shadow these fields.
     */
    private String ePhone, eCode, ePwd;
    /**
     * True only while parentPhone holds a number the server accepted. It is cleared before each
     * new check so the button stays disabled while the check is pending.
     */
    private boolean isValid;
    /**
     * Toggled by pwdVisibleOrHide. It starts false, matching a hidden password.
     */
    private boolean isPwdVisible;

    @Override
    public int getLayoutId() {

        return R.layout.activity_register_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needed so handlerEvent receives RegisterMsg. It must be paired with the unregister call
        // in onDestroy.
        EventBus.getDefault().register(this);
        ActionBar.setTitle(this, "注册");
        ActionBar.showBack(this);


        // When the phone text changes, the clear icon is shown only for non-empty text and the
        // phone tip is hidden because the user is correcting the field. Then the button state is
        // recomputed.
        editPhone.addTextChangedListener(new DecimalInputTextWatcher(editPhone, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                if (TextUtils.isEmpty(string)) {
                    imageDeletePhone.setVisibility(View.GONE);

                } else {
                    imageDeletePhone.setVisibility(View.VISIBLE);

                }
                textPhoneTip.setVisibility(View.GONE);
                verification();
            }
        }, 11));

        editPassword.addTextChangedListener(new DecimalInputTextWatcher(editPassword, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                if (TextUtils.isEmpty(string)) {
                    imageDeletePwd.setVisibility(View.GONE);
                } else {
                    imageDeletePwd.setVisibility(View.VISIBLE);
                }
                textPwdTip.setVisibility(View.GONE);
                verification();
            }
        }, 15));

        // The code field has no clear icon, so its watcher only hides the tip and recomputes the
        // button state.
        editCode.addTextChangedListener(new ITextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                textCodeTip.setVisibility(View.GONE);
                verification();
            }
        });


        editInviterPhone.addTextChangedListener(new ITextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                textParentPhoneTip.setVisibility(View.GONE);
                String phone = editInviterPhone.getText().toString();
                // A server check runs only when the number is at least 11 characters and is not
                // the already accepted one. Example: typing 13800000000 with parentPhone null
                // starts a check. If it succeeds, parentPhone becomes that number. Changing one
                // digit starts a new check. Typing the same accepted number again only reruns
                // verification.
                if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
                    //输入了完整手机号且不是已验证通过的号码时，进行检测
                    if (parentPhone == null || TextUtils.isEmpty(parentPhone)) {
                        isValid = false;
                        checkParentPhone(phone);
                    } else if (!isValid || !phone.equals(parentPhone)) {
                        isValid = false;
                        checkParentPhone(phone);
                    } else {
                        verification();
                    }


                } else {

                    if (TextUtils.isEmpty(phone)) {
                        imageDeleteParentPhone.setVisibility(View.GONE);
                    } else {
                        imageDeleteParentPhone.setVisibility(View.VISIBLE);
                    }
                    verification();
                }
            }
        });

        // Shows or hides the inviter section. Hiding it also hides its tip. verification runs
        // afterwards because the inviter rule applies only while the switch is checked.
        switchButtonOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    viewInviter.setVisibility(View.VISIBLE);
                    viewParent.setVisibility(View.VISIBLE);
                } else {
                    viewInviter.setVisibility(View.GONE);
                    textParentPhoneTip.setVisibility(View.GONE);
                    viewParent.setVisibility(View.GONE);
                }
                verification();
            }
        });

    }

    /**
     * One handler for every bound click, dispatched by view id.
     */
    @OnClick({R.id.ll_xieyi, R.id.text_code, R.id.btn_register, R.id.view_login,
            R.id.image_visible_pwd, R.id.image_delete_phone, R.id.image_delete_pwd, R.id.image_delete_parent_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xieyi:
                ActivityJumpUtils.gotoWebActivity(this, "用户协议", "http://agreement.example/weixin/xieyi.html");
                break;
            case R.id.text_code:
                String ePhone = editPhone.getText().toString();
                if (TextUtils.isEmpty(ePhone) || ePhone.length() < 11) {
                    textPhoneTip.setVisibility(View.VISIBLE);
                    return;
                }
                // The number is remembered so userRegister can require that the submitted phone is
                // the one the code was sent to.
                phone = ePhone;
                httpVerifyCode();
                break;
            case R.id.btn_register:
                userRegister();
                break;
            case R.id.view_login:
                finish();
                break;
            case R.id.image_visible_pwd:
                pwdVisibleOrHide();
                break;
            case R.id.image_delete_phone:
                imageDeletePhone.setVisibility(View.GONE);
                // setText also fires the field's text watcher, which reruns the button check.
                editPhone.setText("");
                break;
            case R.id.image_delete_pwd:
                imageDeletePwd.setVisibility(View.GONE);
                editPassword.setText("");
                break;
            case R.id.image_delete_parent_phone:
                imageDeleteParentPhone.setVisibility(View.GONE);
                editInviterPhone.setText("");
                break;
            default:
                break;
        }
    }

    //是否密码可见
    private void pwdVisibleOrHide() {
        // Switches the icon and the transformation method together, then moves the cursor to the
        // end of the text so typing continues after the last character.
        isPwdVisible = !isPwdVisible;
        if (isPwdVisible) {
            imageVisiblePwd.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_visible));
            editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            editPassword.setSelection(editPassword.getText().length());
        } else {
            imageVisiblePwd.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_invisible));
            editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editPassword.setSelection(editPassword.getText().length());

        }

    }

    //注册
    private void userRegister() {
        // Repeats verification's rules but shows the matching tip instead of only disabling the
        // button. It also requires the phone to equal the one a code was requested for. Example: a
        // code sent to 13800000001 followed by an edit to 13800000002 shows the phone tip and
        // sends nothing.
        ePhone = editPhone.getText().toString();
        if (TextUtils.isEmptys(ePhone) || ePhone.length() < 11) {
            textPhoneTip.setVisibility(View.VISIBLE);
            return;
        }
        if (!ePhone.equals(phone)) {
            textPhoneTip.setVisibility(View.VISIBLE);
            return;
        }
        ePwd = editPassword.getText().toString();
        if (TextUtils.isEmptys(ePwd)) {
            textPwdTip.setVisibility(View.VISIBLE);
            return;
        }
        // The allowed password length is 4 to 15 characters inclusive. A 3-character or
        // 16-character password shows the tip.
        if (ePwd.length() < 4 || ePwd.length() > 15) {
            textPwdTip.setVisibility(View.VISIBLE);
            return;
        }
        eCode = editCode.getText().toString();
        // The code must be at least 6 characters; longer input passes this check.
        if (TextUtils.isEmptys(eCode) || eCode.length() < 6) {
            textCodeTip.setVisibility(View.VISIBLE);
            return;
        }
        if (TextUtils.isEmpty(editInviterPhone.getText().toString())) {
            ToastUtils.showToast("请填写邀请码");

        } else if (editInviterPhone.getText().toString().length() < 11) {
            ToastUtils.showToast("请填写正确的手机号");
            return;
        } else {
            inviterPhone = editInviterPhone.getText().toString();
        }
        // inviterPhone is reset to empty here. It is refilled from the field only when the switch
        // is on, and an entry shorter than 11 characters then shows the inviter tip.
        inviterPhone = "";
        if (switchButtonOpen.isChecked()) {
            inviterPhone = editInviterPhone.getText().toString();
            if (!TextUtils.isEmpty(inviterPhone)) {
                if (inviterPhone.length() < 11) {
                    textParentPhoneTip.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }

        // With the switch off or no inviter entered, a confirmation dialog opens. Cancel only
        // dismisses it, and the other button dismisses it and registers. Otherwise registration
        // starts at once.
        if (!switchButtonOpen.isChecked() || TextUtils.isEmpty(inviterPhone)) {
            String left = getString(R.string.cancel);
            String right = getString(R.string.go_on);
            String content = getString(R.string.confirm_register_tip);
            final NormalDialog dialog = new NormalDialog(this, left, right, content);
            dialog.show();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();

                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();

                    register();
                }
            });

        } else {
            register();

        }
    }

    //用户注册
    private void register() {
        showLoadingDialog();
        // The request sends phone (equal to the field by the earlier check), the password passed
        // through MD5Encode, the device MAC from UserManager, the code and inviterPhone.
        new LoginService().userRegister(phone, StrUtil.MD5Encode(ePwd, "utf-8"), UserManager.getMac(), eCode, inviterPhone, new RxSubscriber<TygUserBean>(this) {
            @Override
            public void getNext(TygUserBean userModel) {
                // The response can arrive after the user has left, so a finishing activity skips
                // all UI work.
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                // Stores the user id and the shop id, then shows RegisterDialog. Leaving the
                // screen happens in handlerEvent when a RegisterMsg arrives.
                userId = userModel.getTygUserList().getUserId();

                UserManager.setShopId(userModel.getShopId());
                RegisterDialog registerDialog = new RegisterDialog(RegisterNewActivity.this);
                registerDialog.show();

            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(RegisterNewActivity.this, msg);
            }
        });

    }

    /**
     * Copies each non-empty profile value into UserManager. Authentication falls back to 0 when
     * empty, and the user id and register type are always copied. It marks the app as logged in
     * and shows RegisterDialog.
     */
    private void setModel(UserModel userModel) {
        if (!TextUtils.isEmptys(userModel.getAuthentication())) {
            UserManager.setAuthentication(userModel.getAuthentication());
        } else {
            UserManager.setAuthentication(0);
        }

        if (!TextUtils.isEmptys(userModel.getGender()))
            UserManager.setGender(userModel.getGender());
        if (!TextUtils.isEmptys(userModel.getLogo()))
            UserManager.setLogo(userModel.getLogo());
        if (!TextUtils.isEmptys(userModel.getPhone()))
            UserManager.setPhone(userModel.getPhone());
        if (!TextUtils.isEmptys(userModel.getRealName()))
            UserManager.setRealName(userModel.getRealName());
        if (!TextUtils.isEmptys(userModel.getUserLevel()))
            UserManager.setUserLevel(userModel.getUserLevel());

        UserManager.setUserId(userModel.getUserId());
        if (!TextUtils.isEmptys(userModel.getNickName()))
            UserManager.setuserName(userModel.getNickName());
        AppLoginManager.setIsLogin(true);
        UserManager.setRegisterActiveType(userModel.getRegisterActiveType());

        RegisterDialog registerDialog = new RegisterDialog(this);
        registerDialog.show();
    }

    private void httpVerifyCode() {
        // Long.valueOf throws NumberFormatException if phone holds anything other than digits. The
        // second argument is an MD5 of the phone with a fixed string appended.
        new LoginService().doVerifyCoad(Long.valueOf(phone),
                StrUtil.MD5Encode(phone + "VERIFY_SALT_PLACEHOLDER", "utf-8"),
                new RxSubscriber<List<String>>(this) {

                    @Override
                    public void getNext(List<String> resultModel) {
                        if (isFinishing()) {
                            return;
                        }
                        //验证码获取成功
                        ToastUtils.showToast(getString(R.string.verification_code_obtain_success));
                        //开始计时
                        timeCount = new RegisterNewActivity.TimeCount(60000, 1000);
                        // 60000 ms total with 1000 ms ticks. onTick shows whole seconds by integer
                        // division, so 59990 ms displays as 59.
                        timeCount.start();
                        obtainCodeSuccess = true;
                    }

                    @Override
                    public void getError(String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(RegisterNewActivity.this, msg);
                        obtainCodeSuccess = false;
                    }

                });

    }

    /**
     * An inner class so it can reach the activity's views, resources and isFinishing.
     */
    class TimeCount extends CountDownTimer {
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (isFinishing()) {
                return;
            }
            // Re-enables the code button and restores its label and background once the countdown
            // ends.
            textGetCode.setEnabled(true);
            textGetCode.setText(getString(R.string.regain));
            textGetCode.setBackground(getResources().getDrawable(R.drawable.corner_f31343_shape));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (isFinishing()) {
                return;
            }
            // The button is disabled on every tick so no new code can be requested while the
            // countdown runs.
            textGetCode.setEnabled(false);
            textGetCode.setText(millisUntilFinished / 1000 + getString(R.string.second));
            textGetCode.setBackground(getResources().getDrawable(R.drawable.gray_corner_dp16_shape));
        }
    }

    /**
     * Runs on the main thread. It sets RESULT_OK with an empty intent for any caller, opens
     * LoginNewActivity and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEvent(RegisterMsg data) {
        Intent resultIntent = new Intent();
        this.setResult(RESULT_OK, resultIntent);
        startActivity(new Intent(this, LoginNewActivity.class));
        finish();
    }

    /**
     * Stops at the first failing rule and disables the button. The rules are: code obtained, phone
     * at least 11 characters, password 4 to 15, code at least 6, and, only when the switch is on,
     * an inviter of at least 11 characters that the server accepted. Example: with the switch on
     * and an 11-digit inviter whose check failed, isValid is false and the button stays disabled.
     */
    private void verification() {
        if (!obtainCodeSuccess) {
            btnRegister.setEnabled(false);
            return;
        }
        String ePhone = editPhone.getText().toString();
        if (TextUtils.isEmpty(ePhone) || ePhone.length() < 11) {
            btnRegister.setEnabled(false);
            return;
        }
        String ePwd = editPassword.getText().toString();
        if (TextUtils.isEmpty(ePwd) || ePwd.length() < 4 || ePwd.length() > 15) {
            btnRegister.setEnabled(false);
            return;
        }
        String eCode = editCode.getText().toString();

        if (TextUtils.isEmpty(eCode) || eCode.length() < 6) {
            btnRegister.setEnabled(false);
            return;
        }


        String inviterPhone = editInviterPhone.getText().toString();
        if (switchButtonOpen.isChecked() && (TextUtils.isEmpty(inviterPhone) || inviterPhone.length() < 11 || !isValid)) {
            btnRegister.setEnabled(false);
            return;
        }
        btnRegister.setEnabled(true);
    }

    /**
     * 检测手机号是否存在
     */
    private void checkParentPhone(final String phone) {
        new LoginService().checkParentPhone(phone, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }
                // parentPhone is set to the number that was checked, not re-read from the field,
                // and verification may now enable the button.
                isValid = true;
                parentPhone = phone;
                verification();

            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }

                // isValid stays false, so the button remains disabled while the switch is on, and
                // the server message is passed to the shared error handler.
                isValid = false;
                UserLoginManager.getInstance().errorMessageHandle(RegisterNewActivity.this, msg);

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initData so the bus no longer references this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
