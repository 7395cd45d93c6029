/*
 * Looks up the six views of MemberLevelActivity's layout and stores each one, cast to the field's
 * declared type, in the matching field. No click handler is attached here because the activity
 * sets the button's listener itself after its data loads. unbind nulls all six fields.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class MemberLevelActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.mine.MemberLevelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_head, "field 'imageHead'");
        // castView checks the found view against the field's type; if a layout view does not
        // match, binding fails here with the quoted field name in the message.
        target.imageHead = finder.castView(view, R.id.image_head, "field 'imageHead'");
        view = finder.findRequiredView(source, R.id.text_member_level, "field 'textMemberLevel'");
        target.textMemberLevel = finder.castView(view, R.id.text_member_level, "field 'textMemberLevel'");
        view = finder.findRequiredView(source, R.id.text_total_consume, "field 'textTotalConsume'");
        target.textTotalConsume = finder.castView(view, R.id.text_total_consume, "field 'textTotalConsume'");
        view = finder.findRequiredView(source, R.id.text_differ_consume, "field 'textDifferConsume'");
        target.textDifferConsume = finder.castView(view, R.id.text_differ_consume, "field 'textDifferConsume'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view = finder.findRequiredView(source, R.id.image_level, "field 'imageLevel'");
        target.imageLevel = finder.castView(view, R.id.image_level, "field 'imageLevel'");
    }

    @Override
    public void unbind(T target) {
        target.imageHead = null;
        target.textMemberLevel = null;
        target.textTotalConsume = null;
        target.textDifferConsume = null;
        target.btnConfirm = null;
        target.imageLevel = null;
    }
}
