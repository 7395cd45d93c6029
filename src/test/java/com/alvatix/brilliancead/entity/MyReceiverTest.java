/*
 * Checks that a message broadcast with the JPush receive action and the app's category resolves to
 * exactly one receiver, MyReceiver.
 */
package com.alvatix.brilliancead.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** A push message broadcast to the app reaches its declared receiver. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Test
    public void pushMessageReachesMyReceiver() {
        Intent message = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory("com.alvatix.brilliancead").putExtra("message", "新订单");
        List<BroadcastReceiver> receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(message);
        assertEquals(1, receivers.size());
        assertTrue(receivers.get(0) instanceof MyReceiver);
        // The broadcast is then sent; nothing is asserted after it.
        RuntimeEnvironment.getApplication().sendBroadcast(message);
    }
}
