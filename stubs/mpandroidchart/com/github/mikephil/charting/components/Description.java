/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components), which no registry here
 * serves: the description part of a chart; the app only switches it off, and it holds no text.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    public Description() {
    }
}
