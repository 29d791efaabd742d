package com.telnerel.peiyou.widget.macgic;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.telnerel.peiyou.R;

/**
 * A day cell of the class calendar: the day number, dark in the shown month and light in the days
 * of the months around it; the selected day in white on a coloured background, and today in the
 * accent colour.
 */
public class CustomDayView extends DayView {

    private final TextView dateTv;
    private final View selectedBackground;
    private final CalendarDate today = new CalendarDate();

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateTv = findViewById(R.id.date);
        selectedBackground = findViewById(R.id.selected_background);
    }

    @Override
    public void refreshContent() {
        CalendarDate date = day.getDate();
        dateTv.setText(String.valueOf(date.getDay()));
        State state = day.getState();
        if (state == State.SELECT) {
            selectedBackground.setVisibility(VISIBLE);
            dateTv.setTextColor(getResources().getColor(R.color.white));
        } else {
            selectedBackground.setVisibility(INVISIBLE);
            if (state == State.PAST_MONTH || state == State.NEXT_MONTH) {
                dateTv.setTextColor(getResources().getColor(R.color.base_999999));
            } else if (date.equals(today)) {
                dateTv.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                dateTv.setTextColor(getResources().getColor(R.color.base_222222));
            }
        }
    }

    @Override
    public IDayRenderer copy() {
        return new CustomDayView(context, layoutResource);
    }
}
