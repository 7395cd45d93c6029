/*
 * Turns a RecyclerView into a paged carousel. PageDecoration sizes each card to the width minus
 * both side strips, and PagerSnapHelper settles each scroll on one card. A scroll listener
 * rescales or fades the children on every scroll step. setUp wires these parts once and schedules
 * the first automatic move. autoPlayTask then reschedules itself at each interval until release.
 * Touch handling and setUp both cancel pending runs before posting again, so at most one run is
 * waiting.
 */
package com.alvatix.brilliancead.view.selfview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal gallery: one centred card at a time with the neighbours peeking in at the sides,
 * cards away from the centre shrunk, snapping to a card after a swipe and, optionally, moving on
 * by itself. Configure with the chained setters, then call setUp(); release() stops it.
 */
public class GalleryRecyclerView extends RecyclerView {

    /** Anim type 0: cards off centre are scaled down; 1: they fade. */
    private static final int ANIM_SCALE = 0;

    /**
     * Integer.MAX_VALUE leaves flings uncapped; negating it cannot overflow, so the clamp in fling
     * stays valid.
     */
    private int flingSpeed = Integer.MAX_VALUE;
    private boolean autoPlay;
    private int pageMarginPx;
    private int leftPageVisiblePx;
    private float animFactor = 0.1f;
    /**
     * Only ANIM_SCALE scales; any other value makes applyAnim fade.
     */
    private int animType = ANIM_SCALE;
    private int interval = 3000;
    private int initPosition;

    /**
     * Guards the one-time wiring in setUp.
     */
    private boolean attached;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    /**
     * Advances one card and wraps past the end. With 3 items and the current card at 2, it scrolls
     * to (2+1)%3 = 0. With no snap view (-1), it goes to card 0. It reposts itself even when there
     * is no adapter or only one item, so the loop runs until release or a touch cancels it.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            Adapter adapter = getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                int current = getCurrentPosition();
                smoothScrollToPosition(current < 0 ? 0 : (current + 1) % adapter.getItemCount());
            }
            ThreadUtils.runOnUiThread(this, interval);
        }
    };

    public GalleryRecyclerView(Context context) {
        super(context);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Caps a fling's speed, in pixels per second. */
    public GalleryRecyclerView initFlingSpeed(int speed) {
        this.flingSpeed = speed;
        return this;
    }

    /**
     * Read only by setUp and dispatchTouchEvent, so changing it takes effect at the next setUp or
     * touch.
     */
    public GalleryRecyclerView autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Gap between cards and width of the neighbour shown at each side, both in dp. */
    public GalleryRecyclerView initPageParams(int pageMargin, int leftPageVisibleWidth) {
        // Converted to pixels now, because PageDecoration and applyAnim work in pixels.
        this.pageMarginPx = dp(pageMargin);
        this.leftPageVisiblePx = dp(leftPageVisibleWidth);
        return this;
    }

    /** How much a card one place off centre shrinks (or fades): 0.1 means by 10%. */
    public GalleryRecyclerView setAnimFactor(float animFactor) {
        this.animFactor = animFactor;
        return this;
    }

    public GalleryRecyclerView setAnimType(int animType) {
        this.animType = animType;
        return this;
    }

    /** Time between automatic moves, in milliseconds. */
    public GalleryRecyclerView intervalTime(int interval) {
        this.interval = interval;
        return this;
    }

    /**
     * Positions outside the adapter's range are ignored by setUp.
     */
    public GalleryRecyclerView initPosition(int position) {
        this.initPosition = position;
        return this;
    }

