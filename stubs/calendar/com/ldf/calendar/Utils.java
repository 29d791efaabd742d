/*
 * Stand-in for SuperCalendar's Utils (com.ldf.calendar), which no registry here serves: unit conversion.
 */
package com.ldf.calendar;

import android.content.Context;

public class Utils {

    private Utils() {
    }

    /** dp to pixels, rounded. */
    public static int dpi2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
