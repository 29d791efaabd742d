/*
 * The recorded-course list opened from the home menu. names reads the CommonAdapter items and
 * keeps only PyItemBean entries. The test narrows the list with the filter popup, then searches by
 * keyword, then opens the second entry of the type strip. The type page is expected to list the
 * course the search found.
 */
package com.telnerel.peiyou;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.pyclass.PyClassFragment;
import com.telnerel.peiyou.ui.pyclass.PyTypeClassFragment;
import com.telnerel.peiyou.ui.pyclass.bean.PyItemBean;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** J37: the recorded courses "培优课" from the home menu: the filter popup, search and the type strip. */
public class J37RecordedCoursesTest extends HomeTestBase {

    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Items that are not PyItemBean are skipped, so other rows in the list do not break the
        // name list.
        for (Object o : ((CommonAdapter) rv.getAdapter()).getItems()) if (o instanceof PyItemBean) out.add(((PyItemBean) o).getName());
        return out;
    }

    @Test
    public void filterSearchAndTypes() {
        openHome();
        menu("培优课");
        View root = top(PyClassFragment.class).getView();
        RecyclerView rv = root.findViewById(R.id.rv);
        waitFor("all courses", () -> names(rv).size() == 3);
        root.findViewById(R.id.cl_select).performClick();
        // The filter popup is outside the fragment's view, so its texts are looked up in the
        // window's decor view.
        View decor = main.getWindow().getDecorView();
        waitFor("the filter", () -> shows(main, "八年级"));
        tap(decor, "八年级");
        tap(decor, "提交");
        // Only one grade-8 course remains after submitting the filter.
        waitFor("grade 8", () -> names(rv).equals(List.of("八年级语文阅读方法")));
        ((EditText) root.findViewById(R.id.ev_name)).setText("语法");
        root.findViewById(R.id.iv_search).performClick();
        // The match is not the one grade-8 course, so the search result is not limited by the
        // filter just applied.
        waitFor("the search", () -> names(rv).equals(List.of("英语语法精讲")));
        RecyclerView types = root.findViewById(R.id.rv_type);
        // Two types are shown in the strip, and index 1 is the second.
        waitFor("the type strip", () -> types.getChildCount() == 2);
        types.getChildAt(1).performClick();
        RecyclerView ofType = top(PyTypeClassFragment.class).getView().findViewById(R.id.rv);
        // The type page reuses the names helper, so its adapter must also be a CommonAdapter.
        waitFor("the courses of the type 专题课", () -> names(ofType).equals(List.of("英语语法精讲")));
    }
}
