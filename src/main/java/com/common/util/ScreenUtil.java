package com.common.util;

import android.content.Context;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * Width of the display in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
