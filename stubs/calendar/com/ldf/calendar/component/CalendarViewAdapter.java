/*
 * Stand-in for SuperCalendar's CalendarViewAdapter (com.ldf.calendar.component), which no registry here serves:
 * the month pages of a MonthPager. Page MonthPager.CURRENT_DAY_INDEX shows the start month (today's, or the
 * date given to notifyDataChanged at the page in view), each other page that month plus its distance. The pages
 * live in a list of three, page p at p % 3. One date is selected across the pages; a tap selects it and is
 * passed on to the listener. Only the month layout with weeks from Monday exists here.
 */
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.Arrays;

public class CalendarViewAdapter extends PagerAdapter {

    private static final int PAGES = 3;

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    private final Context context;
    private final OnSelectDateListener onSelectDateListener;
    private final IDayRenderer dayRenderer;
    private final ArrayList<Calendar> pagers = new ArrayList<>(Arrays.asList(new Calendar[PAGES]));
    private final int[] positions = new int[PAGES];
    /** A date in the month of page CURRENT_DAY_INDEX. */
    private CalendarDate startDate = new CalendarDate();
    private CalendarDate selectedDate = startDate;
    private int primaryPosition = MonthPager.CURRENT_DAY_INDEX;
    private OnCalendarTypeChanged onCalendarTypeChanged;

    private final OnSelectDateListener pageListener = new OnSelectDateListener() {
        @Override
        public void onSelectDate(CalendarDate date) {
            selectedDate = date;
            refreshPages();
            if (onSelectDateListener != null) onSelectDateListener.onSelectDate(date);
        }

        @Override
        public void onSelectOtherMonth(int offset) {
            if (onSelectDateListener != null) onSelectDateListener.onSelectOtherMonth(offset);
        }
    };

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendarType calendarType, CalendarAttr.WeekArrayType weekArrayType,
                               IDayRenderer dayRenderer) {
        this.context = context;
        this.onSelectDateListener = onSelectDateListener;
        this.dayRenderer = dayRenderer;
    }

    public ArrayList<Calendar> getPagers() {
        return pagers;
    }

    /** Shows the month of date at the page in view and selects date. */
    public void notifyDataChanged(CalendarDate date) {
        startDate = date.modifyMonth(MonthPager.CURRENT_DAY_INDEX - primaryPosition);
        selectedDate = date;
        refreshPages();
    }

    /** Kept for the caller; the layout here is always MONTH, so the type never changes. */
    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged onCalendarTypeChanged) {
        this.onCalendarTypeChanged = onCalendarTypeChanged;
    }

    /** The page's month: the selected date when it lies in it, else the start date moved by the page's distance. */
    private CalendarDate seedFor(int position) {
        CalendarDate seed = startDate.modifyMonth(position - MonthPager.CURRENT_DAY_INDEX);
        if (seed.year == selectedDate.year && seed.month == selectedDate.month) return selectedDate;
        return seed;
    }

    private void refreshPages() {
        for (int i = 0; i < PAGES; i++) {
            Calendar page = pagers.get(i);
            if (page == null) continue;
            page.setSeedDate(seedFor(positions[i]));
            page.setSelectedDate(selectedDate);
        }
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar page = new Calendar(context, pageListener, dayRenderer.copy());
        page.setSeedDate(seedFor(position));
        page.setSelectedDate(selectedDate);
        pagers.set(position % PAGES, page);
        positions[position % PAGES] = position;
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        if (pagers.get(position % PAGES) == object) pagers.set(position % PAGES, null);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        primaryPosition = position;
    }
}
