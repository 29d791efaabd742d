/*
 * Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts), which no registry here serves:
 * draws the slices of its one data set clockwise from the top, an optional hole with a translucent ring, the entry labels, and the value texts (in percent of the
 * total when percent values are on) inside the slices or outside at the end of a value line.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {

    /**
     * The hole radius is fixed here with no setter. MPAndroidChart lets callers change it, and its
     * default is the same 50 percent.
     */
    private static final float HOLE_RADIUS_PERCENT = 50f;

    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private float transparentCircleRadius = 55f;

    /** A value text drawn outside its slice, at the end of a line that leaves the slice and turns sideways. */
    protected static class ValueLabel {
        public final String text;
        /** On the right half: the line turns right and the text runs rightwards. */
        public final boolean right;
        public final float startX, startY, elbowX, endX;
        public float elbowY, endY;

        ValueLabel(String text, boolean right, float startX, float startY, float elbowX, float elbowY, float endX) {
            this.text = text;
            this.right = right;
            this.startX = startX;
            this.startY = startY;
            this.elbowX = elbowX;
            this.elbowY = elbowY;
            this.endX = endX;
            this.endY = elbowY;
        }
    }

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    /** Kept for the caller; this stand-in has no centre text to draw. */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** Radius of the translucent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    /** Moves outside value labels before they are drawn; here they stay where their slices put them. */
    protected void arrangeValueLabels(List<ValueLabel> labels, RectF content, float lineHeight) {
    }

    @Override
    protected List<Pair<String, Integer>> legendEntries() {
        List<Pair<String, Integer>> entries = new ArrayList<>();
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getValues().size(); i++) {
            String label = set.getValues().get(i).getLabel();
            if (label != null && !label.isEmpty()) entries.add(new Pair<>(label, set.getColor(i)));
        }
        return entries;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> values = set.getValues();
        float total = 0f;
        for (PieEntry e : values) total += Math.abs(e.getValue());
        if (total <= 0f) return;
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float shift = dp(set.getSelectionShift());
        float radius = Math.max(0f, Math.min(content.width(), content.height()) / 2 - shift) * (outside ? 0.65f : 1f);
        float cx = content.centerX();
        float cy = content.centerY();
        int n = values.size();
        float[] mid = new float[n];
        float angle = 270f;
        RectF oval = new RectF();
        for (int i = 0; i < n; i++) {
            float sweep = Math.abs(values.get(i).getValue()) / total * 360f * phaseX * phaseY;
            mid[i] = (float) Math.toRadians(angle + sweep / 2);
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            // This stub paints the gaps as white strokes over the slice edges. MPAndroidChart
            // instead trims each slice's geometry, so the background shows through.
            if (set.getSliceSpace() > 0f) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(set.getSliceSpace()));
                paint.setColor(Color.WHITE);
                canvas.drawArc(oval, angle, sweep, true, paint);
            }
            angle += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        if (drawHole) {
            paint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * HOLE_RADIUS_PERCENT / 100f, paint);
        }

        paint.setTextSize(dp(set.getValueTextSize()));
        float line = paint.getFontSpacing();
        float labelRadius = drawHole ? radius * (1f + HOLE_RADIUS_PERCENT / 100f) / 2 : radius * 0.6f;
        List<ValueLabel> outsideLabels = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            PieEntry e = values.get(i);
            float cos = (float) Math.cos(mid[i]);
            float sin = (float) Math.sin(mid[i]);
            float x = cx + cos * labelRadius;
            float y = cy + sin * labelRadius;
            // Entry labels are always drawn inside the slice here, even when values sit outside,
            // while MPAndroidChart places them by the set's x-value position.
            boolean label = drawEntryLabels && e.getLabel() != null && !e.getLabel().isEmpty();
            if (label) {
                drawText(canvas, e.getLabel(), x, y, Paint.Align.CENTER, Color.WHITE);
                y += line;
            }
            if (!set.isDrawValuesEnabled()) continue;
            float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
            String text = set.getValueFormatter().getFormattedValue(value, e, 0, viewPortHandler);
            if (text == null || text.isEmpty()) continue;
            if (!outside) {
                drawText(canvas, text, x, y, Paint.Align.CENTER, set.getValueTextColor());
                continue;
            }
            float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
            float elbow = radius * (1f + set.getValueLinePart1Length());
            float elbowX = cx + cos * elbow;
            float side = radius * set.getValueLinePart2Length();
            outsideLabels.add(new ValueLabel(text, cos >= 0, cx + cos * start, cy + sin * start,
                    elbowX, cy + sin * elbow, elbowX + (cos >= 0 ? side : -side)));
        }
        arrangeValueLabels(outsideLabels, content, line);
        for (ValueLabel l : outsideLabels) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1f));
            paint.setColor(set.getValueLineColor());
            canvas.drawLine(l.startX, l.startY, l.elbowX, l.elbowY, paint);
            canvas.drawLine(l.elbowX, l.elbowY, l.endX, l.endY, paint);
            drawText(canvas, l.text, l.endX + (l.right ? dp(2) : -dp(2)), l.endY,
                    l.right ? Paint.Align.LEFT : Paint.Align.RIGHT, set.getValueTextColor());
        }
    }

    /** Draws text vertically centred on y. */
    private void drawText(Canvas canvas, String text, float x, float y, Paint.Align align, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(align);
        paint.setColor(color);
        canvas.drawText(text, x, y - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
