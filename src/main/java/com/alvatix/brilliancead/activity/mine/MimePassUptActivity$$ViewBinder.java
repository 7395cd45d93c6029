/*
 * Finds each view of the password-reset screen by id inside the given source, casts it into the
 * matching activity field, and attaches debounced click handlers that forward taps to the
 * activity's onCode, onSurePass and onPassSuccess methods. bind must run before the activity reads
 * these fields. unbind later clears the seven stored fields, but the click listeners stay attached
 * to their views.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class MimePassUptActivity$$ViewBinder<T extends MimePassUptActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent instead of returning null. The description
        // string only names the field or method in that error message.
        view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = (View) finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
        // One lookup serves two purposes: the same view is stored in tv_code and also receives the
        // click handler for onCode.
        view = (View) finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onCode'");
        target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
        // The debouncing listener drops extra clicks that arrive before the current one has been
        // handled, so a fast double tap calls onCode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCode();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_code, "field 'rl_code'");
        target.rl_code = finder.castView(view, R.id.rl_code, "field 'rl_code'");
        view = (View) finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
        target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
        view = (View) finder.findRequiredView(source, R.id.et_sure_pwd, "field 'et_sure_pwd'");
        target.et_sure_pwd = finder.castView(view, R.id.et_sure_pwd, "field 'et_sure_pwd'");
        view = (View) finder.findRequiredView(source, R.id.ll_pass, "field 'll_pass'");
        target.ll_pass = finder.castView(view, R.id.ll_pass, "field 'll_pass'");
        // tv_code_sure and tv_pass_sure get click handlers but are not stored in any field, which
        // is why unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.tv_code_sure, "method 'onSurePass'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSurePass();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_pass_sure, "method 'onPassSuccess'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The tapped view is passed through because the activity uses it to anchor the
                // success popup.
                target.onPassSuccess(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears only the fields assigned in bind.
        target.tv_phone = null;
        target.et_code = null;
        target.tv_code = null;
        target.rl_code = null;
        target.et_pwd = null;
        target.et_sure_pwd = null;
        target.ll_pass = null;
    }
}
