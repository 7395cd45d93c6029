/*
 * Runs the login screen, which offers either a phone number with an SMS code or an account with a
 * password, and shows a notice at start when the server asks for one. initData selects the account
 * form. onViewClicked then checks the input and calls getVerificationCode, phoneLogin or
 * accountLogin, depending on mLoginType. Both login calls store the returned user data through
 * UserManager and AppLoginManager, post a LoginEvent on the default EventBus and close the screen.
 * A successful registration started from here also closes it, and mHandler drives the resend
 * countdown, whose pending callbacks onDestroy clears.
 */
package com.alvatix.brilliancead.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.ServiceConnectActivity;
import com.alvatix.brilliancead.activity.mine.MimePassActivity;
import com.alvatix.brilliancead.api.service.AnnountService;
import com.alvatix.brilliancead.api.service.LoginService;
import com.alvatix.brilliancead.model.AnnoModel;
import com.alvatix.brilliancead.model.TygUserBean;
import com.alvatix.brilliancead.model.UserModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.view.AnnouncementDiaLog;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.eventbus.LoginEvent;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.network.RxSubscriber2;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.TypeCastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页面
 */
public class LoginNewActivity extends BaseAct {

    //密码
    @Bind(R.id.et_pwd) EditText pwdEt;
    //账号
    @Bind(R.id.et_account) EditText accountEt;
    //密码是否可见
    @Bind(R.id.img_pwd_visible_invisible) ImageView imgPwdIsVisible;
    //手机登录layout
    @Bind(R.id.ll_phone_login) LinearLayout mPhoneLoginLayout;
    //账号登录layout
    @Bind(R.id.ll_account_login) LinearLayout mAccountLoginLayout;
    //手机号输入框
    @Bind(R.id.et_pNum) EditText mPNumEt;
    //验证码输入框
    @Bind(R.id.et_code) EditText mCodeEt;
    //手机登录btn
    @Bind(R.id.tv_login_type_phone) TextView mLoginTypePhoneTv;
    //账号登录btn
    @Bind(R.id.tv_login_type_account) TextView mLoginTypeAccountTv;
    //获取验证码btn
    @Bind(R.id.tv_get_login_code) TextView mCodeTv;
    //ip
    @Bind(R.id.view_ip) View viewIp;
    //验证码 60 秒倒计时
    private int mCurTime;
    //手机登录
    private static final int PHONE_LOGIN = 0;
    //账号登录
    private static final int ACCOUNT_LOGIN = 1;
    //登录类型
    private int mLoginType;
    /**
     * Created on the main thread with the activity, so the countdown runnable it posts may update
     * mCodeTv directly.
     */
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The server-connection entry behind viewIp is shown only when MyApp.isDebug is set;
        // otherwise it is GONE and cannot be clicked.
        if (MyApp.isDebug) {
            viewIp.setVisibility(View.VISIBLE);
        } else {
            viewIp.setVisibility(View.GONE);
        }

        // The notice request only decides whether a dialog is shown; a failure is ignored by the
        // empty getError, and the screen works the same either way.
        new AnnountService().doNotice(new RxSubscriber2<AnnoModel>(this) {
            @Override
            public void getNext(AnnoModel annoModel) {
                // Both flags must equal 1, and the dialog is then made non-cancelable by passing
                // false.
                if (annoModel.getNoticePopUp() == 1 && annoModel.getLevel() == 1) {
                    showAnnDialog(annoModel.getNoticeTitle(),annoModel.getNoticeContent(),false);
                }
            }

            @Override
            public void getError(String msg) {

            }

        });

