/*
 * Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts), which no registry here serves:
 * draws each data set as a line through its entries, with point circles and value texts as the set says.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawEntries(Canvas canvas) {
        List<LineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            LineDataSet set = sets.get(s);
            List<Entry> values = set.getValues();
            int shown = (int) Math.ceil(values.size() * phaseX);
            if (shown == 0) continue;
            Path path = new Path();
            for (int i = 0; i < shown; i++) {
                Entry e = values.get(i);
                if (i == 0) path.moveTo(px(e.getX()), py(e.getY()));
                else path.lineTo(px(e.getX()), py(e.getY()));
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            float radius = set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : 0f;
            for (int i = 0; i < shown; i++) {
                Entry e = values.get(i);
                if (radius > 0) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px(e.getX()), py(e.getY()), radius, paint);
                    // The hole is always white and half the circle's radius here, whereas
                    // MPAndroidChart takes the hole's colour and radius from the data set.
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(px(e.getX()), py(e.getY()), radius / 2, paint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    drawValueText(canvas, set, set.getValueFormatter().getFormattedValue(e.getY(), e, s, viewPortHandler),
                            px(e.getX()), py(e.getY()) - radius);
                }
            }
        }
    }
}
