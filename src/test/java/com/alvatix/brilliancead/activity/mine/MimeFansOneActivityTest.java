/*
 * Lists the users registered under the logged-in one and searches them by phone. Two users log in
 * with the first user's phone as their third argument, and then the first user logs in again so
 * the session is theirs. The mine tab's fan count is awaited before the list screen opens. Search
 * results go to a separate RecyclerView from the full list.
 */
package com.alvatix.brilliancead.activity.mine;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.model.user.FansModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The users registered under the logged-in one, searchable by phone. */
@RunWith(RobolectricTestRunner.class)
public class MimeFansOneActivityTest {

    @Test
    public void listsAndSearchesTheFans() throws Exception {
        AppHost.backend();
        AppHost.logIn(13812000010L, "pass1210", "");
        // The third argument ties this new user to the first one as a fan; the same holds for the
        // next line.
        AppHost.logIn(13812000011L, "pass1211", "13812000010");
        AppHost.logIn(13812000012L, "pass1212", "13812000010");
        // Logging in again makes the session the user whose fans are listed.
        AppHost.logIn(13812000010L, "pass1210", "");
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_mime).performClick();
        android.app.Activity mine = AppHost.showCurrentTab(main);
        TextView count = mine.findViewById(R.id.text_fans); // the mine tab's own request counts them
        AppHost.runUntil(() -> "2".contentEquals(count.getText()), 3000);
        AppHost.run(600);
        mine.findViewById(R.id.ll_fans).performClick();
        MimeFansOneActivity fans = AppHost.follow(MimeFansOneActivity.class, 2000);
        RecyclerView list = fans.findViewById(R.id.rv_list_fans);
        // The list is filled by the screen's own request, so its count is polled.
        AppHost.runUntil(() -> list.getAdapter().getItemCount() >= 2, 3000);

        assertEquals("我的粉丝（2）", ((TextView) fans.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        // The box is clicked before typing, as a user would; the text is a fragment of one fan's
        // phone.
        fans.findViewById(R.id.edit_search).performClick();
        ((TextView) fans.findViewById(R.id.edit_search)).setText("0011");
        RecyclerView found = fans.findViewById(R.id.search_result_rv);
        // Time for the search to run; 0011 appears in only one of the two fans' phones.
        AppHost.run(2000);
        BaseQuickAdapter<?, ?> result = (BaseQuickAdapter<?, ?>) found.getAdapter();
        assertEquals(1, result.getData().size());
        assertEquals(13812000011L, ((FansModel) result.getData().get(0)).getPhone());
    }
}
