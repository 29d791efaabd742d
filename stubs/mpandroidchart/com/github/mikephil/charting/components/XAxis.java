/*
 * Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components), which no registry here
 * serves: the horizontal axis; its labels are drawn below the data.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
