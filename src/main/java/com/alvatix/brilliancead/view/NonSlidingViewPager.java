/*
 * Puts ViewPager's touch handling behind a single flag. While the flag is false, both touch
 * methods return false without reaching ViewPager, so drags go to the children or the parent. Page
 * changes through setCurrentItem are not affected.
 */
package com.alvatix.brilliancead.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that ignores swipes unless setScanScroll(true); pages still change through
 * setCurrentItem.
 */
public class NonSlidingViewPager extends ViewPager {

    /**
     * Starts locked.
     */
    private boolean scrollable = false;

    public NonSlidingViewPager(Context context) {
        super(context);
    }

    public NonSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** true lets the user swipe between pages. */
    public void setScanScroll(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: super is not called at all while locked, so ViewPager never tracks part
        // of a drag.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
