/*
 * Verifies that the collect star on a course detail is kept by the server. star waits for
 * ClassDetailFragment and reads the resource its star image was created from. The icon changes
 * right after the tap. The course is then left and reopened, so the last check reads the reloaded
 * state rather than the local toggle.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;

import org.junit.Test;

/** J28: the star collects the course on the stand-in; the detail shows it when opened again. */
public class J28CollectCourseTest extends LiveTestBase {

    private int star() {
        ImageView star = waitTop(ClassDetailFragment.class).getView().findViewById(R.id.iv_star);
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void starIsStoredOnTheStandIn() {
        openAsStudent("七年级英语提高班");
        waitFor("the detail", () -> shows(main, "共2课时"));
        assertEquals(R.drawable.course_ic_shouc1, star());
        tap(R.id.iv_star);
        assertEquals(R.drawable.course_ic_shouc2, star());
        // Settling lets the collect request complete before the page is left.
        settle();
        tap(R.id.iv_back);
        tap("七年级英语提高班");
        waitFor("the detail again", () -> shows(main, "共2课时"));
        // Settling again makes sure the reloaded star state has been applied before it is read.
        settle();
        assertEquals(R.drawable.course_ic_shouc2, star());
    }
}
