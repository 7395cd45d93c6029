/*
 * Runs a two-step password reset screen. The user first taps to start a code countdown on one
 * panel, then a confirm tap swaps that panel for one where the new password is entered twice.
 * initData creates the countdown timer and success popup that the click handlers use later, so it
 * must run before any tap. The final handler requires both password fields to be filled and
 * identical before it shows the popup under the tapped button.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.window.PassSuccessWindow;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.MyCountDownTimer;
import com.my.base.commonui.utils.SpanUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

/**
 * 密码重置
 */

public class MimePassUptActivity extends BaseAct {

    /**
     * Created in initData and started by onCode; it is driven through tv_code.
     */
    private MyCountDownTimer countDownTimer;
    private PassSuccessWindow passSuccessWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_pass_upt;
    }

    @Bind(R.id.tv_phone)        TextView tv_phone;          //手机号
    @Bind(R.id.et_code)         EditText et_code;           //验证码
    @Bind(R.id.tv_code)         TextView tv_code;           //验证码
    @Bind(R.id.rl_code)         RelativeLayout rl_code;     //验证码
    @Bind(R.id.et_pwd)          EditText et_pwd;            //密码
    @Bind(R.id.et_sure_pwd)     EditText et_sure_pwd;       //确认密码
    @Bind(R.id.ll_pass)         LinearLayout ll_pass;       //确认密码

    @Override
    public void requestData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitleBgColor(this, getResources().getColor(R.color.black));
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "密码重置");

        // 1000 * 60 gives a 60,000 ms total with 1,000 ms ticks, which is 60 ticks.
        countDownTimer = new MyCountDownTimer(1000 * 60, 1000, tv_code);
        passSuccessWindow = new PassSuccessWindow(this);

        // appendLine ends the prompt with a line break, so the phone number appears on its own
        // line. Both parts use size 14, with the number in the red color and the prompt in the
        // dark gray.
        tv_phone.setText(new SpanUtils().appendLine("验证码将发至已绑定手机号")
                .setFontSize(14, true)
                .setForegroundColor(getResources().getColor(R.color.black333333))
                .append("13800000000")
                .setFontSize(14, true)
                .setForegroundColor(getResources().getColor(R.color.redFB4A4A))
                .create());

        passSuccessWindow.setOnSuccessListener(new PassSuccessWindow.setOnSuccessListener() {
            @Override
            public void onSure() {
            }
        });
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_code)
    public void onCode() {
        countDownTimer.start();
    }

    /**
     * 确认修改
     */
    @OnClick(R.id.tv_code_sure)
    public void onSurePass() {
        // Hides the code row and shows the two password inputs, moving the user to the second
        // step.
        rl_code.setVisibility(View.GONE);
        ll_pass.setVisibility(View.VISIBLE);
    }

    /**
     * 密码修改成功
     */
    @OnClick(R.id.tv_pass_sure)
    public void onPassSuccess(View view) {
        // Checks run in a fixed order and stop at the first failure. If both fields are empty,
        // only the prompt to set a password is shown.
        if (TextUtils.isEmpty(et_pwd.getText().toString())) {
            ToastUtils.showToast("请先设置密码");
            return;
        }

        if (TextUtils.isEmpty(et_sure_pwd.getText().toString())) {
            ToastUtils.showToast("请先确认密码");
            return;
        }

        // The comparison is exact and untrimmed, so "abc123" and "abc123 " count as different.
        if (!et_pwd.getText().toString().equals(et_sure_pwd.getText().toString())) {
            ToastUtils.showToast("密码不一致");
            return;
        }


        // The popup anchors on the tapped tv_pass_sure with no offset, sits at bottom gravity,
        // dims the screen behind it, and bounces in from the top and slides out downward.
        passSuccessWindow.anchorView(view)
                .offset(0, 0)
                .gravity(Gravity.BOTTOM)
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
                .dimEnabled(true)
                .show();
    }
}
