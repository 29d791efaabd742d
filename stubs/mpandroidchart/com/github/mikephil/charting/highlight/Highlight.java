/*
 * Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting.highlight), which no registry here
 * serves: marks one entry of a chart as highlighted (for a pie, x is the index of the slice).
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
