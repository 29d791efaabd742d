/*
 * Stand-in for DKPlayer's PlayerUtils (com.dueeeke.videoplayer.util): the unit conversion the app calls.
 */
package com.dueeeke.videoplayer.util;

import android.content.Context;

public class PlayerUtils {

    private PlayerUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
