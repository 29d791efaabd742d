package com.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class GetWeek {

    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private GetWeek() {
    }

    public static String formatDate(Long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * The seven days that follow the Sunday on or before the given date, Monday to Sunday, as
     * milliseconds at midnight. Given yesterday, this is the Monday-to-Sunday week holding today.
     * An out-of-range day such as "2024-3-0" rolls over into the month before.
     */
    public static List<Long> getWeekDayList(String date, String pattern) {
        List<Long> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return days;
        }
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            days.add(calendar.getTimeInMillis());
        }
        return days;
    }

    /**
     * "周一" … "周日" for a text that starts with yyyy-MM-dd; "" when it does not parse.
     */
    public static String dateToWeek(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return "";
        }
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
