/*
 * onMeasure and onLayout walk the non-GONE children with the same line-breaking rule, so the
 * height reported by measuring matches where the children are actually placed. The spacing value
 * is read once from resources and used for both the horizontal and the vertical gaps. onMeasure
 * takes its width limit from the measure spec, and onLayout takes it from the width it was given.
 * The two agree when these widths are the same.
 */
package com.telnerel.peiyou.widget.macgic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.telnerel.peiyou.R;

/**
 * Lays its children (course tags) out left to right and wraps to a new line when a child does not
 * fit in the rest of the line. Children are margin_small apart, across and down.
 */
public class AutoFlowLayout extends ViewGroup {

    private final int spacing;

    public AutoFlowLayout(Context context) {
        this(context, null);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = getResources().getDimensionPixelOffset(R.dimen.margin_small);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width sets no limit, so every child goes on a single line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A line breaks only if it already holds a child. An over-wide child therefore starts
            // its own line, with no empty line before it. Example: maxWidth 300, spacing 10, line
            // at 200 and a child of 120 gives 330, which is over 300, so the child wraps.
            if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                usedHeight += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            // Spacing is counted only between children, never before the first one.
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Closes the last line, which adds no trailing spacing. With no visible children the size
        // is just the padding.
        usedWidth = Math.max(usedWidth, lineWidth);
        usedHeight += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit in this view's own coordinates, because children are laid out relative
        // to the parent's left and top.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x already includes the spacing after the previous child, so this test matches
            // lineWidth + spacing + w > maxWidth in onMeasure.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
