/*
 * Calls LoginService directly, with no screen involved, and checks what comes back through its
 * RxSubscriber callbacks. Each call records its single next value or error in a Result, and await
 * pumps the main looper until that result is done. The test registers with the code the backend
 * state holds for the phone, then logs in with the right and with a wrong password.
 */
package com.alvatix.brilliancead.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.model.TygUserBean;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.network.RxSubscriber;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/** The account calls through the app's own network layer, answered by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginServiceTest {
    private static final long PHONE = 13800001111L;
    private BackendServer server;

    /** What one subscriber received. */
    static class Result<T> {
        /**
         * Set by getNext or by getError; done is set by either, so exactly one of next and error
         * is expected to be filled.
         */
        T next;
        String error;
        boolean done;
    }

    static <T> RxSubscriber<T> subscriber(final Result<T> result) {
        return new RxSubscriber<T>(BaseApplication.mContext) {
            @Override
            public void getNext(T t) {
                result.next = t;
                result.done = true;
            }

            @Override
            public void getError(String error) {
                result.error = error;
                result.done = true;
            }
        };
    }

    /**
     * Up to 1000 rounds of idling the main looper and sleeping 10 ms, about 10 s, so that
     * callbacks posted to the main thread get delivered; it fails if none came.
     */
    static void await(Result<?> result) throws InterruptedException {
        for (int i = 0; i < 1000 && !result.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", result.done);
    }

    @Before
    public void pointAtStandIn() throws Exception {
        server = AppHost.backend();
    }

    @Test
    public void registerThenLogInWithRightAndWrongPassword() throws Exception {
        LoginService service = new LoginService();
        Result<List<String>> code = new Result<>();
        // Asks the backend to send a code; the test then reads that code from the backend state
        // with phoneCode instead of from a message.
        service.doVerifyCoad(PHONE, "token", subscriber(code));
        await(code);
        assertNull(code.error);

        Result<TygUserBean> registered = new Result<>();
        service.userRegister(String.valueOf(PHONE), "secret1", "mac", server.getState().phoneCode(PHONE), "",
                subscriber(registered));
        await(registered);
        assertNull(registered.error);
        assertNotNull(server.getState().userByPhone(PHONE));

        Result<TygUserBean> login = new Result<>();
        service.accountLogin(PHONE, "mac", "secret1", subscriber(login));
        await(login);
        assertNull(login.error);
        assertEquals(Long.valueOf(PHONE), login.next.getTygUserList().getPhone());
        // The token returned must be the one the backend stored for the user when logging in.
        assertEquals(server.getState().userByPhone(PHONE).token, login.next.getSbljToken());

        Result<TygUserBean> wrong = new Result<>();
        service.accountLogin(PHONE, "mac", "wrong", subscriber(wrong));
        await(wrong);
        assertNull(wrong.next);
        // A wrong password arrives through getError carrying the backend's 账号或密码错误 text, and
        // getNext is never called.
        assertTrue(wrong.error, wrong.error.contains("账号或密码错误"));
    }
}
