/*
 * Gives callers one-line access to the account endpoints: password or SMS-code login, logout,
 * verification codes, password recovery and change, registration, referrer lookup and red-package
 * queries. Each method forwards its arguments to the matching LoginApi call, passes the resulting
 * stream through RxDisposeData.handleResult(), and subscribes the caller's RxSubscriber. The
 * methods return nothing, so the outcome reaches the caller only through that subscriber. The only
 * shared state is the LoginApi proxy built once in the constructor.
 */
package com.alvatix.brilliancead.api.service;

import com.alvatix.brilliancead.api.LoginApi;
import com.alvatix.brilliancead.model.TygUserBean;
import com.my.base.commonui.network.RxDisposeData;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.util.List;

public class LoginService {
    /**
     * Every method goes through this one proxy; it is assigned only in the constructor.
     */
    private LoginApi loginApi;

    public LoginService() {
        // The proxy comes from the RxHttpUtils singleton when this service is constructed, not on
        // each call.
        loginApi = RxHttpUtils.getInstance().getService(LoginApi.class);
    }

    /**
     * 用户登录
     */
    public void accountLogin(long phone, String mac, String userPwd, RxSubscriber<TygUserBean> subscriber) {
        // Subscribing is the last step and the method returns right away; the TygUserBean arrives
        // later through subscriber.
        loginApi.accountLogin(phone, mac, userPwd)
                .compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Same flow as accountLogin, but sends the SMS code in place of a password; phone is a long,
     * so a leading zero or plus sign cannot be carried.
     */
    public void phoneLogin(long phone, String mac, String code, RxSubscriber<TygUserBean> subscriber) {
        loginApi.phoneLogin(phone, mac, code)
                .compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    /**
     * 退出登録
     */
    public void doLogout(long userId, RxSubscriber<String> subscriber) {
        loginApi.Logout(userId)
                .compose(RxDisposeData.handleResult())
                .subscribe(subscriber);

    }

    /**
     * 获取验证码
     */
    public void doVerifyCoad(long phone, String token, RxSubscriber<List<String>> subscriber) {
        loginApi.VerifyCoad(phone, token)
                .compose(RxDisposeData.handleResult())
                .subscribe(subscriber);

    }

    /**
     * 忘记密码
     */
    public void doForgotPassword(long phone, String phoneCode, String userPwd, RxSubscriber<List<String>> subscriber) {
        loginApi.ForgotPassword(phone, phoneCode, userPwd)
                .compose(RxDisposeData.handleResult())
                .subscribe(subscriber);

    }

    /**
     * 修改密碼 设置新密码
     */
    public void doChangePassword(long userId, long phone, String userPwd, int payOrLogin, String phoneCode, RxSubscriber<String> subscriber) {
        loginApi.ChangePassword(userId, phone, userPwd, payOrLogin, phoneCode)
                .compose(RxDisposeData.handleResult())
                .subscribe(subscriber);

    }

    /**
     * 密码重置
     */
    public void resetPwdByPass(long userId, String oldPass, String newPass, byte payOrLogin, RxSubscriber<String> subscriber) {
        // payOrLogin is a byte here, while doChangePassword takes an int under the same name.
        loginApi.resetPwdByPass(userId, oldPass, newPass, payOrLogin)
                .compose(RxDisposeData.handleResult())
                .subscribe(subscriber);

    }

    /**
     * 修改密码验证码
     */
    public void doChangePasswordCode(long phone, String phoneCode, RxSubscriber<String> subscriber) {
        loginApi.ChangePasswordCode(phone, phoneCode)
                .compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Takes no input; the token string comes only from the server response handed to subscriber.
     */
    public void easyToken(RxSubscriber<String> subscriber) {
        loginApi.easyToken()
                .compose(RxDisposeData.handleResult())
                .subscribe(subscriber);

    }

    /**
     * redPackageTypes is passed through without any range check here.
     */
    public void appRealGetRedPackage(long userId, int redPackageTypes, RxSubscriber<String> subscriber) {
        loginApi.appRealGetRedPackage(userId, redPackageTypes)
                .compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    public void appIsGetRedPackage(long userId, RxSubscriber<String> subscriber) {
        loginApi.appIsGetRedPackage(userId)
                .compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }

    /**
     * 用户注册接口
     */
    public void userRegister(String phone, String userPwd, String mac, String phoneCode, String parentPhone, RxSubscriber<TygUserBean> subscriber) {
        // The trailing 1 is fixed, so callers cannot vary that argument. phone is a String here,
        // unlike the long used by the login calls.
        loginApi.userRegister(phone, userPwd, mac, phoneCode, parentPhone, 1)
                .compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }
    /**
     * 推荐人匹配
     */
    public void checkParentPhone(String parentPhone, RxSubscriber<String> subscriber){
        // parentPhone is sent as given, with no null or empty check, so those cases are left to
        // the server's response.
        loginApi.checkParentPhone(parentPhone)
                .compose(RxDisposeData.handleResult())
                .subscribe(subscriber);
    }
}
