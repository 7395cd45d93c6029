/*
 * Connects a MimePersonMessageActivity instance to the views of its inflated layout and wires its
 * click handlers. bind looks up each view by resource id through the ButterKnife Finder and casts
 * it into the matching target field. For clickable rows, bind also attaches a
 * DebouncingOnClickListener that forwards the click to a target method. unbind later clears the
 * same fields. bind can only run once the layout exists, because every lookup is a required one.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

/**
 * The generic bound lets this binder serve the activity or any subclass, writing straight into its
 * package-visible fields.
 */
public class MimePersonMessageActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.mine.MimePersonMessageActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is what ButterKnife reports when a required id is missing from
        // the layout, so it names the field or method that needed the view.
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
        target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
        target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
        target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        // sex_man is both stored in sexMan and given a listener. The listener passes the clicked
        // view on so onViewClicked can check its id.
        view = finder.findRequiredView(source, R.id.sex_man, "field 'sexMan' and method 'onViewClicked'");
        target.sexMan = finder.castView(view, R.id.sex_man, "field 'sexMan'");
        // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double
        // tap reaches the target method once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // rl_parent_phone is kept as a plain View with no cast, since the target only toggles its
        // visibility.
        view = finder.findRequiredView(source, R.id.rl_parent_phone, "field 'viewParentPhone'");
        target.viewParentPhone = view;
        view = finder.findRequiredView(source, R.id.tv_parent_phone, "field 'textParentPhone'");
        target.textParentPhone = finder.castView(view, R.id.tv_parent_phone, "field 'textParentPhone'");
        view = finder.findRequiredView(source, R.id.img_belong, "field 'imgBelong'");
        target.imgBelong = finder.castView(view, R.id.img_belong, "field 'imgBelong'");
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
        target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
        view = finder.findRequiredView(source, R.id.rl_belong_area, "field 'rlBelongArea' and method 'belongArea'");
        target.rlBelongArea = finder.castView(view, R.id.rl_belong_area, "field 'rlBelongArea'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.belongArea();
                    }
                });
        // The rl_logo, rl_nickname, rl_password and tv_exit_login views are looked up only to
        // attach listeners. They are never stored on the target, which is why unbind has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.rl_logo, "method 'onLogo'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onLogo(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_nickname, "method 'onNickname'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onNickname();
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_password, "method 'onPassword'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onPassword();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_exit_login, "method 'onExitLogin'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onExitLogin();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Nulling drops the target's references to the views. The listeners set in bind stay
        // attached to the views themselves.
        target.iv_logo = null;
        target.tv_nickname = null;
        target.tv_sex = null;
        target.tv_phone = null;
        target.sexMan = null;
        target.viewParentPhone = null;
        target.textParentPhone = null;
        target.imgBelong = null;
        target.tvArea = null;
        target.rlBelongArea = null;
    }
}
