/*
 * Stand-in for SuperCalendar's CalendarAttr (com.ldf.calendar.component), which no registry here serves: how
 * the calendar is laid out: whole months, weeks starting on Monday.
 */
package com.ldf.calendar.component;

public class CalendarAttr {

    public enum CalendarType {
        MONTH
    }

    public enum WeekArrayType {
        Monday
    }
}
