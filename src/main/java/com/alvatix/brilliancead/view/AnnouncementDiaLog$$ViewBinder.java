/*
 * Binds the three text views of an AnnouncementDiaLog through ButterKnife and clears them again.
 * bind runs when the dialog's onCreateView calls ButterKnife.bind on the inflated layout, and
 * unbind drops the references.
 */
package com.alvatix.brilliancead.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class AnnouncementDiaLog$$ViewBinder<T extends AnnouncementDiaLog> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is looked up as a required view. A layout without one of them fails here, with the
     * quoted field name in the message, before any cast happens.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_ann_title, "field 'text_ann_title'");
        target.text_ann_title = finder.castView(view, R.id.text_ann_title, "field 'text_ann_title'");
        view = finder.findRequiredView(source, R.id.text_ann_info, "field 'text_ann_info'");
        target.text_ann_info = finder.castView(view, R.id.text_ann_info, "field 'text_ann_info'");
        view = finder.findRequiredView(source, R.id.tv_dialog_ok, "field 'tv_dialog_ok'");
        target.tv_dialog_ok = finder.castView(view, R.id.tv_dialog_ok, "field 'tv_dialog_ok'");
    }

    @Override public void unbind(T target) {
        target.text_ann_title = null;
        target.text_ann_info = null;
        target.tv_dialog_ok = null;
    }
}
