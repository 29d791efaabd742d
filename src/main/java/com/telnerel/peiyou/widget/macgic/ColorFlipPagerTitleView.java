package com.telnerel.peiyou.widget.macgic;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A tab title that switches colour at once, halfway through the pager's move: the selected colour
 * while the pager is more than half on this tab, the normal colour otherwise.
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    private static final float FLIP = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(leavePercent >= FLIP ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= FLIP ? mSelectedColor : mNormalColor);
    }
}
