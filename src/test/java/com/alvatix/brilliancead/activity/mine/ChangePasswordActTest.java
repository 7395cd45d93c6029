/*
 * Tests both tabs of ChangePasswordAct against the user stored in the backend. tab builds a new
 * screen on each call and selects the login tab (index 0) or the pay tab (index 1). It then
 * returns the root view of that tab's fragment, found by tag. Stored passwords are compared as
 * StrUtil.MD5Encode output of the expected plain text.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.forgetpwd.ForgetPayPwdActivity;
import com.my.base.commonui.utils.StrUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** Change the login password by the old one; set a forgotten pay password by a code. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActTest {
    private State state;

    @Before
    public void backend() throws Exception {
        state = AppHost.backend().getState();
    }

    /** The screen as MimePersonMessageActivity opens it, and the root view of one of its tabs. */
    private static View tab(String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordAct.class);
        FragmentActivity screen = Robolectric.buildActivity(ChangePasswordAct.class, intent).setup().get();
        ((TabLayout) screen.findViewById(R.id.tab)).getTabAt("pay".equals(tag) ? 1 : 0).select();
        // Lets the tab switch and fragment attach run before the fragment is looked up by its tag.
        AppHost.run(100);
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    @Test
    public void loginPasswordChangesOnlyWithTheRightOldOne() {
        long phone = 13805000030L;
        AppHost.logIn(phone, "old0030", "");
        View login = tab("login");
        // The wrong old password comes first, and the screen must toast 原密码错误.
        type(login, R.id.et_old_login_password, "wrong");
        type(login, R.id.et_password_one, "new0030");
        type(login, R.id.et_password_two, "new0030");
        login.findViewById(R.id.btn_confirm_the_changes).performClick();
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("原密码错误"), 5000));

        // Only the old field is corrected, and both new fields still hold new0030.
        type(login, R.id.et_old_login_password, "old0030");
        login.findViewById(R.id.btn_confirm_the_changes).performClick();
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("修改成功"), 5000));
        // The stored login password is now the MD5 of new0030.
        assertEquals(StrUtil.MD5Encode("new0030", "utf-8"), state.userByPhone(phone).userPwd);
    }

    @Test
    public void forgottenPayPasswordIsSetByACodeSentToTheUsersPhone() {
        long phone = 13805000031L;
        AppHost.logIn(phone, "pass0031", "");
        View pay = tab("pay");
        // The pay tab shows the logged-in user's phone.
        assertEquals(String.valueOf(phone), ((TextView) pay.findViewById(R.id.tv_shop_phone)).getText().toString());
        pay.findViewById(R.id.tv_getcode).performClick();
        // Asking for a code makes the backend record one for this phone. phoneCode returns null
        // until then.
        assertTrue(AppHost.runUntil(() -> state.phoneCode(phone) != null, 5000));

        pay.findViewById(R.id.tv_forget_pwd).performClick();
        Activity forget = AppHost.follow(ForgetPayPwdActivity.class, 1000);
        // ForgetPayPwdActivity asks for a code again. The code typed below is the one State holds
        // after this request.
        forget.findViewById(R.id.btn_get_code).performClick();
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("验证码获取成功"), 5000));
        ((TextView) forget.findViewById(R.id.edit_verification_code)).setText(state.phoneCode(phone));
        ((TextView) forget.findViewById(R.id.edit_new_password)).setText("123456");
        ((TextView) forget.findViewById(R.id.edit_password)).setText("123456");
        forget.findViewById(R.id.submit).performClick();
        // The screen finishing shows the submit went through. The stored pay password is then the
        // MD5 of 123456.
        assertTrue(AppHost.runUntil(forget::isFinishing, 5000));
        assertEquals(StrUtil.MD5Encode("123456", "utf-8"), state.userByPhone(phone).payPwd);
    }
}
