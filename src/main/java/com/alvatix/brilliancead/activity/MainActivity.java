/*
 * Hosts five child screens in a tab container and drives its own bottom bar. Each bar row switches
 * the tab by tag, after initColor has reset all five entries, and then repaints its own icon and
 * label as selected. The same switch-and-highlight steps run when EventBus delivers a
 * live-channel, order-list or shop message, so other screens can move the bar. On start it checks
 * for an app update and fetches an announcement, which may open a dialog only once per notice id.
 * A back press shows an exit hint and is consumed, unless it follows the previous hinted press
 * within one second.
 */
package com.alvatix.brilliancead.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.goods.ThreeAreasActivity;
import com.alvatix.brilliancead.activity.main.HomeActivity;
import com.alvatix.brilliancead.activity.main.LiveChannelActivity;
import com.alvatix.brilliancead.activity.main.MineActivity;
import com.alvatix.brilliancead.activity.main.OrderActivity;
import com.alvatix.brilliancead.activity.main.ShoppingActivity;
import com.alvatix.brilliancead.api.service.AnnountService;
import com.alvatix.brilliancead.download.SoftUpgrade;
import com.alvatix.brilliancead.model.AnnoModel;
import com.alvatix.brilliancead.model.msg.ToLiveChannelMsg;
import com.alvatix.brilliancead.model.msg.ToOrderListMsg;
import com.alvatix.brilliancead.model.msg.ToShopMsg;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.view.AnnouncementDiaLog;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber2;
import com.my.base.commonui.utils.ActivityManager;
import com.my.base.commonui.utils.StatusBarUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends TabActivity {
    private TabHost tabHost;
    /**
     * Icons and labels are paired by tab: home is tab0, shopping tab1, live tab2, order tab3 and
     * mine tab4. Every highlight path sets one pair, and initColor sets all five back.
     */
    private ImageView iv_home, iv_shopping, iv_live, iv_order, iv_mime;
    private TextView tv_home, tv_shopping, tv_live, tv_order, tv_mime;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show it.
     */
    private long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus rejects registering the same subscriber twice. The subscriber
        // methods use tabHost and the bar views, which are only assigned further down in this
        // method.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must come before setContentView, because a window feature can no longer be requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        intiView();
        initTabHost();
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    private void initTabHost() {
        tabHost = getTabHost();
        // Each spec's tag is what the click handler and the subscribers pass to
        // setCurrentTabByTag, so renaming a tag means changing every such call.
        tabHost.addTab(tabHost.newTabSpec("tab0").setIndicator("tab0")
                .setContent(new Intent(this, HomeActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("tab1")
                .setContent(new Intent(this, ShoppingActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator("tab2")
                .setContent(new Intent(this, LiveChannelActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("tab3").setIndicator("tab3")
                .setContent(new Intent(this, OrderActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("tab4").setIndicator("tab4")
                .setContent(new Intent(this, MineActivity.class)));
        tabHost.setCurrentTabByTag("tab0");
        SoftUpgrade softUpgrade = SoftUpgrade.getInstance(this);
        // When no upgrade helper can be obtained, only a short toast appears and the update check
        // is skipped.
        if (softUpgrade == null) {
            Toast.makeText(getApplicationContext(),
                    "\u95c1\u544a\u5e17\u7efb\u509e\uff5e\u93b0\u677f\u790c\u95ba\u5d8e\u5259\u5a08\u4f34\u67db\u93c2\u8bf2\u59bd\u6fde\u63d2\u6f61\u5bee\ue104\u5f36\u9368\ue1c5\u6f6c\u95c1\u714e\u7587\u59ab\u52ef\u59b5\u93b4\u72b3\u5afb\u95b5\u5918\u57b3\u7ebe\ufffd",
                    Toast.LENGTH_SHORT).show();
        } else
        {
            // 检查是否需要自动更新
            SoftUpgrade.checkNeedUpdateNeedNotify(this);
        }
        //判断是否有新的公告
        new AnnountService().doNotice(new RxSubscriber2<AnnoModel>(this) {
            @Override
            public void getNext(AnnoModel annoModel) {
                // The popup flag must be 1 for any dialog. Level 0 and level 2 dialogs can be
                // closed with back and level 1 cannot. Level 2 shows only when its id differs from
                // the one last stored by UserManager.setAnnoShow, so each level-2 notice appears
                // once. Any other level shows nothing.
                if (annoModel.getNoticePopUp() == 1) {
                    if (annoModel.getLevel() == 0) {
                        showAnnDialog(annoModel.getNoticeTitle(), annoModel.getNoticeContent(), true);
                    } else if (annoModel.getLevel() == 1) {
                        showAnnDialog(annoModel.getNoticeTitle(), annoModel.getNoticeContent(), false);
                    } else if (annoModel.getLevel() == 2 && !UserManager.getAnnoShow().equals(annoModel.getNoticeId())) {
                        {
                            showAnnDialog(annoModel.getNoticeTitle(), annoModel.getNoticeContent(), true);
                            // Stored after showing, so a later fetch returning the same notice id
                            // skips the dialog.
                            UserManager.setAnnoShow(annoModel.getNoticeId());
                        }
                    }
                }
            }

            // Fetch failures are ignored: no dialog and no retry.
            @Override
            public void getError(String message) {

            }
        });
    }

    /**
     * Empty content gives an empty body. Otherwise the HTML is parsed and turned back into a
     * String, which keeps the text but drops formatting spans. Touching outside never closes the
     * dialog; isCancal alone decides whether back closes it.
     */
    void showAnnDialog(String title, String annocontent, Boolean isCancal) {
        AnnouncementDiaLog annov;
        if (com.my.base.commonui.utils.TextUtils.isEmptys(annocontent)) {
            annov = new AnnouncementDiaLog(this, title, "",isCancal);
        } else {
            annov = new AnnouncementDiaLog(this,
                    title,
                    Html.fromHtml(annocontent) + "",isCancal);
        }
        annov.setCanceledOnTouchOutside(false);
        annov.setCancelable(isCancal);
        annov.show();
    }

    private void intiView() {
        iv_home = findViewById(R.id.iv_home);
        iv_shopping = findViewById(R.id.iv_shopping);
        iv_live = findViewById(R.id.iv_live);
        iv_order = findViewById(R.id.iv_order);
        iv_mime = findViewById(R.id.iv_mime);

        tv_home = findViewById(R.id.tv_home);
        tv_shopping = findViewById(R.id.tv_shopping);
        tv_live = findViewById(R.id.tv_live);
        tv_order = findViewById(R.id.tv_order);
        tv_mime = findViewById(R.id.tv_mime);

        findViewById(R.id.rl_home).setOnClickListener(new OnChangeListener());
        findViewById(R.id.rl_shopping).setOnClickListener(new OnChangeListener());
        findViewById(R.id.rl_live).setOnClickListener(new OnChangeListener());
        findViewById(R.id.rl_order).setOnClickListener(new OnChangeListener());
        findViewById(R.id.rl_mime).setOnClickListener(new OnChangeListener());
    }

    private class OnChangeListener implements View.OnClickListener {
        @Override
        public void onClick(View paramView) {
            // Runs first, so that only the branch below is left highlighted.
            initColor();
            switch (paramView.getId()) {
                case R.id.rl_home:
                    tabHost.setCurrentTabByTag("tab0");
                    tv_home.setTextColor(getResources().getColor(R.color.color_F31343));
                    iv_home.setBackgroundResource(R.mipmap.icon_home);
                    break;
                case R.id.rl_shopping:
                    tabHost.setCurrentTabByTag("tab1");
                    tv_shopping.setTextColor(getResources().getColor(R.color.color_F31343));
                    iv_shopping.setBackgroundResource(R.drawable.icon_shopping);
                    break;
                case R.id.rl_live:
                    tabHost.setCurrentTabByTag("tab2");
                    tv_live.setTextColor(getResources().getColor(R.color.color_F31343));
                    iv_live.setBackgroundResource(R.mipmap.icon_live);
                    break;
                case R.id.rl_order:
                    // Without a login the order tab is not opened: the login screen starts, and
                    // the method returns before the tab switch.
                    if(!AppLoginManager.isLogin()) {
                        ActivityJumpUtils.gotoLoginActivity(MainActivity.this);
                        return;
                    }
                    tabHost.setCurrentTabByTag("tab3");
                    tv_order.setTextColor(getResources().getColor(R.color.color_F31343));
                    iv_order.setBackgroundResource(R.mipmap.icon_home_order);
                    break;
                case R.id.rl_mime:
                    tabHost.setCurrentTabByTag("tab4");
                    tv_mime.setTextColor(getResources().getColor(R.color.color_F31343));
                    iv_mime.setBackgroundResource(R.mipmap.icon_home_my);
                    break;
            }
        }
    }

    /**
     * Resets every label to the neutral color and every icon to its "_no" variant; callers then
     * highlight the chosen tab.
     */
    private void initColor() {
        tv_home.setTextColor(ContextCompat.getColor(this,R.color.black333333));
        tv_shopping.setTextColor(ContextCompat.getColor(this,R.color.black333333));
        tv_live.setTextColor(ContextCompat.getColor(this,R.color.black333333));
        tv_order.setTextColor(ContextCompat.getColor(this,R.color.black333333));
        tv_mime.setTextColor(ContextCompat.getColor(this,R.color.black333333));

        iv_home.setBackgroundResource(R.mipmap.icon_home_no);
        iv_shopping.setBackgroundResource(R.drawable.icon_shopping_no);
        iv_live.setBackgroundResource(R.mipmap.icon_live_no);
        iv_order.setBackgroundResource(R.mipmap.icon_home_order_no);
        iv_mime.setBackgroundResource(R.mipmap.icon_home_my_no);
    }

    @Subscribe
    public void toLiveChannel(ToLiveChannelMsg msg) {
        initColor();
        tabHost.setCurrentTabByTag("tab2");
        tv_live.setTextColor(getResources().getColor(R.color.color_F31343));
        iv_live.setBackgroundResource(R.mipmap.icon_live);
    }

    @Subscribe
    public void toOrderList(ToOrderListMsg msg) {
        initColor();
        tabHost.setCurrentTabByTag("tab3");
        tv_order.setTextColor(getResources().getColor(R.color.color_F31343));
        iv_order.setBackgroundResource(R.mipmap.icon_home_order);
        // Besides switching to the order tab, this also finishes ThreeAreasActivity through
        // ActivityManager.
        ActivityManager.getInstance().finishActivity(ThreeAreasActivity.class);
    }

    /**
     * Takes a ToShopMsg despite sharing the toOrderList name. EventBus picks the method by
     * parameter type, so this one switches to the shopping tab (tab1).
     */
    @Subscribe
    public void toOrderList(ToShopMsg msg) {
        initColor();
        tabHost.setCurrentTabByTag("tab1");
        tv_shopping.setTextColor(getResources().getColor(R.color.color_F31343));
        iv_shopping.setBackgroundResource(R.drawable.icon_shopping);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN of the back key counts, so the matching ACTION_UP does not trigger it
        // again. Example: a press at 5000 ms sets firstTime to 5000. Another at 5600 differs by
        // 600, which is not over 1000, so it goes to default handling. One at 6200 differs by 1200
        // and shows the hint again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - firstTime > 1000) {
                ToastUtils.showToast(getString(R.string.again_exit_the_program));
                firstTime = System.currentTimeMillis();
                // The upgrade helper is released on each hinted press, before any exit happens.
                SoftUpgrade.release();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so the destroyed activity stops receiving tab
        // messages.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
