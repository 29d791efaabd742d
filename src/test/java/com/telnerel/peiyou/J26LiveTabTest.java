/*
 * Checks the Live tab grid, which mixes ClassHorBean package rows with ClassZbIndex live courses.
 * grid flattens the adapter data to one string, so a single equality covers both order and
 * content. For example, a package row holding A and B followed by course C gives "[A][B]C;". The
 * first test moves through grades and a subject and then opens a course. The second makes grade 7
 * English offer a version its live class lacks, and picking that version empties the grid.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.classes.ClassesAdapter;
import com.telnerel.peiyou.ui.classes.bean.ClassHorBean;
import com.telnerel.peiyou.ui.classes.bean.ClassTcIndex;
import com.telnerel.peiyou.ui.classes.bean.ClassZbIndex;
import com.telnerel.peiyou.ui.live.LiveFragment;

import org.junit.Test;

/** J26: the Live tab lists live classes and featured packages for the chosen grade and subject. */
public class J26LiveTabTest extends CourseTestBase {

    /** The grid as text: packages in brackets, then live courses. */
    private static String grid(RecyclerView rv) {
        StringBuilder out = new StringBuilder();
        for (Object o : ((ClassesAdapter) rv.getAdapter()).getData()) {
            // A package row contributes one bracketed name per package it holds. Items of any
            // other type add nothing.
            if (o instanceof ClassHorBean) for (ClassTcIndex p : ((ClassHorBean) o).getDatas()) out.append("[").append(p.getName()).append("]");
            if (o instanceof ClassZbIndex) out.append(((ClassZbIndex) o).getCourseName()).append(";");
        }
        return out.toString();
    }

    @Test
    public void listsClassesAndPackagesForGradeAndSubject() {
        View root = openTab("直播", LiveFragment.class);
        RecyclerView rv = root.findViewById(R.id.rv);
        // A non-empty string means the first load has arrived, and the exact content is asserted
        // next.
        waitFor("all grades", () -> !grid(rv).isEmpty());
        assertEquals("[七年级尖子生套餐][新生体验包]七年级数学同步直播课;七年级英语提高班;八年级语文名师课;", grid(rv));
        pickGrade(root, "八年级");
        // No package row appears for grade 8, so the string starts directly with the course.
        waitFor("grade 8", () -> grid(rv).equals("八年级语文名师课;"));
        pickGrade(root, "七年级");
        // startsWith is enough here, because the subject step below pins down the rest of grade 7.
        waitFor("grade 7", () -> grid(rv).startsWith("[七年级尖子生套餐][新生体验包]七年级数学"));
        tap(root, "英语");
        // Choosing a subject drops the package row as well as the other courses.
        waitFor("English, without packages", () -> grid(rv).equals("七年级英语提高班;"));
        // grid reads adapter data, which can be ready before the row view exists, so the view is
        // awaited before tapping.
        waitFor("its row", () -> findText(rv, "七年级英语提高班") != null);
        tap(rv, "七年级英语提高班");
        waitFor("the course detail", () -> top() instanceof ClassDetailFragment);
    }

    @Test
    public void chosenVersionFiltersClasses() throws Exception {
        // grade 7 English offers 人教版 through a recorded course; its live class is 北师大版
        restartBackend(data -> data.getJSONArray("lbCourses").getJSONObject(1).put("lbversionId", 1));
        View root = openTab("直播", LiveFragment.class);
        RecyclerView rv = root.findViewById(R.id.rv);
        waitFor("all grades", () -> !grid(rv).isEmpty());
        pickGrade(root, "七年级");
        // The package prefix alone also matches the all-grades data, so the absence of grade 8
        // shows that the reload has happened.
        waitFor("grade 7", () -> grid(rv).startsWith("[七年级尖子生套餐]") && !grid(rv).contains("八年级"));
        tap(root, "英语");
        waitFor("grade 7 English", () -> grid(rv).equals("七年级英语提高班;"));
        root.findViewById(R.id.cl_bb_c).performClick();
        waitFor("the versions", () -> findText(root, "人教版") != null);
        tap(root, "人教版");
        // An empty string means neither packages nor live courses remain.
        waitFor("none of that version", () -> grid(rv).isEmpty());
    }
}
