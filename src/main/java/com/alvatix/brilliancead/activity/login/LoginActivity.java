/*
 * Shows a login screen with two modes, account plus password and phone plus SMS code, and an entry
 * to a server-connection screen that only debug builds show. initData sets that entry's
 * visibility, requests an announcement and starts in account mode. onViewClicked, reached through
 * the generated binder, dispatches every tap by view id. Both login paths call LoginService, and
 * on success they store the user, shop id and token through UserManager, mark the app logged in,
 * post a LoginEvent and finish. mLoginType decides which fields the login button checks, and
 * mHandler drives the resend countdown until onDestroy clears it.
 */
package com.alvatix.brilliancead.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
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

public class LoginActivity extends BaseAct {
    @Bind(R.id.et_account)
    EditText accountEt;
    @Bind(R.id.et_pwd)
    EditText pwdEt;

    @Bind(R.id.et_pNum)
    EditText mPNumEt;
    @Bind(R.id.et_code)
    EditText mCodeEt;

    @Bind(R.id.ll_phone_login)
    LinearLayout mPhoneLoginLayout;
    @Bind(R.id.ll_account_login)
    LinearLayout mAccountLoginLayout;
    @Bind(R.id.tv_login_type_phone)
    TextView mLoginTypePhoneTv;
    @Bind(R.id.tv_login_type_account)
    TextView mLoginTypeAccountTv;
    @Bind(R.id.tv_get_login_code)
    TextView mCodeTv;
    @Bind(R.id.view_ip)
    View viewIp;

    /**
     * Values of mLoginType, which only switchLoginType writes. The login button tests for
     * PHONE_LOGIN alone, so any other value falls through to account login.
     */
    private static final int ACCOUNT_LOGIN = 1;
    private static final int PHONE_LOGIN = 0;

    private int mLoginType; // 0 phone login, 1 account login
    /**
     * Seconds left before another code can be requested. Only the countdown runnable reads and
     * decrements it, on the main thread.
     */
    private int mCurTime;
    /**
     * The Handler is created on the activity's thread, so the runnables it posts run on the main
     * thread and may touch views.
     */
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void initData(Bundle saveInstanceState) {
        // Only debug builds can reach the ServiceConnectActivity entry, and GONE also takes it out
        // of the layout.
        if (MyApp.isDebug) {
            viewIp.setVisibility(View.VISIBLE);
        } else {
            viewIp.setVisibility(View.GONE);
        }
        // The announcement request runs in the background, and its errors are ignored, so login
        // stays usable without it.
        AnnountService api = new AnnountService();
        api.doNotice(new RxSubscriber2<AnnoModel>(LoginActivity.this) {
            @Override
            public void getNext(AnnoModel bean) {
                // Only a notice flagged for pop-up with level 1 is shown. Because false is passed,
                // the back key and outside touches cannot close it.
                if (bean.getNoticePopUp() == 1 && bean.getLevel() == 1) {
                    showAnnDialog(bean.getNoticeTitle(), bean.getNoticeContent(), false);
                }
            }

            @Override
            public void getError(String message) {

            }
        });
        switchLoginType(false);
    }

    /**
     * Content given as HTML is rendered through Html.fromHtml and then turned into a plain String
     * by the concatenation, so the text stays but its styling is lost. Empty content becomes "".
     * setCancelable follows isCancal, while outside touches never close the dialog.
     */
    void showAnnDialog(String title, String annocontent, Boolean isCancal) {
        AnnouncementDiaLog diaLog;
        if (TextUtils.isEmptys(annocontent)) {
            diaLog = new AnnouncementDiaLog(LoginActivity.this, title, "", isCancal);
        } else {
            diaLog = new AnnouncementDiaLog(LoginActivity.this, title, "" + Html.fromHtml(annocontent), isCancal);
        }
        diaLog.setCanceledOnTouchOutside(false);
        diaLog.setCancelable(isCancal);
        diaLog.show();
    }

