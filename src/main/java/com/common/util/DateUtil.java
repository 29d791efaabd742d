package com.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {

    private DateUtil() {
    }

    /**
     * Milliseconds of a time text in the given pattern; 0 when the text is empty or does not match.
     */
    public static long formatTimeString(String time, String pattern) {
        if (time == null || time.isEmpty()) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
