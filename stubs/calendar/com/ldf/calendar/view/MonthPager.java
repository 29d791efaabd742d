/*
 * Stand-in for SuperCalendar's MonthPager (com.ldf.calendar.view), which no registry here serves: a ViewPager of
 * month pages; page CURRENT_DAY_INDEX is the month the adapter starts from, one page per month either way. Its
 * height is the one set with setViewHeight.
 */
package com.ldf.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MonthPager extends ViewPager {

    public static final int CURRENT_DAY_INDEX = 1000;

    private int viewHeight;

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    /** Turns offset months forward (back when negative). */
    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
