/*
 * A horizontal stepper built entirely in code: a hollow minus button, a count label and a filled
 * plus button. The bound FoodBean is the shared state. Each tap changes its select count directly,
 * redraws through showCount, then notifies the listener, so the listener always sees the updated
 * count. Until setData binds a dish, taps are ignored and 0 is shown.
 */
package com.alvatix.brilliancead.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatix.brilliancead.model.FoodBean;

/**
 * The "− count +" control of a dish: changes the dish's selected count in place and tells
 * OnAddClick. The minus button and the count show only while the count is above 0.
 */
public class AddWidget extends LinearLayout {

    /**
     * The same accent value that ListContainer uses for prices and badges.
     */
    private static final int COLOR_ACCENT = Color.parseColor("#F86464");

    private final TextView subButton;
    private final TextView countView;
    private final TextView addButton;
    private OnAddClick onAddClick;
    private FoodBean foodBean;

    public interface OnAddClick {
        /** view is the add button, e.g. as the start of an animation. */
        void onAddClick(View view, FoodBean fb);

        void onSubClick(FoodBean fb);
    }

    public AddWidget(Context context) {
        this(context, null);
    }

    public AddWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(24);

        subButton = createButton("−", false);
        addView(subButton, new LayoutParams(size, size));
        countView = new TextView(context);
        countView.setGravity(Gravity.CENTER);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        countView.setTextColor(Color.parseColor("#333333"));
        countView.setMinWidth(dp(28));
        addView(countView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addButton = createButton("+", true);
        addView(addButton, new LayoutParams(size, size));

        subButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below 0. A tap at 0, or before any dish is bound, does
                // nothing and sends no event.
                if (foodBean == null || foodBean.getSelectCount() <= 0) {
                    return;
                }
                // The count changes before showCount and the callback, so both read the new value.
                // For example, 2 becomes 1 and onSubClick receives the bean holding 1.
                foodBean.setSelectCount(foodBean.getSelectCount() - 1);
                showCount();
                if (onAddClick != null) {
                    onAddClick.onSubClick(foodBean);
                }
            }
        });
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (foodBean == null) {
                    return;
                }
                // No upper limit is checked on the count.
                foodBean.setSelectCount(foodBean.getSelectCount() + 1);
                showCount();
                if (onAddClick != null) {
                    // v is the plus button itself, the view the listener may animate from.
                    onAddClick.onAddClick(v, foodBean);
                }
            }
        });
        // foodBean is still null here, so the minus button and count start hidden with 0 as their
        // text.
        showCount();
    }

    /** Binds the widget to a dish; the dish's count is shown and changed by the buttons. */
    public void setData(OnAddClick onAddClick, FoodBean foodBean) {
        this.onAddClick = onAddClick;
        this.foodBean = foodBean;
        // Redraws at once, because a recycled row may still show the previous dish's count.
        showCount();
    }

    private void showCount() {
        long count = foodBean == null ? 0 : foodBean.getSelectCount();
        // INVISIBLE rather than GONE keeps their space, so the plus button stays in one place as
        // the count appears or vanishes.
        int visibility = count > 0 ? VISIBLE : INVISIBLE;
        subButton.setVisibility(visibility);
        countView.setVisibility(visibility);
        countView.setText(String.valueOf(count));
    }

    /**
     * filled true gives an accent disc with white text. false gives a white disc with a 1dp accent
     * ring and accent text.
     */
    private TextView createButton(String text, boolean filled) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        if (filled) {
            bg.setColor(COLOR_ACCENT);
            button.setTextColor(Color.WHITE);
        } else {
            bg.setColor(Color.WHITE);
            bg.setStroke(dp(1), COLOR_ACCENT);
            button.setTextColor(COLOR_ACCENT);
        }
        button.setBackground(bg);
        return button;
    }

    /**
     * Converts dp to whole pixels for this view's display density. For example, 24dp at density
     * 2.0 gives 48px.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
