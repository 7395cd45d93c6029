/*
 * Catches touches that start on the right compound drawable and turns them into a click of the
 * view instead of cursor placement or a focus change. All other touches go to EditText as usual.
 * The decision is made once, on ACTION_DOWN, and held in rightTouched for the rest of that
 * gesture.
 */
package com.alvatix.brilliancead.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText that reports a tap on its right drawable as a click of the view (to its
 * OnClickListener), even while the field has no focus yet.
 */
public class DrawableClickEditText extends EditText {

    /**
     * Index into getCompoundDrawables(), whose order is left, top, right, bottom.
     */
    private static final int DRAWABLE_RIGHT = 2;

    /** True while a touch that went down on the right drawable lasts. */
    private boolean rightTouched;

    public DrawableClickEditText(Context context) {
        super(context);
    }

    public DrawableClickEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableClickEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Drawable right = getCompoundDrawables()[DRAWABLE_RIGHT];
            rightTouched = right != null && isOnRightDrawable(event, right);
        }
        // Every event of a drawable gesture is consumed, so EditText never sees it and does not
        // take focus or move the cursor.
        if (rightTouched) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                rightTouched = false;
                // Fires even if the finger slid off the drawable before lifting.
                performClick();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                rightTouched = false;
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnRightDrawable(MotionEvent event, Drawable right) {
        // The hit area starts at the drawable's left edge minus the compound padding and runs to
        // the view's right edge, padding included. For example, width 300, right padding 10,
        // drawable 40 and padding 8 give x from 242 to 300. Vertical position is not checked.
        int left = getWidth() - getPaddingRight() - right.getBounds().width() - getCompoundDrawablePadding();
        return event.getX() >= left && event.getX() <= getWidth();
    }
}
