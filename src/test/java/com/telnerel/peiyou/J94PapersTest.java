/*
 * Opens papers and courseware from the home menu and narrows both pages by grade, then version,
 * then subject. It reads each page's adapter items as a comma list, so each step compares whole
 * lists. Grade seven leaves one paper and one courseware. The version leaves only the paper. A
 * subject leaves only the English courseware.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telnerel.peiyou.ui.classes.ClassDrawerPopup;
import com.telnerel.peiyou.ui.pdf.PdfDetailFragment;
import com.telnerel.peiyou.ui.pdf.bean.PdfItemBean;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;

import org.junit.Test;

/** J94: papers and courseware listed by grade, subject and version. */
public class J94PapersTest extends HomeTestBase {

    /**
     * Set once the menu opens; list() and names() read through it.
     */
    private PdfDetailFragment detail;

    /**
     * Page 0 is papers and page 1 courseware; both pages must already be created in the pager.
     */
    private RecyclerView list(int page) {
        ViewPager pager = detail.getView().findViewById(R.id.viewpager);
        return (RecyclerView) pager.getChildAt(page).findViewById(R.id.rv);
    }

    /** The names the page lists, joined by commas. */
    private String names(int page) {
        // Joins names with commas and no leading comma; an empty page gives an empty string, which
        // the checks read as nothing listed.
        StringBuilder out = new StringBuilder();
        for (Object item : ((CommonAdapter) list(page).getAdapter()).getItems()) {
            out.append(out.length() == 0 ? "" : ",").append(((PdfItemBean) item).getName());
        }
        return out.toString();
    }

    @Test
    public void filtersNarrowPapersAndCourseware() {
        openHome();
        menu("试卷课件");
        detail = top(PdfDetailFragment.class);
        waitFor("all papers", () -> names(0).equals("七年级数学期中试卷,八年级语文月考试卷"));
        assertEquals("全版本", ((TextView) detail.getView().findViewById(R.id.tv_bb)).getText().toString());
        assertEquals("1.2MB", String.valueOf(((TextView) item(list(0), 0).findViewById(R.id.tv_size)).getText()));

        // The grade label opens a drawer popup attached to the window's decor view.
        detail.getView().findViewById(R.id.tv_nj).performClick();
        ClassDrawerPopup drawer = findView(main.getWindow().getDecorView(), ClassDrawerPopup.class);
        waitFor("the grades", () -> findText(drawer, "七年级") != null);
        tap(drawer, "七年级");
        waitFor("the grade's papers", () -> names(0).equals("七年级数学期中试卷") && names(1).equals("七年级英语语法课件"));

        tap(detail.getView(), "版本");
        waitFor("the versions", () -> findText(detail.getView().findViewById(R.id.rv_bb), "人教版") != null);
        // The version is picked from the rv_bb list once its options have loaded.
        tap(detail.getView().findViewById(R.id.rv_bb), "人教版");
        waitFor("the version's courseware", () -> names(0).equals("七年级数学期中试卷") && names(1).isEmpty());

        // a subject starts again from all versions
        tap(detail.getView().findViewById(R.id.mc_nj), "英语");
        // English leaves the paper page empty and only the English courseware.
        waitFor("the subject's courseware", () -> names(0).isEmpty() && names(1).equals("七年级英语语法课件"));
    }
}
