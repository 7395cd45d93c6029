/*
 * Drives the app from the test side under Robolectric. backend() starts a local BackendServer
 * once, points each new application at it and resets static state that Robolectric carries over
 * between tests. run and runUntil advance the paused main looper while real time passes for
 * background work, and the other helpers build on them. follow turns intents the app started into
 * live activities, launch walks the start screens to the main tab screen, and logIn, buyer,
 * buySpec and chooseRegion act as a user would, tapping views found by id or by visible text. The
 * tab activities and the server are kept in static fields, so all calls share them.
 */
package com.alvatix.brilliancead;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.activity.MainActivity;
import com.alvatix.brilliancead.activity.goods.OrderConfirmActivity;
import com.alvatix.brilliancead.activity.login.LoginNewActivity;
import com.alvatix.brilliancead.activity.login.WelcomeActivity;
import com.alvatix.brilliancead.activity.login.WelcomeGuideActivity;
import com.alvatix.brilliancead.api.service.LoginService;
import com.alvatix.brilliancead.model.TygUserBean;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.State;

/**
 * Does the host's part for tests and the start example: runs the backend stand-in, stores the
 * app's debug server setting, starts each activity the app asks Android for, and answers the
 * permission requests as a user who allows them.
 */
public final class AppHost {
    /**
     * Maps a tab tag to the activity built for it, so each tab's activity is created once per
     * launch; launch clears the map.
     */
    private static final Map<String, Activity> TAB_ACTIVITIES = new HashMap<>();
    /**
     * One server for the whole JVM run, shared by every test.
     */
    private static BackendServer server;
    /**
     * The application last set up against the server; comparing identity lets backend() redo the
     * setup only when Robolectric hands out a new application.
     */
    private static Application started;

    private AppHost() {
    }

    /**
     * The backend stand-in (one per test run), with the app started on its debug setting once per
     * test (each test has its own application).
     */
    public static BackendServer backend() throws IOException {
        if (server == null) {
            // The port comes from the backend.port system property, and is 0 when that property is
            // unset.
            server = BackendServer.start(Integer.getInteger("backend.port", 0));
        }
        Application app = RuntimeEnvironment.getApplication();
        if (app != started) {
            started = app;
            // Statics are reset before onCreate runs again, so the new application starts with
            // nothing the previous test left behind.
            freshProcess();
            UserManager.setApi("http://127.0.0.1:" + server.getPort() + "/");
            // The application starts with that setting stored, as after choosing the server.
            app.onCreate();
            RxHttpUtils.resetApi();
        }
        return server;
    }

