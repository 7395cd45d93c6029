/*
 * Shows a two-button logout confirmation and, on confirm, sends the logout request and resets the
 * local session. NormalTwoDialog builds and shows the dialog. Its right button dismisses it and
 * calls exitApp, which calls LoginService.doLogout with the current user id. Only when that
 * request succeeds does getNext post the logout events and overwrite the cached user fields in
 * UserManager with default values. It then clears MyApp.infoModel and the user finance data, and
 * finishes the activity.
 */
package com.alvatix.brilliancead.view;

import android.app.Activity;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.LoginService;
import com.alvatix.brilliancead.model.eventbus.LogoutMsg;
import com.alvatix.brilliancead.utils.finace.FinanceManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.eventbus.LoginEvent;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class DialogPicker {
    //退出
    public static void NormalTwoDialog(Activity mActivity) {
        final NormalDialog dialog = new NormalDialog(mActivity);
        dialog.style(1)
                .isTitleShow(false)
                .content("是否退出登录？")
                .contentTextSize(14f)
                .btnText(mActivity.getString(R.string.cancel), mActivity.getString(R.string.sure))
                .btnTextColor(mActivity.getResources().getColor(R.color.black), mActivity.getResources().getColor(R.color.red))
                .btnTextSize(14f, 14f);
        dialog.show();

        // Left is cancel and only dismisses. Right is confirm: it dismisses first and then starts
        // the logout request.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        exitApp(mActivity);
                    }
                }
        );
    }

    /**
     * 网络请求：退出登录
     *
     * @param mActivity 逻辑对象Activity
     */
    private static void exitApp(Activity mActivity) {
        // The user id is read when the button is clicked, before any of the resets in getNext run.
        new LoginService().
                doLogout(UserManager.getUserId(), new RxSubscriber<String>(mActivity) {
                    @Override
                    public void getNext(String s) {
                        //1，退出清除缓存
                        EventBus.getDefault().post(new LogoutMsg());
                        //2.发送广播
                        LoginEvent event = new LoginEvent();
                        event.setLogin(false);
                        EventBus.getDefault().post(event);
                        //3.清空用户信息缓存
                        UserManager.setAuthentication(0);//用户实名认证
                        UserManager.setGender(1);//性别
                        UserManager.setLogo("");//头像
                        UserManager.setPhone(Long.parseLong("0"));//手机号
                        UserManager.setNickName("昵称");//昵称
                        UserManager.setUserLevel(0);//用户等级
                        UserManager.setIsLogin(false);//是否登录
                        UserManager.setUserId(0L);//用户ID
                        UserManager.setShopId(0L);//店铺ID
                        UserManager.setUserToken("");//用户token
                        UserManager.setRegisterActiveType(-1);//开店状态
                        UserManager.setGaoDeCity("");//城市
                        UserManager.setGaoDeLat("0");//纬度
                        UserManager.setGaoDeLon("0");//经度
                        MyApp.infoModel = null;
                        FinanceManager.clearUserFinance();
                        // Finishing the passed-in activity comes last, after all shared state has
                        // been reset.
                        mActivity.finish();
                    }

                    @Override
                    public void getError(String msg) {
                        // On failure only a debug log is written. The dialog is already gone and
                        // the cached user data stays as it was.
                        LogUtils.d("GJJ", "退出失败！");
                    }

                });
    }

}
