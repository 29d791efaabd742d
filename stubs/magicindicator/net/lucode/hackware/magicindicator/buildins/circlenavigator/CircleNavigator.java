/*
 * Stand-in for MagicIndicator's CircleNavigator (net.lucode.hackware.magicindicator), which no registry here
 * serves: a row of hollow circles, one per page, with a filled circle that follows the pager; a tap on a circle
 * reports its index.
 */
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CircleNavigator extends View implements IPagerNavigator {

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private int mCircleCount;
    private int mCircleColor;
    private final int mRadius;
    private final int mSpacing;
    private final int mStrokeWidth;
    private float mPosition;
    private OnCircleClickListener mCircleClickListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Radius 3 dp, spacing 8 dp and stroke 1 dp are fixed in this stub; the library's class lets
     * them be changed through setRadius, setCircleSpacing and setStrokeWidth.
     */
    public CircleNavigator(Context context) {
        super(context);
        mRadius = UIUtil.dip2px(context, 3);
        mSpacing = UIUtil.dip2px(context, 8);
        mStrokeWidth = UIUtil.dip2px(context, 1);
    }

    public void setCircleCount(int circleCount) {
        mCircleCount = circleCount;
        requestLayout();
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        mCircleClickListener = circleClickListener;
    }

    private int contentWidth() {
        return mCircleCount <= 0 ? 0 : mCircleCount * 2 * mRadius + (mCircleCount - 1) * mSpacing + 2 * mStrokeWidth;
    }

    private float circleX(float index) {
        return (getWidth() - contentWidth()) / 2f + mStrokeWidth + mRadius + index * (2 * mRadius + mSpacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = contentWidth() + getPaddingLeft() + getPaddingRight();
        int height = 2 * (mRadius + mStrokeWidth) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCircleCount <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        mPaint.setColor(mCircleColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        for (int i = 0; i < mCircleCount; i++) {
            canvas.drawCircle(circleX(i), centerY, mRadius, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(circleX(mPosition), centerY, mRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCircleClickListener == null || mCircleCount <= 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int nearest = 0;
            for (int i = 1; i < mCircleCount; i++) {
                if (Math.abs(event.getX() - circleX(i)) < Math.abs(event.getX() - circleX(nearest))) {
                    nearest = i;
                }
            }
            mCircleClickListener.onClick(nearest);
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mCircleCount <= 0) {
            return;
        }
        // The filled circle always follows the scroll offset here, as there is no setFollowTouch
        // switch like the library's class has.
        mPosition = Math.max(0, Math.min(position + positionOffset, mCircleCount - 1));
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
