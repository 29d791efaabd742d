/*
 * Stand-in for MagicIndicator's ColorTransitionPagerTitleView (net.lucode.hackware.magicindicator), which no
 * registry here serves: a text tab title whose colour blends from normal to selected as the pager moves onto it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    private static final ArgbEvaluator ARGB = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) ARGB.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) ARGB.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }
}
