/*
 * Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting.data), which no registry here serves:
 * the slices of a pie, the gap between them, how far a highlighted slice moves out, and where and how
 * the value texts are drawn.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    /** Where the value texts go; with none set they are drawn inside the slices. */
    public enum ValuePosition {
        OUTSIDE_SLICE
    }

    private float sliceSpace;
    private float selectionShift = 12f;
    private ValuePosition yValuePosition;
    private int valueLineColor = Color.BLACK;
    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    public void setValueLineColor(int color) {
        valueLineColor = color;
    }

    public int getValueLineColor() {
        return valueLineColor;
    }

    /** Where the value line starts, in percent of the radius. */
    public void setValueLinePart1OffsetPercentage(float percent) {
        valueLinePart1OffsetPercentage = percent;
    }

    public float getValueLinePart1OffsetPercentage() {
        return valueLinePart1OffsetPercentage;
    }

    /** Length of the outward part of the value line, as a fraction of the radius. */
    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    /** Length of the sideways part of the value line, as a fraction of the radius. */
    public void setValueLinePart2Length(float length) {
        valueLinePart2Length = length;
    }

    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }
}
