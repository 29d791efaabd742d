/*
 * Stand-in for MPAndroidChartUtil's PieChartFixCover (com.teaanddogdog.mpandroidchartutil), which no registry
 * here serves: a PieChart whose value labels outside the slices do not cover one another. On each side of the
 * pie the labels are pushed apart to at least one text line, and back up where they would leave the chart.
 */
package com.teaanddogdog.mpandroidchartutil;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PieChartFixCover extends PieChart {

    public PieChartFixCover(Context context) {
        super(context);
    }

    public PieChartFixCover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChartFixCover(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void arrangeValueLabels(List<ValueLabel> labels, RectF content, float lineHeight) {
        for (boolean right : new boolean[]{false, true}) {
            List<ValueLabel> side = new ArrayList<>();
            for (ValueLabel l : labels) {
                if (l.right == right) side.add(l);
            }
            Collections.sort(side, new Comparator<ValueLabel>() {
                @Override
                public int compare(ValueLabel a, ValueLabel b) {
                    return Float.compare(a.endY, b.endY);
                }
            });
            float top = content.top + lineHeight / 2;
            for (int i = 0; i < side.size(); i++) {
                float min = i == 0 ? top : side.get(i - 1).endY + lineHeight;
                if (side.get(i).endY < min) move(side.get(i), min - side.get(i).endY);
            }
            float bottom = content.bottom - lineHeight / 2;
            for (int i = side.size() - 1; i >= 0; i--) {
                float max = i == side.size() - 1 ? bottom : side.get(i + 1).endY - lineHeight;
                if (side.get(i).endY > max) move(side.get(i), max - side.get(i).endY);
            }
        }
    }

    private static void move(ValueLabel label, float dy) {
        label.elbowY += dy;
        label.endY += dy;
    }
}
