/*
 * Stand-in for Pager2Banner's Indicator (com.to.aboomy.pager2banner), which no registry here serves: what a Banner
 * tells about its page count and page movement.
 */
package com.to.aboomy.pager2banner;

import android.view.View;

public interface Indicator {

    View getView();

    void initIndicatorCount(int pagerCount);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