    @OnClick({R.id.text_register,
            R.id.tv_forget_pwd,
            R.id.tv_get_login_code,
            R.id.tv_login,
            R.id.tv_login_type_account,
            R.id.tv_login_type_phone,
            R.id.view_ip
    })
    public void onViewClicked(View view) {
        // Every id listed in @OnClick needs a case here; a click on any other id does nothing.
        switch ((view.getId())) {
            case R.id.view_ip:
                startActivity(new Intent(this, ServiceConnectActivity.class));
                break;
            case R.id.tv_login_type_account:
                //账号登录
                switchLoginType(false);
                break;
            case R.id.tv_login_type_phone:
                //验证码登录
                switchLoginType(true);
                break;
            case R.id.tv_get_login_code:
                // 获取验证码
                if (android.text.TextUtils.isEmpty(mPNumEt.getText())) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                // trim drops surrounding spaces, and the parsed number is what both the request
                // and its signature are built from.
                long phoneNum = Long.parseLong(mPNumEt.getText().toString().trim());
                getVerificationCode(phoneNum);
                break;
            case R.id.tv_login:
                // mLoginType selects which pair of fields must be non-empty before any request is
                // sent; initData makes account mode the default.
                if (mLoginType == PHONE_LOGIN) {
                    // 验证码登录
                    if (android.text.TextUtils.isEmpty(mPNumEt.getText())) {
                        ToastUtils.showToast("请输入手机号");
                        return;
                    }
                    if (android.text.TextUtils.isEmpty(mCodeEt.getText())) {
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }
                    phoneLogin();
                } else {
                    // 账号登录
                    if (TextUtils.isEmpty(accountEt.getText())) {
                        ToastUtils.showToast("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(pwdEt.getText())) {
                        ToastUtils.showToast("请输入密码");
                        return;
                    }
                    accountLogin();
                }
                break;
            case R.id.text_register:
                // 3276 must match the check in onActivityResult, which closes this screen after a
                // successful registration.
                startActivityForResult(new Intent(this, RegisterActivity.class), 3276);
                break;
            case R.id.tv_forget_pwd:
                startActivity(MimePassActivity.class);
                break;
        }
    }

    /**
     * Sets the mode flag and the UI together. The active tab text gets the dark color, the other
     * tab gets the grey one, and only the matching input layout is visible. Example: true sets
     * mLoginType to 0, shows the phone layout and hides the account layout.
     */
    private void switchLoginType(boolean isPhoneLogin) {
        mLoginType = isPhoneLogin ? PHONE_LOGIN : ACCOUNT_LOGIN;
        mLoginTypePhoneTv.setTextColor(ContextCompat.getColor(this, isPhoneLogin ? R.color.black333333 : R.color
                .color_C8C8C8));
        mLoginTypeAccountTv.setTextColor(ContextCompat.getColor(this, isPhoneLogin ? R.color.color_C8C8C8 : R.color
                .black333333));
        mPhoneLoginLayout.setVisibility(isPhoneLogin ? View.VISIBLE : View
                .GONE);
        mAccountLoginLayout.setVisibility(isPhoneLogin ? View.GONE : View
                .VISIBLE);
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode(long phoneNum) {
        // The loading dialog is dismissed in both callbacks, unless the activity is already
        // finishing.
        showLoadingDialog();
        // The request carries the phone number and an MD5 digest, encoded as UTF-8, of the number
        // with a constant string appended.
        new LoginService().doVerifyCoad(phoneNum, StrUtil.MD5Encode(phoneNum + "SIGN_SALT_PLACEHOLDER", "utf-8"),
                new RxSubscriber<List<String>>(this) {
                    @Override
                    public void getNext(List<String> model) {
                        // A response that arrives after finish() skips all UI work, so a closing
                        // screen gets no dialog or view updates.
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button enabled for a retry.
                        countDown();
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        UserLoginManager.getInstance().errorMessageHandle(LoginActivity.this, message);
                    }
                });
    }

    /**
     * 验证码倒计时
     */
    private void countDown() {
        // Trace: the first run shows "59s后可重发", schedules itself one second later and drops
        // mCurTime to 58. The run that sees 1 shows it and drops it to 0, so the next run restores
        // the label and re-enables the button, about 60 seconds after the start. Disabling the
        // view stops further taps from starting a second countdown.
        mCurTime = 59;
        mCodeTv.setEnabled(false);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCurTime <= 0) {
                    mCodeTv.setText("获取验证码");
                    mCodeTv.setEnabled(true);
                    return;
                }

                mCodeTv.setText(mCurTime + "s后可重发");
                // Rescheduling before the decrement is harmless because the runnable cannot run
                // again until this run returns on the same thread.
                mHandler.postDelayed(this, 1000);
                --mCurTime;
            }
        });
    }

    /**
     * 手机号登录
     */
    private void phoneLogin() {
        showLoadingDialog();
        // The request sends the phone number, the MAC value from UserManager and the code exactly
        // as typed.
        new LoginService().phoneLogin(TypeCastUtil.toLong(mPNumEt.getText().toString()), UserManager.getMac(), mCodeEt
                        .getText().toString(),
                new RxSubscriber<TygUserBean>(LoginActivity.this) {
                    @Override
                    public void getNext(TygUserBean model) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        // On success the user fields are stored before the login flag and token.
                        // The LoginEvent is posted before finish(), so listeners learn of the
                        // login while this screen closes.
                        saveUserInfo(model.getTygUserList());
                        AppLoginManager.setIsLogin(true);
                        UserManager.setShopId(model.getShopId());
                        UserManager.setUserToken(model.getSbljToken());
                        LoginEvent le = new LoginEvent();
                        le.setLogin(true);
                        EventBus.getDefault().post(le);
                        finish();
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        UserLoginManager.getInstance().errorMessageHandle(LoginActivity.this, message);
                    }
                });
    }

    /**
     * 账号登录
     */
    private void accountLogin() {
        showLoadingDialog();
        // Only the MD5 digest of the password's UTF-8 text is passed to the service, not the typed
        // password itself.
        new LoginService().accountLogin(TypeCastUtil.toLong(accountEt.getText().toString()),
                UserManager.getMac(),
                StrUtil.MD5Encode(pwdEt.getText().toString(), "utf-8"),
                new RxSubscriber<TygUserBean>(LoginActivity.this) {
                    @Override
                    public void getNext(TygUserBean model) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        // Same success path as phoneLogin: store the user data, mark the app
                        // logged in, save the shop id and token, post a LoginEvent, then close.
                        saveUserInfo(model.getTygUserList());
                        AppLoginManager.setIsLogin(true);
                        UserManager.setShopId(model.getShopId());
                        UserManager.setUserToken(model.getSbljToken());
                        LoginEvent le = new LoginEvent();
                        le.setLogin(true);
                        EventBus.getDefault().post(le);
                        finish();
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        UserLoginManager.getInstance().errorMessageHandle(LoginActivity.this, message);
                    }
                });
    }

    /**
     * Copies the server's user profile into UserManager. Authentication falls back to 0 when
     * empty. Gender, logo, phone, real name and level are written only when non-empty, so
     * otherwise an earlier stored value stays. User id and register type are always written, and
     * the real name is stored a second time as the user name.
     */
    private void saveUserInfo(UserModel model) {
        if (!TextUtils.isEmptys(model.getAuthentication())) {
            UserManager.setAuthentication(model.getAuthentication());
        } else {
            UserManager.setAuthentication(0);
        }
        if (!TextUtils.isEmptys(model.getGender())) {
            UserManager.setGender(model.getGender());
        }
        if (!TextUtils.isEmptys(model.getLogo())) {
            UserManager.setLogo(model.getLogo());
        }
        if (!TextUtils.isEmptys(model.getPhone())) {
            UserManager.setPhone(model.getPhone());
        }
        if (!TextUtils.isEmptys(model.getRealName())) {
            UserManager.setRealName(model.getRealName());
        }
        if (!TextUtils.isEmptys(model.getUserLevel())) {
            UserManager.setUserLevel(model.getUserLevel());
        }
        UserManager.setUserId(model.getUserId());
        if (!TextUtils.isEmptys(model.getRealName())) {
            UserManager.setuserName(model.getRealName());
        }
        UserManager.setRegisterActiveType(model.getRegisterActiveType());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from RegisterActivity that carries result data closes this
        // screen. A cancelled or data-less result keeps it open for login.
        if (requestCode == 3276) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                finish();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending countdown runnable so it cannot update mCodeTv after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
