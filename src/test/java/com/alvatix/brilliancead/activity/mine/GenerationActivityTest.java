/*
 * Runs the share-holding screen end to end against the in-process backend. A logged-in user holds
 * 100 holdChainNum shares and has a known pay password, and moves 30 of them. The wallet balances
 * are loaded through FinanceModel first, and then the screen is built directly. The amount is
 * confirmed in a dialog and the pay password is typed. The test then polls the backend State.User
 * record. The record is edited after logging in and before loading, so the edited balance is what
 * the load returns.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.utils.finace.FinanceModel;
import com.alvatix.brilliancead.utils.finace.IObtainFinanceCallBack;
import com.my.base.commonui.utils.StrUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import backend.State;

/** 分红股代持, from the wallet's dividend shares: shares move into those held for the user. */
@RunWith(RobolectricTestRunner.class)
public class GenerationActivityTest {

    @Test
    public void holdsSharesForTheUser() throws Exception {
        AppHost.backend();
        AppHost.logIn(13812010007L, "pass1207", "");
        State.User user = AppHost.backend().getState().userByPhone(13812010007L);
        // The stored pay password is the MD5 of the same digits typed later by typePayPassword, so
        // the entry matches.
        user.payPwd = StrUtil.MD5Encode("123456", "utf-8");
        user.balances.put("holdChainNum", new BigDecimal("100"));
        boolean[] loaded = new boolean[1];
        // The wallet loads the balances before its operations open this screen.
        FinanceModel.getUserMoney(RuntimeEnvironment.getApplication(), new IObtainFinanceCallBack() {
            @Override
            public void success() {
                loaded[0] = true;
            }

            @Override
            public void fail(String msg) {
            }
        });
        // The screen is built only once the success callback has set the flag, so the balance it
        // shows is the loaded one.
        AppHost.runUntil(() -> loaded[0], 3000);
        GenerationActivity hold = Robolectric.buildActivity(GenerationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GenerationActivity.class)).setup().get();
        assertEquals("100", ((TextView) hold.findViewById(R.id.text_generation)).getText().toString());
        ((TextView) hold.findViewById(R.id.edit_num)).setText("30");
        hold.findViewById(R.id.tv_sure).performClick();
        AppHost.run(300);
        // The submit click opens a confirmation dialog, and its 确认提交 button leads on to the pay
        // password entry.
        AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认提交").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHost.typePayPassword("123456");
        // Worked numbers: 100 held and 30 moved, so 30 wait in holdChainWait and 70 remain in
        // holdChainNum.
        assertTrue(AppHost.runUntil(() -> user.balance("holdChainWait").intValue() == 30, 3000));
        assertEquals(70, user.balance("holdChainNum").intValue());
    }
}
