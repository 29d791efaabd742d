/*
 * Stand-in for SuperCalendar's Calendar view (com.ldf.calendar.view), which no registry here serves: one month
 * page, 6 weeks of 7 days from Monday, around its seed date's month. Each cell is drawn by the day renderer;
 * a tap on a cell reports its date to the listener, and for a day of the month before or after also the
 * offset to that month.
 */
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;

public class Calendar extends View {

    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final OnSelectDateListener listener;
    private final IDayRenderer renderer;
    private final Day[][] days = new Day[ROWS][COLUMNS];
    private CalendarDate seedDate = new CalendarDate();
    private CalendarDate selectedDate;

    public Calendar(Context context, OnSelectDateListener listener, IDayRenderer renderer) {
        super(context);
        this.listener = listener;
        this.renderer = renderer;
        buildDays();
    }

    /** A date in the month this page shows. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void setSeedDate(CalendarDate seedDate) {
        this.seedDate = seedDate;
        buildDays();
    }

    public void setSelectedDate(CalendarDate selectedDate) {
        this.selectedDate = selectedDate;
        buildDays();
    }

    private void buildDays() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(seedDate.year, seedDate.month - 1, 1);
        // Monday is the first column: Monday (2) goes back 0 days, Sunday (1) goes back 6
        c.add(java.util.Calendar.DAY_OF_MONTH, -((c.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7));
        int seedMonth = seedDate.year * 12 + seedDate.month;
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                CalendarDate date = new CalendarDate(c.get(java.util.Calendar.YEAR),
                        c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
                int month = date.year * 12 + date.month;
                State state = month < seedMonth ? State.PAST_MONTH : month > seedMonth ? State.NEXT_MONTH
                        : date.equals(selectedDate) ? State.SELECT : State.CURRENT_MONTH;
                days[row][col] = new Day(date, state, row, col);
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer instanceof DayView) {
            ((DayView) renderer).cellWidth = getWidth() / COLUMNS;
            ((DayView) renderer).cellHeight = getHeight() / ROWS;
        }
        for (Day[] week : days) {
            for (Day day : week) {
                renderer.drawDay(canvas, day);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int col = (int) (event.getX() * COLUMNS / getWidth());
            int row = (int) (event.getY() * ROWS / getHeight());
            if (col >= 0 && col < COLUMNS && row >= 0 && row < ROWS) {
                Day day = days[row][col];
                listener.onSelectDate(day.getDate());
                if (day.getState() == State.PAST_MONTH) listener.onSelectOtherMonth(-1);
                if (day.getState() == State.NEXT_MONTH) listener.onSelectOtherMonth(1);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
