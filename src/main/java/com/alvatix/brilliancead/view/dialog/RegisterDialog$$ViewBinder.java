/*
 * Binds the btn_confirm view of the given layout to RegisterDialog's btnConfirm field, failing
 * with the field description when the id is missing, and sets the field back to null on unbind.
 */
package com.alvatix.brilliancead.view.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class RegisterDialog$$ViewBinder<T extends RegisterDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    }

    @Override
    public void unbind(T target) {
        target.btnConfirm = null;
    }
}
