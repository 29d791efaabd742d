/*
 * Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting.data), which no registry here serves:
 * the series of a BarChart and the width of a bar, in x units.
 */
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class BarData extends ChartData<BarDataSet> {

    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
