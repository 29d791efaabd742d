/*
 * Stand-in for SuperCalendar's Day (com.ldf.calendar.model), which no registry here serves: one cell of a month
 * page: its date, its state, and its row (0 to 5) and column (0 to 6, Monday first).
 */
package com.ldf.calendar.model;

import com.ldf.calendar.component.State;

public class Day {

    private final CalendarDate date;
    private final State state;
    private final int posRow;
    private final int posCol;

    public Day(CalendarDate date, State state, int posRow, int posCol) {
        this.date = date;
        this.state = state;
        this.posRow = posRow;
        this.posCol = posCol;
    }

    public CalendarDate getDate() {
        return date;
    }

    public State getState() {
        return state;
    }

    public int getPosRow() {
        return posRow;
    }

    public int getPosCol() {
        return posCol;
    }
}
