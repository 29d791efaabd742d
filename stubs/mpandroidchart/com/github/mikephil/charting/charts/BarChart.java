/*
 * Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts), which no registry here serves:
 * draws each entry as a bar of the data's bar width centred on its x, optionally over a grey full-height
 * shadow; groupBars puts the bars of several data sets side by side.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
        invalidate();
    }

    /**
     * Lays the data sets' bars side by side: the i-th entries of all sets form group i, which starts at
     * fromX + i * (sets * (barWidth + barSpace) + groupSpace); inside a group each bar takes barWidth + barSpace,
     * with half the group space before the first.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (data == null) return;
        List<BarDataSet> sets = data.getDataSets();
        float slot = data.getBarWidth() + barSpace;
        float groupWidth = sets.size() * slot + groupSpace;
        for (int s = 0; s < sets.size(); s++) {
            List<BarEntry> values = sets.get(s).getValues();
            for (int i = 0; i < values.size(); i++) {
                values.get(i).setX(fromX + i * groupWidth + groupSpace / 2 + s * slot + slot / 2);
            }
        }
        invalidate();
    }

    @Override
    protected float xSpace() {
        return data == null ? 0f : data.getBarWidth() / 2;
    }

    @Override
    protected void drawEntries(Canvas canvas) {
        float half = data.getBarWidth() / 2;
        float base = py(Math.min(Math.max(0f, yMin), yMax));
        List<BarDataSet> sets = data.getDataSets();
        paint.setStyle(Paint.Style.FILL);
        if (drawBarShadow) {
            paint.setColor(Color.rgb(215, 215, 215));
            for (BarDataSet set : sets) {
                for (BarEntry e : set.getValues()) {
                    canvas.drawRect(px(e.getX() - half), plot.top, px(e.getX() + half), plot.bottom, paint);
                }
            }
        }
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            List<BarEntry> values = set.getValues();
            int shown = (int) Math.ceil(values.size() * phaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry e = values.get(i);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                float top = py(e.getY());
                canvas.drawRect(px(e.getX() - half), Math.min(top, base), px(e.getX() + half), Math.max(top, base), paint);
                if (set.isDrawValuesEnabled()) {
                    drawValueText(canvas, set, set.getValueFormatter().getFormattedValue(e.getY(), e, s, viewPortHandler),
                            px(e.getX()), Math.min(top, base));
                }
            }
        }
    }
}
