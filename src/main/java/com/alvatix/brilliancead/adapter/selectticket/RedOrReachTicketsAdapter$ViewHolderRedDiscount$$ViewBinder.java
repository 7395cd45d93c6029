/*
 * Connects the four views of a ViewHolderRedDiscount to views found by id: the edit label, the
 * type and amount texts, and the select image. It clears them again on unbind.
 */
package com.alvatix.brilliancead.adapter.selectticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class RedOrReachTicketsAdapter$ViewHolderRedDiscount$$ViewBinder<T extends RedOrReachTicketsAdapter.ViewHolderRedDiscount> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Every lookup is required, so a layout without edit_amount, reach_type, money_amount or
		// img_select fails here with the quoted field name.
		view = finder.findRequiredView(source, R.id.edit_amount, "field 'tvEdit'");
		target.tvEdit = finder.castView(view, R.id.edit_amount, "field 'tvEdit'");
		view = finder.findRequiredView(source, R.id.reach_type, "field 'type'");
		target.type = finder.castView(view, R.id.reach_type, "field 'type'");
		view = finder.findRequiredView(source, R.id.money_amount, "field 'moenyAmount'");
		target.moenyAmount = finder.castView(view, R.id.money_amount, "field 'moenyAmount'");
		view = finder.findRequiredView(source, R.id.img_select, "field 'select'");
		target.select = finder.castView(view, R.id.img_select, "field 'select'");
	}

	/**
	 * All four fields are reset so that no view outlives the binding.
	 */
	@Override public void unbind(T target) {
		target.tvEdit = null;
		target.type = null;
		target.moenyAmount = null;
		target.select = null;
	}
}
