/*
 * Opens the weekly finance report from the money messages and checks the totals it shows. Two bill
 * lines are added straight to the backend state: 200 into the wallet and 30 red packets out. The
 * test opens NewsActivity directly, then the money messages, and clicks the first row. It checks
 * the report's two totals and its title, and waits until the report's note is marked read. bill()
 * builds one bill line for a user.
 */
package com.alvatix.brilliancead.activity.mine.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.NewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import backend.State;

/** The stand-in's weekly finance report among the money messages, opened as its chart screen. */
@RunWith(RobolectricTestRunner.class)
public class FinanceReportActivityTest {

    @Test
    public void weeklyReportShowsTheWeeksMoney() throws Exception {
        AppHost.backend();
        AppHost.logIn(13812010003L, "pass1203", "");
        State state = AppHost.backend().getState();
        State.User user = state.userByPhone(13812010003L);
        // Bill lines as the money paths leave them: 200 into the wallet, 30 red packets out.
        state.bills.add(bill(user, 3, "200.00"));
        // A negative amount marks money going out. The report shows it as 30, without the sign.
        state.bills.add(bill(user, 4, "-30.00"));
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)).setup().get();
        AppHost.run(600);
        // Opens the money messages, where the report is the newest entry.
        news.findViewById(R.id.finance_msg_rel).performClick();
        FinanceMessagesActivity messages = AppHost.follow(FinanceMessagesActivity.class, 2000);
        RecyclerView list = messages.findViewById(R.id.all_messages_rv);
        AppHost.runUntil(() -> list.getAdapter().getItemCount() > 0, 3000);
        // measure(0, 0) passes unspecified specs. The explicit layout bounds that follow still
        // give the list a size, so the holder at position 0 is created.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 0 is the weekly report, the newest note.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        FinanceReportActivity report = AppHost.follow(FinanceReportActivity.class, 2000);
        assertEquals("200", ((TextView) report.findViewById(R.id.tv_wallet_in)).getText().toString());
        assertEquals("30", ((TextView) report.findViewById(R.id.tv_red_out)).getText().toString());
        assertTrue(((TextView) report.findViewById(R.id.tv_week)).getText().toString().endsWith("周报"));
        // Opening the report marks its note read, so the user's last note gets noteState 1. The
        // update comes after the screen opens, so the test polls for it.
        assertTrue(AppHost.runUntil(() -> user.notes.get(user.notes.size() - 1).getIntValue("noteState") == 1, 3000));
    }

    private static JSONObject bill(State.User user, int moneyType, String money) {
        // new JSONObject(true) keeps keys in insertion order.
        return new JSONObject(true).fluentPut("userId", user.userId).fluentPut("moneyType", moneyType)
                .fluentPut("money", new BigDecimal(money)).fluentPut("createTime", System.currentTimeMillis());
    }
}
