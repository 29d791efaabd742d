/*
 * Stand-in for SuperCalendar's DayView (com.ldf.calendar.view), which no registry here serves: the base of a
 * day cell built from a layout. The layout is inflated into the view once; for each cell, drawDay stores the
 * Day in `day`, calls the subclass' refreshContent() to update its views, sizes the view to the cell and
 * draws it there. Subclasses implement refreshContent() and copy().
 */
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.Day;

public abstract class DayView extends RelativeLayout implements IDayRenderer {

    protected Day day;
    protected Context context;
    protected int layoutResource;
    /** Size of one cell, set by the page before it draws. */
    int cellWidth;
    int cellHeight;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    @Override
    public void drawDay(Canvas canvas, Day day) {
        this.day = day;
        refreshContent();
        measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        layout(0, 0, cellWidth, cellHeight);
        canvas.save();
        canvas.translate(day.getPosCol() * cellWidth, day.getPosRow() * cellHeight);
        draw(canvas);
        canvas.restore();
    }
}
