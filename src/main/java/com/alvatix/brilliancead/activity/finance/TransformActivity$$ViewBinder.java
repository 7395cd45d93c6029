/*
 * Wires TransformActivity's views and click handling by resource id. bind walks the given source
 * once, looks up each required view, casts it to the type of the matching field and stores it on
 * the target. Five of those views also get a debounced click listener that forwards to the
 * target's single onViewClicked. unbind clears every stored field again, so the target must not
 * touch these views after it runs. Field names in the description strings must match the target's
 * fields, and each cast type must match the declared field type.
 */
package com.alvatix.brilliancead.activity.finance;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

/**
 * T is bound to TransformActivity or a subclass, which lets bind and unbind write its
 * package-visible view fields directly.
 */
public class TransformActivity$$ViewBinder<T extends TransformActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * One local view variable is reused for every lookup. Each pair finds the view and then
     * converts it with castView. The quoted description names the field, and the method where
     * there is one, that ButterKnife reports when a required view is absent or of the wrong type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The first lookup fails immediately if the layout lacks this id, so every id listed here
        // must exist in the layout the target inflates.
        view = (View) finder.findRequiredView(source, R.id.tv_trans_name, "field 'tvTransName'");
        target.tvTransName = (TextView) finder.castView(view, R.id.tv_trans_name, "field 'tvTransName'");
        view = (View) finder.findRequiredView(source, R.id.tv_last_money, "field 'tvLastMoney'");
        target.tvLastMoney = (TextView) finder.castView(view, R.id.tv_last_money, "field 'tvLastMoney'");
        view = (View) finder.findRequiredView(source, R.id.rl_trans_bg, "field 'rlTransBg'");
        target.rlTransBg = (RelativeLayout) finder.castView(view, R.id.rl_trans_bg, "field 'rlTransBg'");
        view = (View) finder.findRequiredView(source, R.id.tv_type1, "field 'tvType1'");
        target.tvType1 = (TextView) finder.castView(view, R.id.tv_type1, "field 'tvType1'");
        view = (View) finder.findRequiredView(source, R.id.img_type1, "field 'imgType1'");
        target.imgType1 = (ImageView) finder.castView(view, R.id.img_type1, "field 'imgType1'");
        // The description mentions onViewClicked as well because this same view object receives
        // the click listener attached just below, after the field has been assigned.
        view = (View) finder.findRequiredView(source, R.id.rl_type1, "field 'rlType1' and method 'onViewClicked'");
        target.rlType1 = (RelativeLayout) finder.castView(view, R.id.rl_type1, "field 'rlType1'");
        // The listener is set on the raw looked-up view rather than on the cast field; both refer
        // to the same object.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Every debounced listener passes the clicked view into one handler, which
                        // tells the five sources apart by view id. DebouncingOnClickListener drops
                        // extra clicks that arrive in quick succession before doClick runs.
                        target.onViewClicked(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.tv_type2, "field 'tvType2'");
        target.tvType2 = (TextView) finder.castView(view, R.id.tv_type2, "field 'tvType2'");
        view = (View) finder.findRequiredView(source, R.id.img_type2, "field 'imgType2'");
        target.imgType2 = (ImageView) finder.castView(view, R.id.img_type2, "field 'imgType2'");
        view = (View) finder.findRequiredView(source, R.id.rl_type2, "field 'rlType2' and method 'onViewClicked'");
        target.rlType2 = (RelativeLayout) finder.castView(view, R.id.rl_type2, "field 'rlType2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.ll_choice_trans_type, "field 'llChoiceTransType'");
        target.llChoiceTransType = (LinearLayout) finder.castView(view, R.id.ll_choice_trans_type, "field 'llChoiceTransType'");
        view = (View) finder.findRequiredView(source, R.id.tv_edit_money_type, "field 'tvEditMoneyType'");
        target.tvEditMoneyType = (TextView) finder.castView(view, R.id.tv_edit_money_type, "field 'tvEditMoneyType'");
        view = (View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = (TextView) finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view = (View) finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
        target.editMoney = (EditText) finder.castView(view, R.id.edit_money, "field 'editMoney'");
        // This view is clickable because its handler fills the amount field with the whole
        // available balance.
        view = (View) finder.findRequiredView(source, R.id.tv_all_trans, "field 'tvAllTrans' and method 'onViewClicked'");
        target.tvAllTrans = (TextView) finder.castView(view, R.id.tv_all_trans, "field 'tvAllTrans'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
        target.tvFee = (TextView) finder.castView(view, R.id.tv_fee, "field 'tvFee'");
        view = (View) finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
        target.tvRate = (TextView) finder.castView(view, R.id.tv_rate, "field 'tvRate'");
        view = (View) finder.findRequiredView(source, R.id.tv_real_receive_money, "field 'tvRealReceiveMoney'");
        target.tvRealReceiveMoney = (TextView) finder.castView(view, R.id.tv_real_receive_money, "field 'tvRealReceiveMoney'");
        view = (View) finder.findRequiredView(source, R.id.ll_rate, "field 'llRate'");
        target.llRate = (LinearLayout) finder.castView(view, R.id.ll_rate, "field 'llRate'");
        view = (View) finder.findRequiredView(source, R.id.img_bank_logo, "field 'imgBankLogo'");
        target.imgBankLogo = (ImageView) finder.castView(view, R.id.img_bank_logo, "field 'imgBankLogo'");
        view = (View) finder.findRequiredView(source, R.id.tv_bank_info, "field 'tvBankInfo' and method 'onViewClicked'");
        target.tvBankInfo = (TextView) finder.castView(view, R.id.tv_bank_info, "field 'tvBankInfo'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.rl_withdraw_account, "field 'rlWithdrawAccount'");
        target.rlWithdrawAccount = (RelativeLayout) finder.castView(view, R.id.rl_withdraw_account, "field 'rlWithdrawAccount'");
        view = (View) finder.findRequiredView(source, R.id.tv_payee_phone, "field 'tvPayeePhone'");
        // The cast target is EditText because that is the declared type of tvPayeePhone. Changing
        // the field type or the layout type on only one side makes castView fail at bind time.
        target.tvPayeePhone = (EditText) finder.castView(view, R.id.tv_payee_phone, "field 'tvPayeePhone'");
        view = (View) finder.findRequiredView(source, R.id.rl_trans_account, "field 'rlTransAccount'");
        target.rlTransAccount = (RelativeLayout) finder.castView(view, R.id.rl_trans_account, "field 'rlTransAccount'");
        view = (View) finder.findRequiredView(source, R.id.img_payee_icon, "field 'imgPayeeIcon'");
        target.imgPayeeIcon = (ImageView) finder.castView(view, R.id.img_payee_icon, "field 'imgPayeeIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_payee_name, "field 'tvPayeeName'");
        target.tvPayeeName = (TextView) finder.castView(view, R.id.tv_payee_name, "field 'tvPayeeName'");
        view = (View) finder.findRequiredView(source, R.id.rl_payee_info, "field 'rlPayeeInfo'");
        target.rlPayeeInfo = (RelativeLayout) finder.castView(view, R.id.rl_payee_info, "field 'rlPayeeInfo'");
        view = (View) finder.findRequiredView(source, R.id.card_account_info, "field 'cardAccountInfo'");
        target.cardAccountInfo = (CardView) finder.castView(view, R.id.card_account_info, "field 'cardAccountInfo'");
        // Submit is the last binding and also carries a listener. Its enabled state is toggled as
        // the amount changes, and a disabled view delivers no clicks to this listener.
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Only the fields are nulled. The click listeners set in bind stay attached to the views, and
     * the order of these assignments has no effect.
     */
    @Override
    public void unbind(T target) {
        target.tvTransName = null;
        target.tvLastMoney = null;
        target.rlTransBg = null;
        target.tvType1 = null;
        target.imgType1 = null;
        target.rlType1 = null;
        target.tvType2 = null;
        target.imgType2 = null;
        target.rlType2 = null;
        target.llChoiceTransType = null;
        target.tvEditMoneyType = null;
        target.tvTip = null;
        target.editMoney = null;
        target.tvAllTrans = null;
        target.tvFee = null;
        target.tvRate = null;
        target.tvRealReceiveMoney = null;
        target.llRate = null;
        target.imgBankLogo = null;
        target.tvBankInfo = null;
        target.rlWithdrawAccount = null;
        target.tvPayeePhone = null;
        target.rlTransAccount = null;
        target.imgPayeeIcon = null;
        target.tvPayeeName = null;
        target.rlPayeeInfo = null;
        target.cardAccountInfo = null;
        target.tvSubmit = null;
    }
}
