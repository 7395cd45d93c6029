/*
 * Turns error text into user feedback through one shared instance. Text matching the codes 4004 or
 * 4006, or the matching Chinese phrases, sets the login flag to false and raises a modal dialog
 * whose button opens the login screen. Other text containing "msg" is parsed as JSON and its msg
 * is shown as a toast, and the rest is toasted as it is. The dialog is cached between calls until
 * its button is pressed.
 */
package com.alvatix.brilliancead.model.user;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.dialog.MyAlertDialog;
import com.my.base.commonui.network.RxBaseModel;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.ToastUtils;

/*********************************************************
 * 用户登录管理类
 **********************************************************
 */
public class UserLoginManager {


    /**
     * Created when the class loads, so getInstance just returns this one object.
     */
    private static final UserLoginManager INSTANCE = new UserLoginManager();

    private MyAlertDialog mAlertDialog;
    /** The activity mAlertDialog was built on; both are cleared when its button is pressed. */
    private Activity mDialogActivity;


    private UserLoginManager() {
    }

    public static UserLoginManager getInstance() {
        return INSTANCE;
    }


    public void errorMessageHandle(Activity activity, String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            return;
        }
        // These are substring matches and 4004 is tested first, so text that contains both codes
        // gets the first message.
        if (errorMsg.contains("4004") || errorMsg.contains("该账号还未登录")) {
            String message = activity.getString(R.string.crowding_in_tips_txt2);
            showLogoutDialog(activity, message);
        } else if (errorMsg.contains("4006") || errorMsg.contains("该账号已在其他设备登录")) {
            String message = activity.getString(R.string.crowding_in_tips_txt);
            showLogoutDialog(activity, message);
        } else {
            // On success errorMsg is replaced, so the log below shows the extracted msg rather
            // than the raw JSON; if parsing throws, no toast appears and the raw text is logged.
            if (errorMsg.contains("msg")) {
                try {
                    RxBaseModel baseModel = JSON.parseObject(errorMsg, RxBaseModel.class);
                    errorMsg = baseModel.getMsg();
                    ToastUtils.showToast( errorMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showToast(errorMsg);
            }
        }
        LogUtils.d("errorMessageHandle--+--errorMsg", errorMsg);
    }

    private void showLogoutDialog(Activity activity, String  message) {
        AppLoginManager.setIsLogin(false);
        // The dialog is built once per activity and kept until its button is pressed, so failed
        // requests that arrive together show one dialog; each call shows its own message.
        if (mAlertDialog == null || mDialogActivity != activity) {
            mDialogActivity = activity;
            mAlertDialog = new MyAlertDialog(activity);
            mAlertDialog.builder()
                    .setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.sure), true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The cache is cleared only if it still belongs to this activity, so
                            // pressing an older dialog does not drop a newer one built on another
                            // activity.
                            if (mDialogActivity == activity) {
                                mAlertDialog = null;
                                mDialogActivity = null;
                            }
                            ActivityJumpUtils.gotoLoginActivity(activity);
                        }
                    });
        }
        mAlertDialog.setMsg(message);
        mAlertDialog.show();

    }
}
