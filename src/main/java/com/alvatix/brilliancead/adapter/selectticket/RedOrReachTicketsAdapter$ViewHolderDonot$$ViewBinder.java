/*
 * Connects the single select ImageView of a ViewHolderDonot to the view with id not_reach_select,
 * and clears it on unbind.
 */
package com.alvatix.brilliancead.adapter.selectticket;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class RedOrReachTicketsAdapter$ViewHolderDonot$$ViewBinder<T extends RedOrReachTicketsAdapter.ViewHolderDonot> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The lookup fails, naming notReachSelect, when the source has no view with that id.
		view = finder.findRequiredView(source, R.id.not_reach_select, "field 'notReachSelect'");
		target.notReachSelect = finder.castView(view, R.id.not_reach_select, "field 'notReachSelect'");
	}

	@Override public void unbind(T target) {
		target.notReachSelect = null;
	}
}
