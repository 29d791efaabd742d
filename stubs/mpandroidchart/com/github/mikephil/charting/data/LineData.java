/*
 * Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data), which no registry here serves:
 * the lines of a LineChart.
 */
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}
