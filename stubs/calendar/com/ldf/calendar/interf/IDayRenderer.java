/*
 * Stand-in for SuperCalendar's IDayRenderer (com.ldf.calendar.interf), which no registry here serves: draws one
 * day cell of a month page; each page draws with its own copy.
 */
package com.ldf.calendar.interf;

import android.graphics.Canvas;

import com.ldf.calendar.model.Day;

public interface IDayRenderer {

    /** Brings the renderer's views up to date for the day being drawn. */
    void refreshContent();

    /** Draws day into its cell of the page's canvas. */
    void drawDay(Canvas canvas, Day day);

    IDayRenderer copy();
}
