/*
 * Tests both login paths against AppHost's backend state. The first test logs in by password
 * through AppHost, then checks that the phone is stored and that the Mine tab shows the user's
 * nickname. The second test shows that a wrong password is refused on the login screen. It then
 * logs in with a phone code read from the backend and checks that the token changed and that the
 * code was used up.
 */
package com.alvatix.brilliancead.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** Log in by password or by a code sent to the phone; Mine then shows the user. */
@RunWith(RobolectricTestRunner.class)
public class LoginNewActivityTest {
    private State state;

    @Before
    public void backend() throws Exception {
        state = AppHost.backend().getState();
    }

    @Test
    public void passwordLoginStoresTheUserAndMineShowsIt() {
        AppHost.logIn(13800005001L, "pass5001", "");
        assertTrue(AppLoginManager.isLogin());
        // The stored phone is compared as a Long, so the expected value is boxed for assertEquals.
        assertEquals(Long.valueOf(13800005001L), UserManager.getPhone());

        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_mime).performClick();
        TextView name = AppHost.showCurrentTab(main).findViewById(R.id.iv_mime_nickname);
        assertTrue(AppHost.runUntil(() -> "用户5001".equals(name.getText().toString()), 5000));
    }

    @Test
    public void wrongPasswordIsRefusedAndThePhoneCodeLogsIn() {
        long phone = 13805000001L;
        AppHost.logIn(phone, "pass0001", "");
        // The token from the first login is kept to show that the code login issues a new one.
        String oldToken = UserManager.getUserToken();
        Activity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText(String.valueOf(phone));
        ((TextView) login.findViewById(R.id.et_pwd)).setText("wrong");
        login.findViewById(R.id.tv_login).performClick();
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("账号或密码错误"), 5000));

        // Switches the screen to the phone-code form; the short run lets it change before its
        // fields are filled.
        login.findViewById(R.id.tv_login_type_phone).performClick();
        AppHost.run(100);
        ((TextView) login.findViewById(R.id.et_pNum)).setText(String.valueOf(phone));
        login.findViewById(R.id.tv_get_login_code).performClick();
        // The code is read from the backend once the request has reached it, instead of being
        // received by the phone.
        assertTrue(AppHost.runUntil(() -> state.phoneCode(phone) != null, 5000));
        ((TextView) login.findViewById(R.id.et_code)).setText(state.phoneCode(phone));
        login.findViewById(R.id.tv_login).performClick();
        // The login screen finishes when login succeeds, so the test waits for that.
        assertTrue(AppHost.runUntil(login::isFinishing, 5000));
        assertEquals(state.userByPhone(phone).token, UserManager.getUserToken());
        assertNotEquals(oldToken, UserManager.getUserToken());
        // The backend drops the code once it has been used, so it cannot log in a second time.
        assertNull(state.phoneCode(phone));
    }
}
