/*
 * Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview.builder), which no registry here
 * serves: collects the options of a time picker and builds it.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private int layoutRes;
    private CustomListener customListener;
    private boolean[] type = {true, true, true, false, false, false};
    private Calendar startDate;
    private Calendar endDate;
    private boolean centerLabel;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The caller's layout, shown above the wheels and handed to customListener. */
    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    /** Which columns show: year, month, day, hour, minute, second. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** The earliest and latest date that can be picked; null leaves that end open. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** True: each column's unit is shown once, beside it; false: after every value. */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, layoutRes, customListener, type, startDate, endDate, centerLabel);
    }
}
