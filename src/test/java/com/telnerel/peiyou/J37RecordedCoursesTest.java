package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.home.HomeAllFragment;
import com.telnerel.peiyou.ui.pyclass.PyClassFragment;
import com.telnerel.peiyou.ui.pyclass.PyTypeClassFragment;
import com.telnerel.peiyou.ui.pyclass.bean.PyItemBean;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** J37: the recorded courses "培优课": the type strip, the filter popup and search. */
public class J37RecordedCoursesTest extends CourseTestBase {

    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Object o : ((CommonAdapter) rv.getAdapter()).getItems()) if (o instanceof PyItemBean) out.add(((PyItemBean) o).getName());
        return out;
    }

    @Test
    public void filterSearchAndTypes() {
        View home = openTab("首页", HomeAllFragment.class);
        waitFor("the home menu", () -> findText(home, "培优课") != null);
        tap(home, "培优课");
        waitFor("the recorded courses", () -> top() instanceof PyClassFragment);
        View root = top().getView();
        RecyclerView rv = root.findViewById(R.id.rv);
        waitFor("all courses", () -> names(rv).size() == 3);
        root.findViewById(R.id.cl_select).performClick();
        waitFor("the filter", () -> shows(main, "八年级"));
        tap(main.getWindow().getDecorView(), "八年级");
        tap(main.getWindow().getDecorView(), "提交");
        waitFor("grade 8", () -> names(rv).equals(List.of("八年级语文阅读方法")));
        ((EditText) root.findViewById(R.id.ev_name)).setText("语法");
        root.findViewById(R.id.iv_search).performClick();
        waitFor("the search", () -> names(rv).equals(List.of("英语语法精讲")));
        RecyclerView types = root.findViewById(R.id.rv_type);
        waitFor("the type strip", () -> types.getChildCount() == 2);
        types.getChildAt(1).performClick();
        waitFor("the type page", () -> top() instanceof PyTypeClassFragment);
    }
}
