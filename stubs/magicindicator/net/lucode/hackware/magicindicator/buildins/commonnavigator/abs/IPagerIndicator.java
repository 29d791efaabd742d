/*
 * Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), which no registry here
 * serves: the mark drawn under (or behind) the tab titles, told where the titles are and where the pager is.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
