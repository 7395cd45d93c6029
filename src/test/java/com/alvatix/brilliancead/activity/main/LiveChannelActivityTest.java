/*
 * Takes a logged-in user between the live and home tabs of MainActivity and checks both ways into
 * AudienceActivity. In the middle, the test drives the main looper by hand. It lets the app's
 * network answers arrive one at a time, and it holds the backend's State lock while the main
 * thread runs. This way a red envelope claim lands between the IM account lookup and the screen
 * reading its answer. awaitAnswer waits for queued work without idling the looper, so nothing runs
 * early.
 */
package com.alvatix.brilliancead.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.live.AudienceActivity;
import com.alvatix.brilliancead.model.LiveChannelBean;
import com.alvatix.brilliancead.view.RedEnvelopesDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.my.base.commonui.config.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The live channel tab lists the stand-in's live channels; the home tab's live preview opens
 * the live one in AudienceActivity, its IM account made on the way, while the tab's own requests
 * are answered, and the live channel tab opens it too.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChannelActivityTest {

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    @Test
    public void openingALiveChannelLogsInToImAndOpensItsRoom() throws Exception {
        AppHost.logIn(13806000002L, "abc12345", null);
        MainActivity main = AppHost.launch();
        HomeActivity home = (HomeActivity) main.getCurrentActivity();
        // The tab buttons live on MainActivity. showCurrentTab returns the tab activity that is
        // then shown.
        main.findViewById(R.id.rl_live).performClick();
        Activity live = AppHost.showCurrentTab(main);
        RecyclerView list = live.findViewById(R.id.recycler);
        BaseQuickAdapter<?, ?> channels = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The wait is for exactly two channels, so a partial or larger list fails the assert
        // below.
        AppHost.runUntil(() -> channels.getData().size() == 2, 5000);
        assertEquals(2, channels.getData().size()); // the live one first, then the others
        assertEquals("数码新品发布直播", ((LiveChannelBean.ListBean) channels.getData().get(0)).getName());

        main.findViewById(R.id.rl_home).performClick();
        AppHost.showCurrentTab(main);
        Dialog envelope = null; // the new user's red envelope, still shown on the home tab
        // This keeps the last RedEnvelopesDialog still showing. If none is showing, envelope stays
        // null and the claim click below cannot run.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            envelope = dialog instanceof RedEnvelopesDialog && dialog.isShowing() ? dialog : envelope;
        }
        // This opens the home tab's live preview. From here on, the main looper runs only where
        // the test idles it.
        home.findViewById(R.id.live_ll).performClick();
        // The screen runs only between the answers, each let in in turn.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs what the click queued, which sends the request for the host's room.
        looper.idle();
        awaitAnswer(looper); // the host's room
        synchronized (AppHost.backend().getState()) { // the stand-in answers once the screen is done
            looper.idle(); // the screen asks for the user's IM account: none yet (414)
        }
        // Waits until the 414 answer is queued, but does not run it, so the envelope claim can be
        // made first.
        awaitAnswer(looper);
        // Before the screen reads that answer the user takes the red envelope. Were codes recorded as the
        // answers arrive, its answer would overwrite the IM account's 414 on record: waits for that.
        envelope.findViewById(R.id.tv_receive).performClick();
        // Polls every millisecond, for up to five seconds, while UserManager still records 414,
        // that is, until the envelope's answer has replaced it. If time runs out, the loop ends
        // without failing.
        for (long end = System.currentTimeMillis() + 5000; "414".equals(UserManager.getCode()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(1);
        }
        // follow must see AudienceActivity start within five seconds, and its intent must carry
        // room 1001 and channel ch1001.
        AudienceActivity audience = AppHost.follow(AudienceActivity.class, 5000);
        assertEquals("1001", audience.getIntent().getStringExtra("roomId"));
        assertEquals("ch1001", audience.getIntent().getStringExtra("cid"));
        // An IM token stored under the user's id shows that the account was created along the way.
        assertTrue(AppHost.backend().getState().nimTokens.containsKey(String.valueOf(UserManager.getUserId())));

        main.findViewById(R.id.rl_live).performClick();
        AppHost.showCurrentTab(main);
        // The list is laid out at 1080 by 1920 so that it creates view holders which can be
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        AppHost.run(1000);
        // The adapter position equal to the header count is the first channel row after any
        // headers, which is position 0 when there is no header.
        list.findViewHolderForAdapterPosition(channels.getHeaderLayoutCount()).itemView.performClick();
        assertEquals("1001", AppHost.follow(AudienceActivity.class, 5000).getIntent().getStringExtra("roomId"));
    }

    /** Waits, without running the main thread, until an answer is queued for it. */
    private static void awaitAnswer(ShadowLooper looper) throws InterruptedException {
        // Polls every millisecond, for up to five seconds, while the looper has nothing queued. On
        // timeout it returns without failing.
        for (long end = System.currentTimeMillis() + 5000; looper.isIdle() && System.currentTimeMillis() < end; ) {
            Thread.sleep(1);
        }
    }
}
