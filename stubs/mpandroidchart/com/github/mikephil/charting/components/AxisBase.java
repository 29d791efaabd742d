/*
 * Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components), which no registry here
 * serves: the range of an axis (from the data unless fixed), the step between labels, how many labels at
 * most, the label formatter, and whether the axis line and grid lines are drawn.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {

    private static final IAxisValueFormatter PLAIN = new IAxisValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("0.#");

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return format.format(value);
        }
    };

    private Float axisMinimum;
    private Float axisMaximum;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private float granularity = 1f;
    private int labelCount = 6;
    private IAxisValueFormatter valueFormatter;

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** The fixed minimum, or null when the data decides. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** The fixed maximum, or null when the data decides. */
    public Float getAxisMaximum() {
        return axisMaximum;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter == null ? PLAIN : valueFormatter;
    }
}
