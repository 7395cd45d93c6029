/*
 * Connects GenerationActivity's annotated fields to the views in its layout and routes taps on the
 * confirm view to onClicks; unbind clears the same fields so the activity no longer holds those
 * views.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class GenerationActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.mine.GenerationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, and the quoted text names
        // the field in that message, so a field is never left silently null.
        view = finder.findRequiredView(source, R.id.text_generation, "field 'textGeneration'");
        target.textGeneration = finder.castView(view, R.id.text_generation, "field 'textGeneration'");
        view = finder.findRequiredView(source, R.id.text_have_count, "field 'textHaveCount'");
        target.textHaveCount = finder.castView(view, R.id.text_have_count, "field 'textHaveCount'");
        view = finder.findRequiredView(source, R.id.text_procedure, "field 'textProcedure'");
        target.textProcedure = finder.castView(view, R.id.text_procedure, "field 'textProcedure'");
        view = finder.findRequiredView(source, R.id.edit_num, "field 'ediNum'");
        target.ediNum = finder.castView(view, R.id.edit_num, "field 'ediNum'");
        view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClicks'");
        // DebouncingOnClickListener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap reaches onClicks once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four fields are cleared; the click listener stays attached to the confirm view.
        target.textGeneration = null;
        target.textHaveCount = null;
        target.textProcedure = null;
        target.ediNum = null;
    }
}
