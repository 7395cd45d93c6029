/*
 * Binds the views of a MineActivity to its fields and click handlers. bind looks up each required
 * view by id in the source through the Finder. Where the field is narrower than View, bind casts
 * the view to the field's type. Clickable views get a DebouncingOnClickListener that forwards to
 * the matching handler on the target. unbind clears the field references and leaves the listeners
 * in place, so it belongs after the views are no longer used. bind must run against an inflated
 * layout that contains every listed id.
 */
package com.alvatix.brilliancead.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.MarqueeView;

/**
 * Generic over T extends MineActivity so the same binder serves the activity and any subclass; it
 * writes the target's package-visible fields directly, which is why it lives in the activity's
 * package.
 */
public class MineActivity$$ViewBinder<T extends MineActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener captures target rather than this
        // variable, so reassigning it later does not change what an earlier listener calls.
        View view;
        // viewIp is both stored and clickable, so one lookup serves the field and the listener.
        view = finder.findRequiredView(source, R.id.view_ip, "field 'viewIp' and method 'onChangeIp'");
        // Stored as a plain View, so no castView step is needed; the same holds for viewUpgrade,
        // viewLogout, viewUserName and viewFlash below.
        target.viewIp = view;
        // ButterKnife's DebouncingOnClickListener drops a click that follows another debounced
        // click before the main loop has run again, so quick double taps do not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeIp();
            }
        });
        view = finder.findRequiredView(source, R.id.text_fans, "field 'textFans'");
        // castView converts the found view to the field's declared type; a layout whose element
        // has the wrong widget type fails here, and the message uses the description text.
        target.textFans = finder.castView(view, R.id.text_fans, "field 'textFans'");
        // The avatar image is both a field and the trigger for onPerson.
        view = finder.findRequiredView(source, R.id.iv_mime_logo, "field 'iv_mime_logo' and method 'onPerson'");
        target.iv_mime_logo = finder.castView(view, R.id.iv_mime_logo, "field 'iv_mime_logo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPerson();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_mime_nickname, "field 'iv_mime_nickname'");
        target.iv_mime_nickname = finder.castView(view, R.id.iv_mime_nickname, "field 'iv_mime_nickname'");
        // The share-code image also carries the shareCode click handler.
        view = finder.findRequiredView(source, R.id.iv_code_share, "field 'iv_code_share' and method 'shareCode'");
        target.iv_code_share = finder.castView(view, R.id.iv_code_share, "field 'iv_code_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareCode();
            }
        });
        view = finder.findRequiredView(source, R.id.text_voucher, "field 'textVoucher'");
        target.textVoucher = finder.castView(view, R.id.text_voucher, "field 'textVoucher'");
        view = finder.findRequiredView(source, R.id.text_integral, "field 'textIntegral'");
        target.textIntegral = finder.castView(view, R.id.text_integral, "field 'textIntegral'");
        view = finder.findRequiredView(source, R.id.text_discount, "field 'textDiscount'");
        target.textDiscount = finder.castView(view, R.id.text_discount, "field 'textDiscount'");
        view = finder.findRequiredView(source, R.id.text_consumer, "field 'textConsumer'");
        target.textConsumer = finder.castView(view, R.id.text_consumer, "field 'textConsumer'");
        view = finder.findRequiredView(source, R.id.ll_ws, "field 'llWs'");
        target.llWs = finder.castView(view, R.id.ll_ws, "field 'llWs'");
        view = finder.findRequiredView(source, R.id.text_level, "field 'textLevel'");
        target.textLevel = finder.castView(view, R.id.text_level, "field 'textLevel'");
        view = finder.findRequiredView(source, R.id.image_member_level, "field 'imageMemberLevel'");
        target.imageMemberLevel = finder.castView(view, R.id.image_member_level, "field 'imageMemberLevel'");
        view = finder.findRequiredView(source, R.id.text_parent_level, "field 'textParentLevel'");
        target.textParentLevel = finder.castView(view, R.id.text_parent_level, "field 'textParentLevel'");
        // The field and the handler share the name viewUpgrade, so the description lists both.
        view = finder.findRequiredView(source, R.id.view_upgrade, "field 'viewUpgrade' and method 'viewUpgrade'");
        target.viewUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewUpgrade();
            }
        });
        // The month-cost row is a field and also opens checkCost when clicked.
        view = finder.findRequiredView(source, R.id.ll_month_cost, "field 'llMonthCost' and method 'checkCost'");
        target.llMonthCost = finder.castView(view, R.id.ll_month_cost, "field 'llMonthCost'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkCost();
            }
        });
        view = finder.findRequiredView(source, R.id.text_month_cost, "field 'tvMonthCost'");
        target.tvMonthCost = finder.castView(view, R.id.text_month_cost, "field 'tvMonthCost'");
        // The download row is cast to LinearLayout to match the field and is wired to downloadApp.
        view = finder.findRequiredView(source, R.id.rl_download_app, "field 'rlDownloadApp' and method 'downloadApp'");
        target.rlDownloadApp = finder.castView(view, R.id.rl_download_app, "field 'rlDownloadApp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.downloadApp();
            }
        });
        // viewLogout is the clickable area shown to logged-out users; it calls viewLogout on the
        // target.
        view = finder.findRequiredView(source, R.id.view_logout, "field 'viewLogout' and method 'viewLogout'");
        target.viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewLogout();
            }
        });
        view = finder.findRequiredView(source, R.id.view_user_name, "field 'viewUserName'");
        target.viewUserName = view;
        // The marquee is cast to the app's own MarqueeView type, which the activity later feeds
        // with news items.
        view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
        target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
        view = finder.findRequiredView(source, R.id.view_flash, "field 'viewFlash'");
        target.viewFlash = view;
        view = finder.findRequiredView(source, R.id.tv_message_count, "field 'tvMessageCount'");
        target.tvMessageCount = finder.castView(view, R.id.tv_message_count, "field 'tvMessageCount'");
        // The frozen-money row is both a field and the trigger for frozenMoney.
        view = finder.findRequiredView(source, R.id.ll_frozen_money, "field 'llFrozenMoney' and method 'frozenMoney'");
        target.llFrozenMoney = finder.castView(view, R.id.ll_frozen_money, "field 'llFrozenMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.frozenMoney();
            }
        });
        view = finder.findRequiredView(source, R.id.text_frozen_money, "field 'tvFrozenMoney'");
        target.tvFrozenMoney = finder.castView(view, R.id.text_frozen_money, "field 'tvFrozenMoney'");
        // From here on, views are bound only for clicks and have no field, so unbind has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.text_transfer, "method 'textTransfer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.textTransfer();
            }
        });
        view = finder.findRequiredView(source, R.id.text_recharge, "method 'textRecharge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.textRecharge();
            }
        });
        view = finder.findRequiredView(source, R.id.view_invitation, "method 'viewInvitation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewInvitation();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bill, "method 'intoBill'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intoBill();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_fans, "method 'getUserFans'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getUserFans();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_user_news, "method 'onUserNews'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserNews();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_mime_scan, "method 'onScan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScan();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mime_about_tyg, "method 'onAbout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAbout();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mime_custom_service, "method 'onCustom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCustom();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mime_real_name_authentication, "method 'onAuthentication'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAuthentication();
            }
        });
        // Three different ids, text_into_wallet, ll_to_wallet1 and ll_to_wallet, each get their
        // own listener, and every one of them calls intoWallet.
        view = finder.findRequiredView(source, R.id.text_into_wallet, "method 'intoWallet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intoWallet();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_to_wallet1, "method 'intoWallet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intoWallet();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_to_wallet, "method 'intoWallet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intoWallet();
            }
        });
        // rl_address calls address on the target.
        view = finder.findRequiredView(source, R.id.rl_address, "method 'address'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.address();
            }
        });
        // ll_write is the last binding; it calls writePaper on the target.
        view = finder.findRequiredView(source, R.id.ll_write, "method 'writePaper'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.writePaper();
            }
        });
    }

    /**
     * Nulls the 24 stored view fields so the activity stops referencing them; the click listeners
     * set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.viewIp = null;
        target.textFans = null;
        target.iv_mime_logo = null;
        target.iv_mime_nickname = null;
        target.iv_code_share = null;
        target.textVoucher = null;
        target.textIntegral = null;
        target.textDiscount = null;
        target.textConsumer = null;
        target.llWs = null;
        target.textLevel = null;
        target.imageMemberLevel = null;
        target.textParentLevel = null;
        target.viewUpgrade = null;
        target.llMonthCost = null;
        target.tvMonthCost = null;
        target.rlDownloadApp = null;
        target.viewLogout = null;
        target.viewUserName = null;
        target.marqueeView = null;
        target.viewFlash = null;
        target.tvMessageCount = null;
        target.llFrozenMoney = null;
        target.tvFrozenMoney = null;
    }
}
