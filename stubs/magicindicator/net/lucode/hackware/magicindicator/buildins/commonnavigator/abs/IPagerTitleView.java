/*
 * Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator), which no registry here
 * serves: a tab title, told when it is selected and how far the pager has moved onto or off it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent runs from 0 (still fully on this title) to 1 (fully gone). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent runs from 0 (not on this title) to 1 (fully on it). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
