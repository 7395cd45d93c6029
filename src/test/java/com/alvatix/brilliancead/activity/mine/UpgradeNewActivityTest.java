/*
 * Raises a level-1 user to level 2 on UpgradeNewActivity, built directly as the Mine tab's
 * view_upgrade would open it. The user's level, pay password hash and wallet balance are set on
 * the backend, and the user logs in again. The test picks the tier, waits for its price and opens
 * the level. It then confirms with the pay password and waits for the result dialog, and finally
 * checks level and balance on the backend user.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.my.base.commonui.utils.StrUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.State;

/** A 微商 upgrades to 渠道商 on the Mine tab's upgrade screen, paying the stand-in's price from the preselected wallet. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeNewActivityTest {

    @Test
    public void channelUpgradePaidFromTheWallet() throws Exception {
        AppHost.backend();
        AppHost.logIn(13812010004L, "pass1204", "");
        State.User user = AppHost.backend().getState().userByPhone(13812010004L);
        user.userLevel = 1;
        // Stored as the MD5 hash of "123456", which matches the password typed at confirmation.
        user.payPwd = StrUtil.MD5Encode("123456", "utf-8");
        // 500 covers the 300 price with 200 left over.
        user.balances.put("balance", new BigDecimal("500"));
        AppHost.logIn(13812010004L, "pass1204", ""); // the app learns the level at login
        // As the Mine tab's view_upgrade opens it.
        UpgradeNewActivity upgrade = Robolectric.buildActivity(UpgradeNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpgradeNewActivity.class)).setup().get();
        AppHost.run(600);
        AppHost.tap(upgrade.getWindow().getDecorView(), "渠道商");
        TextView price = upgrade.findViewById(R.id.tv_price);
        // The price arrives after the tier is tapped, so the test polls for it.
        assertTrue(AppHost.runUntil(() -> "300".equals(price.getText().toString()), 3000));
        AppHost.run(600);
        upgrade.findViewById(R.id.tv_open_level).performClick();
        AppHost.run(1000);
        // Presses the dialog's confirm button and enters the pay password.
        AppHost.confirmWithPayPassword(ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm), "123456");
        assertTrue(AppHost.runUntil(() -> {
            // Can be null while the latest dialog is still the payment dialog rather than the
            // result.
            TextView state = ShadowDialog.getLatestDialog().findViewById(R.id.tv_state);
            return state != null && "恭喜您成功开通".equals(state.getText().toString());
        }, 5000));
        assertEquals(2, user.userLevel);
        // 500 minus the 300 price is 200.
        assertEquals(0, new BigDecimal("200").compareTo(user.balance("balance")));
    }
}
