/*
 * Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components), which no registry
 * here serves: what every part of a chart (axes, legend, description) has: on/off, text colour and size
 * (in dp), and a horizontal offset (in dp).
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;
    private float xOffset = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setXOffset(float offset) {
        xOffset = offset;
    }

    public float getXOffset() {
        return xOffset;
    }
}
