/*
 * Opens the server switch from the Mine tab, types the backend's own address, applies it and
 * confirms. It then checks that the address, built as an http URL with a trailing slash, is both
 * stored in UserManager and set as HttpConfig.API, and that the screen closes.
 */
package com.alvatix.brilliancead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The debug server choice, reached from Mine, points the app's next requests at it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceConnectActivityTest {

    @Test
    public void typedServerIsStoredAndUsed() throws Exception {
        BackendServer server = AppHost.backend();
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_mime).performClick();
        AppHost.tap(AppHost.showCurrentTab(main).getWindow().getDecorView(), "切换服务器");
        ServiceConnectActivity screen = AppHost.follow(ServiceConnectActivity.class, 1000);

        ((TextView) screen.findViewById(R.id.edit_connect)).setText("127.0.0.1:" + server.getPort());
        // 使用 takes the typed host and port; 确定 then confirms the switch.
        AppHost.tap(screen.getWindow().getDecorView(), "使用");
        AppHost.run(100);
        AppHost.tap(screen.getWindow().getDecorView(), "确定");

        String address = "http://127.0.0.1:" + server.getPort() + "/";
        assertEquals(address, UserManager.getApi());
        assertEquals(address, HttpConfig.API);
        assertTrue(screen.isFinishing());
    }
}
