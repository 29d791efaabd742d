/*
 * Drives the learning tab's week strip and the class calendar in a Robolectric-run MainActivity,
 * and checks both against what the backend returns for the same day. classesOn asks the backend
 * for one date, so every expectation comes from the same source the app reads. The test first
 * checks today's count label and first course. It then probes the backend for a free weekday, taps
 * that day's pill and taps back to today. Last, it builds ClassDetailActivity from the intent the
 * app started and taps a calendar cell through tapDay, which maps a date to a grid position on the
 * current month's page.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.ldf.calendar.view.Calendar;
import com.telnerel.peiyou.ui.classes.ClassDetailActivity;
import com.telnerel.peiyou.ui.learn.LearnFragment;
import com.telnerel.peiyou.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** J77: the week strip lists the day's classes from the stand-in; the calendar shows a month and a day's classes. */
public class J77LearnClassesTest extends AppTestBase {

    /**
     * Sends an empty POST with the student token to the per-day endpoint, with the date written by
     * LocalDate.toString as yyyy-MM-dd, and returns the data array of the JSON reply; execute runs
     * the call synchronously on the test thread.
     */
    private JSONArray classesOn(LocalDate day) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(backend.url() + "/User-Server/queryDayMyCurr/" + day)
                .header("Authorization", "student-token").post(okhttp3.RequestBody.create(null, new byte[0])).build();
        return JSON.parseObject(new okhttp3.OkHttpClient().newCall(request).execute().body().string()).getJSONArray("data");
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void weekStripAndCalendarListTheDaysClasses() throws Exception {
        MainActivity main = startMainAsStudent();
        waitFor("the tabs", () -> shows(main, "学习"));
        tap(main.getWindow().getDecorView(), "学习");
        View page = fragment(main.getSupportFragmentManager(), LearnFragment.class).getView();
        LocalDate today = LocalDate.now();
        JSONArray todays = classesOn(today);
        // The label embeds the backend's count: with three classes today it must read 今日共3节直播课. It
        // is waited for rather than read at once, because it is only right after the day's classes
        // have arrived.
        waitFor("today's classes", () -> text(page, R.id.tv_rl).equals("今日共" + todays.size() + "节直播课"));
        // Requires the backend to list at least one class today, since getJSONObject(0) reads the
        // first entry; that entry's courseName must be on the first row.
        assertEquals(todays.getJSONObject(0).getString("courseName"), text(page, R.id.tv1_name));

        LocalDate monday = today.with(DayOfWeek.MONDAY);
        // Counts days from Monday up to the first day with no classes: classes on Monday and
        // Tuesday but none on Wednesday give free = 2, the third pill. The week must hold such a
        // day, because pills has only seven entries.
        int free = 0;
        while (!classesOn(monday.plusDays(free)).isEmpty()) {
            free++;
        }
        int[] pills = {R.id.tv_data1, R.id.tv_data2, R.id.tv_data3, R.id.tv_data4, R.id.tv_data5, R.id.tv_data6, R.id.tv_data7};
        page.findViewById(pills[free]).performClick();
        waitFor("a day without classes", () -> text(page, R.id.tv_rl).equals("今日共0节直播课"));
        assertEquals(View.GONE, page.findViewById(R.id.cl1).getVisibility());
        // The number of days from Monday to today picks today's pill, so a Thursday gives index 3;
        // tapping it brings back cl1, which was hidden on the free day.
        page.findViewById(pills[(int) ChronoUnit.DAYS.between(monday, today)]).performClick();
        waitFor("today again", () -> page.findViewById(R.id.cl1).getVisibility() == View.VISIBLE);

        page.findViewById(R.id.tv_detail).performClick();
        // In Robolectric the click on tv_detail only records the intent, so the activity is built
        // from that recorded intent and set up by hand.
        ClassDetailActivity calendar = Robolectric.buildActivity(ClassDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(today.getMonthValue() + "月", text(calendar.getWindow().getDecorView(), R.id.curr_month));
        waitFor("today's classes in the calendar", () -> shows(calendar, todays.getJSONObject(0).getString("courseName")));
        tapDay(calendar, today.plusDays(2));
        // Two days on, only the 待开课 label may appear; the wait keeps failing while either of the
        // other two status labels is shown.
        waitFor("the classes two days on", () -> shows(calendar, "待开课") && !shows(calendar, "即将开课") && !shows(calendar, "开课中"));
        tap(calendar.getWindow().getDecorView(), "七年级数学同步直播课");
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.contain).getVisibility());
        // the left month label goes back a month
        ((ViewGroup) calendar.findViewById(R.id.curr_month).getParent()).getChildAt(0).performClick();
        // minusMonths(1) wraps January to December, so in January the label must read 12月.
        assertEquals(today.minusMonths(1).getMonthValue() + "月", text(calendar.getWindow().getDecorView(), R.id.curr_month));
    }

    /** Taps the day's cell on the month page shown. */
    private static void tapDay(ClassDetailActivity activity, LocalDate day) {
        ViewPager pager = activity.findViewById(R.id.calendar_view);
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // The pager keeps neighbouring month pages as children, so each child is checked for a
        // seed date in the current month and year.
        for (int i = 0; i < pager.getChildCount(); i++) {
            Calendar month = (Calendar) pager.getChildAt(i);
            if (month.getSeedDate().month == first.getMonthValue() && month.getSeedDate().year == first.getYear()) {
                // The cell index counts days from the Monday of the week holding the 1st. If the
                // 1st is a Wednesday and the day is the 10th, that Monday is two days earlier, so
                // cell = 11: column 4 (Friday), row 1.
                int cell = (int) ChronoUnit.DAYS.between(first.with(DayOfWeek.MONDAY), day);
                // Centres the touch in that cell, with the page's laid-out width split into seven
                // columns and its height into six rows.
                float x = (cell % 7 + 0.5f) * month.getWidth() / 7, y = (cell / 7 + 0.5f) * month.getHeight() / 6;
                // Only an ACTION_UP at time zero is dispatched, so the page must select the cell
                // from the release alone.
                month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        // Reached when no child page carries the current month and year.
        throw new AssertionError("no month page shown");
    }
}
