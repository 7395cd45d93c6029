/*
 * Checks the two web pages the app shows. The invite page is loaded from the backend with the
 * logged-in user's id. Its link opens in the same WebView, and back walks that history instead of
 * closing the screen. The invite button offers an upgrade to a level-0 member. A notice opened
 * from the announcement list is shown through loadDataWithBaseURL with its content. Robolectric's
 * WebView does not fetch pages, so the test fetches them itself over HTTP and feeds history and
 * load progress to the shadow.
 */
package com.alvatix.brilliancead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvatix.brilliancead.AppHost;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.main.HomeActivity;
import com.alvatix.brilliancead.activity.mine.AnnouncementActivity;
import com.alvatix.brilliancead.adapter.AnnoAdapter;
import com.flyco.dialog.widget.NormalDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.State;

/** The home tab's invite entry opens the stand-in's invite page, links and back walk its history; a notice opens as a page. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void invitePageComesFromTheStandInAndBackWalksItsHistory() throws Exception {
        State state = AppHost.backend().getState();
        // The invite URL carries a user id, so a logged-in user is needed.
        AppHost.logIn(13804010001L, "abc12345", null);
        HomeActivity home = (HomeActivity) AppHost.launch().getCurrentActivity();
        home.findViewById(R.id.tv_go_invite).performClick();
        WebActivity web = AppHost.follow(WebActivity.class, 1000);
        assertEquals("邀请有礼", ((TextView) web.findViewById(R.id.txt_title)).getText().toString());

        // The host's WebView part: fetch the page the app loads and report it loaded.
        WebView view = web.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(view);
        String url = shadow.getLastLoadedUrl();
        // The id is read from the backend's state so the expected URL matches whatever id the
        // backend gave.
        long userId = state.userByPhone(13804010001L).userId;
        assertEquals("http://127.0.0.1:" + AppHost.backend().getPort()
                + "/FenXiaoDian/html/InvitePeople_play_app.html?userId=" + userId, url);
        String page = read(url);
        assertTrue(page.contains("邀请人：13804010001"));
        // The shadow keeps no history unless entries are pushed; the back check below needs them.
        shadow.pushEntryToHistory(url);
        // Progress 100 is what a finished load would report to the chrome client.
        shadow.getWebChromeClient().onProgressChanged(view, 100);

        // The user taps the page's link: it opens in this WebView, and back returns to the invite page.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(link.find());
        // The override is called directly, just as the WebView would call it when the link is
        // tapped.
        shadow.getWebViewClient().shouldOverrideUrlLoading(view, link.group(1));
        assertEquals(link.group(1), shadow.getLastLoadedUrl());
        assertTrue(read(link.group(1)).contains("推荐人：13804010001"));
        shadow.pushEntryToHistory(link.group(1));
        // With two entries in history, back has something to go back to, so the activity calls
        // goBack once and keeps running.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());

        // A member (level 0) taps the invite button: the app offers the upgrade first.
        View invite = web.findViewById(R.id.view_invite);
        assertEquals(View.VISIBLE, invite.getVisibility());
        invite.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NormalDialog);
        // The upgrade prompt is located by its text inside the latest dialog's window.
        assertTrue(AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还不是微商，请先开通微商") != null);
    }

    @Test
    public void aNoticeOpensInWebDataActivity() throws Exception {
        AppHost.backend();
        // No screen of the first commit opens the message centre's notices: opened as a plain Intent.
        AnnouncementActivity notices = Robolectric.buildActivity(AnnouncementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnnouncementActivity.class)).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_list_anno);
        AppHost.runUntil(() -> list.getAdapter().getItemCount() > 0, 5000);
        // Spec 0 means UNSPECIFIED with size 0; the layout that follows gives the list real
        // bounds, so row 0 gets created.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        // 10 px inside the first row's top-left corner.
        float x = first.getLeft() + 10, y = first.getTop() + 10;
        // A DOWN at time 0 followed by an UP at 50 ms, at the same point, forms a tap the list's
        // item touch handling sees as a click.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        WebDataActivity web = AppHost.follow(WebDataActivity.class, 1000);
        assertEquals("公告", ((TextView) web.findViewById(R.id.txt_title)).getText().toString());
        String content = ((AnnoAdapter) list.getAdapter()).getData().get(0).getNoticeContent();
        // The notice content must appear inside the HTML handed to loadDataWithBaseURL.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains(content));
    }

    /**
     * Fetches a URL and returns its whole body as UTF-8; the \A delimiter makes the entire stream
     * a single token, and an empty body makes next throw NoSuchElementException.
     */
    public static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
