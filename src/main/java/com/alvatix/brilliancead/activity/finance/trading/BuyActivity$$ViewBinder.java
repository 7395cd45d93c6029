/*
 * Binds the purchase-request screen's layout views to its fields and sends their clicks to one
 * handler. bind looks up each view by id inside source with findRequiredView, which throws when a
 * required id is absent. It casts the view into the matching field, and for five views it attaches
 * a click listener that calls target.onViewClicked. unbind later clears the same sixteen fields.
 * bind must run once source holds the inflated layout, because every lookup searches source by id.
 */
package com.alvatix.brilliancead.activity.finance.trading;

import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

/**
 * T is bounded by BuyActivity so the binder can assign that activity's package-private view fields
 * directly; this works because both classes sit in the same package.
 */
public class BuyActivity$$ViewBinder<T extends BuyActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it is reassigned before each setOnClickListener
        // call, so each listener lands on the view just looked up.
        View view;
        // tv_choice
        view = finder.findRequiredView(source, R.id.tv_choice, "field 'tvChoice'");
        // castView converts the found View to the field's declared type (TextView here), so a
        // layout view of another type fails at bind time rather than at first use.
        target.tvChoice = finder.castView(view, R.id.tv_choice, "field 'tvChoice'");
        // img_arrow
        view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
        target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
        // rv_multi_type
        view = finder.findRequiredView(source, R.id.rv_multi_type, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv_multi_type, "field 'mRv'");
        // tv_single_price
        view = finder.findRequiredView(source, R.id.tv_single_price, "field 'tvSinglePrice'");
        target.tvSinglePrice = finder.castView(view, R.id.tv_single_price, "field 'tvSinglePrice'");
        // edit_num
        view = finder.findRequiredView(source, R.id.edit_num, "field 'editNum' and method 'onViewClicked'");
        target.editNum = finder.castView(view, R.id.edit_num, "field 'editNum'");
        // DebouncingOnClickListener collapses rapid repeated clicks into one doClick, so a fast
        // double tap runs onViewClicked once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same onViewClicked, which tells the views apart
                // by view.getId().
                target.onViewClicked(p0);
            }
        });
        // view_tip
        view = finder.findRequiredView(source, R.id.view_tip, "field 'viewTip'");
        target.viewTip = finder.castView(view, R.id.view_tip, "field 'viewTip'");
        // view_error_num_tip
        view = finder.findRequiredView(source, R.id.view_error_num_tip, "field 'viewErrorNumTip'");
        target.viewErrorNumTip = finder.castView(view, R.id.view_error_num_tip, "field 'viewErrorNumTip'");
        // tv_need_total_money
        view = finder.findRequiredView(source, R.id.tv_need_total_money, "field 'tvNeedTotalMoney'");
        target.tvNeedTotalMoney = finder.castView(view, R.id.tv_need_total_money, "field 'tvNeedTotalMoney'");
        // view_need_money
        view = finder.findRequiredView(source, R.id.view_need_money, "field 'viewNeedMoney'");
        target.viewNeedMoney = finder.castView(view, R.id.view_need_money, "field 'viewNeedMoney'");
        // tv_last_change_money
        view = finder.findRequiredView(source, R.id.tv_last_change_money, "field 'tvLastChangeMoney'");
        target.tvLastChangeMoney = finder.castView(view, R.id.tv_last_change_money, "field 'tvLastChangeMoney'");
        // btn_sure
        view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
        // The submit button's clicks go through the same debouncing listener, so one quick burst
        // of taps opens the payment step once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_fw
        view = finder.findRequiredView(source, R.id.tv_fw, "field 'tvFw'");
        target.tvFw = finder.castView(view, R.id.tv_fw, "field 'tvFw'");
        // img_select_ticket
        view = finder.findRequiredView(source, R.id.img_select_ticket, "field 'imgSelectTicket'");
        target.imgSelectTicket = finder.castView(view, R.id.img_select_ticket, "field 'imgSelectTicket'");
        // img_select_redpacket
        view = finder.findRequiredView(source, R.id.img_select_redpacket, "field 'imgSelectRedpacket'");
        target.imgSelectRedpacket = finder.castView(view, R.id.img_select_redpacket, "field 'imgSelectRedpacket'");
        // tv_last_change_redpacket
        view = finder.findRequiredView(source, R.id.tv_last_change_redpacket, "field 'tvLastChangeRedpacket'");
        target.tvLastChangeRedpacket = finder.castView(view, R.id.tv_last_change_redpacket, "field 'tvLastChangeRedpacket'");
        // tv_need_title
        view = finder.findRequiredView(source, R.id.tv_need_title, "field 'tvNeedTitle'");
        target.tvNeedTitle = finder.castView(view, R.id.tv_need_title, "field 'tvNeedTitle'");
        // view_choice
        view = finder.findRequiredView(source, R.id.view_choice, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // line_ticket
        view = finder.findRequiredView(source, R.id.line_ticket, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // line_redpacket
        view = finder.findRequiredView(source, R.id.line_redpacket, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * unbind nulls exactly the fields that bind assigned. The click listeners stay attached to
     * their views and still hold target through the anonymous classes.
     */
    @Override
    public void unbind(T target) {
        target.tvChoice = null;
        target.imgArrow = null;
        target.mRv = null;
        target.tvSinglePrice = null;
        target.editNum = null;
        target.viewTip = null;
        target.viewErrorNumTip = null;
        target.tvNeedTotalMoney = null;
        target.viewNeedMoney = null;
        target.tvLastChangeMoney = null;
        target.btnSure = null;
        target.tvFw = null;
        target.imgSelectTicket = null;
        target.imgSelectRedpacket = null;
        target.tvLastChangeRedpacket = null;
        target.tvNeedTitle = null;
    }
}
