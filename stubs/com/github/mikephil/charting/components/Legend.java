// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components): the chart's colour key.
package com.github.mikephil.charting.components;

import java.util.List;

public class Legend {
    private List<LegendEntry> custom;

    /** Shows exactly these entries instead of one per slice (an empty list shows no legend). */
    public void setCustom(List<LegendEntry> entries) {
        custom = entries;
    }

    /** The custom entries, or null when the legend is made from the chart's data. */
    public List<LegendEntry> getCustomEntries() {
        return custom;
    }
}
