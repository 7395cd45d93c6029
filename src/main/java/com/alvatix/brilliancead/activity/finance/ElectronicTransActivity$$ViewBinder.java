/*
 * Connects ElectronicTransActivity's view fields to the views in its inflated layout, and wires
 * the submit button to the activity's click handler. bind looks up each view by id in source
 * through the Finder, casts it to the field's type and stores it on target. unbind clears the same
 * fields afterwards. bind must run before the activity touches any of these fields, and they are
 * null again after unbind.
 */
package com.alvatix.brilliancead.activity.finance;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

/**
 * T is bounded to ElectronicTransActivity so the binder can assign the activity's package-private
 * view fields directly, with no reflection.
 */
public class ElectronicTransActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.finance.ElectronicTransActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every view
        // listed here must exist in the layout passed as source.
        view = finder.findRequiredView(source, R.id.tv_last_money, "field 'tvLastMoney'");
        // castView converts the view to the field's declared type. A layout view of a different
        // class makes binding fail with a message naming the field.
        target.tvLastMoney = finder.castView(view, R.id.tv_last_money, "field 'tvLastMoney'");
        view = finder.findRequiredView(source, R.id.tv_edit_money_type, "field 'tvEditMoneyType'");
        target.tvEditMoneyType = finder.castView(view, R.id.tv_edit_money_type, "field 'tvEditMoneyType'");
        view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
        target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
        view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
        target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
        view = finder.findRequiredView(source, R.id.tv_payee_phone, "field 'tvPayeePhone'");
        target.tvPayeePhone = finder.castView(view, R.id.tv_payee_phone, "field 'tvPayeePhone'");
        view = finder.findRequiredView(source, R.id.rl_trans_account, "field 'rlTransAccount'");
        target.rlTransAccount = finder.castView(view, R.id.rl_trans_account, "field 'rlTransAccount'");
        view = finder.findRequiredView(source, R.id.img_payee_icon, "field 'imgPayeeIcon'");
        target.imgPayeeIcon = finder.castView(view, R.id.img_payee_icon, "field 'imgPayeeIcon'");
        view = finder.findRequiredView(source, R.id.tv_payee_name, "field 'tvPayeeName'");
        target.tvPayeeName = finder.castView(view, R.id.tv_payee_name, "field 'tvPayeeName'");
        view = finder.findRequiredView(source, R.id.rl_payee_info, "field 'rlPayeeInfo'");
        target.rlPayeeInfo = finder.castView(view, R.id.rl_payee_info, "field 'rlPayeeInfo'");
        view = finder.findRequiredView(source, R.id.card_account_info, "field 'cardAccountInfo'");
        target.cardAccountInfo = finder.castView(view, R.id.card_account_info, "field 'cardAccountInfo'");
        // The description names both the field and the click method because this one view serves
        // as a bound field and as the click source.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_receive_shop, "field 'tvReceiveShop'");
        target.tvReceiveShop = finder.castView(view, R.id.tv_receive_shop, "field 'tvReceiveShop'");
        view = finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'");
        target.tvReceive = finder.castView(view, R.id.tv_receive, "field 'tvReceive'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the activity from referencing its views. The submit listener
        // set in bind stays on the view.
        target.tvLastMoney = null;
        target.tvEditMoneyType = null;
        target.editMoney = null;
        target.tvRate = null;
        target.tvPayeePhone = null;
        target.rlTransAccount = null;
        target.imgPayeeIcon = null;
        target.tvPayeeName = null;
        target.rlPayeeInfo = null;
        target.cardAccountInfo = null;
        target.tvSubmit = null;
        target.tvReceiveShop = null;
        target.tvReceive = null;
    }
}
