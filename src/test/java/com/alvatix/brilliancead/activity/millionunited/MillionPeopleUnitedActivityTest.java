/*
 * Takes one user through a whole draw round. The user joins with 3 seats and then 97, the backend
 * draws a winner, the my-join screens show the outcome, and the bonus is claimed. The user's pay
 * password and tickets are written straight into the backend's State. Balances and the round are
 * read from there after the app's requests change them. The helpers lay views out at 1080 by 1920
 * so RecyclerViews bind rows. pause moves the main looper's clock a second between clicks.
 */
package com.alvatix.brilliancead.activity.millionunited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.my.base.commonui.utils.StrUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import backend.State;

/** Joining the open draw with a count, selling it out, the stand-in's draw and the winner's award. */
@RunWith(RobolectricTestRunner.class)
public class MillionPeopleUnitedActivityTest {

    @Test
    public void joinDrawAndReceiveTheBonus() throws Exception {
        // The property is set before the backend is reached, so the draw that follows the sold-out
        // round uses a delay of 2000.
        System.setProperty("backend.drawDelay", "2000");
        AppHost.backend();
        AppHost.logIn(13812010001L, "pass1201", "");
        State state = AppHost.backend().getState();
        State.User user = state.userByPhone(13812010001L);
        // The pay password is stored as StrUtil's MD5 of 123456, the value typePayPassword enters
        // in join.
        user.payPwd = StrUtil.MD5Encode("123456", "utf-8");
        // There are 100 consumer tickets. Joining 3 leaves 97, and joining the other 97 leaves 0
        // and fills the round.
        user.balances.put("consumerTicket", new BigDecimal("100"));
        // As the Mine tab's notice opens it.
        ActivityController<MillionPeopleUnitedActivity> controller = Robolectric.buildActivity(MillionPeopleUnitedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MillionPeopleUnitedActivity.class)).setup();

        join(controller.get(), 3);
        JoinResultActivity result = AppHost.follow(JoinResultActivity.class, 3000);
        assertEquals("您获得了3个兑奖号，祝您成为万众一星！",
                text(result, R.id.join_result_success_winning_number_count));
        // compareTo is used because BigDecimal.equals also compares scale, so 97 would not equal
        // 97.00.
        assertEquals(0, new BigDecimal("97").compareTo(user.balance("consumerTicket")));
        assertEquals("我本期参与：3人次", text(row(myJoin(0), R.id.fragment_million_my_join_doing_rv),
                R.id.item_million_my_join_doing_period_person_count));

        controller.pause().resume(); // back on the draws, which reload
        join(controller.get(), 97); // the rest of the round's 100 seats
        AppHost.follow(JoinResultActivity.class, 3000);
        // The first stored round is the one joined, and 3 + 97 = 100 seats are now taken.
        JSONObject round = state.drawRounds.get(0);
        assertEquals(100, round.getIntValue("trueNum"));

        // runUntil returns true once the backend has stored a winner, and its 5000 limit covers
        // the 2000 draw delay.
        assertTrue(AppHost.runUntil(() -> round.containsKey("winnerId"), 5000));

        // Position 2 opens the drawn tab, whose first row is this round.
        View won = row(myJoin(2), R.id.fragment_million_my_join_disclosed_rv);
        // The winning number shows zero-padded to two digits, so for example 8 shows as 08.
        assertEquals("中奖号码：" + String.format("%02d", round.getIntValue("winNum")),
                text(won, R.id.item_million_my_join_disclosed_tv_winning_number));
        assertEquals(1, user.lotteryResults.get(0).getIntValue("winState")); // the home screen's prize dialog
        // Each click on these screens follows a second of app clock, because the screens ignore
        // clicks that come too soon after the last one.
        pause();
        won.findViewById(R.id.item_million_my_join_disclosed_tv_see_number).performClick();
        GridView numbers = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_winning_number_gird);
        // The numbers dialog lists all 100 numbers of the round.
        assertEquals(100, numbers.getAdapter().getCount());
        ShadowDialog.getLatestDialog().dismiss();
        pause();
        won.findViewById(R.id.item_million_my_join_disclosed_btn).performClick();
        pause();
        ShadowDialog.getLatestDialog().findViewById(R.id.my_join_receive_bonus_confirm).performClick();
        AppHost.follow(MillionReceiveResultActivity.class, 3000);
        // Claiming takes the balance from 0 to 47.5 consumer tickets.
        assertEquals(0, new BigDecimal("47.5").compareTo(user.balance("consumerTicket")));
    }

    /** Opens the open round's join dialog, sets the count and pays with the pay password. */
    private static void join(MillionPeopleUnitedActivity draws, int count) {
        RecyclerView past = draws.findViewById(R.id.million_people_united_past_rv);
        // Each try lays out the past-rounds list and looks up the phase list again. The wait
        // succeeds only when exactly one round is listed. Its result is not checked, so if the
        // wait fails, the lookups below fail instead.
        AppHost.runUntil(() -> {
            layout(past);
            RecyclerView phases = draws.findViewById(R.id.million_people_united_phase_rv);
            return phases != null && phases.getAdapter() != null && phases.getAdapter().getItemCount() == 1;
        }, 3000);
        RecyclerView phases = draws.findViewById(R.id.million_people_united_phase_rv);
        layout(phases);
        pause();
        // Clicks the join button in the only round's row.
        phases.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_confirm).performClick();
        AppHost.run(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The count dialog starts at one seat, so it takes count − 1 taps to reach count. For
        // example, 3 takes two taps and 97 takes 96.
        for (int i = 1; i < count; i++) {
            dialog.findViewById(R.id.img_add).performClick();
        }
        assertEquals("合计：" + count + "消费券", ((TextView) dialog.findViewById(R.id.text_total)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        pause();
        // The pause above gives the pay password dialog time to open before it is typed into.
        AppHost.typePayPassword("123456");
    }

    /** 我的参与 on the tab of that position (0 open, 2 drawn), as the prize dialog opens it for the drawn tab. */
    private static Activity myJoin(int position) {
        // The my-join screen is built straight from an Intent, with the tab position as its only
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MillionUnitMyJoinActivity.class);
        intent.putExtra("position", position);
        return Robolectric.buildActivity(MillionUnitMyJoinActivity.class, intent).setup().get();
    }

    /** The first row of the list, once it has one. */
    private static View row(Activity activity, int listId) {
        AppHost.runUntil(() -> {
            layout(activity.getWindow().getDecorView()); // the pager makes its pages when laid out
            RecyclerView list = activity.findViewById(listId);
            // The wait succeeds only once the adapter has data, not merely once the list exists.
            return list != null && list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty();
        }, 3000);
        RecyclerView list = activity.findViewById(listId);
        // The list is laid out itself so that position 0 has a view holder. Without that,
        // findViewHolderForAdapterPosition returns null.
        layout(list);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Lets a second of the app's clock pass: its clicks count only after a pause from the last one. */
    private static void pause() {
        // idleFor moves the looper's clock on by one second and runs everything that falls due,
        // including delayed work posted by the last click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void layout(View view) {
        // EXACTLY specs give the view a full 1080 by 1920 size, so lists bind the rows that fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static String text(Object root, int id) {
        // The root may be an Activity or a View. Any other type fails with ClassCastException.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
