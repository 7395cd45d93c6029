/*
 * Lets a logged-in user change the login password. initData shows the stored phone, and onClicks
 * routes the three buttons to input checks, an SMS code request, or the forgotten-password screen.
 * Checked input goes to changePassword, which sends MD5 hashes of the old and new passwords with
 * the user id and closes the host activity on success. Each network callback first checks that the
 * activity is still available, then dismisses the loading dialog before reacting.
 */
package com.alvatix.brilliancead.fragment.changepassword;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.MimePassActivity;
import com.alvatix.brilliancead.api.service.LoginService;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.TimeCount;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

/**
 * 修改登录密码
 */
public class ResetLoginPwdFragment extends BaseFrg {
    @Bind(R.id.tv_shop_phone)
    TextView tv_shop_phone;
    @Bind(R.id.et_qrcode)
    EditText et_qrcode;
    @Bind(R.id.et_old_login_password)
    EditText et_old_login_password;
    @Bind(R.id.et_password_one)
    EditText et_password_one;
    @Bind(R.id.et_password_two)
    EditText et_password_two;
    @Bind(R.id.tv_getcode)
    TextView tv_getcode;

    /**
     * Filled by initData; verifyCode and changePasswordCode parse it with Long.parseLong, so it
     * must hold only digits or those calls throw NumberFormatException.
     */
    String phone;

    private static int TYPE = 0;
    public static ResetLoginPwdFragment newInstance() {
        return new ResetLoginPwdFragment();
    }

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initData() {
        phone = String.valueOf(UserManager.getPhone());
        tv_shop_phone.setText(phone);
    }

    @OnClick({R.id.btn_confirm_the_changes, R.id.tv_getcode, R.id.tv_forget_pwd})
    void onClicks(View view){
        switch (view.getId()) {
            // The checks run in order, and the first failure shows its toast and returns: an empty
            // old password, then a new length outside 4 to 15, then a mismatch between the two new
            // entries. For example, 3 or 16 characters are rejected, while 4 and 15 pass.
            case R.id.btn_confirm_the_changes:
                if (TextUtils.isEmpty(et_old_login_password.getText().toString())){
                    ToastUtils.showToast("请输入原始密码");
                    return;
                }
                if (et_password_one.getText().toString().length()<4||et_password_one.getText().toString().length()>15) {
                    ToastUtils.showToast("请输入4-15位长度的密码！");
                    return;
                }
                // The old password is already known to be non-empty here, so only the equality of
                // the two new entries decides between changePassword and the mismatch toast.
                if (!TextUtils.isEmpty(et_old_login_password.getText().toString())
                        && et_password_two.getText().toString()
                        .equals(et_password_one.getText().toString())) {
                    changePassword();
                } else {
                    ToastUtils.showToast("密码不一致！");
                }
                break;

            case R.id.tv_getcode:
                // TimeCount receives 60000 and 1000 along with the code button, and it is started
                // before the request is sent, whatever the request's outcome.
                new TimeCount(60000, 1000, tv_getcode).start();
                verifyCode(Long.parseLong(phone));
                break;

            case R.id.tv_forget_pwd:
                startActivity(new Intent(getActivity(), MimePassActivity.class));
                break;
        }

    }

   private void verifyCode(final long phone) {
        // The request signature is the MD5 of the phone's decimal digits followed by a fixed
        // suffix, encoded as UTF-8.
        String pwd = StrUtil.MD5Encode(phone+"gcyl0807", "utf-8");
        new LoginService().doVerifyCoad(phone, pwd, new RxSubscriber<List<String>>
                (getActivity()){
            @Override
            public void getNext(List<String> stringList) {
                // A reply may arrive after the activity is gone; returning early skips the dialog
                // dismissal and the toast.
                if (!isActivityAvailable())
                    return;
                dismissLoadingDialog();
                ToastUtils.showToast("短信验证码获取成功");
            }

            @Override
            public void getError(String errorMessage) {
                if (!isActivityAvailable())
                    return;
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), errorMessage);
            }
        });
    }

    private void changePassword() {
        // Both passwords are MD5-hashed as UTF-8 before sending. The trailing byte is 1 here, and
        // it is the only argument that differs from the pay-password fragment's call, which passes
        // 0.
        new LoginService().resetPwdByPass(UserManager.getUserId(), StrUtil.MD5Encode(
                et_old_login_password.getText().toString(), "utf-8"), StrUtil.MD5Encode(
                et_password_one.getText().toString(), "utf-8"), Byte.parseByte("1"), new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String bean) {
                if (!isActivityAvailable())
                    return;
                dismissLoadingDialog();
                ToastUtils.showToast("修改成功");
                // On success the host activity is closed, ending the flow; failures stay on the
                // screen and go to errorMessageHandle.
                getActivity().finish();
            }

            @Override
            public void getError(String errorMessage) {
                if (!isActivityAvailable())
                    return;
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(),errorMessage);
            }
        });
    }
    private void changePasswordCode() {
        // Checks the typed SMS code against the phone number. changePassword runs only when the
        // server accepts the code; a rejected code goes to errorMessageHandle, and no password
        // request is made.
        new LoginService().doChangePasswordCode(Long.parseLong(phone), et_qrcode.getText().toString(), new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(  String bean) {
                if (!isActivityAvailable())
                    return;
                dismissLoadingDialog();
                LogUtils.d("GJJ", "验证码校验成功");
                changePassword();
            }

            @Override
            public void getError(String errorMessage) {
                if (!isActivityAvailable())
                    return;
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(),errorMessage);
            }
        });
    }
}
