package com.telnerel.peiyou.widget.macgic;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A tab title whose colour blends (as its parent's) and whose size grows from MIN_SCALE to full
 * size as the pager moves onto it, and shrinks back as the pager leaves it.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private static final float MIN_SCALE = 0.8f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextColor(mSelectedColor);
        setScale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextColor(mNormalColor);
        setScale(MIN_SCALE);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        setScale(MIN_SCALE + (1f - MIN_SCALE) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setScale(1f + (MIN_SCALE - 1f) * leavePercent);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
