// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting.data): the slices and their colours.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private static final int DEFAULT_COLOR = 0xFF8CEAFF;

    private final List<PieEntry> entries;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;

    /** The set's own label is not shown: the legend lists the slices. */
    public PieDataSet(List<PieEntry> yVals, String label) {
        this.entries = yVals == null ? new ArrayList<PieEntry>() : yVals;
    }

    /** Slice i gets colour i; with fewer colours than slices they repeat. */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public int getColor(int index) {
        return colors == null || colors.isEmpty() ? DEFAULT_COLOR : colors.get(index % colors.size());
    }

    /**
     * Package-private in this stub, so only PieData.setDrawValues reaches it; in MPAndroidChart a
     * data set's own setDrawValues is public.
     */
    void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
