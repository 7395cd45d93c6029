/*
 * Holds process-wide state as static fields that the screens read and write, and, while isDebug is
 * set, points networking at a saved server when the app starts. onCreate lets BaseApplication
 * finish its own setup first, then reads the checkout switch and the server address from
 * UserManager. A non-empty address replaces the API hosts in HttpConfig, rewrites the page links
 * built on the old API_WX prefix, and swaps uploadManager for one aimed at that server.
 */
package com.alvatix.brilliancead;

import android.net.Uri;

import com.alvatix.brilliancead.model.FullGiveBean;
import com.alvatix.brilliancead.model.MyInfoModel;
import com.my.base.commonui.BaseApplication;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: process-wide state shared by the screens. In this debug build the server
 * address chosen on the server screen (UserManager.getApi()) and its checkout switch are applied at
 * start.
 */
public class MyApp extends BaseApplication {
    /** Debug build: shows the server choice screen and honours its settings. */
    public static boolean isDebug = true;
    /** The signed-in user's profile as last loaded; null while signed out or not loaded yet. */
    public static MyInfoModel infoModel;
    /** WeChat pay channel under maintenance. */
    public static boolean isCloseWx = false;
    /** Paying with chain not open yet. */
    public static boolean isCloseChain = false;
    /** Skips the reconciliation check before payments (set from the server screen). */
    public static boolean closeCheckout = false;
    /** Full-gift tiers of the cart, lowest threshold first. */
    public static List<FullGiveBean> fullGiveList = new ArrayList<>();
    /** The lottery result has been asked for in this run. */
    public static boolean isRequestPrize = false;

    @Override
    public void onCreate() {
        super.onCreate();
        if (isDebug) {
            // Read before the address check, so the switch applies even when no server address is
            // saved.
            closeCheckout = UserManager.getCheckout();
            String api = UserManager.getApi();
            if (!TextUtils.isEmpty(api)) {
                HttpConfig.API = api;
                HttpConfig.ANNOUNCEMENTAPI = api;
                HttpConfig.UPDATEIMG = api;
                // The web pages (invite, share, register) are served there too.
                String wx = HttpConfig.API_WX;
                // The old prefix must be captured before API_WX is overwritten, or the replace
                // calls below would have nothing to find.
                HttpConfig.API_WX = api;
                // replace swaps every occurrence of the old prefix; a link that does not contain
                // it stays unchanged.
                HttpConfig.QR_CODE_LINK_API = HttpConfig.QR_CODE_LINK_API.replace(wx, api);
                HttpConfig.INVITE_PEOPLE = HttpConfig.INVITE_PEOPLE.replace(wx, api);
                HttpConfig.INVITE_SHARE = HttpConfig.INVITE_SHARE.replace(wx, api);
                HttpConfig.INVITE_REGISTER = HttpConfig.INVITE_REGISTER.replace(wx, api);
                // Uploads go to the same server (plain http) instead of Qiniu's upload hosts.
                Uri server = Uri.parse(api);
                // The fixed zone is built from the saved address's host and port only, so any path
                // in that address plays no part in uploads.
                uploadManager = new UploadManager(new Configuration.Builder().useHttps(false)
                        .zone(new FixedZone(new String[]{server.getHost() + ":" + server.getPort()})).build());
            }
        }
    }
}