    /**
     * Robolectric runs every test in one process and keeps its statics: starts them as a new
     * process of the app would (no click remembered, no subscribers of earlier screens).
     */
    private static void freshProcess() {
        try {
            // ButterKnife's debounce is a static flag that a click turns off until a posted
            // runnable turns it back on; if a test ended before that runnable ran, every later
            // click would be ignored.
            setStatic(DebouncingOnClickListener.class, "enabled", true);
            // Restores the no-click-yet value, so the first throttled click of the test is
            // accepted.
            setStatic(Utils.class, "lastClickTime", Long.MIN_VALUE);
            // Dropping the default bus makes getDefault build a new one, with no subscribers left
            // from earlier tests' screens.
            setStatic(EventBus.class, "defaultInstance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MyApp.infoModel = null;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        // The field names must match the library and app classes; a rename makes this throw, and
        // freshProcess turns that into an IllegalStateException.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main thread, its due delayed work included, for about millis of real time. */
    public static void run(long millis) {
        // The condition never holds, so this always spends the full time.
        runUntil(() -> false, millis);
    }

    /** Runs the main thread until the condition holds; false when it didn't within millis (real and app clock). */
    public static boolean runUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        long appStart = SystemClock.uptimeMillis();
        // The loop ends only when both clocks have passed millis: the app clock moves 50 ms per
        // pass, and real time moves by the sleep plus the work done.
        while (System.currentTimeMillis() < end || SystemClock.uptimeMillis() - appStart < millis) {
            // Idling for 50 ms advances the paused main looper's clock and runs the tasks that
            // fall due, delayed posts included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The real-time sleep gives threads off the main looper, such as network calls,
                // time to finish and post back.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of that class and starts it. */
    public static <T extends Activity> T follow(Class<T> type, long millis) {
        Intent[] next = new Intent[1];
        runUntil(() -> {
            Intent i;
            // Started intents of other classes are taken off the queue and dropped while the
            // wanted one is searched for.
            while ((i = nextStarted()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        }, millis);
        if (next[0] == null) {
            throw new AssertionError("the app did not start " + type.getSimpleName());
        }
        // setup() runs create, start, postCreate and resume and makes the activity visible; any
        // permission request made in those steps is answered next.
        T activity = Robolectric.buildActivity(type, next[0]).setup().get();
        grantRequestedPermissions(activity);
        return activity;
    }

    /** Answers the activity's last permission request as a user who allows everything. */
    public static void grantRequestedPermissions(Activity activity) {
        // Only the latest request is answered; earlier requests of the same activity are not.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        // Granting in the shadow application makes later permission checks pass, and the callback
        // then gives the activity the result as if it came from the system dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    /** Opens the app at its launcher and goes through the first-open guide to the main screen. */
    public static MainActivity launch() {
        TAB_ACTIVITIES.clear();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        grantRequestedPermissions(welcome);
        // The first started intent is consumed here; only a guide intent leads into the guide
        // steps.
        Intent guide = nextStarted();
        if (guide != null && WelcomeGuideActivity.class.getName().equals(guide.getComponent().getClassName())) {
            Activity guideScreen = Robolectric.buildActivity(WelcomeGuideActivity.class, guide).setup().get();
            // The user's tap on the guide's last page.
            guideScreen.findViewById(R.id.btn_enter).performClick();
            // Leaving the guide starts the welcome screen again, which is followed so that it can
            // go on to the main screen.
            follow(WelcomeActivity.class, 2000);
        }
        MainActivity main = follow(MainActivity.class, 10000);
        showCurrentTab(main);
        return main;
    }

    /**
     * Android's LocalActivityManager part, which Robolectric's TabHost leaves out: starts the
     * current tab's activity once and shows its window inside the tab content.
     */
    public static Activity showCurrentTab(TabActivity main) {
        TabHost host = main.getTabHost();
        String tag = host.getCurrentTabTag();
        Activity child = TAB_ACTIVITIES.get(tag);
        if (child == null) {
            Intent intent = shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent();
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // The lifecycle runs without visible(), so no window manager holds the decor view
                // and it can be put into the tab content below.
                child = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            TAB_ACTIVITIES.put(tag, child);
        }
        // The shadow then reports this child as the tab screen's current activity.
        shadowOf(main).setCurrentActivity(child);
        FrameLayout content = main.findViewById(android.R.id.tabcontent);
        // Only the current tab's window stays in the frame; a cached child's decor view was
        // detached here earlier, so it can be added again.
        content.removeAllViews();
        View window = child.getWindow().getDecorView();
        window.setVisibility(View.VISIBLE);
        content.addView(window);
        // Lets layout and posted work of the newly shown tab run before returning.
        run(100);
        return child;
    }

    /**
     * A user registered with the stand-in (through the app's register call, as RegisterNewActivity
     * makes it) and logged in on the app's login screen with that phone and password.
     */
    public static void logIn(long phone, String password, String inviterPhone) {
        LoginService service = new LoginService();
        // The password is sent as its UTF-8 MD5 hash, the form the register call takes.
        String hash = StrUtil.MD5Encode(password, "utf-8");
        boolean[] done = new boolean[1];
        // Registration happens only for a phone the server does not know, so calling logIn twice
        // with one phone just logs in again.
        if (server.getState().userByPhone(phone) == null) {
            // Asking for a code first makes the server issue one, and the register call then reads
            // that code straight from the server state instead of from a user.
            service.doVerifyCoad(phone, "token", new RxSubscriber<List<String>>(RuntimeEnvironment.getApplication()) {
                @Override
                public void getNext(List<String> codes) {
                    done[0] = true;
                }

                @Override
                public void getError(String error) {
                    throw new AssertionError(error);
                }
            });
            runUntil(() -> done[0], 5000);
            // Cleared so that the second wait depends on the register callback alone.
            done[0] = false;
            service.userRegister(String.valueOf(phone), hash, "mac", server.getState().phoneCode(phone), inviterPhone,
                    new RxSubscriber<TygUserBean>(RuntimeEnvironment.getApplication()) {
                        @Override
                        public void getNext(TygUserBean user) {
                            done[0] = true;
                        }

                        @Override
                        public void getError(String error) {
                            throw new AssertionError(error);
                        }
                    });
            runUntil(() -> done[0], 5000);
        }
        Activity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        login.findViewById(R.id.tv_login_type_account).performClick();
        run(100); // ButterKnife takes the next click only after the main thread has run
        ((TextView) login.findViewById(R.id.et_account)).setText(String.valueOf(phone));
        ((TextView) login.findViewById(R.id.et_pwd)).setText(password);
        // Clearing the flag first means the wait below sees the login made by this tap, not one
        // left from before.
        AppLoginManager.setIsLogin(false);
        login.findViewById(R.id.tv_login).performClick();
        run(100);
        // Success needs both the login flag and the stored phone to belong to this user within
        // five seconds.
        if (!runUntil(() -> AppLoginManager.isLogin() && Long.valueOf(phone).equals(UserManager.getPhone()), 5000)) {
            throw new AssertionError("login failed");
        }
    }

    /** The texts a user sees on the screen, in layout order. */
    public static void visibleTexts(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree; texts are trimmed and blank ones
        // skipped, and a parent's text comes before its children's.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), out);
            }
        }
    }

    /** The first visible TextView under root whose text is that text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Unlike visibleTexts, the match is exact and untrimmed, and the search returns the first
        // hit depth-first.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps what a user sees labelled with the text: the first clickable view of the visible text and the groups around it. */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        // Climbs to the nearest clickable ancestor, such as a row holding the label; past the root
        // view the parent is not a View, so the climb stops with null.
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to tap labelled " + text);
        }
        view.performClick();
    }

    /** Taps the view after the pause that the app's click guards want, then types the pay password into the dialog it opens. */
    public static void confirmWithPayPassword(View confirm, String digits) {
        // 700 ms is past the 500 ms throttle of Utils.isFastClick and lets ButterKnife's flag come
        // back on; the second wait lets the dialog show.
        run(700);
        confirm.performClick();
        run(700);
        typePayPassword(digits);
    }

    /** Types the six digits into the pay password dialog the app showed last (view/PayDialog). */
    public static void typePayPassword(String digits) {
        ViewGroup[] grid = new ViewGroup[1];
        runUntil(() -> {
            List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
            // Searches the shown dialogs from the newest, stopping at the first one still showing
            // that holds the grid; the digits are then set at once as the text of the grid's
            // second child.
            for (int i = shown.size() - 1; i >= 0 && grid[0] == null; i--) {
                if (shown.get(i).isShowing()) {
                    grid[0] = shown.get(i).findViewById(R.id.gpv_normal);
                }
            }
            return grid[0] != null;
        }, 3000);
        ((TextView) grid[0].getChildAt(1)).setText(digits);
    }

    /** Taps 立即购买 on a goods detail, picks the spec at that position and opens the confirm screen. */
    public static OrderConfirmActivity buySpec(Activity detail, int position) {
        detail.findViewById(R.id.text_buy).performClick();
        // Waits up to five seconds for the newest dialog to hold the spec grid.
        if (!runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.grid_specification) != null, 5000)) {
            throw new AssertionError("no spec dialog");
        }
        Dialog spec = ShadowDialog.getLatestDialog();
        GridView specs = spec.findViewById(R.id.grid_specification);
        // performItemClick needs a row view, so one is made from the adapter, and the position
        // also serves as the row id.
        specs.performItemClick(specs.getAdapter().getView(position, null, specs), position, position);
        spec.findViewById(R.id.btn_confirm).performClick();
        return follow(OrderConfirmActivity.class, 5000);
    }

    /**
     * On a confirm screen whose buyer has no region: confirming asks for one, and the user picks
     * 浙江省 杭州市 西湖区 in the 所属区域 picker and confirms the choice.
     */
    public static void chooseRegion(FragmentActivity confirm) {
        confirm.findViewById(R.id.text_confirm).performClick();
        // The first confirm must end in the region toast; anything else fails the helper.
        if (!runUntil(() -> ShadowToast.showedToast("请选择所属区域"), 5000)) {
            throw new AssertionError("the screen did not ask for a region");
        }
        tap(confirm.getWindow().getDecorView(), "所属区域");
        run(300);
        // The picker is the dialog of the fragment tagged fragment_bottom_dialog, and its list is
        // the third child of the address view.
        Dialog picker = ((DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog")).getDialog();
        ListView rows = (ListView) ((ViewGroup) picker.findViewById(R.id.address)).getChildAt(2);
        for (int level = 0; level < 3; level++) { // 浙江省 杭州市 西湖区
            // Each level waits until the list has rows, taps the first one, then gives the list
            // time to change over.
            runUntil(() -> rows.getAdapter().getCount() > 0, 3000);
            rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
            run(300);
        }
        picker.findViewById(R.id.text_confirm).performClick();
        run(600);
        // The last tap answers 确定 on whichever dialog is newest after the picker's confirm.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /** A logged-in buyer in Hangzhou with the pay password 123456 and one default address of the addressee. */
    public static State.User buyer(long phone, String password, String addressee) throws Exception {
        // Makes sure the server and the app are set up before logging in.
        backend();
        logIn(phone, password, "");
        State state = backend().getState();
        // The user is changed while the state's monitor is held, and the returned object is the
        // live one kept in the state.
        synchronized (state) {
            State.User user = state.userByPhone(phone);
            // Hashed the same way as the login password; the matching plain text is 123456.
            user.payPwd = StrUtil.MD5Encode("123456", "utf-8");
            user.region = new JSONObject().fluentPut("bdRegionId", 330106).fluentPut("cityName", "杭州市");
            user.addresses.clear();
            // The new id comes from the shared counter, so ids stay unique across calls, and the
            // cleared list leaves this as the only address and the default one.
            user.addresses.add(new JSONObject().fluentPut("addressId", ++state.lastAddressId).fluentPut("name", addressee)
                    .fluentPut("phone", phone).fluentPut("regionId", 330106).fluentPut("addressDetail1", "浙江省杭州市西湖区")
                    .fluentPut("addressDetail2", "文三路8号").fluentPut("defaults", 1));
            return user;
        }
    }
}
