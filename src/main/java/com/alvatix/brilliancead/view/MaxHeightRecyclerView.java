/*
 * Reads android:maxHeight once in the constructor and, on every measure pass, rewrites the height
 * spec so RecyclerView never measures taller than that cap. Below the cap it wraps its content as
 * usual; above it, the extra items scroll.
 */
package com.alvatix.brilliancead.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that wraps its items but grows no taller than android:maxHeight (no cap when
 * unset); past that it scrolls.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    /**
     * This constructor reads no attributes, so maxHeight stays 0 and no cap applies.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        // A missing attribute yields 0, which onMeasure treats as no cap.
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int mode = MeasureSpec.getMode(heightSpec);
            int size = MeasureSpec.getSize(heightSpec);
            // An unbounded spec, or any bound above the cap, is replaced. For example, with a cap
            // of 300px, AT_MOST 800 becomes AT_MOST 300, EXACTLY 800 becomes EXACTLY 300, and
            // UNSPECIFIED becomes AT_MOST 300. Bounds at or below the cap are kept.
            if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight,
                        mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
