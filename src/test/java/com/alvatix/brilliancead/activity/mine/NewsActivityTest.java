package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.mine.news.FansMsgActivity;
import com.alvatix.brilliancead.activity.mine.news.OrderMessagesActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** Job M5: from the mine tab's message icon to the lists of the messages the stand-in's other jobs left. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Test
    public void showsOrderAndFansMessages() throws Exception {
        AppHost.backend();
        AppHost.logIn(13812000040L, "pass1240", "");
        AppHost.logIn(13812000041L, "pass1241", "13812000040");
        AppHost.logIn(13812000040L, "pass1240", "");
        State state = AppHost.backend().getState();
        // As an order's change of state leaves it.
        state.note(state.userByPhone(13812000040L), 2, 1, "订单已发货", new JSONObject()
                .fluentPut("orderNumber", 20261214001L).fluentPut("orderState", "已发货").fluentPut("orderId", 1).toJSONString());
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_mime).performClick();
        Activity mine = AppHost.showCurrentTab(main);
        TextView unread = mine.findViewById(R.id.tv_message_count); // the mine tab's own request counts them
        AppHost.runUntil(() -> "2".contentEquals(unread.getText()), 3000);
        assertEquals("2", unread.getText().toString()); // the fan's and the order's message
        AppHost.run(600);
        mine.findViewById(R.id.iv_user_news).performClick();
        NewsActivity news = AppHost.follow(NewsActivity.class, 2000);
        AppHost.run(600);

        news.findViewById(R.id.order_msg_rel).performClick();
        OrderMessagesActivity orders = AppHost.follow(OrderMessagesActivity.class, 2000);
        RecyclerView list = orders.findViewById(R.id.all_messages_rv);
        AppHost.runUntil(() -> list.getAdapter().getItemCount() > 0, 3000);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("订单编号：20261214001", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_order_num)).getText().toString());

        AppHost.run(600);
        news.findViewById(R.id.fans_msg_rel).performClick();
        FansMsgActivity fans = AppHost.follow(FansMsgActivity.class, 2000);
        BaseQuickAdapter<?, ?> fanNotes = (BaseQuickAdapter<?, ?>) ((RecyclerView) fans.findViewById(R.id.all_messages_rv)).getAdapter();
        AppHost.runUntil(() -> fanNotes.getData().size() > 0, 3000);
        assertEquals(1, fanNotes.getData().size());
    }
}
