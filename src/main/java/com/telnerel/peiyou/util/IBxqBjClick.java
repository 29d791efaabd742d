package com.telnerel.peiyou.util;

/**
 * Click on one of the options of a class-circle popup, by its index.
 */
public interface IBxqBjClick {
    void onClickItem(int index);
}
