/*
 * Stand-in for Pager2Banner's IndicatorView (com.to.aboomy.pager2banner), which no registry here serves: a row of
 * rounded dots, one per page, for a Banner. Radii are in dp; a ratio stretches a dot's width (1 is round).
 * Style 0: the selected dot slides over the row; any other style: the dots stay in place and the selected one
 * grows to its selected size and colour as the pager reaches it.
 */
package com.to.aboomy.pager2banner;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws only two looks: style 0, and one shared drawing for every other value. Pager2Banner's
 * IndicatorView has several distinct styles, such as its Bezier one.
 */
public class IndicatorView extends View implements Indicator {

    private static final ArgbEvaluator ARGB = new ArgbEvaluator();

    private final float mDensity;
    private int mCount;
    private int mPosition;
    private float mOffset;
    private int mColor = 0x88FFFFFF;
    private int mSelectedColor = Color.WHITE;
    private float mRadius;
    private float mSelectedRadius;
    private float mRatio = 1f;
    private float mSelectedRatio = 1f;
    private int mStyle;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * mDensity;
        mSelectedRadius = mRadius;
    }

    public IndicatorView setIndicatorColor(int color) {
        mColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        mSelectedColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorRadius(float radiusDp) {
        mRadius = radiusDp * mDensity;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSelectedRadius(float radiusDp) {
        mSelectedRadius = radiusDp * mDensity;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorRatio(float ratio) {
        mRatio = ratio;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        mSelectedRatio = ratio;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        mStyle = style;
        requestLayout();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        mCount = pagerCount;
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (mOffset == 0f) {
            mPosition = position;
            invalidate();
        }
    }

    private float dotWidth() {
        return 2 * mRadius * mRatio;
    }

    private float selectedDotWidth() {
        return 2 * mSelectedRadius * mSelectedRatio;
    }

    /**
     * The gap is fixed at one dot diameter here, while the library's IndicatorView lets
     * setIndicatorSpacing set it.
     */
    private float spacing() {
        return 2 * mRadius;
    }

    private float contentWidth() {
        if (mCount <= 0) {
            return 0;
        }
        if (mStyle == 0) {
            return mCount * Math.max(dotWidth(), selectedDotWidth()) + (mCount - 1) * spacing();
        }
        return (mCount - 1) * (dotWidth() + spacing()) + selectedDotWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * Math.max(mRadius, mSelectedRadius)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float x = (getWidth() - contentWidth()) / 2f;
        if (mStyle == 0) {
            float slot = Math.max(dotWidth(), selectedDotWidth());
            mPaint.setColor(mColor);
            for (int i = 0; i < mCount; i++) {
                float center = x + i * (slot + spacing()) + slot / 2;
                drawDot(canvas, center, centerY, dotWidth(), mRadius);
            }
            float position = Math.min(mPosition + mOffset, mCount - 1);
            mPaint.setColor(mSelectedColor);
            drawDot(canvas, x + position * (slot + spacing()) + slot / 2, centerY, selectedDotWidth(), mSelectedRadius);
            return;
        }
        for (int i = 0; i < mCount; i++) {
            float weight = i == mPosition ? 1f - mOffset : i == mPosition + 1 ? mOffset : 0f;
            float width = dotWidth() + (selectedDotWidth() - dotWidth()) * weight;
            float radius = mRadius + (mSelectedRadius - mRadius) * weight;
            mPaint.setColor((Integer) ARGB.evaluate(weight, mColor, mSelectedColor));
            drawDot(canvas, x + width / 2, centerY, width, radius);
            x += width + spacing();
        }
    }

    private void drawDot(Canvas canvas, float centerX, float centerY, float width, float radius) {
        mRect.set(centerX - width / 2, centerY - radius, centerX + width / 2, centerY + radius);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