        //初始化登录
        switchLoginType(false);
    }

    /**
     * isCancal goes both to the dialog's constructor and to setCancelable, while a touch outside
     * never closes the dialog.
     */
    void showAnnDialog(String title,String annocontent,Boolean isCancal) {
        AnnouncementDiaLog announcementDiaLog ;

        if (TextUtils.isEmptys(annocontent)) {
            announcementDiaLog  = new AnnouncementDiaLog(this, title, "", isCancal);
        } else {
            // Html.fromHtml parses the content as HTML and the string concatenation keeps only its
            // text, so tags are removed and their styling is lost; empty content becomes an empty
            // message.
            announcementDiaLog  = new AnnouncementDiaLog(this, title, Html.fromHtml(annocontent) + "", isCancal);
        }

        announcementDiaLog.setCanceledOnTouchOutside(false);
        announcementDiaLog.setCancelable(isCancal);
        announcementDiaLog.show();
    }

    /**
     * 切换登录方式
     *
     * @param isPhoneLogin 返回 手机登录 or 账号登录
     */
    private void switchLoginType(boolean isPhoneLogin) {
        // mLoginType is what the login button reads to choose which inputs to check and which
        // request to send; only one of the two forms is visible at a time.
        mLoginType = isPhoneLogin ? PHONE_LOGIN : ACCOUNT_LOGIN;
        mPhoneLoginLayout.setVisibility(isPhoneLogin ? View.VISIBLE : View.GONE);
        mAccountLoginLayout.setVisibility(isPhoneLogin ? View.GONE : View.VISIBLE);
    }

    private void getVerificationCode(long phone) {
        showLoadingDialog();
        // The request carries the phone number together with the UTF-8 MD5 hash of the number
        // followed by a fixed suffix.
        new LoginService().doVerifyCoad(phone, StrUtil.MD5Encode(phone + "YOUR_SIGN_SALT", "utf-8"), new RxSubscriber<List<String>>(this) {
            @Override
            public void getNext(List<String> s) {
                // If the screen is closing, the callback stops before touching the loading dialog
                // or the code button.
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                // 60 秒倒计时
                countDown();
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                // UserLoginManager decides how to present the error; the countdown is not started,
                // so the code button stays enabled for another try.
                UserLoginManager.getInstance().errorMessageHandle(LoginNewActivity.this, msg);
            }
        });
    }

    /**
     * Disables the code button and ticks once a second: with mCurTime at 59 the label shows 59s,
     * then 58s, down to 1s, and the next tick, about 59 seconds after the start, restores the
     * label, the red background and the enabled state.
     */
    private void countDown() {
        mCurTime = 59;
        mCodeTv.setEnabled(false);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCurTime <= 0) {
                    mCodeTv.setText("获取验证码");
                    mCodeTv.setEnabled(true);
                    mCodeTv.setBackground(getResources().getDrawable(R.drawable.corner_f31343_shape));
                } else {
                    mCodeTv.setText(mCurTime + "s后可重发");
                    // The next tick is queued before the decrement, which does no harm because
                    // both run on the main thread and the tick cannot start until this run
                    // returns.
                    mHandler.postDelayed(this, 1000);
                    mCurTime--;
                    mCodeTv.setBackground(getResources().getDrawable(R.drawable.gray_corner_dp16_shape));
                }
            }
        });
    }

    private void phoneLogin() {
        showLoadingDialog();
        // The phone field text goes through TypeCastUtil.toLong and is sent with the device MAC
        // from UserManager and the code exactly as typed.
        new LoginService().phoneLogin(TypeCastUtil.toLong(mPNumEt.getText().toString()), UserManager.getMac(), mCodeEt.getText().toString(), new RxSubscriber<TygUserBean>(this) {
            @Override
            public void getNext(TygUserBean userModel) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                //保存用户信息到本地
                saveUserInfo(userModel.getTygUserList());
                //标记登录成功
                AppLoginManager.setIsLogin(true);
                //设置shopid
                UserManager.setShopId(userModel.getShopId());
                // Shop id and token are saved before the LoginEvent is posted, so code reacting to
                // the event can already read them.
                UserManager.setUserToken(userModel.getSbljToken());

                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setLogin(true);
                EventBus.getDefault().post(loginEvent);
                finish();
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(LoginNewActivity.this, msg);
            }
        });
    }

    private void accountLogin() {
        showLoadingDialog();
        // Follows the same flow as phoneLogin, except that the account text is converted to a long
        // and the password is sent as its UTF-8 MD5 hash instead of as typed.
        new LoginService().accountLogin(TypeCastUtil.toLong(accountEt.getText().toString()), UserManager.getMac(), StrUtil.MD5Encode(pwdEt.getText().toString(), "utf-8"), new RxSubscriber<TygUserBean>(this) {
            @Override
            public void getNext(TygUserBean userModel) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                //保存用户信息到本地
                saveUserInfo(userModel.getTygUserList());
                //标记登录成功
                AppLoginManager.setIsLogin(true);
                //设置shopid
                UserManager.setShopId(userModel.getShopId());
                UserManager.setUserToken(userModel.getSbljToken());

                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setLogin(true);
                EventBus.getDefault().post(loginEvent);
                finish();
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(LoginNewActivity.this, msg);
            }
        });
    }

    /**
     * 保存用户登录信息到本地
     *
     * @param userModel
     */
    private void saveUserInfo(UserModel userModel) {

        // Authentication is always written, with 0 used when isEmptys reports the value empty, so
        // a previous user's value cannot remain.
        if (!TextUtils.isEmptys(userModel.getAuthentication())) {
            UserManager.setAuthentication(userModel.getAuthentication());
        } else {
            UserManager.setAuthentication(0);
        }

        // The optional fields below are written only when non-empty, so an empty value leaves
        // whatever UserManager already held.
        if (!TextUtils.isEmptys(userModel.getGender())) {
            UserManager.setGender(userModel.getGender());
        }

        if (!TextUtils.isEmptys(userModel.getLogo())) {
            UserManager.setLogo(userModel.getLogo());
        }


        if (!TextUtils.isEmptys(userModel.getPhone())) {
            UserManager.setPhone(userModel.getPhone());
        }

        if (!TextUtils.isEmptys(userModel.getRealName())) {
            UserManager.setRealName(userModel.getRealName());
        }

        if (!TextUtils.isEmptys(userModel.getUserLevel())) {
            UserManager.setUserLevel(userModel.getUserLevel());
        }

        // User id and register active type are written without any emptiness check.
        UserManager.setUserId(userModel.getUserId());

        // The real name is also stored as the user name.
        if (!TextUtils.isEmptys(userModel.getRealName())) {
            UserManager.setuserName(userModel.getRealName());
        }

        UserManager.setRegisterActiveType(userModel.getRegisterActiveType());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);//注册登录成功
        // 0x0CCC is the request code used when opening RegisterNewActivity; the screen closes only
        // on RESULT_OK with a non-null Intent.
        if (requestCode == 0x0CCC && resultCode == RESULT_OK) {
            if (data != null) {
                finish();
            }
        }
    }

    @OnClick({R.id.tv_forget_pwd, R.id.tv_login, R.id.text_register, R.id.tv_get_login_code,
            R.id.view_ip, R.id.img_pwd_visible_invisible, R.id.tv_login_type_account,
            R.id.tv_login_type_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_login_code:
                // An empty phone field stops here with a toast, so no request is sent and no
                // loading dialog appears.
                if (android.text.TextUtils.isEmpty(mPNumEt.getText())) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                getVerificationCode(Long.parseLong(mPNumEt.getText().toString().trim()));
                break;
            case R.id.tv_forget_pwd://忘记密码
                startActivity(MimePassActivity.class);
                break;
            case R.id.tv_login://登录
                // Phone mode needs both the number and the code, and account mode below needs the
                // account and the password; each missing field stops with its own toast before any
                // request is made.
                if (mLoginType == PHONE_LOGIN) {
                    if (android.text.TextUtils.isEmpty(mPNumEt.getText())) {
                        ToastUtils.showToast("请输入手机号");
                        return;
                    }
                    if (android.text.TextUtils.isEmpty(mCodeEt.getText())) {
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }
                    phoneLogin();
                    return;
                }
                if (TextUtils.isEmpty(accountEt.getText())) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(pwdEt.getText())) {
                    ToastUtils.showToast("请输入密码");
                    return;
                }
                accountLogin();
                break;
            case R.id.text_register://注册
                Intent registerIntent = new Intent(this, RegisterNewActivity.class);
                // The request code ties the result back to onActivityResult, which closes this
                // screen after a successful registration.
                startActivityForResult(registerIntent, 0x0CCC);
                break;
            case R.id.view_ip:
                startActivity(new Intent(this, ServiceConnectActivity.class));
                break;
            case R.id.img_pwd_visible_invisible:
                TransformationMethod method = pwdEt.getTransformationMethod();
                // HideReturnsTransformationMethod shows the text in clear, so the check compares
                // against that shared instance: clear text switches to masked, and any other state
                // switches to clear, each with the matching eye icon.
                if (method == HideReturnsTransformationMethod.getInstance()) {
                    pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPwdIsVisible.setImageResource(R.drawable.icon_pwd_invisible);
                } else {
                    pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPwdIsVisible.setImageResource(R.drawable.icon_pwd_visible);
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the password.
                Spannable spanText = pwdEt.getText();
                if (spanText != null) {
                    Selection.setSelection(spanText, spanText.length());
                }
                break;
            case R.id.tv_login_type_account:
                switchLoginType(false);
                break;
            case R.id.tv_login_type_phone:
                switchLoginType(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending countdown tick so it does not run against a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
    }
}
