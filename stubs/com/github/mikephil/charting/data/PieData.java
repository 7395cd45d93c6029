// Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting.data): the one data set a PieChart shows.
package com.github.mikephil.charting.data;

public class PieData {
    private PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setDataSet(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    /** Whether the slices' values are written on them; applies to the data set held now. */
    public void setDrawValues(boolean enabled) {
        if (dataSet != null) {
            dataSet.setDrawValues(enabled);
        }
    }
}
