/*
 * Launches the app and checks that it opens on the home tab, then clicks each bottom tab in turn
 * and checks the type of the activity the tab shows. The order tab is clicked last: with no user
 * logged in it still selects tab4, and it also starts the login screen.
 */
package com.alvatix.brilliancead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.login.LoginNewActivity;
import com.alvatix.brilliancead.activity.main.HomeActivity;
import com.alvatix.brilliancead.activity.main.LiveChannelActivity;
import com.alvatix.brilliancead.activity.main.MineActivity;
import com.alvatix.brilliancead.activity.main.ShoppingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launch to the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    @Test
    public void launchOpensTheTabsAndOrderAsksALoggedOutUserToLogIn() {
        MainActivity main = AppHost.launch();
        assertTrue(main.getCurrentActivity() instanceof HomeActivity);

        main.findViewById(R.id.rl_shopping).performClick();
        // showCurrentTab returns the activity that the newly selected tab hosts, and its type is
        // checked.
        assertTrue(AppHost.showCurrentTab(main) instanceof ShoppingActivity);
        main.findViewById(R.id.rl_live).performClick();
        assertTrue(AppHost.showCurrentTab(main) instanceof LiveChannelActivity);
        main.findViewById(R.id.rl_mime).performClick();
        assertTrue(AppHost.showCurrentTab(main) instanceof MineActivity);

        main.findViewById(R.id.rl_order).performClick();
        // The tab switches even though the user is logged out.
        assertEquals("tab4", main.getTabHost().getCurrentTabTag());
        assertNotNull(AppHost.follow(LoginNewActivity.class, 1000));
    }
}
