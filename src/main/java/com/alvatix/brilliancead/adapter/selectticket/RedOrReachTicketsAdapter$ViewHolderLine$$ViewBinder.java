/*
 * Connects the divider RelativeLayout of a ViewHolderLine to the view with id divide_line, and
 * clears it on unbind.
 */
package com.alvatix.brilliancead.adapter.selectticket;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class RedOrReachTicketsAdapter$ViewHolderLine$$ViewBinder<T extends RedOrReachTicketsAdapter.ViewHolderLine> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.divide_line, "field 'line'");
		target.line = finder.castView(view, R.id.divide_line, "field 'line'");
	}

	/**
	 * Nulling the field lets the holder drop its reference to the view.
	 */
	@Override public void unbind(T target) {
		target.line = null;
	}
}
