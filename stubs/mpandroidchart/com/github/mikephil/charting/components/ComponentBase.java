/*
 * Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components), which no registry
 * here serves: what every part of a chart (axes, legend, description) has: on/off, text colour and size
 * (in dp).
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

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

    /** Kept for the caller; this stand-in draws no offset. */
    public void setXOffset(float offset) {
    }
}
