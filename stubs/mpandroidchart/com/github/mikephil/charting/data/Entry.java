/*
 * Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting.data), which no registry here serves:
 * one point of a chart, an x and a y value.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    /** Moved by BarChart.groupBars, which lays the bars of several data sets side by side. */
    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }
}
