/*
 * Builds a dialog in code. builder() creates a white rounded column and wraps it in a Dialog; the
 * column holds a hidden title, a hidden message, a divider line, and a row with a hidden negative
 * button, a hidden separator and a hidden positive button. The chained setters fill in and reveal
 * only the parts they are given, and each button setter re-checks whether the separator between
 * the buttons should show. builder() must run first, because every setter and show() use the views
 * and dialog it creates; parts never set stay GONE and take no space.
 */
package com.my.base.commonui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Centred confirm dialog: optional title, message, and a "negative | positive" button row.
 * Configure through builder() and its chained setters, then show().
 */
public class MyAlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView msgView;
    private TextView negativeButton;
    private TextView positiveButton;
    /**
     * Vertical line between the two buttons; shown only while both are visible.
     */
    private View buttonDivider;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    /** Creates the dialog's views; call before the setters. */
    public MyAlertDialog builder() {
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp of padding, e.g. 48 px at density 3.
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // At least 270 dp wide, so a short message doesn't shrink the dialog to the width of its
        // text.
        root.setMinimumWidth((int) (270 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, 0);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        msgView = new TextView(context);
        msgView.setTextColor(Color.parseColor("#333333"));
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        msgView.setGravity(Gravity.CENTER);
        msgView.setPadding(padding, padding, padding, padding);
        msgView.setVisibility(View.GONE);
        root.addView(msgView);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // Full-width rule, at least one pixel thick, between the text and the buttons; it shows
        // even when no button is set.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = newButton(Color.parseColor("#666666"));
        // Both buttons get width 0 and weight 1, and GONE views take no share, so a single visible
        // button fills the row and two split it evenly around the separator.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, (int) (46 * density), 1));
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        buttonDivider.setVisibility(View.GONE);
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(Math.max(1, (int) density), LinearLayout.LayoutParams.MATCH_PARENT));
        positiveButton = newButton(Color.parseColor("#F31343"));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, (int) (46 * density), 1));
        root.addView(buttons);

        dialog = new Dialog(context);
        // Comes before setContentView, because Android accepts window features only before content
        // is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window lets the rounded corners of the root background show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    /**
     * Buttons start GONE and become visible only through their setters.
     */
    private TextView newButton(int textColor) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setVisibility(View.GONE);
        return button;
    }

    public MyAlertDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        msgView.setText(msg);
        msgView.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setCancelable(boolean cancel) {
        // With false, the back key and taps outside no longer close the dialog.
        dialog.setCancelable(cancel);
        return this;
    }

    /** The confirm button; dismiss says whether a tap also closes the dialog. */
    public MyAlertDialog setPositiveButton(String text, final boolean dismiss, final View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setVisibility(View.VISIBLE);
        // Each call replaces the previous click handler. The caller's listener runs first, and the
        // dialog then closes only when dismiss is true, so false keeps it open after the tap, e.g.
        // while input is checked.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                if (dismiss) {
                    dialog.dismiss();
                }
            }
        });
        updateDivider();
        return this;
    }

    /** The cancel button; a tap runs the listener and closes the dialog. */
    public MyAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setVisibility(View.VISIBLE);
        // The listener runs before dismissing, so it can still act while the dialog is open; the
        // dialog always closes afterwards.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        updateDivider();
        return this;
    }

    private void updateDivider() {
        // e.g. with only a positive button set, both is false and the separator stays GONE.
        boolean both = positiveButton.getVisibility() == View.VISIBLE && negativeButton.getVisibility() == View.VISIBLE;
        buttonDivider.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    public void show() {
        // Setters may still be called up to this point.
        dialog.show();
    }
}
