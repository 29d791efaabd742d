package com.telnerel.peiyou.widget.banner;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages shrink and fade as they move away from the centre: full size and opacity at 0, down to
 * MIN_SCALE and MIN_ALPHA one page away; pages further out are hidden.
 */
public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float vertMargin = pageHeight * (1 - scaleFactor) / 2;
        float horzMargin = pageWidth * (1 - scaleFactor) / 2;
        // Pulls the shrunk page back toward the centre so the gap between pages stays small.
        if (position < 0) {
            page.setTranslationX(horzMargin - vertMargin / 2);
        } else {
            page.setTranslationX(-horzMargin + vertMargin / 2);
        }
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
