/*
 * Stand-in for MagicIndicator's ClipPagerTitleView (net.lucode.hackware.magicindicator), which no registry here
 * serves: a text tab title drawn in the text colour, with the part the pager has moved onto drawn in the clip
 * colour (so text over a sliding pill indicator changes colour where the pill is).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * This is a plain View, not a TextView, so CommonNavigator here takes its content edges as the
 * whole title, padding included; the library's class reports its text edges, so a
 * MODE_WRAP_CONTENT line there spans only the text.
 */
public class ClipPagerTitleView extends View implements IPagerTitleView {

    private String mText = "";
    private int mTextColor;
    private int mClipColor;
    private boolean mLeftToRight;
    private float mClipPercent;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipPagerTitleView(Context context) {
        super(context);
        mPaint.setTextSize(UIUtil.dip2px(context, 16));
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        int width = (int) Math.ceil(mPaint.measureText(mText)) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float x = (getWidth() - mPaint.measureText(mText)) / 2;
        float baseline = getHeight() / 2f - (metrics.descent + metrics.ascent) / 2;
        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, baseline, mPaint);
        float clipWidth = getWidth() * mClipPercent;
        if (clipWidth <= 0) {
            return;
        }
        canvas.save();
        if (mLeftToRight) {
            canvas.clipRect(0, 0, clipWidth, getHeight());
        } else {
            canvas.clipRect(getWidth() - clipWidth, 0, getWidth(), getHeight());
        }
        mPaint.setColor(mClipColor);
        canvas.drawText(mText, x, baseline, mPaint);
        canvas.restore();
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Moving right, what is left of this title is its right part.
        mLeftToRight = !leftToRight;
        mClipPercent = 1f - leavePercent;
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        mLeftToRight = leftToRight;
        mClipPercent = enterPercent;
        invalidate();
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    /** The size in pixels. */
    public void setTextSize(float textSize) {
        mPaint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }
}
