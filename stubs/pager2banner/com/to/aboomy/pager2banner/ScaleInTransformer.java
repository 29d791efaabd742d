/*
 * Stand-in for Pager2Banner's ScaleInTransformer (com.to.aboomy.pager2banner), which no registry here serves:
 * shrinks the pages beside the current one (to 85% one page away), each towards the side facing the current page.
 */
package com.to.aboomy.pager2banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setPivotY(page.getHeight() / 2f);
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
