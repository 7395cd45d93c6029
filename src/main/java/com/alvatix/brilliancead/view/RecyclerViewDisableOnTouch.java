package com.alvatix.brilliancead.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that never scrolls by touch: drags go to the scrolling parent, while taps still
 * reach the clickable views of its items.
 */
public class RecyclerViewDisableOnTouch extends RecyclerView {

    public RecyclerViewDisableOnTouch(Context context) {
        super(context);
    }

    public RecyclerViewDisableOnTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewDisableOnTouch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
