/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), which no registry here
 * serves: a vertical axis; unless its maximum is fixed, it leaves room above the highest value
 * (space top, in percent of the range).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private float spaceTop = 10f;

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
