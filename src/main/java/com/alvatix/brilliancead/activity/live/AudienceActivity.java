/*
 * Shows a live-room screen with the room id and channel id it was started with. start puts both
 * values into the intent under the keys below, and initData reads them back into two text views.
 */
package com.alvatix.brilliancead.activity.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

/**
 * Stand-in for the NetEase NIM live view host (the audience's live room), which is not rebuilt:
 * shows the room and channel it was opened for and says the live view is not available here.
 */
public class AudienceActivity extends BaseAct {
    private static final String EXTRA_ROOM_ID = "roomId";
    private static final String EXTRA_CID = "cid";

    /**
     * Builds the intent with both extras and starts the activity from the given context.
     */
    public static void start(Context context, String roomId, String cid) {
        Intent intent = new Intent(context, AudienceActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_CID, cid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audience;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "直播间");
        ActionBar.showBack(this);
        ((TextView) findViewById(R.id.tv_room_id)).setText("直播间号：" + getIntent().getStringExtra(EXTRA_ROOM_ID));
        ((TextView) findViewById(R.id.tv_cid)).setText("频道：" + getIntent().getStringExtra(EXTRA_CID));
    }
}
