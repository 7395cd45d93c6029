/*
 * Builds its whole view in code in the constructor and keeps only the message TextView, which
 * showLoadingDialog updates on every call. The dialog is shown at most once until dismissed, so
 * repeated calls only change the text.
 */
package com.my.base.commonui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal "loading" dialog: a spinner on a dark rounded panel with an optional message under it.
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // The no-title feature must be requested before setContentView below, as Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside do not close it; the back key still can, since the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);

        // Sizes are given in dp and scaled by the screen density: at density 2, the 20 dp padding
        // is 40 px and the minimum width is 220 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth((int) (110 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        panel.setBackground(background);

        panel.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, (int) (10 * density), 0, 0);
        messageView.setVisibility(View.GONE);
        panel.addView(messageView);
        setContentView(panel);

        if (getWindow() != null) {
            // A transparent window background lets the panel's rounded corners show in place of
            // the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0.2f);
        }
    }

    /** Shows the dialog (if not already showing) with the message; no message shows the spinner alone. */
    public void showLoadingDialog(String message) {
        messageView.setText(message);
        // This TextUtils is the platform's, not the app's, so null and "" both hide the message
        // row.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        if (!isShowing()) {
            show();
        }
    }
}
