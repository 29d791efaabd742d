package com.telnerel.peiyou.widget.macgic;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Labels a chart value with its number and a unit ("86分"), and leaves a zero value unlabelled so
 * that empty bars carry no "0".
 */
public class NoZeroValueFormat implements IValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("##0.#");
    private final String suffix;

    public NoZeroValueFormat(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (value == 0f) {
            return "";
        }
        return mFormat.format(value) + suffix;
    }
}
