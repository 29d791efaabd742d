/*
 * Tests BxqTjFragment, a class's study-time statistics. Picking the last-7-days range shows the
 * student's value, and downloading saves an image into the gallery. Leaving the export screen
 * right away must return to the statistics screen, even after delayed work has run. A custom range
 * whose end year lies before its start is refused with a toast.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.MediaStore;
import android.view.View;
import android.widget.NumberPicker;

import com.telnerel.peiyou.ui.smoment.BxqTjFragment;
import com.telnerel.peiyou.ui.smoment.BxqTjShareFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Calendar;

/** J65: a class's study time per student and subject for a chosen range, and its export as an image. */
public class J65StudyStatisticsTest extends CircleTestBase {

    /**
     * Only a teacher reaches the statistics, so the helper opens the teacher view and then the
     * class row's statistics entry.
     */
    private BxqTjFragment openStatistics() {
        openAsTeacher();
        waitFor("the class", () -> row(classList(), "七年级3班") != null);
        click(row(classList(), "七年级3班").findViewById(R.id.tv_tj));
        return top(BxqTjFragment.class);
    }

    @Test
    public void lastSevenDaysAreCountedAndExported() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        BxqTjFragment stats = openStatistics();
        click(stats, R.id.tv_xz);
        waitFor("the ranges", () -> shows(main, "近7天"));
        tap("近7天");
        // The range change is confirmed by the student's name and the value the range must show.
        waitFor("the student's minutes", () -> shows(main, "小明") && shows(main, "95"));

        click(stats, R.id.tv_download);
        waitFor("the saved image", () -> "成功保存到相册！".equals(toast()));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
        // The save keeps the statistics fragment on top.
        top(BxqTjFragment.class);
    }

    @Test
    public void leavingTheExportAtOnceKeepsTheStatistics() {
        BxqTjFragment stats = openStatistics();
        waitFor("today's table", () -> shows(main, "小明"));
        click(stats, R.id.tv_download);
        top(BxqTjShareFragment.class);
        main.onBackPressed();
        // Waits 1500 ms so any delayed step of the export runs after the back press; the
        // statistics fragment must still be on top.
        later(1500);
        top(BxqTjFragment.class);
    }

    @Test
    public void reversedRangeIsRefused() {
        BxqTjFragment stats = openStatistics();
        waitFor("today's table", () -> shows(main, "小明"));
        click(stats, R.id.tv_xz_time);
        // The first confirm accepts the picker's preset, the current time, as the start.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish)); // start: now
        NumberPicker year = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        // The year before the current one, for the end.
        int last = Calendar.getInstance().get(Calendar.YEAR) - 1;
        // Sets the year through the private setValueInternal with true for notifying, so the
        // change listener fires; setValue would not fire it.
        ReflectionHelpers.callInstanceMethod(year, "setValueInternal",
                ClassParameter.from(int.class, last), ClassParameter.from(boolean.class, true));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish)); // end: a year earlier
        // The end now lies a year before the start, so the range is refused.
        assertEquals("开始时间不可大于结束时间", toast());
    }
}
