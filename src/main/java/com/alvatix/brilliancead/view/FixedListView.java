/*
 * Measures with a near-unbounded AT_MOST height, so ListView sums all of its rows and sizes itself
 * to its content rather than to the parent. Width follows the parent as usual. Because it is
 * always fully tall, it has nothing to scroll.
 */
package com.alvatix.brilliancead.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that measures all its rows, so it shows every row and never scrolls (for use inside scrolling parents).
 */
public class FixedListView extends ListView {

    public FixedListView(Context context) {
        super(context);
    }

    public FixedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a MeasureSpec can carry, so every row is measured and counted.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The parent's height spec is discarded here, including an exact one.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
