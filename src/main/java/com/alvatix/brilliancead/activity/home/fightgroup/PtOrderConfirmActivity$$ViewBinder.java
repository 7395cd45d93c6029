/*
 * Binds the confirm-order activity's views and click handlers to the activity. bind looks up each
 * layout id in source, casts it to the field's type and stores it on target. Four views (region
 * row, confirm button, top address area, invoice row) get a debouncing listener that forwards to
 * the single target.onViewClicked, which tells them apart by view id. unbind only nulls the stored
 * view fields and leaves the listeners attached to the views.
 */
package com.alvatix.brilliancead.activity.home.fightgroup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.RecyclerViewDisableOnTouch;

/**
 * Generic over the activity type, so a subclass of PtOrderConfirmActivity can reuse this binder
 * because every field and the click method are reached through target.
 */
public class PtOrderConfirmActivity$$ViewBinder<T extends PtOrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It is reassigned before each cast or listener
        // call, so each step works on the view just found.
        View view;
        // findRequiredView fails at bind time, rather than later with a null, when the id is
        // absent from the layout. The quoted description only feeds that error message, and
        // castView uses it too when the view's class does not match.
        view = finder.findRequiredView(source, R.id.rv_people_img, "field 'rvPeopleImg'");
        target.rvPeopleImg = (RecyclerView) finder.castView(view, R.id.rv_people_img, "field 'rvPeopleImg'");
        view = finder.findRequiredView(source, R.id.img_no_people, "field 'imgNoPeople'");
        target.imgNoPeople = (ImageView) finder.castView(view, R.id.img_no_people, "field 'imgNoPeople'");
        view = finder.findRequiredView(source, R.id.tv_last_join_num, "field 'tvLastJoinNum'");
        target.tvLastJoinNum = (TextView) finder.castView(view, R.id.tv_last_join_num, "field 'tvLastJoinNum'");
        // viewNoAddress and viewAddress are declared as plain View, so no cast is needed and any
        // view class in the layout is accepted.
        view = finder.findRequiredView(source, R.id.view_no_address, "field 'viewNoAddress'");
        target.viewNoAddress = view;
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = (TextView) finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
        target.textPhone = (TextView) finder.castView(view, R.id.text_phone, "field 'textPhone'");
        view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
        target.textAddress = (TextView) finder.castView(view, R.id.text_address, "field 'textAddress'");
        view = finder.findRequiredView(source, R.id.view_address, "field 'viewAddress'");
        target.viewAddress = view;
        view = finder.findRequiredView(source, R.id.text_region, "field 'textRegion'");
        target.textRegion = (TextView) finder.castView(view, R.id.text_region, "field 'textRegion'");
        view = finder.findRequiredView(source, R.id.img_area, "field 'imgArea'");
        target.imgArea = (ImageView) finder.castView(view, R.id.img_area, "field 'imgArea'");
        // This view fills a field and also takes a click listener, which is why its description
        // names both the field and the method.
        view = finder.findRequiredView(source, R.id.view_region, "field 'viewRegion' and method 'onViewClicked'");
        target.viewRegion = (LinearLayout) finder.castView(view, R.id.view_region, "field 'viewRegion'");
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_total, "field 'textTotal'");
        target.textTotal = (TextView) finder.castView(view, R.id.text_total, "field 'textTotal'");
        view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onViewClicked'");
        target.textConfirm = (TextView) finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
        target.mRv = (RecyclerViewDisableOnTouch) finder.castView(view, R.id.recycler_view, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.text_freight, "field 'textFreight'");
        target.textFreight = (TextView) finder.castView(view, R.id.text_freight, "field 'textFreight'");
        view = finder.findRequiredView(source, R.id.text_total_goods_amount, "field 'textTotalGoodsAmount'");
        target.textTotalGoodsAmount = (TextView) finder.castView(view, R.id.text_total_goods_amount, "field 'textTotalGoodsAmount'");
        view = finder.findRequiredView(source, R.id.text_all_money, "field 'textAllMoney'");
        target.textAllMoney = (TextView) finder.castView(view, R.id.text_all_money, "field 'textAllMoney'");
        view = finder.findRequiredView(source, R.id.text_invoice_title, "field 'textInvoiceTitle'");
        target.textInvoiceTitle = (TextView) finder.castView(view, R.id.text_invoice_title, "field 'textInvoiceTitle'");
        // The field is a TextView despite its name, so the view with this id must be a TextView or
        // castView rejects it.
        view = finder.findRequiredView(source, R.id.img_tag_default, "field 'imgDefault'");
        target.imgDefault = (TextView) finder.castView(view, R.id.img_tag_default, "field 'imgDefault'");
        view = finder.findRequiredView(source, R.id.tv_address_no_detail, "field 'tvAddressNoDetail'");
        target.tvAddressNoDetail = (TextView) finder.castView(view, R.id.tv_address_no_detail, "field 'tvAddressNoDetail'");
        // view_top and view_invoice are looked up only to attach click listeners. No field keeps
        // them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.view_top, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_invoice, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every field that bind assigned, in the same set, so the activity stops holding views
     * after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.rvPeopleImg = null;
        target.imgNoPeople = null;
        target.tvLastJoinNum = null;
        target.viewNoAddress = null;
        target.textName = null;
        target.textPhone = null;
        target.textAddress = null;
        target.viewAddress = null;
        target.textRegion = null;
        target.imgArea = null;
        target.viewRegion = null;
        target.textTotal = null;
        target.textConfirm = null;
        target.mRv = null;
        target.textFreight = null;
        target.textTotalGoodsAmount = null;
        target.textAllMoney = null;
        target.textInvoiceTitle = null;
        target.imgDefault = null;
        target.tvAddressNoDetail = null;
    }
}
