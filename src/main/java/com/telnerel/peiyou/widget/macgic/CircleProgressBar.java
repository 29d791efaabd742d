/*
 * The constructor sets up two stroke paints of the same width, so the track and the progress arc
 * line up exactly. update clamps the angle and invalidates, which leads to onDraw. onMeasure asks
 * for a 100dp square unless the parent imposes a size. onDraw fits the largest square into the
 * padded area, centres it, and insets the oval by half the stroke so the ring stays inside the
 * view.
 */
package com.telnerel.peiyou.widget.macgic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.telnerel.peiyou.R;

/**
 * A ring that fills clockwise from the top: a grey track and, over it, an arc of the angle given to
 * update(), in degrees from 0 (empty) to 360 (full). The callers put the percentage text beside it.
 */
public class CircleProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int defaultSize;
    /**
     * The sweep in degrees. It starts at 0, so only the track shows until update is called.
     */
    private int angle;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
                getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(getResources().getColor(R.color.gray));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // Round caps give the progress arc rounded ends; the track is a full circle and needs
        // none.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(getResources().getColor(R.color.colorPrimary));
    }

    /** Shows the arc of that many degrees (0 to 360) and redraws. */
    public void update(int angle) {
        // Clamped, so update(400) draws 360 degrees and update(-5) draws nothing.
        this.angle = Math.max(0, Math.min(360, angle));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gives 100dp unless the parent's limit is smaller, and an exact size is used
        // as given.
        int w = resolveSize(defaultSize, widthMeasureSpec);
        int h = resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        // The largest square that fits. A 300 by 200 view with no padding gives 200, so left is 50
        // and top is 0.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // A stroke is centred on its path. Insetting by half its width (8px for 8dp at density 2)
        // keeps the whole ring inside the square.
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        if (angle > 0) {
            // -90 degrees is the 12 o'clock position, and a positive sweep turns clockwise on an
            // Android canvas, so an angle of 90 fills from 12 to 3 o'clock.
            canvas.drawArc(oval, -90, angle, false, progressPaint);
        }
    }
}
