/*
 * Stand-in for CircleProgressBar (com.dinuscxj.progressbar), which no registry here serves: a determinate
 * ProgressBar drawn as a grey ring with a coloured arc from the top, clockwise, for progress / max, and the
 * percentage in the middle.
 */
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Colours, the 4dp stroke and the plain arc are fixed in code here, and only ProgressBar reads the
 * attributes; the library's CircleProgressBar takes its style, colours, stroke and text settings
 * from its own XML attributes.
 */
public class CircleProgressBar extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        // the horizontal style is the determinate one: progress and max count
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = 4 * density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2 - stroke / 2;
        if (radius <= 0) return;
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.rgb(220, 220, 220));
        canvas.drawCircle(cx, cy, radius, paint);
        float fraction = getMax() > 0 ? Math.min(1f, getProgress() / (float) getMax()) : 0f;
        paint.setColor(Color.rgb(33, 150, 243));
        canvas.drawArc(oval, -90f, 360f * fraction, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius * 0.6f);
        canvas.drawText(Math.round(fraction * 100) + "%", cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
