/*
 * Drives the launched MainActivity under Robolectric against the backend reached through AppHost.
 * The first test waits for the home tab's shop list. It then picks a city in
 * CityListSelectActivity and hands that screen's result back to HomeActivity by hand. The second
 * test seeds a lottery result for a logged-in user and checks the dialogs shown at launch. The
 * @Before method reaches the backend before each test, so it is up before anything logs in or
 * launches.
 */
package com.alvatix.brilliancead.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.view.dialog.LotteryResultDialog;
import com.alvatix.brilliancead.view.RedEnvelopesDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.style.citylist.CityListSelectActivity;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.my.base.commonui.config.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;


/** The home tab's data from the stand-in's catalogue, and the city choice. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    @Test
    public void homeShowsTheCatalogueAndChoosingACityReloadsItsShops() {
        MainActivity main = AppHost.launch();
        // The tabs of MainActivity are activities, and getCurrentActivity gives the one shown at
        // launch, which this cast requires to be the home tab.
        HomeActivity home = (HomeActivity) main.getCurrentActivity();
        BaseQuickAdapter<?, ?> shops = (BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(R.id.rv_base)).getAdapter();
        // Loading is asynchronous, so the count is asserted only after waiting up to 5000 for the
        // first rows to arrive.
        AppHost.runUntil(() -> shops.getData().size() > 0, 5000);
        assertEquals(3, shops.getData().size()); // the Hangzhou shops near the default location

        home.findViewById(R.id.ll_location).performClick();
        Activity cities = AppHost.follow(CityListSelectActivity.class, 1000);
        // The city ListView is found by position, as the second child of the content view's first
        // child, so a layout change in that screen breaks these casts.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) cities.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Every row is scanned. Items that are not CityInfoBean, such as index headers, are
        // skipped by the instanceof check. Every row named 上海市 is clicked.
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof CityInfoBean
                    && ((CityInfoBean) list.getItemAtPosition(i)).getName().equals("上海市")) {
                shadowOf(list).performItemClick(i);
            }
        }
        // Robolectric does not pass a finished activity's result to its caller by itself. The
        // result code and intent set by the city screen are fed to HomeActivity's onActivityResult
        // here.
        shadowOf(home).receiveResult(new Intent(home, CityListSelectActivity.class),
                shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        // This gives the reload a second. The label and UserManager both hold the picked name
        // without its trailing 市.
        AppHost.run(1000);
        assertEquals("上海", ((TextView) home.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("上海", UserManager.getCity());
        assertEquals(3, shops.getData().size()); // reloaded from its first page
    }

    @Test
    public void aUsersLotteryResultAndRedEnvelopeShowOnTheHomeTab() throws Exception {
        // The user logs in first, so it exists in State when its lottery result is added below.
        AppHost.logIn(13806000003L, "abc12345", null);
        // This is a winning result (winState 1) with number 08, which the dialog must show as
        // 中奖号码：08.
        JSONObject result = new JSONObject();
        result.put("winState", 1);
        result.put("winNum", "08");
        result.put("money", 50);
        result.put("lotteryNum", 1);
        AppHost.backend().getState().userByPhone(13806000003L).lotteryResults.add(result);
        // The app is launched only after seeding, so the home tab's first load finds the result.
        // Three seconds lets both dialogs come up.
        AppHost.launch();
        AppHost.run(3000);
        List<Class<?>> shown = new ArrayList<>();
        Dialog prize = null;
        // Several dialogs can be open at once. The loop records every shown dialog's class and
        // keeps the last LotteryResultDialog among them.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown.add(dialog.getClass());
            prize = dialog instanceof LotteryResultDialog ? dialog : prize;
        }
        assertTrue(shown.contains(RedEnvelopesDialog.class)); // the new user's red envelope
        assertTrue(prize != null && prize.isShowing());
        assertTrue(AppHost.withText(prize.getWindow().getDecorView(), "中奖号码：08") != null);
        // Tapping the view labelled 关闭 must close the prize dialog.
        AppHost.tap(prize.getWindow().getDecorView(), "关闭");
        assertFalse(prize.isShowing());
    }
}
