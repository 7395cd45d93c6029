package com.alvatix.brilliancead.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.live.AudienceActivity;
import com.alvatix.brilliancead.model.LiveChannelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.my.base.commonui.config.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job H6: the live channel tab lists the stand-in's live channels and opens one in AudienceActivity. */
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
        main.findViewById(R.id.rl_live).performClick();
        Activity live = AppHost.showCurrentTab(main);
        RecyclerView list = live.findViewById(R.id.recycler);
        BaseQuickAdapter<?, ?> channels = (BaseQuickAdapter<?, ?>) list.getAdapter();
        AppHost.runUntil(() -> channels.getData().size() == 2, 5000);
        assertEquals(2, channels.getData().size()); // the live one first, then the others
        assertEquals("数码新品发布直播", ((LiveChannelBean.ListBean) channels.getData().get(0)).getName());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        AppHost.run(1000);
        list.findViewHolderForAdapterPosition(channels.getHeaderLayoutCount()).itemView.performClick();
        AudienceActivity audience = AppHost.follow(AudienceActivity.class, 5000);
        assertEquals("1001", audience.getIntent().getStringExtra("roomId"));
        assertEquals("ch1001", audience.getIntent().getStringExtra("cid"));
        assertTrue(AppHost.backend().getState().nimTokens.containsKey(String.valueOf(UserManager.getUserId())));
    }
}
