/*
 * Opens UpgradeActivity directly, as MemberLevelActivity would. It waits for the price from the
 * backend and taps the upgrade button. It then confirms the payment dialog and types the pay
 * password into the following dialog. The test checks the success toast, the backend user's level
 * and balance, and the level the app stores in UserManager.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.my.base.commonui.config.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.State;

/** The price from the stand-in; paying it from the wallet raises the user to level 1. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {

    @Test
    public void payingFromTheWalletRaisesTheLevel() throws Exception {
        AppHost.backend();
        AppHost.logIn(13812000060L, "pass1260", "");
        State.User user = AppHost.backend().getState().userByPhone(13812000060L);
        // 150 covers the 100 price with 50 left over.
        user.balances.put("balance", new BigDecimal("150"));
        // As MemberLevelActivity opens it.
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpgradeActivity.class)).setup().get();
        TextView price = upgrade.findViewById(R.id.text_money);
        // Waits for the price request. The assertion after it reports the price actually shown if
        // the wait times out.
        AppHost.runUntil(() -> "100".equals(price.getText().toString()), 3000);
        assertEquals("100", price.getText().toString());
        AppHost.tap(upgrade.getWindow().getDecorView(), "立即升级");
        // Gives the payment dialog time to appear after the tap.
        AppHost.run(1500);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm).performClick();
        AppHost.run(600); // the password dialog takes input only after a pause from the last click
        ViewGroup password = ShadowDialog.getLatestDialog().findViewById(R.id.gpv_normal);
        ((TextView) password.getChildAt(1)).setText("123456");
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("升级成功"), 5000));
        assertEquals(1, user.userLevel);
        // 150 minus the 100 price is 50. compareTo ignores scale.
        assertEquals(0, new BigDecimal("50").compareTo(user.balance("balance")));
        // The app's own stored level must follow the backend's.
        assertEquals(Integer.valueOf(1), UserManager.getUserLevel());
    }
}
