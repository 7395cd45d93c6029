// Stand-in for donkingliang's LabelsView (com.donkingliang.labels): label TextViews in rows that wrap.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends ViewGroup {
    private static final int LABEL_COLOR = 0xFFFF6233;

    private final int wordMargin;
    private final int lineMargin;
    private int maxLines;

    public LabelsView(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet goes to ViewGroup, but this stub reads none of its label attributes, so
     * both margins stay at 6dp and maxLines stays at 0. The library's LabelsView takes label
     * colour, text size, margins and max lines from XML.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wordMargin = dp(6);
        lineMargin = dp(6);
    }

    /** Replaces the labels with one TextView per text, in the given order. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (String text : labels) {
            TextView label = new TextView(getContext());
            label.setText(text);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setTextColor(LABEL_COLOR);
            label.setSingleLine();
            label.setPadding(dp(6), dp(2), dp(6), dp(2));
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(dp(2));
            border.setStroke(Math.max(1, dp(1) / 2), LABEL_COLOR);
            label.setBackground(border);
            addView(label);
        }
    }

    /** Shows at most this many rows of labels; 0 shows them all. */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lines = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int widest = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (lines == 0 || lineWidth + wordMargin + w > maxWidth) {
                if (maxLines > 0 && lines == maxLines) {
                    break;
                }
                height += lines == 0 ? 0 : lineHeight + lineMargin;
                widest = Math.max(widest, lineWidth);
                lines++;
                lineWidth = w;
                lineHeight = child.getMeasuredHeight();
            } else {
                lineWidth += wordMargin + w;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        widest = Math.max(widest, lineWidth) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(widest, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lines = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (lines == 0 || x + wordMargin + w > right) {
                if (maxLines > 0 && lines == maxLines) {
                    // Labels past the last allowed row are not shown.
                    for (int j = i; j < getChildCount(); j++) {
                        getChildAt(j).layout(0, 0, 0, 0);
                    }
                    return;
                }
                if (lines > 0) {
                    y += lineHeight + lineMargin;
                }
                lines++;
                x = getPaddingLeft();
                lineHeight = 0;
            } else {
                x += wordMargin;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
