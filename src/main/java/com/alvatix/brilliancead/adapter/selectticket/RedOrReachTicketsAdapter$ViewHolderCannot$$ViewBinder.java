/*
 * Connects the three text fields of a ViewHolderCannot to views found by id in the source, and
 * clears them again on unbind.
 */
package com.alvatix.brilliancead.adapter.selectticket;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class RedOrReachTicketsAdapter$ViewHolderCannot$$ViewBinder<T extends RedOrReachTicketsAdapter.ViewHolderCannot> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each findRequiredView call fails, naming the quoted field, if the source has no view with
	 * that id, so the bound layout must contain all three ids; castView then gives the view the
	 * field's declared type.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.useless_reach_type, "field 'canNotType'");
		target.canNotType = finder.castView(view, R.id.useless_reach_type, "field 'canNotType'");
		view = finder.findRequiredView(source, R.id.unseless_money_amount, "field 'canNotAmount'");
		target.canNotAmount = finder.castView(view, R.id.unseless_money_amount, "field 'canNotAmount'");
		view = finder.findRequiredView(source, R.id.need_money, "field 'needMoney'");
		target.needMoney = finder.castView(view, R.id.need_money, "field 'needMoney'");
	}

	/**
	 * Nulling the fields lets the holder drop its references to the row's views.
	 */
	@Override public void unbind(T target) {
		target.canNotType = null;
		target.canNotAmount = null;
		target.needMoney = null;
	}
}