    /** Applies the settings, shows the initial card and starts auto play if asked. */
    public void setUp() {
        // Repeated setUp calls skip this block. Otherwise each call would add another decoration,
        // which sums offsets, and another scroll listener.
        if (!attached) {
            attached = true;
            snapHelper.attachToRecyclerView(this);
            addItemDecoration(new PageDecoration());
            addOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    applyAnim();
                }
            });
        }
        // Forces getItemOffsets to run again, so changed page params take effect on an existing
        // list.
        invalidateItemDecorations();
        Adapter adapter = getAdapter();
        if (adapter != null && initPosition >= 0 && initPosition < adapter.getItemCount()) {
            scrollToPosition(initPosition);
        }
        // Posted so that it runs after the pending layout, when findSnapView has laid-out children
        // to measure.
        post(new Runnable() {
            @Override
            public void run() {
                // After the first layout: centre the card exactly and size the neighbours.
                LayoutManager layoutManager = getLayoutManager();
                View snap = layoutManager == null ? null : snapHelper.findSnapView(layoutManager);
                if (snap != null) {
                    int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, snap);
                    if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
                        scrollBy(distance[0], distance[1]);
                    }
                }
                applyAnim();
            }
        });
        // Cancelling first keeps a second setUp from starting a second, parallel chain of moves.
        ThreadUtils.removeCallbacks(autoPlayTask);
        if (autoPlay) {
            ThreadUtils.runOnUiThread(autoPlayTask, interval);
        }
    }

    /** Stops auto play; call when the view goes away. */
    public void release() {
        ThreadUtils.removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Clamps each axis to ±flingSpeed. With a speed of 4000, a velocity of -9000 becomes -4000
        // and 2500 stays 2500.
        velocityX = Math.max(-flingSpeed, Math.min(flingSpeed, velocityX));
        velocityY = Math.max(-flingSpeed, Math.min(flingSpeed, velocityY));
        return super.fling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto play pauses while a finger is down.
        if (autoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                ThreadUtils.removeCallbacks(autoPlayTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // The pending run is removed before reposting, so repeated UP or CANCEL events
                // never queue two tasks. The next move then comes a full interval after the finger
                // lifts.
                ThreadUtils.removeCallbacks(autoPlayTask);
                ThreadUtils.runOnUiThread(autoPlayTask, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the adapter position of the card the snap helper would settle on, or -1 when there
     * is no layout manager or no child.
     */
    private int getCurrentPosition() {
        LayoutManager layoutManager = getLayoutManager();
        View snap = layoutManager == null ? null : snapHelper.findSnapView(layoutManager);
        return snap == null ? -1 : getChildAdapterPosition(snap);
    }

    private void applyAnim() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children not yet measured are skipped and keep their current scale or alpha.
            if (child.getWidth() == 0) {
                continue;
            }
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // Distance from the centre counted in card pitches and capped at one. With a 300px
            // card, a 20px margin and centres 160px apart, offset = 160/320 = 0.5. A factor of 0.1
            // then gives 0.95, and any card a full pitch or more away gets 0.9.
            float offset = Math.min(1f, Math.abs(childCenter - center) / (child.getWidth() + pageMarginPx));
            float value = 1f - animFactor * offset;
            if (animType == ANIM_SCALE) {
                child.setScaleX(value);
                child.setScaleY(value);
            } else {
                child.setAlpha(value);
            }
        }
    }

    /**
     * Rounds to the nearest pixel for the current screen density.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** Sizes every card so it sits centred with the neighbours' edges showing. */
    private class PageDecoration extends ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            LayoutManager layoutManager = parent.getLayoutManager();
            // Uses the layout manager's width when there is one, so the card size follows its
            // layout pass.
            int width = layoutManager == null ? parent.getWidth() : layoutManager.getWidth();
            int side = leftPageVisiblePx + pageMarginPx;
            // Example: width 1080 with 30px visible and a 20px margin gives side 50 and a card 980
            // wide. If the view is not wider than both strips, the card keeps its own width.
            if (width > 2 * side) {
                view.getLayoutParams().width = width - 2 * side;
            }
            int position = parent.getChildAdapterPosition(view);
            int count = state.getItemCount();
            // The outer edges get the full strip so the first and last cards can still centre.
            // Inner edges get half a margin each, so neighbours are a full margin apart.
            outRect.left = position == 0 ? side : pageMarginPx / 2;
            outRect.right = position == count - 1 ? side : pageMarginPx / 2;
        }
    }
}
