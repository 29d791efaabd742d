/*
 * Stand-in for SuperCalendar's OnSelectDateListener (com.ldf.calendar.interf), which no registry here serves:
 * told of the day tapped on a month page, and, when that day belongs to the month before or after, of the
 * month offset (-1 or 1) to turn to.
 */
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {

    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
