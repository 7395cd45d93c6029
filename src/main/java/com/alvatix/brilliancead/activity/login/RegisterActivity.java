/*
 * Runs the account registration screen: the user enters a phone number, a password, an SMS code
 * and, if a switch is on, an inviter phone number. Every text change and every switch toggle
 * reruns verification. It enables the register button only after a code was obtained, all fields
 * pass their length rules, and, when the switch is on, the server has accepted the inviter number
 * through checkParentPhone. The get-code click stores the phone and requests a code, and success
 * starts a 60-second countdown. The register click checks the fields again, may ask for
 * confirmation, and then calls the service. A RegisterMsg on EventBus later sends the user to the
 * login screen; the activity registers for EventBus in initData and unregisters in onDestroy.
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
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.utils.ITextWatcher;
import com.alvatix.brilliancead.view.dialog.RegisterDialog;
import com.kyleduo.switchbutton.SwitchButton;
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

/**
 * 注册界面
 */
public class RegisterActivity extends BaseAct{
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
     * The number a code was last requested for. userRegister rejects the form if the phone field
     * no longer matches it, and register sends this value.
     */
    private String phone;
    /**
     * The last inviter number the server accepted. Together with isValid, it lets the inviter
     * watcher skip a repeat request when the same number is typed again.
     */
    private String parentPhone;
    /**
     * Gate checked first by verification: the register button stays disabled until a code request
     * has succeeded.
     */
    private boolean obtainCodeSuccess;
    /**
     * Whether the current inviter number passed the server check. It is cleared before each new
     * check so the button cannot be enabled while a request is in flight.
     */
    private boolean isValid;
    /**
     * ePhone, ePwd and eCode are copied from the fields by userRegister and read later by
     * register, which may run only after the confirmation dialog.
     */
    private String ePhone;
    private String ePwd;
    private String eCode;
    private long userId;
    /**
     * Sent as the inviter in register. userRegister resets it to an empty string unless the switch
     * is on.
     */
    private String inviterPhone;
    private boolean isPwdVisible;
    /**
     * The countdown that locks the get-code label after a successful request. A new one is created
     * on every success.
     */
    private TimeCount timeCount;

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * EventBus registration comes first, so a RegisterMsg can reach handlerEvent for the whole
     * life of the screen.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The callback shows the clear icon only while the phone field has text, hides any earlier
        // phone error tip, and rechecks the whole form.
        editPhone.addTextChangedListener(new DecimalInputTextWatcher(editPhone, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                if(TextUtils.isEmpty(string)){
                    imageDeletePhone.setVisibility(View.GONE);
                }else {
                    imageDeletePhone.setVisibility(View.VISIBLE);
                }
                textPhoneTip.setVisibility(View.GONE);
                //验证所有参数
                verification();
            }
        },11));
        // Same pattern for the password. The 15 passed here equals the upper password length that
        // verification and userRegister accept.
        editPassword.addTextChangedListener(new DecimalInputTextWatcher(editPassword, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                if(TextUtils.isEmpty(string)){
                    imageDeletePwd.setVisibility(View.GONE);
                }else {
                    imageDeletePwd.setVisibility(View.VISIBLE);
                }
                textPwdTip.setVisibility(View.GONE);
                //验证所有参数
                verification();
            }
        },15));
        // Any edit to the code hides its error tip and rechecks the form.
        editCode.addTextChangedListener(new ITextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                textCodeTip.setVisibility(View.GONE);
                //验证所有参数
                verification();
            }
        });
        // Shorter than 11 characters, the inviter number is not checked against the server, and
        // verification keeps the button off while the switch is on. At 11 or more characters, a
        // server check starts unless this exact number was already accepted. For example, after an
        // 11-digit number is accepted, deleting one digit and retyping it gives the same text, and
        // isValid is still true, so no new request is made.
        editInviterPhone.addTextChangedListener(new ITextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                textParentPhoneTip.setVisibility(View.GONE);
                // This local phone hides the field phone. The number used for the code request is
                // not touched here.
                final String phone = editInviterPhone.getText().toString();
                if(TextUtils.isEmpty(phone)||phone.length()<11){
                    if(TextUtils.isEmpty(phone)){
                        imageDeleteParentPhone.setVisibility(View.GONE);
                    }else {
                        imageDeleteParentPhone.setVisibility(View.VISIBLE);
                    }
                    //验证所有参数
                    verification();
                }else {
                    if(parentPhone!=null&&!TextUtils.isEmpty(parentPhone)){
                        if(isValid&&phone.equals(parentPhone)){
                            //验证所有参数
                            verification();
                        }else {
                            // Clearing isValid before the request means a changed number can never
                            // reuse an earlier acceptance.
                            isValid = false;
                            checkParentPhone(phone);
                        }
                    }else {
                        isValid = false;
                        checkParentPhone(phone);
                    }
                }
            }
        });
        // Turning the switch off hides the inviter rows and their tip. Rechecking is needed
        // because the switch decides whether the inviter rules count at all.
        switchButtonOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    viewInviter.setVisibility(View.VISIBLE);
                    viewParent.setVisibility(View.VISIBLE);
                }else {
                    viewInviter.setVisibility(View.GONE);
                    textParentPhoneTip.setVisibility(View.GONE);
                    viewParent.setVisibility(View.GONE);
                }
                //验证所有参数
                verification();
            }
        });
    }

    /**
     * One handler for all bound clicks, chosen by view id. Both the back icon and the login link
     * just finish this screen.
     */
    @OnClick({R.id.btn_register, R.id.image_visible_pwd, R.id.image_delete_parent_phone, R.id.image_delete_pwd,
            R.id.image_delete_phone, R.id.text_code, R.id.image_back,R.id.view_login})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.image_back:
                finish();
                break;
            case R.id.btn_register:
                //注册
                userRegister();
                break;
            case R.id.text_code:
                // Both the empty case and the under-11 case show the phone tip and send no
                // request.
                final String ePhone = editPhone.getText().toString();
                if(TextUtils.isEmpty(ePhone)||ePhone.length()<11){
                    textPhoneTip.setVisibility(View.VISIBLE);
                    return;
                }
                // The phone is stored only after it passes the length check. This becomes the
                // number that registration must match and send.
                this.phone = ePhone;
                //验证码
                httpVerifyCode();
                break;
            case R.id.image_visible_pwd:
                //是否明文显示密码
                pwdVisibleOrHide();
                break;
            // Setting empty text fires the phone watcher, which hides the icon again and rechecks
            // the form.
            case R.id.image_delete_phone:
                imageDeletePhone.setVisibility(View.GONE);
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
            case R.id.view_login:
                finish();
                break;
        }
    }

    /**
     * 设置密码明文显示或隐藏
     */
    private void pwdVisibleOrHide(){
        // Flips the flag and swaps the icon and transformation to match.
        // HideReturnsTransformationMethod shows the plain text. The selection call puts the cursor
        // back at the end after the transformation changes.
        isPwdVisible =!isPwdVisible;
        if(isPwdVisible){
            imageVisiblePwd.setImageDrawable(getResources().getDrawable(R.mipmap.image_visible_pwd));
            editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            editPassword.setSelection(editPassword.getText().length());
        }else {
            imageVisiblePwd.setImageDrawable(getResources().getDrawable(R.mipmap.image_hide_pwd));
            editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editPassword.setSelection(editPassword.getText().length());
        }
    }

    /**
     * 注册
     */
    private void userRegister() {
        // Repeats the checks from verification but shows the matching tip on failure. It also
        // requires the phone field to equal the number the code was sent to: if a code was
        // requested for one number and the field was then edited to another, the phone tip appears
        // and nothing is sent.
        ePhone = editPhone.getText().toString();
        if(TextUtils.isEmptys(ePhone)||ePhone.length()<11){
            textPhoneTip.setVisibility(View.VISIBLE);
            return;
        }
        if(!ePhone.equals(phone)){
            textPhoneTip.setVisibility(View.VISIBLE);
            return;
        }
        ePwd = editPassword.getText().toString();
        if(TextUtils.isEmptys(ePwd)){
            textPwdTip.setVisibility(View.VISIBLE);
            return;
        }
        // The accepted range is 4 to 15 characters, inclusive. For example, 3 characters is
        // rejected and 15 is accepted.
        if(ePwd.length()<4||ePwd.length()>15){
            textPwdTip.setVisibility(View.VISIBLE);
            return;
        }
        eCode = editCode.getText().toString();
        // The code needs at least 6 characters. There is no upper bound here.
        if(TextUtils.isEmptys(eCode)||eCode.length()<6){
            textCodeTip.setVisibility(View.VISIBLE);
            return;
        }
        if(TextUtils.isEmpty(editInviterPhone.getText().toString())){
            ToastUtils.showToast("请填写邀请码");
        } else {
            if(editInviterPhone.getText().toString().length()<11){
                ToastUtils.showToast("请填写正确的手机号");
                return;
            }
            inviterPhone = editInviterPhone.getText().toString();
        }

        // From this point, inviterPhone is filled from the field only when the switch is on, so a
        // number typed while the switch is off is never sent.
        inviterPhone = "";
        if(switchButtonOpen.isChecked()){
            inviterPhone = editInviterPhone.getText().toString();
            // An empty inviter number passes this check. Only a non-empty number shorter than 11
            // shows the tip and stops.
            if(!TextUtils.isEmpty(inviterPhone)&&inviterPhone.length()<11){
                textParentPhoneTip.setVisibility(View.VISIBLE);
                return;
            }
        }
        // With no inviter (switch off, or on but empty), the user must confirm through a dialog
        // before registering. The first button only closes the dialog, and the second closes it
        // and registers. With an inviter, registration starts at once.
        if(!switchButtonOpen.isChecked()||TextUtils.isEmpty(inviterPhone)){
            final String cancel = getString(R.string.cancel);
            final String go_on = getString(R.string.go_on);
            final String confirm_tip = getString(R.string.confirm_register_tip);
            final NormalDialog dialog = new NormalDialog(this, cancel, go_on, confirm_tip);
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
       }else {
          register();
       }

    }

    /**
     * 注册用户
     */
    private void register(){
        //进行注册请求
        showLoadingDialog();//显示dialog
        // Sends the stored phone, the password after StrUtil.MD5Encode (not the raw text), the MAC
        // from UserManager, the code and the inviter number. The loading dialog shown first is
        // dismissed in either callback.
        new LoginService().
                userRegister(phone,StrUtil.MD5Encode(ePwd,"utf-8"),
                        UserManager.getMac(),eCode,inviterPhone,
                        new RxSubscriber<TygUserBean>(RegisterActivity.this){
                            @Override
                            public void getNext(TygUserBean userModel) {
                                // The isFinishing guard keeps a late reply from touching views or
                                // dialogs of a closing activity.
                                if(isFinishing()) return;
                                dismissLoadingDialog();

                                // Keeps the new user id and saves the shop id to UserManager. The
                                // screen stays open until a RegisterMsg reaches handlerEvent.
                                userId = userModel.getTygUserList().getUserId();
                                UserManager.setShopId(userModel.getShopId());
                                RegisterDialog dialog=new RegisterDialog(RegisterActivity.this);
                                dialog.show();
                            }

                            @Override
                            public void getError(String message) {
                                if(isFinishing()) return;
                                dismissLoadingDialog();
                                // Display of server errors is handed to UserLoginManager with this
                                // activity as context.
                                UserLoginManager.getInstance().errorMessageHandle(RegisterActivity.this, message);
                            }
                        });
    }

    /**
     * 设置User数据参数
     * @param userModel
     */
    private void setModel(UserModel userModel){
        // Copies the non-empty profile values into UserManager. Authentication falls back to 0
        // when empty, while the user id and register active type are always copied. It then marks
        // the app as logged in and shows the register dialog.
        if(!TextUtils.isEmptys(userModel.getAuthentication())){
            UserManager.setAuthentication(userModel.getAuthentication());
        }else {
            UserManager.setAuthentication(0);
        }
        if(!TextUtils.isEmptys(userModel.getGender())){
            UserManager.setGender(userModel.getGender());
        }
        if(!TextUtils.isEmptys(userModel.getLogo())){
            UserManager.setLogo(userModel.getLogo());
        }
        if(!TextUtils.isEmptys(userModel.getPhone())){
            UserManager.setPhone(userModel.getPhone());
        }
        if(!TextUtils.isEmptys(userModel.getRealName())){
            UserManager.setRealName(userModel.getRealName());
        }
        if(!TextUtils.isEmptys(userModel.getUserLevel())){
            UserManager.setUserLevel(userModel.getUserLevel());
        }
        UserManager.setUserId(userModel.getUserId());
        if(!TextUtils.isEmptys(userModel.getNickName())){
            UserManager.setuserName(userModel.getNickName());
        }
        AppLoginManager.setIsLogin(true);

        UserManager.setRegisterActiveType(userModel.getRegisterActiveType());

        RegisterDialog dialog=new RegisterDialog(this);
        dialog.show();
    }

    /**
     * <获取验证码>
     */
    private void httpVerifyCode(){
        // Long.valueOf needs phone to be all digits, or it throws NumberFormatException before any
        // request. The second argument is an MD5 of the phone followed by a fixed string.
        new LoginService().doVerifyCoad(Long.valueOf(phone), StrUtil.MD5Encode(phone+"YOUR_VERIFY_CODE_SALT","utf-8"),
                new RxSubscriber<List<String>>(RegisterActivity.this){

                    @Override
                    public void getNext(List<String> strings) {
                        if(isFinishing()) return;
                        ToastUtils.showToast(getString(R.string.verification_code_obtain_success));
                        // 60000 ms in total with 1000 ms ticks locks the label for about a minute.
                        timeCount = new TimeCount(60000,1000);
                        timeCount.start();
                        // verification is not rerun here, so the button state catches up on the
                        // next field or switch change.
                        obtainCodeSuccess = true;
                    }

                    @Override
                    public void getError(String message) {
                        if(isFinishing()) return;

                        UserLoginManager.getInstance().errorMessageHandle(RegisterActivity.this, message);
                        // A failed request keeps the button disabled on later checks.
                        obtainCodeSuccess = false;
                    }
                });
    }

    /**
     * Delivered on the main thread. setResult(-1) is Activity.RESULT_OK for the caller. The
     * activity then opens the login screen and closes itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEvent(RegisterMsg registerMsg){
        Intent intent=new Intent();
        setResult(-1,intent);
        Intent intent2=new Intent(this, LoginNewActivity.class);
        startActivity(intent2);
        finish();
    }

    /**
     * Inner class, so it reads the activity's label and isFinishing. While running it keeps the
     * get-code label disabled and shows whole seconds left, followed by the second string: 45300
     * ms left shows 45.
     */
    class TimeCount extends CountDownTimer {
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(isFinishing()) return;
            textGetCode.setEnabled(false);
            textGetCode.setText(millisUntilFinished/1000+getString(R.string.second));
        }

        @Override
        public void onFinish() {
            // When time runs out, the label is enabled again and shows the regain text, so a new
            // code can be requested.
            if(isFinishing()) return;
            textGetCode.setEnabled(true);
            textGetCode.setText(getString(R.string.regain));
        }
    }

    /**
     * 验证所有参数是否完整，完整则开启注册按钮
     */
    private void verification(){
        // Checks run in order, and the first failure disables the button and returns. The inviter
        // condition applies only while the switch is on. For example, with the switch on, a valid
        // 11-digit inviter still keeps the button off until checkParentPhone has set isValid.
        if(!obtainCodeSuccess){
            btnRegister.setEnabled(false);
            return;
        }
        final String ePhone = editPhone.getText().toString();
        if(TextUtils.isEmpty(ePhone)||ePhone.length()<11){
            btnRegister.setEnabled(false);
            return;
        }
        final String ePwd = editPassword.getText().toString();
        if(TextUtils.isEmpty(ePwd)||ePwd.length()<4||ePwd.length()>15){
            btnRegister.setEnabled(false);
            return;
        }
        final String eCode = editCode.getText().toString();
        if(TextUtils.isEmpty(eCode)||eCode.length()<6){
            btnRegister.setEnabled(false);
            return;
        }
        final String inviterPhone = editInviterPhone.getText().toString();
        if(switchButtonOpen.isChecked()&&(TextUtils.isEmpty(inviterPhone)||inviterPhone.length()<11||!isValid)){
            btnRegister.setEnabled(false);
            return;
        }
        btnRegister.setEnabled(true);
    }

    /**
     * 验证邀请人手机号是否存在
     * @param phone 手机号
     */
    private void checkParentPhone(final String phone) {
        // The phone parameter is captured final so the success callback records exactly the number
        // it checked as parentPhone. An error clears isValid and does not rerun verification.
        new LoginService().checkParentPhone(phone,
                new RxSubscriber<String>(RegisterActivity.this){
                    @Override
                    public void getNext(String result) {
                        if(isFinishing())return;
                        isValid = true;
                        parentPhone = phone;
                        //验证所有参数
                        verification();
                    }

                    @Override
                    public void getError(String message) {
                        if(isFinishing())return;
                        isValid = false;
                        UserLoginManager.getInstance().errorMessageHandle(RegisterActivity.this, message);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so the bus stops delivering RegisterMsg to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
