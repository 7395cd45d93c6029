/*
 * Stacks its children top to bottom, each sized to the padded area, and moves between them by
 * scrolling itself rather than by moving the children. Only the first two children take part in
 * paging, and with fewer than two there is no paging at all. onInterceptTouchEvent claims a
 * gesture once canDrag sees a pull past the end of the current page. onTouchEvent then moves the
 * scroll offset and, on release, either switches to the other page or springs back. The Scroller
 * drives that animation, and computeScroll applies it frame by frame.
 */
package com.alvatix.brilliancead.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two full-height scrolling pages stacked vertically: pulling up past the end of the first page
 * slides to the second, pulling down at the top of the second slides back. Each switch is reported
 * through OnChangeView.
 */
public class PullUpToLoadMore extends ViewGroup {

    /**
     * Length of the settle animation, in milliseconds.
     */
    private static final int DURATION = 400;

    private final Scroller scroller;
    /**
     * Minimum finger travel before a move counts as a drag, so taps and small jitters still reach
     * the child pages.
     */
    private final int touchSlop;
    /** 0 while the first page shows, 1 while the second does. */
    private int currPosition = 0;
    /**
     * Y of ACTION_DOWN in this view's coordinates; canDrag measures the pull from here.
     */
    private float downY;
    /**
     * Y of the previous event, so each move scrolls only by the new distance.
     */
    private float lastY;
    /**
     * Set once a gesture qualifies as a page drag. It is shared by the intercept and touch
     * handlers and cleared on up or cancel.
     */
    private boolean dragging;
    private OnChangeView onChangeView;

    public interface OnChangeView {
        /** isToUp true: the second page is now shown; false: back on the first. */
        void onChange(boolean isToUp);
    }

    public PullUpToLoadMore(Context context) {
        this(context, null);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnChangeView(OnChangeView onChangeView) {
        this.onChangeView = onChangeView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            // Every child gets exactly the padded size, so each page fills the view. Math.max
            // guards against padding larger than the view.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(),
                    top + child.getMeasuredHeight());
            // Children are laid out one below the other. For example, with height 800 and no
            // padding, the second child spans 800 to 1600.
            top += child.getMeasuredHeight();
        }
        // Keeps the shown page in place after a size change.
        if (scroller.isFinished()) {
            // Skipped while an animation runs, so the Scroller is not cut short.
            scrollTo(0, currPosition * pageHeight());
        }
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With a single child there is nothing to page to, so touches reach it untouched.
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    // Once true, it stays true until the gesture ends.
                    dragging = canDrag(ev.getY() - downY);
                }
                lastY = ev.getY();
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture away from the child page, which receives
        // ACTION_CANCEL.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        int page = pageHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child consumed the down, so this view handles the whole gesture
                // itself.
                downY = ev.getY();
                lastY = downY;
                // Returning true on down keeps the later events coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    // The first qualifying move only arms the drag; scrolling starts with the next
                    // move.
                    dragging = canDrag(ev.getY() - downY);
                    lastY = ev.getY();
                    return true;
                }
                if (!scroller.isFinished()) {
                    // A new drag takes over from any settle animation still running.
                    scroller.abortAnimation();
                }
                // The page follows the finger at half speed and stays between the two pages.
                int target = getScrollY() - (int) ((ev.getY() - lastY) / 2);
                // For example, with page 800 and scrollY 790, a 40px upward finger move gives a
                // target of 810, which is clamped to 800.
                scrollTo(0, Math.max(0, Math.min(page, target)));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return true;
                }
                dragging = false;
                // A pull of more than a tenth of the page switches; a shorter one springs back.
                int threshold = page / 10;
                int newPosition = currPosition;
                // For example, page 1000 gives a threshold of 100. From the first page, a release
                // at scrollY 150 switches to the second, while one at 80 springs back to 0.
                if (currPosition == 0 && getScrollY() > threshold) {
                    newPosition = 1;
                } else if (currPosition == 1 && getScrollY() < page - threshold) {
                    newPosition = 0;
                }
                // Animates to the top of the chosen page, whether or not the page changed.
                smoothScrollTo(newPosition * page);
                if (newPosition != currPosition) {
                    // currPosition changes at release, before the animation ends, so the listener
                    // is told at once.
                    currPosition = newPosition;
                    if (onChangeView != null) {
                        onChangeView.onChange(currPosition == 1);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * True when a drag of dy (negative = finger moved up) should move between the pages: up at
     * the end of the first page, or down at the top of the second.
     */
    private boolean canDrag(float dy) {
        if (currPosition == 0) {
            // canScrollVertically(1) false means the first page is already at its bottom, and the
            // finger must also have moved up by more than touchSlop.
            return dy < -touchSlop && !getChildAt(0).canScrollVertically(1);
        }
        // For the second page, the finger must move down and the page must already be at its top.
        return dy > touchSlop && !getChildAt(1).canScrollVertically(-1);
    }

    private void smoothScrollTo(int y) {
        // The animation starts from the current drag offset, so its distance varies; only
        // computeScroll applies its steps.
        scroller.startScroll(0, getScrollY(), 0, y - getScrollY(), DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Asks for another frame while the Scroller still has steps to apply.
            postInvalidate();
        }
    }
}
