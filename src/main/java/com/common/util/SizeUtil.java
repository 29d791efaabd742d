package com.common.util;

import android.content.res.Resources;

/**
 * dp to px with the display density of the device.
 */
public final class SizeUtil {

    private SizeUtil() {
    }

    public static int dp2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
