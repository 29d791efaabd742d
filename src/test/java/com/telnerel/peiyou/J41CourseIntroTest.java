/*
 * Opens a course's intro popup and closes it, then opens the teacher's page. That page lists the
 * teacher's courses, including the one just left. Tapping another of them opens that course's
 * detail page, checked by its title.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.pyclass.PyTeacherFragment;

import org.junit.Test;

/** J41: a recorded course's intro popup, and its teacher's page with the teacher's courses. */
public class J41CourseIntroTest extends CourseTestBase {

    @Test
    public void introThenTeacherPageAndItsCourses() {
        View root = openCourse("七年级数学几何入门");
        root.findViewById(R.id.tv_jj_kc).performClick();
        waitFor("the intro", () -> shows(main, "从点线面开始学几何。"));
        tap(main.getWindow().getDecorView(), "关闭");
        root.findViewById(R.id.tv_jj_teacher).performClick();
        waitFor("the teacher's page", () -> top() instanceof PyTeacherFragment && top().getView() != null);
        View teacher = top().getView();
        // contentEquals compares the CharSequence from getText directly, and the name is expected
        // only once the teacher's data has loaded.
        waitFor("the teacher", () -> "张老师".contentEquals(((TextView) teacher.findViewById(R.id.tv_tea_name)).getText()));
        RecyclerView courses = teacher.findViewById(R.id.rv);
        waitFor("the teacher's courses", () -> findText(courses, "八年级语文阅读方法") != null);
        assertNotNull(findText(courses, "七年级数学几何入门"));
        tap(courses, "八年级语文阅读方法");
        // The instanceof check comes first, so the view is read only once the new detail page is
        // on top.
        waitFor("that course's page", () -> top() instanceof PyDetailFragment
                && "八年级语文阅读方法".contentEquals(((TextView) top().getView().findViewById(R.id.tv_cla_name)).getText()));
    }
}
