/*
 * Resets a forgotten login password with a phone code, starting from the login screen's forgot
 * link. The backend records the code it sends, and the test reads it back into the code field.
 * After confirmation the stored login password must be the MD5 of the new one. A fresh login with
 * it must give the client the backend's token for that user. The state field is set in the @Before
 * method so it is ready before each test.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.login.LoginNewActivity;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.utils.StrUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** Forgot the login password, set a new one by a code sent to the phone. */
@RunWith(RobolectricTestRunner.class)
public class MimePassActivityTest {
    /**
     * Set before each test from the running backend.
     */
    private State state;

    @Before
    public void backend() throws Exception {
        state = AppHost.backend().getState();
    }

    @Test
    public void forgottenLoginPasswordIsResetByCodeAndTheNextLoginTakesTheNewOne() {
        long phone = 13805000020L;
        AppHost.logIn(phone, "old0020", "");
        AppLoginManager.setIsLogin(false); // a user who forgot the password is logged out
        Activity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        Activity reset = AppHost.follow(MimePassActivity.class, 1000);

        ((TextView) reset.findViewById(R.id.et_phone)).setText(String.valueOf(phone));
        reset.findViewById(R.id.tv_getcode).performClick();
        // A code exists on the backend only after the screen's request, so it is polled for rather
        // than read at once.
        assertTrue(AppHost.runUntil(() -> state.phoneCode(phone) != null, 5000));
        ((TextView) reset.findViewById(R.id.et_code)).setText(state.phoneCode(phone));
        ((TextView) reset.findViewById(R.id.et_password)).setText("new0020");
        ((TextView) reset.findViewById(R.id.et_password_second)).setText("new0020");
        reset.findViewById(R.id.btn_confirm_the_changes).performClick();
        assertTrue(AppHost.runUntil(reset::isFinishing, 5000));
        assertEquals("设置新密码成功", ShadowToast.getTextOfLatestToast());
        // The backend keeps the MD5 of the password, not its text.
        assertEquals(StrUtil.MD5Encode("new0020", "utf-8"), state.userByPhone(phone).userPwd);

        AppHost.logIn(phone, "new0020", "");
        // Logging in with the new password leaves the client holding the token the backend issued
        // to this user.
        assertEquals(state.userByPhone(phone).token, UserManager.getUserToken());
    }
}
