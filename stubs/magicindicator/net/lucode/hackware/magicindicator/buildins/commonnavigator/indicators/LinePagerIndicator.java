/*
 * Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator), which no registry here
 * serves: a rounded line at the bottom of the strip that slides (and changes colour) between the titles as the
 * pager moves. Its width follows the title (MODE_MATCH_EDGE), the title's text (MODE_WRAP_CONTENT) or is fixed
 * (MODE_EXACTLY).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private static final ArgbEvaluator ARGB = new ArgbEvaluator();

    private int mMode = MODE_MATCH_EDGE;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mYOffset;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private List<Integer> mColors;
    private List<PositionData> mPositions = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    /** The line has no size of its own: it fills the strip the titles give it, and asks for none. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(exact(widthMeasureSpec), exact(heightMeasureSpec));
    }

    private static int exact(int measureSpec) {
        return MeasureSpec.getMode(measureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(measureSpec) : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineRect.width() > 0) {
            canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions.isEmpty()) {
            return;
        }
        int last = mPositions.size() - 1;
        // Positions past either end are clamped to the first or last title, so the line stops
        // there; the library instead extrapolates an imitated title beyond the edge.
        PositionData current = mPositions.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositions.get(Math.max(0, Math.min(position + 1, last)));
        float[] from = lineEdges(current);
        float[] to = lineEdges(next);
        mLineRect.left = from[0] + (to[0] - from[0]) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = from[1] + (to[1] - from[1]) * mEndInterpolator.getInterpolation(positionOffset);
        mLineRect.bottom = getHeight() - mYOffset;
        mLineRect.top = mLineRect.bottom - mLineHeight;
        if (mColors != null && !mColors.isEmpty()) {
            int size = mColors.size();
            int fromColor = mColors.get(Math.abs(position) % size);
            int toColor = mColors.get(Math.abs(position + 1) % size);
            mPaint.setColor((Integer) ARGB.evaluate(positionOffset, fromColor, toColor));
        }
        invalidate();
    }

    private float[] lineEdges(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) {
            return new float[]{data.contentLeft, data.contentRight};
        }
        if (mMode == MODE_EXACTLY) {
            float center = data.centerX();
            return new float[]{center - mLineWidth / 2, center + mLineWidth / 2};
        }
        return new float[]{data.left, data.right};
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        if (!mColors.isEmpty()) {
            mPaint.setColor(mColors.get(0));
        }
    }
}
