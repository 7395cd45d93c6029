/*
 * Binds the detail activity's layout to its fields and click handling. bind looks up each id in
 * the source, requires it to exist, casts it to the field's declared type and stores it on the
 * target. Seven ids, one of which is also a field, get a debouncing listener that forwards every
 * click to the same target.onViewClicked, which then branches on the view id. unbind clears the
 * eighteen view fields so the target no longer holds them.
 */
package com.alvatix.brilliancead.activity.home.fightgroup;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.PullUpToLoadMore;
import com.alvatix.brilliancead.view.TextViewWithLine;
import com.my.base.commonui.view.SnapUpCountDownTimerView;
import com.xj.marqueeview.MarqueeView;

/**
 * The type bound T lets one binder serve the activity and any subclass, since only fields and the
 * click method it declares are touched.
 */
public class FightGoodsDetailActivity$$ViewBinder<T extends FightGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The string passed with each lookup names the field or method that needs the view;
     * ButterKnife puts it in the error raised when the id is missing from the inflated layout, so
     * a layout without one of these ids fails here rather than later with a null field.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // text_buy is both a field and a click target, so one lookup fills the field and then
        // receives the listener.
        view = finder.findRequiredView(source, R.id.text_buy, "field 'textBuy' and method 'onViewClicked'");
        target.textBuy = finder.castView(view, R.id.text_buy, "field 'textBuy'");
        // DebouncingOnClickListener ignores further clicks until the main thread's current message
        // finishes, so a double tap calls onViewClicked only once; the activity applies its own
        // fast-click check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vp_image, "field 'vpImage'");
        target.vpImage = finder.castView(view, R.id.vp_image, "field 'vpImage'");
        view = finder.findRequiredView(source, R.id.text_current, "field 'textCurrent'");
        target.textCurrent = finder.castView(view, R.id.text_current, "field 'textCurrent'");
        view = finder.findRequiredView(source, R.id.tv_current_price, "field 'tvCurrentPrice'");
        target.tvCurrentPrice = finder.castView(view, R.id.tv_current_price, "field 'tvCurrentPrice'");
        view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tvOldPrice'");
        target.tvOldPrice = finder.castView(view, R.id.tv_old_price, "field 'tvOldPrice'");
        view = finder.findRequiredView(source, R.id.tv_saled_count, "field 'tvSaledCount'");
        target.tvSaledCount = finder.castView(view, R.id.tv_saled_count, "field 'tvSaledCount'");
        view = finder.findRequiredView(source, R.id.timer_view, "field 'timerView'");
        target.timerView = finder.castView(view, R.id.timer_view, "field 'timerView'");
        view = finder.findRequiredView(source, R.id.text_goods_name, "field 'textGoodsName'");
        target.textGoodsName = finder.castView(view, R.id.text_goods_name, "field 'textGoodsName'");
        view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
        target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
        view = finder.findRequiredView(source, R.id.tv_mail_type, "field 'tvMailType'");
        target.tvMailType = finder.castView(view, R.id.tv_mail_type, "field 'tvMailType'");
        // view_mail needs no cast because its field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.view_mail, "field 'viewMail'");
        target.viewMail = view;
        view = finder.findRequiredView(source, R.id.view_present, "field 'viewPresent'");
        target.viewPresent = finder.castView(view, R.id.view_present, "field 'viewPresent'");
        view = finder.findRequiredView(source, R.id.pull_more, "field 'pullMore'");
        target.pullMore = finder.castView(view, R.id.pull_more, "field 'pullMore'");
        view = finder.findRequiredView(source, R.id.image_tip_icon, "field 'imageTipIcon'");
        target.imageTipIcon = finder.castView(view, R.id.image_tip_icon, "field 'imageTipIcon'");
        view = finder.findRequiredView(source, R.id.text_boom_tip, "field 'textBoomTip'");
        target.textBoomTip = finder.castView(view, R.id.text_boom_tip, "field 'textBoomTip'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
        target.viewTitle = finder.castView(view, R.id.view_title, "field 'viewTitle'");
        view = finder.findRequiredView(source, R.id.tv_join_count, "field 'tvJoinCount'");
        target.tvJoinCount = finder.castView(view, R.id.tv_join_count, "field 'tvJoinCount'");
        // This and the later ids are looked up only to attach the click listener; no field keeps
        // them, so unbind has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_rules_detail, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_rules_detail, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners stay on the views and still point at
     * the target until the views themselves are released.
     */
    @Override public void unbind(T target) {
        target.textBuy = null;
        target.vpImage = null;
        target.textCurrent = null;
        target.tvCurrentPrice = null;
        target.tvOldPrice = null;
        target.tvSaledCount = null;
        target.timerView = null;
        target.textGoodsName = null;
        target.marqueeView = null;
        target.tvMailType = null;
        target.viewMail = null;
        target.viewPresent = null;
        target.pullMore = null;
        target.imageTipIcon = null;
        target.textBoomTip = null;
        target.textTitle = null;
        target.viewTitle = null;
        target.tvJoinCount = null;
    }
}
