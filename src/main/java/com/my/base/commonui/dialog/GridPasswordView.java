/*
 * Shows a fixed row of six bordered boxes and lays an invisible, numeric, six-character EditText
 * over them, so the keyboard writes into that EditText. A TextWatcher on it redraws the boxes
 * after every edit, one dot per typed character from the left. It then forwards the text to the
 * listener, adding the finish call once the length reaches six. The EditText is the only store of
 * the typed digits; the boxes are redrawn from it and never read back.
 */
package com.my.base.commonui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-box numeric password entry (pay password): each typed digit shows as a dot in its box. The
 * typing goes to a transparent EditText laid over the boxes.
 */
public class GridPasswordView extends FrameLayout {
    /**
     * Number of boxes and the EditText's maximum length; the finish check compares against it too.
     */
    private static final int LENGTH = 6;
    private final TextView[] cells = new TextView[LENGTH];
    private final EditText input;
    /**
     * May stay null; the boxes still redraw without it.
     */
    private OnPasswordChangedListener listener;

    public interface OnPasswordChangedListener {
        /** After every change of the typed text. */
        void onTextChanged(String psw);

        /** When all six digits have been typed. */
        void onInputFinish(String psw);
    }

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        // The outer frame stroke is one dp, but at least one pixel so it still shows when density
        // is below 1.
        frame.setStroke(Math.max(1, (int) density), Color.parseColor("#CCCCCC"));
        row.setBackground(frame);
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.parseColor("#333333"));
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            // Inner borders are half a dp, again at least one pixel; at density 3 this gives 1 px,
            // since 1.5 is truncated.
            border.setStroke(Math.max(1, (int) (density / 2)), Color.parseColor("#CCCCCC"));
            cell.setBackground(border);
            // Width 0 with weight 1 makes the six boxes share the row's width equally; each is 44
            // dp tall, e.g. 132 px at density 3.
            row.addView(cell, new LinearLayout.LayoutParams(0, (int) (44 * density), 1));
            cells[i] = cell;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        input = new EditText(context);
        // The number class with the password variation asks for a numeric keyboard.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the text at six characters, so longer typed or pasted input is cut and the length
        // never passes six.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // With no background, transparent text and no cursor, the field is invisible but still
        // takes focus and key input; only the dots in the boxes show what was typed.
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // e.g. "123" fills boxes 0 to 2 with dots and clears 3 to 5, so deleting a digit
                // also empties its box.
                String psw = s.toString();
                for (int i = 0; i < LENGTH; i++) {
                    cells[i].setText(i < psw.length() ? "●" : "");
                }
                if (listener != null) {
                    listener.onTextChanged(psw);
                    // Fires on every change that leaves exactly six characters: on the sixth
                    // digit, and again if the text is replaced by another six-character text.
                    if (psw.length() == LENGTH) {
                        listener.onInputFinish(psw);
                    }
                }
            }
        });
        // Added after the row, so it lies on top and fills the whole frame, receiving the taps
        // that bring up the keyboard.
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    /** The digits typed so far. */
    public String getPassWord() {
        // Read straight from the EditText, so it always matches what the boxes show.
        return input.getText().toString();
    }
}
