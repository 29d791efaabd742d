/*
 * Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting.charts), which no registry here serves:
 * the base of every chart view. It holds the data, the description and the legend, draws the legend and
 * leaves the data area to the subclass; animateX/animateY replay the drawing from nothing.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T data;
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Share of the x extent and of the y values drawn so far, 1 when no animation runs. */
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    /**
     * The description is stored but never drawn by this stub, whereas MPAndroidChart draws the
     * description text on the chart.
     */
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final float[] extraOffsets = new float[4];

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Room (in dp) kept free around the chart, besides the padding. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    /** Kept for the caller, which only clears highlights (null); this stand-in highlights nothing. */
    public void highlightValues(Object[] highs) {
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, true);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, false);
    }

    private void animate(int durationMillis, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (x) phaseX = (Float) animation.getAnimatedValue();
                else phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing at all, while MPAndroidChart draws its no-data text
        // in the view.
        if (data == null) return;
        RectF content = new RectF(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]),
                getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        drawLegend(canvas, content);
        if (content.width() <= 0 || content.height() <= 0) return;
        drawData(canvas, content);
    }

    /** Draws the data (and axes) into the content area. */
    protected abstract void drawData(Canvas canvas, RectF content);

    /** Labels and colours the legend lists: one per data set with a label. */
    protected List<Pair<String, Integer>> legendEntries() {
        List<Pair<String, Integer>> entries = new ArrayList<>();
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                entries.add(new Pair<>(set.getLabel(), set.getColor(0)));
            }
        }
        return entries;
    }

    /** Draws the legend at its place and, unless it is drawn inside, takes its room off the content. */
    private void drawLegend(Canvas canvas, RectF content) {
        if (!legend.isEnabled()) return;
        List<Pair<String, Integer>> entries = legendEntries();
        if (entries.isEmpty()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float line = paint.getFontSpacing();
        // Every form other than NONE is drawn as a square box here, whereas MPAndroidChart draws
        // circles or lines for the CIRCLE and LINE forms.
        float box = legend.getForm() == Legend.LegendForm.NONE ? 0f : line * 0.6f;
        float gap = dp(6);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float[] widths = new float[entries.size()];
        float rowWidth = 0f;
        float columnWidth = 0f;
        for (int i = 0; i < widths.length; i++) {
            widths[i] = (box > 0 ? box + gap / 2 : 0) + paint.measureText(entries.get(i).first);
            rowWidth += widths[i] + (i > 0 ? gap : 0);
            columnWidth = Math.max(columnWidth, widths[i]);
        }
        float height = vertical ? line * entries.size() : line;
        // Only TOP and RIGHT are tested here, so CENTER vertical alignment puts the legend at the
        // bottom and CENTER horizontal alignment puts it at the left, where MPAndroidChart would
        // centre it.
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        boolean right = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT;
        float y = top ? content.top : content.bottom - height;
        float x = right ? content.right - (vertical ? columnWidth : rowWidth) : content.left;
        for (int i = 0; i < widths.length; i++) {
            float baseline = y - paint.ascent();
            if (box > 0) {
                paint.setColor(entries.get(i).second);
                float boxTop = y + (line - box) / 2;
                canvas.drawRect(x, boxTop, x + box, boxTop + box, paint);
            }
            paint.setColor(legend.getTextColor());
            canvas.drawText(entries.get(i).first, x + (box > 0 ? box + gap / 2 : 0), baseline, paint);
            if (vertical) {
                y += line;
            } else {
                x += widths[i] + gap;
            }
        }
        if (!legend.isDrawInsideEnabled()) {
            if (top) content.top += height + gap;
            else content.bottom -= height + gap;
        }
    }
}
