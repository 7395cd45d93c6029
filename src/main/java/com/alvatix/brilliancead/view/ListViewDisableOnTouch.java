/*
 * A ListView that is sized to all its rows through a near-unbounded AT_MOST height spec and that
 * declines every touch event itself. It never scrolls and never reports item clicks. Gestures that
 * no row view consumes go to the parent instead.
 */
package com.alvatix.brilliancead.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A list that shows all its rows and takes no touches, so taps and drags go to the parent (e.g. the
 * order item it sits in).
 */
public class ListViewDisableOnTouch extends ListView {

    public ListViewDisableOnTouch(Context context) {
        super(context);
    }

    public ListViewDisableOnTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewDisableOnTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // It cannot scroll, so it is as tall as all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The parent's height constraint is always replaced, even an exact one.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves events dispatched to row views untouched; the list itself
        // never claims a gesture from them.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false on ACTION_DOWN tells the framework the list does not want the gesture,
        // so the rest of it goes to the parent.
        return false;
    }
}
