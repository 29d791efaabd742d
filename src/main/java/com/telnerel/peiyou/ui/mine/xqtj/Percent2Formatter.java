/*
 * Turns chart values into text for MPAndroidChart. When the attached pie chart shows percentages,
 * a pie slice value gets the entry's label before it and a percent sign after it; otherwise the
 * slice shows only the number. Axis values always get the sign. Both paths share one
 * DecimalFormat, and percentSignSeparated picks "%" or " %".
 */
package com.telnerel.peiyou.ui.mine.xqtj;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class Percent2Formatter extends PercentFormatter {

    /**
     * decimalformat格式化类，用来格式化百分比
     */
    public DecimalFormat mFormat;


    private PieChart pieChart;

    private boolean percentSignSeparated = false;

    public Percent2Formatter() {
        // The pattern keeps at most one fraction digit and drops trailing zeros, so 12.34 prints
        // as "12.3" and 50.0 as "50".
        mFormat = new DecimalFormat("##.#");
    }

    public Percent2Formatter(PieChart pieChart) {
        this();

        this.pieChart = pieChart;
    }


    public Percent2Formatter(PieChart pieChart, boolean percentSignSeparated) {
        this(pieChart);
        this.percentSignSeparated = percentSignSeparated;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The cast needs every entry to be a PieEntry, even on the plain-number path; any other
        // entry type throws ClassCastException here.
        PieEntry pieEntry = (PieEntry) entry;
        // return percentage represent
        if (pieChart != null && pieChart.isUsePercentValuesEnabled()) {
            // For example, a slice labelled "A" at 25.0 reads "A25%", or "A25 %" when the sign is
            // separated.
            return pieEntry.getLabel() + mFormat.format(value) + (percentSignSeparated ? " %" : "%");
        } else {
            return mFormat.format(value);
        }
    }


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value) + (percentSignSeparated ? " %" : "%");
    }

}
