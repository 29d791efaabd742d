/*
 * Stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting.data), which no registry here serves:
 * the data sets of one chart, with value settings applied to all of them.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    private final List<T> dataSets;

    protected ChartData(List<T> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (T set : dataSets) set.setValueFormatter(formatter);
    }

    public void setValueTextSize(float size) {
        for (T set : dataSets) set.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        for (T set : dataSets) set.setValueTextColor(color);
    }

    public void setDrawValues(boolean enabled) {
        for (T set : dataSets) set.setDrawValues(enabled);
    }

    public float getYMax() {
        return extreme(true, true);
    }

    public float getYMin() {
        return extreme(false, true);
    }

    public float getXMax() {
        return extreme(true, false);
    }

    public float getXMin() {
        return extreme(false, false);
    }

    /** The largest or smallest x or y over the data sets that hold entries, 0 when none does. */
    private float extreme(boolean max, boolean y) {
        Float result = null;
        for (T set : dataSets) {
            if (set.getValues().isEmpty()) continue;
            float v = y ? (max ? set.getYMax() : set.getYMin()) : (max ? set.getXMax() : set.getXMin());
            result = result == null ? v : max ? Math.max(result, v) : Math.min(result, v);
        }
        return result == null ? 0f : result;
    }
}
