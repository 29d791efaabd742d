/*
 * Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting.charts), which no registry here
 * serves: the base of charts with an x axis and two y axes. It works out the shown range (fixed axis limits,
 * else the data's, with the left axis' space on top), draws the grid background, labels, grid and axis
 * lines, and maps values to pixels for the subclass. The data is drawn against the left axis; the right
 * axis labels the same range.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    /** The range shown and the area it is drawn in, worked out on each draw. */
    protected float xMin, xMax, yMin, yMax;
    protected final RectF plot = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Kept for the caller; this stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** Kept for the caller; this stand-in does not zoom. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Room kept left and right of the outermost entries, in x units. */
    protected float xSpace() {
        return 0f;
    }

    /** Draws the entries into plot, with px/py. */
    protected abstract void drawEntries(Canvas canvas);

    protected float px(float x) {
        return plot.left + (x - xMin) / (xMax - xMin) * plot.width();
    }

    protected float py(float y) {
        return plot.bottom - (y - yMin) * phaseY / (yMax - yMin) * plot.height();
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        xMin = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : data.getXMin() - xSpace();
        xMax = xAxis.getAxisMaximum() != null ? xAxis.getAxisMaximum() : data.getXMax() + xSpace();
        if (xMax <= xMin) xMax = xMin + 1f;
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : Math.min(0f, data.getYMin());
        if (axisLeft.getAxisMaximum() != null) {
            yMax = axisLeft.getAxisMaximum();
        } else {
            yMax = data.getYMax() + (data.getYMax() - yMin) * axisLeft.getSpaceTop() / 100f;
        }
        if (yMax <= yMin) yMax = yMin + 1f;

        // a little room at the sides, so points and labels at the ends are not cut off
        plot.set(content.left + dp(12), content.top, content.right - dp(12), content.bottom);
        paint.setStyle(Paint.Style.FILL);
        if (xAxis.isEnabled()) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            plot.bottom -= paint.getFontSpacing() + dp(4);
        }
        if (axisLeft.isEnabled()) plot.left += widestLabel(axisLeft) + dp(4);
        if (axisRight.isEnabled()) plot.right -= widestLabel(axisRight) + dp(4);
        if (plot.width() <= 0 || plot.height() <= 0) return;

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, paint);
        }
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawEntries(canvas);
    }

    /** Draws a value text centred above the point (x, y), in the data set's text size and colour. */
    protected void drawValueText(Canvas canvas, DataSet<? extends Entry> set, String text, float x, float y) {
        if (text == null || text.isEmpty()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setColor(set.getValueTextColor());
        canvas.drawText(text, x, y - dp(3), paint);
    }

    private float widestLabel(YAxis axis) {
        paint.setTextSize(dp(axis.getTextSize()));
        float widest = 0f;
        for (int i = 0; i < Math.max(2, axis.getLabelCount()); i++) {
            widest = Math.max(widest, paint.measureText(axis.getValueFormatter().getFormattedValue(yLabel(axis, i), axis)));
        }
        return widest;
    }

    private float yLabel(YAxis axis, int index) {
        return yMin + (yMax - yMin) * index / (Math.max(2, axis.getLabelCount()) - 1);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        float granularity = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        float first = (float) Math.ceil(xMin / granularity) * granularity;
        // the range split into at most labelCount steps, each a whole number of granularity steps
        float step = granularity * Math.max(1f,
                (float) Math.ceil((xMax - xMin) / Math.max(1, xAxis.getLabelCount()) / granularity - 1e-4));
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(dp(0.5f));
        for (float x = first; x <= xMax + step / 1000f; x += step) {
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(px(x), plot.top, px(x), plot.bottom, paint);
            }
            // a centred label still shows the value of its position, drawn half a step further
            float labelX = xAxis.isCenterAxisLabelsEnabled() ? x + step / 2 : x;
            if (labelX > xMax + step / 1000f) break;
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x, xAxis), px(labelX),
                    plot.bottom + dp(4) - paint.ascent(), paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        paint.setStrokeWidth(dp(0.5f));
        float phase = phaseY;
        phaseY = 1f;
        for (int i = 0; i < Math.max(2, axis.getLabelCount()); i++) {
            float value = yLabel(axis, i);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(plot.left, py(value), plot.right, py(value), paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value, axis),
                    left ? plot.left - dp(4) : plot.right + dp(4), py(value) - paint.ascent() / 2, paint);
        }
        phaseY = phase;
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            float x = left ? plot.left : plot.right;
            canvas.drawLine(x, plot.top, x, plot.bottom, paint);
        }
    }
}
