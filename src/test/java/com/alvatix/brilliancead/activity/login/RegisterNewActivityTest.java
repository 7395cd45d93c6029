/*
 * Tests registration against AppHost's backend state in four cases: with an inviter, reached from
 * the login screen; with the inviter switch turned off; with an inviter phone that has no account;
 * and the award a new invited user takes on home. Verification codes are read from the backend,
 * and each test checks the inviter link or the balances stored there.
 */
package com.alvatix.brilliancead.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.RedEnvelopesDialog;
import com.alvatix.brilliancead.view.dialog.RegisterDialog;
import com.my.base.commonui.config.AppLoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.State;

/** Register under an inviter, and the register award. */
@RunWith(RobolectricTestRunner.class)
public class RegisterNewActivityTest {
    private State state;

    @Before
    public void backend() throws Exception {
        state = AppHost.backend().getState();
    }

    /**
     * Writes String.valueOf(text), so phone numbers can be passed as long values.
     */
    private static void type(Activity screen, int id, Object text) {
        ((TextView) screen.findViewById(id)).setText(String.valueOf(text));
    }

    @Test
    public void registerUnderAnInviterFromTheLoginScreen() {
        long inviter = 13805000010L;
        long phone = 13805000011L;
        // Logging the inviter in first makes sure that account exists when it is named as inviter.
        AppHost.logIn(inviter, "pass0010", "");
        Activity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        login.findViewById(R.id.text_register).performClick();
        Activity register = AppHost.follow(RegisterNewActivity.class, 1000);

        type(register, R.id.edit_phone, phone);
        register.findViewById(R.id.text_code).performClick();
        assertTrue(AppHost.runUntil(() -> state.phoneCode(phone) != null, 5000));
        type(register, R.id.edit_password, "pass0011");
        type(register, R.id.edit_code, state.phoneCode(phone));
        type(register, R.id.edit_inviter_phone, inviter); // the inviter field shows from the start
        // The register button is enabled only once the form accepts its fields, so the test waits
        // for that.
        assertTrue(AppHost.runUntil(() -> register.findViewById(R.id.btn_register).isEnabled(), 5000));
        register.findViewById(R.id.btn_register).performClick();
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof RegisterDialog, 5000));

        // Confirming the registered dialog finishes the register screen and returns to the login
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(register.isFinishing());
        AppHost.follow(LoginNewActivity.class, 1000);
        // parentUserId is boxed; the cast unboxes it and throws if it is null, so a missing link
        // fails the test.
        assertEquals(state.userByPhone(inviter).userId, (long) state.userByPhone(phone).parentUserId);
    }

    @Test
    public void registerWithoutAnInviter() {
        long phone = 13805000014L;
        Activity register = Robolectric.buildActivity(RegisterNewActivity.class).setup().get();
        type(register, R.id.edit_phone, phone);
        register.findViewById(R.id.text_code).performClick();
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast(register.getString(R.string.verification_code_obtain_success)), 5000));
        type(register, R.id.edit_password, "pass0014");
        type(register, R.id.edit_code, state.phoneCode(phone));
        ((CompoundButton) register.findViewById(R.id.switch_button_open)).setChecked(false);
        assertTrue(AppHost.runUntil(() -> register.findViewById(R.id.btn_register).isEnabled(), 5000));
        register.findViewById(R.id.btn_register).performClick();
        // With no inviter, a prompt appears first, and 继续 goes on with the registration.
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续");
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof RegisterDialog, 5000));
        assertEquals(null, state.userByPhone(phone).parentUserId);
    }

    @Test
    public void unknownInviterShowsTheMessage() {
        Activity register = Robolectric.buildActivity(RegisterNewActivity.class).setup().get();
        type(register, R.id.edit_inviter_phone, 13805000019L);
        // Typing the unknown inviter's phone alone brings the message; register is never pressed.
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("邀请人不存在"), 5000));
    }

    @Test
    public void theNewUserTakesTheRegisterAwardOnHome() {
        long inviter = 13805000012L;
        long phone = 13805000013L;
        AppHost.logIn(inviter, "pass0012", "");
        AppLoginManager.setIsLogin(false); // AppHost.logIn waits for a login only when logged out
        // The third argument gives the inviter's phone, which the inviter's award checked below
        // depends on.
        AppHost.logIn(phone, "pass0013", String.valueOf(inviter));
        AppHost.launch();
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof RedEnvelopesDialog, 5000));

        Dialog award = ShadowDialog.getLatestDialog();
        AppHost.tap(award.getWindow().getDecorView(), "立即领取");
        assertTrue(AppHost.runUntil(() -> !award.isShowing(), 5000));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // assertEquals on BigDecimal also compares scale, unlike the compareTo checks in the other
        // tests, so the balances must be exactly 50 and 20 with no decimal places.
        assertEquals(new BigDecimal(50), state.userByPhone(phone).balance("discountTicket"));
        assertEquals(new BigDecimal(20), state.userByPhone(inviter).balance("discountTicket"));
    }
}
