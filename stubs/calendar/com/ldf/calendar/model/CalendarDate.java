/*
 * Stand-in for SuperCalendar's CalendarDate (com.ldf.calendar.model), which no registry here serves: a day as
 * year, month (1 to 12) and day of the month; the no-argument one is today.
 */
package com.ldf.calendar.model;

import java.io.Serializable;
import java.util.Calendar;

public class CalendarDate implements Serializable {

    public int year;
    public int month;
    public int day;

    public CalendarDate() {
        this(Calendar.getInstance());
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    private CalendarDate(Calendar c) {
        this(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * This date's month with the day of the month set to day; a day outside the month counts on from its
     * ends, so 0 is the last day of the month before and -6 the one a week before that.
     */
    public CalendarDate modifyDay(int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(Calendar.DAY_OF_MONTH, day - 1);
        return new CalendarDate(c);
    }

    /** The same day offset months later (earlier when negative), kept inside the month: 31 March - 1 gives 28 or 29 February. */
    public CalendarDate modifyMonth(int offset) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(Calendar.MONTH, offset);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return new CalendarDate(c);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) return false;
        CalendarDate other = (CalendarDate) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }
}
