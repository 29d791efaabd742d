/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener), which no registry
 * here serves: receives the date a time picker hands back.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
