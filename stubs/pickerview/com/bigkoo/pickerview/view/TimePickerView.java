/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view), which no registry here serves:
 * the caller's layout above one NumberPicker per shown column (year, month, day, hour, minute, second). The
 * wheels start at now and keep the date inside the range; hidden time columns are 0. returnData hands the
 * date on the wheels to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar start;
    private final Calendar end;
    private final Calendar current = Calendar.getInstance();
    private final View root;

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes, CustomListener customListener,
                          boolean[] type, Calendar startDate, Calendar endDate, boolean centerLabel) {
        super(context);
        this.listener = listener;
        start = startDate != null ? (Calendar) startDate.clone() : dateOf(1900, 0, 1, 0, 0, 0);
        end = endDate != null ? (Calendar) endDate.clone() : dateOf(2100, 11, 31, 23, 59, 59);
        current.set(Calendar.MILLISECOND, 0);
        for (int i = 3; i < FIELDS.length; i++) {
            if (i >= type.length || !type[i]) current.set(FIELDS[i], 0);
        }
        clamp();

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, layout, false);
            layout.addView(custom);
            if (customListener != null) customListener.customLayout(custom);
        }
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < FIELDS.length; i++) {
            final int column = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                    set(column, newValue);
                }
            });
            if (!centerLabel) {
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + UNITS[column];
                    }
                });
            }
            wheels[i] = wheel;
            if (i < type.length && type[i]) {
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (centerLabel) {
                    TextView unit = new TextView(context);
                    unit.setText(UNITS[i]);
                    row.addView(unit);
                }
            }
        }
        layout.addView(row);
        refresh();
        root = layout;
        setContentView(layout);
    }

    /** Hands the date on the wheels to the listener. */
    public void returnData() {
        listener.onTimeSelect(current.getTime(), root);
    }

    private static Calendar dateOf(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, hour, minute, second);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** The value a wheel shows for a date: months count from 1. */
    private static int value(Calendar c, int column) {
        return c.get(FIELDS[column]) + (column == 1 ? 1 : 0);
    }

    private void set(int column, int value) {
        if (column <= 1) {
            // a new year or month keeps the day inside that month (31 January to February gives the 28th or 29th)
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[column], value - (column == 1 ? 1 : 0));
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(FIELDS[column], value);
        }
        clamp();
        refresh();
    }

    private void clamp() {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
    }

    /** Sets each wheel's bounds (narrowed to the range's ends while the columns before match them) and value. */
    private void refresh() {
        int[] low = {start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] high = {end.get(Calendar.YEAR), 12, current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int min = atStart ? Math.max(low[i], value(start, i)) : low[i];
            int max = atEnd ? Math.min(high[i], value(end, i)) : high[i];
            wheels[i].setMinValue(min);
            wheels[i].setMaxValue(max);
            wheels[i].setValue(value(current, i));
            atStart = atStart && value(current, i) == value(start, i);
            atEnd = atEnd && value(current, i) == value(end, i);
        }
    }
}
