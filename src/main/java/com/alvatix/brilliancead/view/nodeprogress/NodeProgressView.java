/*
 * onMeasure lays out each step's content and time as StaticLayouts at the width left beside the
 * node column and sums their heights into the view's height. onDraw reuses those layouts, so the
 * drawing is only current after a measure has run on the new data, which is why
 * setNodeProgressAdapter requests a layout as well as a redraw. Nodes sit at the middle of each
 * step's first content line, and one line joins the first node to the last.
 */
package com.alvatix.brilliancead.view.nodeprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the steps of its adapter's LogisticsData list from top to bottom as nodes on a vertical
 * line, each with its text and time beside it; the first (latest) step is highlighted.
 */
public class NodeProgressView extends View {

    /**
     * Highlight for the latest node, dark content text for the latest step, grey for older content
     * and all times, light grey for the line and older nodes.
     */
    private static final int COLOR_CURRENT = Color.parseColor("#F86464");
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_PAST = Color.parseColor("#999999");
    private static final int COLOR_LINE = Color.parseColor("#DDDDDD");

    private NodeProgressAdapter nodeProgressAdapter;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint contentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint timePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /** Width of the column holding the line and the nodes. */
    private final float nodeColumn;
    /**
     * Radius of a plain node; the latest step's ring is 1.8 times this.
     */
    private final float nodeRadius;
    /**
     * Gap between one step's time and the next step's content; timeSpacing separates content and
     * time within a step.
     */
    private final float itemSpacing;
    private final float timeSpacing;

    /** Text blocks of the last measure: content and time per step. */
    private final List<StaticLayout> contentLayouts = new ArrayList<>();
    private final List<StaticLayout> timeLayouts = new ArrayList<>();

    public NodeProgressView(Context context) {
        this(context, null);
    }

    public NodeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are fixed at construction in dp and sp, so they follow the display density.
        nodeColumn = dp(32);
        nodeRadius = dp(5);
        itemSpacing = dp(18);
        timeSpacing = dp(4);
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(dp(1));
        contentPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        timePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        timePaint.setColor(COLOR_PAST);
    }

    /** Shows the adapter's steps, replacing any shown before. */
    public void setNodeProgressAdapter(NodeProgressAdapter nodeProgressAdapter) {
        this.nodeProgressAdapter = nodeProgressAdapter;
        requestLayout();
        invalidate();
    }

    private List<LogisticsData> steps() {
        List<LogisticsData> steps = new ArrayList<>();
        // No adapter or no data gives an empty list: the height is only padding and nothing is
        // drawn.
        if (nodeProgressAdapter == null || nodeProgressAdapter.getData() == null) {
            return steps;
        }
        List<LogisticsData> data = nodeProgressAdapter.getData();
        // Takes the smaller of the adapter's count and the list size; a count of 5 with 3 items
        // shows 3.
        int count = Math.min(nodeProgressAdapter.getCount(), data.size());
        for (int i = 0; i < count; i++) {
            steps.add(data.get(i));
        }
        return steps;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under an UNSPECIFIED width the screen width is assumed, so the text still wraps.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        // What remains after padding and the node column, at least 1 so StaticLayout gets a
        // positive width.
        int textWidth = (int) Math.max(1, width - getPaddingLeft() - getPaddingRight() - nodeColumn);
        contentLayouts.clear();
        timeLayouts.clear();
        float height = getPaddingTop() + getPaddingBottom();
        List<LogisticsData> steps = steps();
        for (int i = 0; i < steps.size(); i++) {
            LogisticsData step = steps.get(i);
            // Null content or time becomes an empty string; content uses 1.2 line spacing and time
            // 1.0.
            StaticLayout content = new StaticLayout(step.getContent() == null ? "" : step.getContent(),
                    contentPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0f, false);
            StaticLayout time = new StaticLayout(step.getTime() == null ? "" : step.getTime(),
                    timePaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            contentLayouts.add(content);
            timeLayouts.add(time);
            // Adds each step's content, gap and time, with itemSpacing only between steps; two
            // steps of 40+4+16 px with 18 px spacing and no padding give 138 px.
            height += content.getHeight() + timeSpacing + time.getHeight();
            if (i < steps.size() - 1) {
                height += itemSpacing;
            }
        }
        // resolveSize caps the height at an AT_MOST limit and takes an EXACTLY size as given.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = contentLayouts.size();
        // With no measured steps there is nothing to draw, and nodeY[0] would not exist.
        if (count == 0) {
            return;
        }
        float nodeX = getPaddingLeft() + nodeColumn / 2;
        float textX = getPaddingLeft() + nodeColumn;
        float top = getPaddingTop();
        float[] nodeY = new float[count];
        float y = top;
        for (int i = 0; i < count; i++) {
            StaticLayout content = contentLayouts.get(i);
            // Half the first content line's height below the step's top puts the node level with
            // that line.
            nodeY[i] = y + (content.getLineBottom(0) - content.getLineTop(0)) / 2f;
            // Advances by the same sum as onMeasure, so the nodes line up with the text drawn in
            // the second loop.
            y += content.getHeight() + timeSpacing + timeLayouts.get(i).getHeight() + itemSpacing;
        }
        // Drawn before the circles so the nodes cover it; with one step both ends coincide.
        canvas.drawLine(nodeX, nodeY[0], nodeX, nodeY[count - 1], linePaint);

        y = top;
        for (int i = 0; i < count; i++) {
            boolean current = i == 0;
            nodePaint.setColor(current ? COLOR_CURRENT : COLOR_LINE);
            if (current) {
                // The latest step gets a larger node with a light ring.
                nodePaint.setAlpha(80);
                canvas.drawCircle(nodeX, nodeY[i], nodeRadius * 1.8f, nodePaint);
                // Restored so the solid node drawn over the ring is opaque.
                nodePaint.setAlpha(255);
            }
            canvas.drawCircle(nodeX, nodeY[i], nodeRadius, nodePaint);

            // contentPaint is shared by all steps, so its color is set for each one before
            // drawing.
            contentPaint.setColor(current ? COLOR_TEXT : COLOR_PAST);
            StaticLayout content = contentLayouts.get(i);
            // save and restore undo the translations, so each step starts from the canvas origin;
            // the time is drawn timeSpacing below the content.
            canvas.save();
            canvas.translate(textX, y);
            content.draw(canvas);
            canvas.translate(0, content.getHeight() + timeSpacing);
            timeLayouts.get(i).draw(canvas);
            canvas.restore();
            y += content.getHeight() + timeSpacing + timeLayouts.get(i).getHeight() + itemSpacing;
        }
    }

    /**
     * Converts dp to pixels with the display metrics.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
