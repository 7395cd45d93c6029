/*
 * Puts messages on the backend state and follows them from the mine tab's message icon to each
 * category screen and on to what its rows open. The first test creates a new fan, a shipped order
 * and a wallet transfer made directly through MyInfoService. It expects five unread messages and
 * checks the first row of the order, money and fan lists. The second test creates twelve money
 * notes, scrolls to the end of the first page and checks that loading more adds no repeats. row()
 * waits for a list position and lays out the list so that position's view exists, and text() reads
 * a TextView's text.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.mine.news.FansInfoActivity;
import com.alvatix.brilliancead.activity.mine.news.FansMsgActivity;
import com.alvatix.brilliancead.activity.mine.news.FinanceMessagesActivity;
import com.alvatix.brilliancead.activity.mine.news.FinanceOtherDetailActivity;
import com.alvatix.brilliancead.activity.mine.news.OrderMessagesActivity;
import com.alvatix.brilliancead.activity.order.NewOrderDetailActivity;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.news.FinanceOrderFansModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import backend.ExchangePaths;
import backend.State;

/** From the mine tab's message icon to the order, money and fan messages the stand-in left, and what they open. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Test
    public void messagesOpenTheirOrderMoneyAndFan() throws Exception {
        // Sets up the user who receives every message in this test.
        State.User me = AppHost.buyer(13812000040L, "pass1240", "张三");
        // The third argument is the first user's phone. The comment after it marks this login as
        // creating a new fan message for that user.
        AppHost.logIn(13812000041L, "pass1241", "13812000040"); // a new fan
        // Logging the first user in last makes them the app's current user.
        AppHost.logIn(13812000040L, "pass1240", "");
        State state = AppHost.backend().getState();
        JSONObject order;
        synchronized (state) {
            order = state.addOrder(me.userId, 2001, 1, 10);
            ExchangePaths.ship(state, order); // the shop sends the paid order
            me.balances.put("consumerTicket", new BigDecimal("100"));
        }
        MainActivity main = AppHost.launch();
        String[] moved = new String[1];
        // Calls the service directly, not through a screen. The pay password goes as its MD5 hash,
        // and both callbacks store their message so the wait below ends on success or on failure.
        new MyInfoService().userTransfer(2, 4, "0", StrUtil.MD5Encode("123456", "utf-8"), 100, "", new RxSubscriber<String>(main) {
            @Override
            public void getNext(String msg) {
                moved[0] = msg;
            }

            @Override
            public void getError(String error) {
                moved[0] = error;
            }
        }); // red packets to the own wallet: two bill lines
        // The result is not checked here. A failed transfer shows up later as missing money lines.
        AppHost.runUntil(() -> moved[0] != null, 3000);
        main.findViewById(R.id.rl_mime).performClick();
        Activity mine = AppHost.showCurrentTab(main);
        TextView unread = mine.findViewById(R.id.tv_message_count); // the mine tab's own request counts them
        // contentEquals compares with the CharSequence without converting it. A timeout returns
        // quietly, so the assertion below reports the count actually shown.
        AppHost.runUntil(() -> "5".contentEquals(unread.getText()), 3000);
        assertEquals("5", unread.getText().toString()); // fan, order, two money lines and the weekly report
        AppHost.run(600);
        mine.findViewById(R.id.iv_user_news).performClick();
        NewsActivity news = AppHost.follow(NewsActivity.class, 2000);
        AppHost.run(600);

        AppHost.tap(news.getWindow().getDecorView(), "订单消息");
        // row() has already waited for the list and laid it out, so the holder at position 0
        // exists.
        View orderRow = row(AppHost.follow(OrderMessagesActivity.class, 2000), 0);
        assertEquals("订单编号：" + order.getLongValue("orderNumber"), text(orderRow, R.id.tv_order_num));
        assertEquals("待收货", text(orderRow, R.id.tv_order_state));
        orderRow.performClick();
        NewOrderDetailActivity detail = AppHost.follow(NewOrderDetailActivity.class, 2000);
        // The detail screen loads the number after it opens. The wait comes first, and the
        // assertion after it reports the text actually shown if the wait times out.
        AppHost.runUntil(() -> order.getString("orderNumber").equals(text(detail.getWindow().getDecorView(), R.id.tv_order_num)), 3000);
        assertEquals(order.getString("orderNumber"), text(detail.getWindow().getDecorView(), R.id.tv_order_num));

        AppHost.run(600);
        // Taps on the news screen's window, which stays behind the screens opened from it.
        AppHost.tap(news.getWindow().getDecorView(), "财务消息");
        View moneyRow = row(AppHost.follow(FinanceMessagesActivity.class, 2000), 1); // under the newer weekly report
        assertEquals("转账（收入）", text(moneyRow, R.id.tv_business_type));
        moneyRow.performClick();
        FinanceOtherDetailActivity money = AppHost.follow(FinanceOtherDetailActivity.class, 2000);
        // The transfer of 100 less the 5% fee gives 95, shown with one decimal.
        assertEquals("95.0", text(money.getWindow().getDecorView(), R.id.tv_amount)); // less the 5% fee
        assertEquals("钱包", text(money.getWindow().getDecorView(), R.id.tv_pay_type));

        AppHost.run(600);
        AppHost.tap(news.getWindow().getDecorView(), "粉丝消息");
        View fanRow = row(AppHost.follow(FansMsgActivity.class, 2000), 0);
        assertEquals("新粉丝", text(fanRow, R.id.tv_title));
        fanRow.performClick();
        AppHost.follow(FansInfoActivity.class, 2000);
    }

    @Test
    public void moneyMessagesPageOnWithoutRepeats() throws Exception {
        AppHost.backend();
        AppHost.logIn(13812000042L, "pass1242", "");
        State state = AppHost.backend().getState();
        synchronized (state) {
            for (int i = 0; i < 12; i++) { // as twelve bill lines leave them
                // Twelve notes with money 0.00 up to 11.00, each marked completed and with an
                // empty billInfo.
                state.note(state.userByPhone(13812000042L), 1, 2, "钱包变动", new JSONObject().fluentPut("status", "已完成")
                        .fluentPut("money", new BigDecimal(i + ".00")).fluentPut("billInfo", new JSONObject()).toJSONString());
            }
        }
        // Built directly, without navigation, so only these twelve notes feed the list.
        FinanceMessagesActivity messages = Robolectric.buildActivity(FinanceMessagesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinanceMessagesActivity.class)).setup().get();
        // Waits for the first page and lays the list out.
        row(messages, 0);
        RecyclerView list = messages.findViewById(R.id.all_messages_rv);
        // scrollToPosition only takes effect at the next layout, hence the layout call right after
        // it. Reaching the end of the page triggers loading the next one.
        list.scrollToPosition(10); // a user scrolls to the first page's end, which asks for the next
        list.layout(0, 0, 1080, 1920);
        // This wait can only be met if notes repeat. With no repeats it times out after 3000 ms,
        // which gives a duplicated page time to arrive before the counts below.
        AppHost.runUntil(() -> list.getAdapter().getItemCount() > 12, 3000);
        Set<Long> ids = new HashSet<>();
        for (Object note : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((FinanceOrderFansModel) note).getNoteId());
        }
        assertEquals(12, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Twelve distinct note ids and twelve entries together show that no note was added twice.
        assertEquals(12, ids.size());
    }

    /** The row at position of the screen's message list once its first page came. */
    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.all_messages_rv);
        // The wait's result is ignored. A position that never arrives fails below instead.
        AppHost.runUntil(() -> list.getAdapter().getItemCount() > position, 3000);
        // Exact 1080 by 1920 specs give the RecyclerView a size, so layout creates view holders
        // for the rows on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so a
        // position off screen throws here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        // Throws if the id is missing from root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
