package com.telnerel.peiyou.widget.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Splits each page offset into three callbacks: off-screen, moving left and moving right.
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Positions -1 and 1 count as off-screen.
        if (position <= -1 || position >= 1) {  //不在可见区域内
            other(page, position);
        } else if (position < 1) {
            if (position > -1 && position < 0) {  //position在(-1, 0)之间
                touch2Left(page, position);//自左向右
            } else if (position >= 0 && position < 1) {//position在[0, 1)之间
                touch2Right(page, position);//自右向左
            }
        }
    }

    /**
     * 不做动画的负责这里面（非左移、右移动画）
     *
     * @param page     当前页
     * @param position 滑动位置的偏移量，通常获取offset计算 view的属性值
     */
    public abstract void other(View page, float position);

    /**
     * 自左向右
     *
     * @param page     当前页
     * @param position 滑动位置的偏移量，通常获取offset计算 view的属性值
     */
    public abstract void touch2Left(View page, float position);

    /**
     * 自右向左
     *
     * @param page     当前页
     * @param position 滑动位置的偏移量，通常获取offset计算 view的属性值
     */
    public abstract void touch2Right(View page, float position);
}
