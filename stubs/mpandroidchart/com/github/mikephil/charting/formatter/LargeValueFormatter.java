/*
 * Stand-in for MPAndroidChart's LargeValueFormatter (com.github.mikephil.charting.formatter), which no registry
 * here serves: shortens large values with a k, m, b or t suffix (1500 gives "1.5k").
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public class LargeValueFormatter implements IAxisValueFormatter {

    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};

    private final DecimalFormat format = new DecimalFormat("0.#");

    public LargeValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return shorten(value);
    }

    private String shorten(double value) {
        int step = 0;
        while (Math.abs(value) >= 1000 && step < SUFFIXES.length - 1) {
            value /= 1000;
            step++;
        }
        return format.format(value) + SUFFIXES[step];
    }
}
