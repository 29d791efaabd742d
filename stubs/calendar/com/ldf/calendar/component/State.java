/*
 * Stand-in for SuperCalendar's State (com.ldf.calendar.component), which no registry here serves: what a day
 * cell of a month page shows: a day of the page's month, the selected day, or a day of the month before or after.
 */
package com.ldf.calendar.component;

public enum State {
    CURRENT_MONTH,
    SELECT,
    PAST_MONTH,
    NEXT_MONTH
}
