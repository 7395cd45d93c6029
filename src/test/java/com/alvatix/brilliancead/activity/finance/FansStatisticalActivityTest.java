/*
 * Builds a small referral tree through the backend, logs back in as its root, and walks from the
 * mine tab through the fans screen to the statistics screen. It then compares the rows drawn there
 * with the counts the tree implies. Each logIn with a third argument names the earlier user it
 * registers under, so the order of the calls decides who is a direct fan and who is an indirect
 * one.
 */
package com.alvatix.brilliancead.activity.finance;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.mine.MimeFansOneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The fans statistics reached from 我的粉丝, counted from who registered under whom. */
@RunWith(RobolectricTestRunner.class)
public class FansStatisticalActivityTest {

    @Test
    public void countsDirectAndIndirectFans() throws Exception {
        AppHost.backend();
        AppHost.logIn(13811020010L, "pass0010", "");
        // Two users register under the root and one registers under the root's first fan, so the
        // root has two direct fans and one indirect fan: the 2 and 1 expected at the end.
        AppHost.logIn(13811020011L, "pass0011", "13811020010");
        AppHost.logIn(13811020012L, "pass0012", "13811020011");
        AppHost.logIn(13811020013L, "pass0013", "13811020010");
        // Logging in as the root again, last, makes the root the user whose statistics the screens
        // load.
        AppHost.logIn(13811020010L, "pass0010", "");
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.rl_mime).performClick();
        AppHost.showCurrentTab(main).findViewById(R.id.ll_fans).performClick();
        MimeFansOneActivity fans = AppHost.follow(MimeFansOneActivity.class, 2000);
        fans.findViewById(R.id.txt_right).performClick();
        FansStatisticalActivity screen = AppHost.follow(FansStatisticalActivity.class, 2000);
        RecyclerView list = screen.findViewById(R.id.fans_recycler);
        // Waits until the adapter holds all six rows, then runs 200 ms more so they get laid out,
        // because getChildAt only returns rows that already have views.
        AppHost.runUntil(() -> list.getAdapter().getItemCount() >= 6, 3000);
        AppHost.run(200);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            texts.add(((android.widget.TextView) row.findViewById(R.id.tv_title)).getText() + "="
                    + ((android.widget.TextView) row.findViewById(R.id.tv_num)).getText());
        }
        // Rows are compared in screen order as title=number, so a reordered list fails as well as
        // a wrong count.
        assertEquals(Arrays.asList("直推粉丝=2", "间推粉丝=1", "今日新增=2", "普通会员=2", "微商=0", "渠道商=0"), texts);
    }
}
