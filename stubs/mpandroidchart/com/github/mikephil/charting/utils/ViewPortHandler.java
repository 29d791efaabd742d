/*
 * Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting.utils), which no registry here
 * serves: handed to value formatters.
 */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
