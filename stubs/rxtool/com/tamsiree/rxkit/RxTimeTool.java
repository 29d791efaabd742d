/*
 * Stand-in for RxTool's RxTimeTool (com.tamsiree.rxkit), which no registry here serves: the current time as text,
 * text to timestamps, and the time left until a moment. Times are "yyyy-MM-dd HH:mm:ss" unless a pattern is given.
 */
package com.tamsiree.rxkit;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RxTimeTool {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getCurTimeString() {
        return getCurTimeString(new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()));
    }

    public static String getCurTimeString(DateFormat format) {
        return format.format(new Date());
    }

    /** The milliseconds since 1970 of the time written in the pattern, as text; null when it does not parse. */
    public static String string2Timestamp(String pattern, String time) {
        if (time == null) {
            return null;
        }
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime());
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }

    /** From now until the time, in whole units (negative once it has passed); 0 when the time does not parse. */
    public static long getIntervalByNow(String time, RxConstTool.TimeUnit unit) {
        String millis = string2Timestamp(DEFAULT_PATTERN, time);
        if (millis == null) {
            return 0;
        }
        return (Long.parseLong(millis) - System.currentTimeMillis()) / unit.millis;
    }
}
