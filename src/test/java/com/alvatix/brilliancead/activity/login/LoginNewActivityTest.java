package com.alvatix.brilliancead.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvatix.brilliancead.AppHost;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job L1: log in by password on the app's login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginNewActivityTest {

    @Test
    public void passwordLoginStoresTheUser() throws Exception {
        AppHost.backend();
        AppHost.logIn(13800005001L, "pass5001", "");
        assertTrue(AppLoginManager.isLogin());
        assertEquals(Long.valueOf(13800005001L), UserManager.getPhone());
    }
}
