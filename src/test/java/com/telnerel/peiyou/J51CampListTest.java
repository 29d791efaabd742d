/*
 * Drives the training-camp entry reached from the home menu. Pressing start before any grade is
 * chosen must raise the grade warning toast. Choosing the seventh-grade entry from the grade list
 * and pressing start again opens XLYListFragment, whose adapter must then hold exactly two camps
 * with both expected titles on screen.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.xunlianying.XLYListFragment;
import com.telnerel.peiyou.ui.xunlianying.XLYStartFragment;

import org.junit.Test;

/** J51: the training camp asks for a grade, then lists that grade's camps. */
public class J51CampListTest extends HomeTestBase {

    @Test
    public void pickedGradeListsItsCamps() {
        openHome();
        menu("训练营");
        XLYStartFragment start = top(XLYStartFragment.class);
        // This first press comes before a grade is picked, so it must be refused rather than open
        // the list.
        start.getView().findViewById(R.id.btn_start).performClick();
        waitFor("the grade warning", () -> "请选择年级".equals(toast()));

        start.getView().findViewById(R.id.btn_nj).performClick();
        waitFor("the grade list", () -> shows(main, "七年级"));
        tap(main.getWindow().getDecorView(), "七年级");
        start.getView().findViewById(R.id.btn_start).performClick();
        RecyclerView list = top(XLYListFragment.class).getView().findViewById(R.id.rv);
        // The count of exactly 2 is checked before the titles, so a partly loaded list cannot pass
        // the title check.
        waitFor("the camps", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(shows(main, "七年级趣味数学营") && shows(main, "七年级英语晨读营"));
    }
}
