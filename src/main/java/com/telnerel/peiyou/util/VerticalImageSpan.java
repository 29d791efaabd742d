/*
 * Draws a drawable inside text as a 22 dp square icon whose vertical center lines up with the
 * font's center instead of its baseline. getDrawable resets the bounds on each call, getSize
 * stretches the line metrics to fit the icon around the font center, and draw translates the
 * canvas so the icon lands on that same center line.
 */
package com.telnerel.peiyou.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.common.util.Utils;

public class VerticalImageSpan extends ImageSpan {
    private Drawable mDrawable;
    private int mDrawableSize;

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
        mDrawable = drawable;
        // Used for both width and height, so the icon is always square.
        mDrawableSize = Utils.dp2px(22.0F);
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // When fm is null only the width is reported and the line metrics are left untouched.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent; //字体的高度
            int drHeight = rect.bottom - rect.top;//图标的高度
            int centerY = fmPaint.ascent + fontHeight / 2;//字体的中线
            // With ascent -28, descent 8 and a 66 px icon, centerY is -10, so ascent becomes -43
            // and bottom 23.
            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        return rect.right;
    }


    @Override
    public Drawable getDrawable() {
        // Overwrites any earlier bounds on every call, so the left edge stays 0 and rect.right
        // equals the width.
        mDrawable.setBounds(0, 0, mDrawableSize, mDrawableSize);
        return mDrawable;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // Saved and restored around the translation so later text drawing is not shifted.
        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        int fontHeight = fmPaint.descent - fmPaint.ascent; //字体的高度
        int textCenterToBottom = fmPaint.descent - fontHeight / 2;//字体中线到基线的距离
        int drHeight = drawable.getBounds().bottom - drawable.getBounds().top;//图标的高度
        // With the same numbers, distance is -10 - 33 = -43, putting the icon's top 43 px above
        // baseline y.
        int distance = textCenterToBottom - (drHeight / 2); //图标顶部相对基线的偏移

        int transY = y + distance;

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

}
