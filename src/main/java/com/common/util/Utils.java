package com.common.util;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

/**
 * Holds the application Context for code that has none at hand, plus small view and date helpers.
 * App calls init once in onCreate.
 */
public final class Utils {

    private static Application sApplication;

    private Utils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * The Application itself, so callers may cast it to App.
     */
    public static Context getContext() {
        if (sApplication == null) {
            throw new IllegalStateException("Utils.init(Application) has not been called");
        }
        return sApplication;
    }

    public static int dp2px(float dpValue) {
        return SizeUtil.dp2px(dpValue);
    }

    /**
     * "周一" … "周日" for a date that starts with yyyy-MM-dd; anything after the date is ignored.
     */
    public static String getChineseWeekDay(String date) {
        return GetWeek.dateToWeek(date);
    }

    /**
     * {width, height} in pixels of the window's display.
     */
    public static Integer[] getWidthAndHeight(Window window) {
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new Integer[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * Detaches the view from its parent, if it has one, so it can be added elsewhere.
     */
    public static void removeViewFormParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
