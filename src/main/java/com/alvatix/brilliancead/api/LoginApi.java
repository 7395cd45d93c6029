/*
 * Declares the Retrofit service for account actions: SMS code sending and checking, password
 * changes and resets, login by code or by password, registration with an optional parent phone,
 * logout, token fetches and the red-packet check and claim. Every method returns an RxJava
 * Observable of RxBaseModel, and the request is only issued on subscription. Several calls pair a
 * phone with a phoneCode field, and the login and registration calls also send a mac value.
 */
package com.alvatix.brilliancead.api;

import com.alvatix.brilliancead.model.TygUserBean;
import com.my.base.commonui.network.RxBaseModel;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginApi {
    //重置密码初始化
    @FormUrlEncoded
    @POST("Juser/resetPwdByPass")
    Observable<RxBaseModel<String>> resetPwdByPass(@Field("userId") long userId,
                                                   @Field("oldPass") String oldPass,
                                                   @Field("newPass") String newPass,
                                                   @Field("payOrLogin") byte payOrLogin);

    //发送重置密码手机号验证码
    @FormUrlEncoded
    @POST("Jshop/sendMessageCode")
    Observable<RxBaseModel<List<String>>> VerifyCoad(@Field("phone") long phone, @Field("token") String token);

    //密码验证码校验
    @FormUrlEncoded
    @POST("Jshop/checkMessageCode")
    Observable<RxBaseModel<String>> ChangePasswordCode(@Field("phone") long phone, @Field("phoneCode") String phoneCode);

    //手机号码修改密码
    @FormUrlEncoded
    @POST("Juser/resetUserPwd")
    Observable<RxBaseModel<String>> ChangePassword(@Field("userId") long userId,
                                                   @Field("phone") long phone,
                                                   @Field("pass") String pass,
                                                   @Field("payOrLogin") int payOrLogin,
                                                   @Field("phoneCode") String phoneCode);

    //忘记登录密码
    @FormUrlEncoded
    @POST("Juser/resetLoginPwd")
    Observable<RxBaseModel<List<String>>> ForgotPassword(@Field("phone") long phone,
                                                         @Field("phoneCode") String phoneCode,
                                                         @Field("userPwd") String userPwd);

    //手机号码登录
    @FormUrlEncoded
    @POST("Juser/userPhoneCodeLogin")
    Observable<RxBaseModel<TygUserBean>> phoneLogin(@Field("phone") long phone, @Field("mac") String mac, @Field("phoneCode") String phoneCode);

    //账号密码登录
    @FormUrlEncoded
    @POST("Juser/userLogin")
    Observable<RxBaseModel<TygUserBean>> accountLogin(@Field("phone") long phone, @Field("mac") String mac, @Field("userPwd") String userPwd);

    //账号密码注册
    @FormUrlEncoded
    @POST("Juser/userRegister")
    Observable<RxBaseModel<TygUserBean>> userRegister(
            @Field("phone") String phone,
            @Field("userPwd") String userPwd,
            @Field("mac") String mac,
            @Field("phoneCode") String phoneCode,
            @Field("parentPhone") String parentPhone,
            @Field("registerSource") int registerSource);


    //登出
    @FormUrlEncoded
    @POST("Juser/userLogout")
    Observable<RxBaseModel<String>> Logout(@Field("userId") long userId);

    //获取 cove token
    @GET("coveToken")
    Observable<RxBaseModel<String>> coveToken();

    //获取 easy token
    @GET("easyToken")
    Observable<RxBaseModel<String>> easyToken();


    /**
     * 检查是否存在此手机号
     */
    @FormUrlEncoded
    @POST("Juser/checkParentPhone")
    Observable<RxBaseModel<String>> checkParentPhone(@Field("parentPhone") String parentPhone);

    //是否领取红包
    @FormUrlEncoded
    @POST("Juser/jRedPackage/appIsGetRedPackage")
    Observable<RxBaseModel<String>> appIsGetRedPackage(@Field("userId") long userId);

    //领取红包
    @FormUrlEncoded
    @POST("Juser/jRedPackage/appRealGetRedPackage")
    Observable<RxBaseModel<String>> appRealGetRedPackage(@Field("userId") long userId, @Field("redPackageTypes") int redPackageTypes);

}
