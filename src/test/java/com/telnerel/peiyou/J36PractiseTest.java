/*
 * The practice entry on a course detail. For an enrolled maths course it opens QueTjFragment,
 * which receives the grade and subject as the strings "7" and "2" and lists grade 7 maths
 * chapters. For a course the user has not enrolled in, tapping tv_lx leaves ClassDetailFragment on
 * top.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.questionbank.QueTjFragment;

import org.junit.Test;

/** J36: "练习" on an enrolled course opens the practice of its grade and subject. */
public class J36PractiseTest extends LiveTestBase {

    @Test
    public void enrolledCourseOpensItsPractice() {
        openAsStudent("七年级数学同步直播课");
        tap("练习");
        QueTjFragment practice = waitTop(QueTjFragment.class);
        // The ids are passed as strings, so they are read with getString rather than getInt.
        assertEquals("7", practice.getArguments().getString("gradeId"));
        assertEquals("2", practice.getArguments().getString("subjectId"));
        waitFor("the grade's math chapters", () -> shows(main, "七年级数学上册"));
    }

    @Test
    public void notEnrolledCourseHasNoPractice() {
        openAsStudent("八年级语文名师课");
        waitFor("the detail", () -> shows(main, "立即报名"));
        tap(R.id.tv_lx);
        // Settling gives any navigation time to happen before the top fragment is checked.
        settle();
        assertTrue(top() instanceof ClassDetailFragment);
    }
}
