/*
 * Page transformer that, on a leftward move, swings the page about its right edge by up to
 * mMaxRotation degrees in proportion to the offset, and on a rightward move fades the page out and
 * shifts it left by the offset times its width.
 */
package com.telnerel.peiyou.widget.adapter;

import android.view.View;

public class PageTransformer3DInTo extends BasePageTransformer {
    private float mMaxRotation = 30f;
    private float mMaxScale = 0.75f;


    public PageTransformer3DInTo() {

    }

    public PageTransformer3DInTo(float maxRotation) {
        setMaxRotation(maxRotation);
    }

    @Override
    public void touch2Left(View view, float offset) {
        view.setPivotX(view.getMeasuredWidth());
        view.setRotationY(-mMaxRotation * Math.abs(offset));
    }

    /**
     * 从左向右滑动
     */
    @Override
    public void touch2Right(View view, float offset) {
        view.setAlpha(1 - offset);
        view.setTranslationX(-offset * view.getMeasuredWidth());
    }

    /**
     * Angles outside 0 to 30 are ignored, so the previous value, 30 by default, stays in force.
     */
    public void setMaxRotation(float maxRotation) {
        if (maxRotation >= 0 && maxRotation <= 30) {
            mMaxRotation = maxRotation;
        }
    }

    @Override
    public void other(View view, float position) {
    }
}
