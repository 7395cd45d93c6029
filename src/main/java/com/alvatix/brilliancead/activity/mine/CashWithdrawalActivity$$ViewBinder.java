/*
 * Connects CashWithdrawalActivity's fields to the views in its layout and routes its clicks. bind
 * looks up each view by id in source, casts it to the field's type and stores it on target. Four
 * views get listeners that all call target.onViewClicked: the add-card area, the withdraw-all
 * text, the change-card text and the confirm button. onViewClicked tells them apart by view id.
 * unbind clears the stored fields afterwards.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class CashWithdrawalActivity$$ViewBinder<T extends CashWithdrawalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each findRequiredView call fails with its
        // description string if the id is absent from source, so the layout must contain every id
        // looked up here.
        View view;
        view = (View) finder.findRequiredView(source, R.id.view_add_bank_card, "field 'viewAddBankCard' and method 'onViewClicked'");
        target.viewAddBankCard = view;
        // DebouncingOnClickListener drops a click that follows another before the first has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.image_bank_logo, "field 'imageBankLogo'");
        target.imageBankLogo = (ImageView) finder.castView(view, R.id.image_bank_logo, "field 'imageBankLogo'");
        view = (View) finder.findRequiredView(source, R.id.text_card_type, "field 'textCardType'");
        target.textCardType = (TextView) finder.castView(view, R.id.text_card_type, "field 'textCardType'");
        view = (View) finder.findRequiredView(source, R.id.text_card_number, "field 'textCardNumber'");
        target.textCardNumber = (TextView) finder.castView(view, R.id.text_card_number, "field 'textCardNumber'");
        view = (View) finder.findRequiredView(source, R.id.view_bank_card, "field 'viewBankCard'");
        target.viewBankCard = view;
        view = (View) finder.findRequiredView(source, R.id.edit_money_withdrawal, "field 'editMoneyWithdrawal'");
        target.editMoneyWithdrawal = (EditText) finder.castView(view, R.id.edit_money_withdrawal, "field 'editMoneyWithdrawal'");
        view = (View) finder.findRequiredView(source, R.id.text_all_withdrawal, "field 'textAllWithdrawal' and method 'onViewClicked'");
        target.textAllWithdrawal = (TextView) finder.castView(view, R.id.text_all_withdrawal, "field 'textAllWithdrawal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_poundage, "field 'textPoundage'");
        target.textPoundage = (TextView) finder.castView(view, R.id.text_poundage, "field 'textPoundage'");
        view = (View) finder.findRequiredView(source, R.id.text_actual, "field 'textActual'");
        target.textActual = (TextView) finder.castView(view, R.id.text_actual, "field 'textActual'");
        // text_change and btn_confirm are looked up only to attach listeners. They have no field
        // on target, so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.text_change, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on the views and still
        // hold target.
        target.viewAddBankCard = null;
        target.imageBankLogo = null;
        target.textCardType = null;
        target.textCardNumber = null;
        target.viewBankCard = null;
        target.editMoneyWithdrawal = null;
        target.textAllWithdrawal = null;
        target.textPoundage = null;
        target.textActual = null;
    }
}
