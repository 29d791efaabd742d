/*
 * Scales ViewPager2 pages by their offset from the centre: a page at position 0 is full size and
 * shrinks linearly to 0.8 at one page away, with its horizontal pivot sliding toward the
 * neighbouring edge; pages further off stay at 0.8.
 */
package com.telnerel.peiyou.widget.adapter;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class BannerTransformer implements ViewPager2.PageTransformer {
    /**
     * ViewPager划入的页面的缩放值
     */
    private static final float mMinScale = 0.80f;
    /**
     * 轮转图偏移动画偏移量中心值，默认0.5f
     */
    public static final float DEFAULT_CENTER = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        int w = page.getWidth();//ViewPager内容宽度
        int h = page.getHeight();//ViewPager内容高度
        page.setPivotY(h / 2);
        page.setPivotX(w / 2);
        // The pivot sits at the right edge here and at 0 in the last branch, the same values the
        // formulas below give at -1 and 1, so scale and pivot do not jump.
        if (position < -1.0f) {//左边不显示其他Item
            page.setScaleX(mMinScale);//当前页缩放值
            page.setScaleY(mMinScale);//当前页缩放值
            page.setPivotX(w);
        } else if (position <= 1.0f) {//可见区域
            if (position < 0.0f) {//从0向-1滑动
                // Example: position -0.5 gives scale 1 - 0.5 × 0.2 = 0.9 and pivotX w × 1.5 × 0.5
                // = 0.75w.
                float scaleFactor = 1.0f + position * (1.0f - mMinScale);//va 1-->mMinScale
                page.setScaleX(scaleFactor);//当前页缩放值
                page.setScaleY(scaleFactor);//当前页缩放值
                page.setPivotX(w * ((1.0f - position) * 0.50f));//当前页中心位置
            } else { //从0向1滑动
                float scaleFactor = 1.0f - position * (1.0f - mMinScale);//va 1-->mMinScale
                page.setScaleX(scaleFactor);//当前页缩放值
                page.setScaleY(scaleFactor);//当前页缩放值
                page.setPivotX(w * ((1.0f - position) * 0.50f));//当前页中心位置
            }
        } else {  //右边不显示其他Item
            page.setPivotX(0);
            page.setScaleX(mMinScale);//当前页缩放值
            page.setScaleY(mMinScale);//当前页缩放值
        }
    }
}
