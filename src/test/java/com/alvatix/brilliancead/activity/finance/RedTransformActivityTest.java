/*
 * Holds the login, pay password and wallet helpers that the other finance tests call, plus two
 * tests of sending red packets (consumerTicket) to another user. The transfer test makes the payee
 * known first and then logs in as the sender. It funds 300, sees an unknown phone refused, waits
 * for the payee's nickname, fails once on a wrong password, and then sends 120. The helpers are
 * meant to run in order: logIn, then setPayPassword, then openWallet.
 */
package com.alvatix.brilliancead.activity.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.mine.MimeWalletActivity;
import com.alvatix.brilliancead.api.LoginApi;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.utils.StrUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.State;

/** Red packets to another user by phone, from the wallet's 红包 row. */
@RunWith(RobolectricTestRunner.class)
public class RedTransformActivityTest {

    /** AppHost.logIn, waiting until the app holds that user (not the one a test before left logged in). */
    public static void logIn(long phone, String password) {
        // The empty third argument registers the user under no one.
        AppHost.logIn(phone, password, "");
        // The login finishes asynchronously, so the test polls UserManager.getPhone until it holds
        // the new phone and not the previous test's user.
        assertTrue(AppHost.runUntil(() -> Long.valueOf(phone).equals(UserManager.getPhone()), 5000));
    }

    /** Sets the logged-in user's pay password through the stand-in's account path. */
    public static void setPayPassword(State state, long phone, String digits) {
        // Asks for a phone code through VerifyCoad, reads the code the backend recorded for that
        // phone, and sends it to ChangePassword with the MD5 of the digits. Both calls block until
        // their first result. getUserId must already belong to the user logged in by logIn.
        LoginApi api = RxHttpUtils.getInstance().getService(LoginApi.class);
        api.VerifyCoad(phone, "token").toBlocking().first();
        String code = state.phoneCode(phone);
        // A code other than "200" means the backend refused the change, and the test fails here
        // instead of later at the password prompt.
        assertEquals("200", String.valueOf(api.ChangePassword(UserManager.getUserId(), phone, StrUtil.MD5Encode(digits, "utf-8"), 0, code)
                .toBlocking().first().getCode()));
    }

    /** Opens the wallet from the mine tab as a user does. */
    public static MimeWalletActivity openWallet() {
        // The mine tab must be showing before text_into_wallet can be found in its view.
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_mime).performClick();
        AppHost.showCurrentTab(main).findViewById(R.id.text_into_wallet).performClick();
        return AppHost.follow(MimeWalletActivity.class, 3000);
    }

    @Test
    public void redPacketsGoToAnotherUser() throws Exception {
        State state = AppHost.backend().getState();
        // The payee logs in first so that the backend has the account, and the sender logs in last
        // so that the app holds the sender.
        logIn(13810000012L, "pass0012");
        logIn(13810000011L, "pass0011");
        setPayPassword(state, 13810000011L, "123456");
        State.User me = state.userByPhone(13810000011L);
        State.User payee = state.userByPhone(13810000012L);
        synchronized (state) {
            me.balances.put("consumerTicket", new BigDecimal("300"));
        }
        MimeWalletActivity wallet = openWallet();
        AppHost.runUntil(() -> AppHost.withText(wallet.getWindow().getDecorView(), "300") != null, 5000);
        AppHost.withText(wallet.getWindow().getDecorView(), "转账").performClick();
        RedTransformActivity screen = AppHost.follow(RedTransformActivity.class, 3000);
        screen.findViewById(R.id.rl_type2).performClick();
        ((TextView) screen.findViewById(R.id.tv_payee_phone)).setText("13810000099");
        // The result of runUntil is not checked; the assertEquals on the next line reports a
        // missing toast.
        AppHost.runUntil(() -> "该用户不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000);
        assertEquals("该用户不存在", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.tv_payee_phone)).setText("13810000012");
        TextView name = screen.findViewById(R.id.tv_payee_name);
        assertTrue(AppHost.runUntil(() -> payee.nickName.equals(name.getText().toString()), 3000));
        ((TextView) screen.findViewById(R.id.edit_money)).setText("120");
        // The 600 ms run lets the amount and the payee lookup settle before submit.
        AppHost.run(600);

        screen.findViewById(R.id.tv_submit).performClick();
        AppHost.run(700);
        // Cleared so that 支付密码错误 can only come from 654321.
        ShadowToast.reset();
        AppHost.typePayPassword("654321");
        assertTrue(AppHost.runUntil(() -> "支付密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        AppHost.confirmWithPayPassword(screen.findViewById(R.id.tv_submit), "123456");
        assertTrue(AppHost.runUntil(() -> "转账成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        synchronized (state) {
            // 300 − 120 = 180 stays with the sender and 120 arrives. The sender's −120 bill is the
            // second to last one, with one more bill added after it.
            assertEquals(0, new BigDecimal("180").compareTo(me.balance("consumerTicket")));
            assertEquals(0, new BigDecimal("120").compareTo(payee.balance("consumerTicket")));
            assertEquals(-120, state.bills.get(state.bills.size() - 2).getIntValue("money"));
        }
    }

    @Test
    public void aLonePointIsNoAmount() throws Exception {
        AppHost.backend();
        logIn(13810000013L, "pass0013");
        MimeWalletActivity wallet = openWallet();
        AppHost.runUntil(() -> AppHost.withText(wallet.getWindow().getDecorView(), "转账") != null, 5000);
        AppHost.withText(wallet.getWindow().getDecorView(), "转账").performClick();
        RedTransformActivity screen = AppHost.follow(RedTransformActivity.class, 3000);
        ((TextView) screen.findViewById(R.id.edit_money)).setText(".");
        // Submit is checked straight after the text is set, so the button is expected to be
        // disabled by then.
        assertFalse(screen.findViewById(R.id.tv_submit).isEnabled());
    }
}
