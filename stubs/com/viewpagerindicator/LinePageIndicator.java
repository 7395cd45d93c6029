// Stand-in for ViewPagerIndicator's LinePageIndicator (com.viewpagerindicator): one short line per page, the current one highlighted.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class LinePageIndicator extends View {
    private static final int SELECTED = 0xFFFF6233;
    private static final int UNSELECTED = 0xFFCCCCCC;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineWidth;
    private final float gap;
    private ViewPager viewPager;
    private int current;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };

    public LinePageIndicator(Context context) {
        this(context, null);
    }

    /**
     * Colours, 12dp lines, 4dp gaps and a 2dp stroke are fixed here, and attrs are only passed to
     * View; the library reads these from its styled attributes.
     */
    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        lineWidth = 12 * density;
        gap = 4 * density;
        paint.setStrokeWidth(2 * density);
    }

    /** Follows the pager: one line per page of its adapter, redrawn when the page changes. */
    public void setViewPager(ViewPager view) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        // A pager without an adapter is accepted here and simply draws nothing, whereas the
        // library throws IllegalStateException.
        viewPager = view;
        viewPager.addOnPageChangeListener(pageListener);
        current = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        int width = (int) Math.ceil(count * lineWidth + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(paint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float total = count * lineWidth + (count - 1) * gap;
        float inner = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + (inner - total) / 2f;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? SELECTED : UNSELECTED);
            canvas.drawLine(x, y, x + lineWidth, y, paint);
            x += lineWidth + gap;
        }
    }
}
