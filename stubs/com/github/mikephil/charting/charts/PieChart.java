// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts): draws its data's slices in their colours.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Legend legend = new Legend();
    private final DecimalFormat format = new DecimalFormat("0.#");
    private final float density;

    private PieData data;
    private String description;
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private boolean touchEnabled = true;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(11 * density);
    }

    /** Takes the data to show; the chart shows it at its next draw (call invalidate). */
    public void setData(PieData data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Kept for the library's API: no centre text is ever set, so there is none to draw. */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** A chart with touch off leaves touches to the views behind it. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Values written on slices show as percentages of the total instead of as given. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Radius of the white centre hole, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie's radius; 0 for none. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub still draws the description and any custom legend entries, unlike
        // MPAndroidChart, whose chart with no data set draws only its no-data message.
        PieDataSet set = data == null ? null : data.getDataSet();
        List<LegendEntry> legendEntries = legendEntries(set);
        float line = textPaint.getTextSize() * 1.5f;
        float legendHeight = legendEntries.isEmpty() ? 0 : line;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom() - legendHeight;
        float radius = Math.min(right - left, bottom - top) / 2f;
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;

        float total = 0;
        int count = set == null ? 0 : set.getEntryCount();
        for (int i = 0; i < count; i++) {
            total += Math.max(0f, set.getEntryForIndex(i).getValue());
        }
        if (radius > 0 && total > 0) {
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            float angle = 270f;
            for (int i = 0; i < count; i++) {
                float sweep = Math.max(0f, set.getEntryForIndex(i).getValue()) / total * 360f;
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, paint);
                angle += sweep;
            }
            if (drawHole) {
                if (transparentCircleRadius > holeRadius) {
                    paint.setColor(Color.argb(100, 255, 255, 255));
                    canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
                }
                paint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
            }
            drawSliceTexts(canvas, set, total, cx, cy, radius);
        }

        if (!TextUtils.isEmpty(description)) {
            textPaint.setColor(Color.GRAY);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right, bottom - textPaint.descent(), textPaint);
        }
        float x = left;
        float baseline = getHeight() - getPaddingBottom() - (line - textPaint.getTextSize()) / 2f - textPaint.descent();
        float form = textPaint.getTextSize() * 0.8f;
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.DKGRAY);
        for (LegendEntry entry : legendEntries) {
            paint.setColor(entry.formColor);
            canvas.drawRect(x, baseline - form, x + form, baseline, paint);
            x += form + 4 * density;
            if (!TextUtils.isEmpty(entry.label)) {
                canvas.drawText(entry.label, x, baseline, textPaint);
                x += textPaint.measureText(entry.label);
            }
            x += 10 * density;
        }
    }

    /** Writes each slice's value and, if wanted, its label at the middle of the slice. */
    private void drawSliceTexts(Canvas canvas, PieDataSet set, float total, float cx, float cy, float radius) {
        boolean values = set.isDrawValuesEnabled();
        if (!values && !drawEntryLabels) {
            return;
        }
        float textRadius = drawHole ? radius * (1 + holeRadius / 100f) / 2f : radius * 0.65f;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float value = Math.max(0f, entry.getValue());
            float sweep = value / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (textRadius * Math.cos(middle));
            float y = cy + (float) (textRadius * Math.sin(middle));
            boolean label = drawEntryLabels && !TextUtils.isEmpty(entry.getLabel());
            if (values) {
                String text = usePercentValues ? format.format(value / total * 100f) + " %" : format.format(value);
                canvas.drawText(text, x, label ? y : y + textPaint.getTextSize() / 2f, textPaint);
            }
            if (label) {
                canvas.drawText(entry.getLabel(), x, values ? y + textPaint.getTextSize() : y + textPaint.getTextSize() / 2f, textPaint);
            }
            angle += sweep;
        }
    }

    /** The legend's custom entries, or one entry per slice in its colour when none were set. */
    private List<LegendEntry> legendEntries(PieDataSet set) {
        if (legend.getCustomEntries() != null) {
            return legend.getCustomEntries();
        }
        List<LegendEntry> entries = new ArrayList<>();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            LegendEntry entry = new LegendEntry();
            entry.label = set.getEntryForIndex(i).getLabel();
            entry.formColor = set.getColor(i);
            entries.add(entry);
        }
        return entries;
    }
}
