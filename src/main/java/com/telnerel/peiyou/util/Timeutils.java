package com.telnerel.peiyou.util;

import java.util.Locale;

public class Timeutils {

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String getTime(int seconds) {
        if (seconds >= 3600) {
            return getTimeS(seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Seconds as "HH:mm:ss".
     */
    public static String getTimeS(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * A span of milliseconds as days, hours and minutes, e.g. "1天2小时5分"; the day part is left out
     * under one day.
     */
    public static String formatTime(long millis) {
        long minutes = millis / 60000;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        long restMinutes = minutes % 60;
        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days).append("天");
        }
        builder.append(hours).append("小时").append(restMinutes).append("分");
        return builder.toString();
    }
}
