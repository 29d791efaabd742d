/*
 * Exercises the Courses tab grid through its adapter data rather than its views. The first test
 * narrows the grid one filter at a time: grade through the drawer, subject through the tabs, then
 * version through the version list. After each change it checks the course names, including an
 * empty result and its toast. The second test restarts the backend with nine extra copies of the
 * first recorded course to test paging.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.ui.classes.ClassesAdapter;
import com.telnerel.peiyou.ui.classes.bean.ClassLbIndex;
import com.telnerel.peiyou.ui.kc.KcFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** J24: the Courses tab lists the recorded courses of the chosen grade (drawer), subject (tabs) and version. */
public class J24CoursesTabTest extends CourseTestBase {

    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Every item is cast to ClassLbIndex, so an item of any other type in this grid would
        // throw ClassCastException.
        for (Object o : ((ClassesAdapter) rv.getAdapter()).getData()) out.add(((ClassLbIndex) o).getName());
        return out;
    }

    @Test
    public void gridShowsMatchingCourses() {
        View root = openTab("课程", KcFragment.class);
        RecyclerView rv = root.findViewById(R.id.rv);
        // With no grade chosen, the grid holds the three recorded courses.
        waitFor("all grades", () -> names(rv).size() == 3);
        assertEquals("全版本", ((android.widget.TextView) root.findViewById(R.id.tv_bb)).getText().toString());
        // The all-subjects tab is recognised as selected only by its text color.
        assertEquals("the tab of all subjects selected", main.getColor(R.color.base_222222),
                findText(root, "全部").getCurrentTextColor());
        pickGrade(root, "八年级");
        waitFor("grade 8", () -> names(rv).equals(List.of("八年级语文阅读方法")));
        tap(root, "数学");
        waitFor("none for grade 8 maths", () -> names(rv).isEmpty());
        // The empty result also raises this toast, which toast() reads as the latest one.
        assertEquals("暂未找到更多课程，切换查询条件试一下吧！", toast());
        pickGrade(root, "七年级");
        waitFor("grade 7 maths", () -> names(rv).equals(List.of("七年级数学几何入门")));
        root.findViewById(R.id.cl_bb_c).performClick();
        waitFor("the versions of grade 7 maths", () -> findText(root, "人教版") != null);
        // Only versions that grade 7 maths offers are listed, so another version's label must be
        // absent.
        assertNull(findText(root, "北师大版"));
        tap(root, "人教版");
        waitFor("the version chosen", () -> ((android.widget.TextView) root.findViewById(R.id.tv_bb)).getText().equals("人教版"));
        // The version chosen is the one the remaining course has, so the list is unchanged.
        assertEquals(List.of("七年级数学几何入门"), names(rv));
    }

    @Test
    public void nextPageIsAppended() throws Exception {
        restartBackend(data -> {
            JSONArray courses = data.getJSONArray("lbCourses");
            // Each clone gets its own id and name. Ids 4 through 12 add nine courses to the
            // existing three, making 12, which arrive as a first page of 10 and a second page of
            // 2.
            for (int id = 4; id <= 12; id++) courses.add(((JSONObject) courses.getJSONObject(0).clone()).fluentPut("id", id).fluentPut("name", "几何" + id));
        });
        View root = openTab("课程", KcFragment.class);
        RecyclerView rv = root.findViewById(R.id.rv);
        waitFor("the first page", () -> names(rv).size() == 10);
        ((SmartRefreshLayout) root.findViewById(R.id.layout_refresh)).autoLoadMore();
        waitFor("the second page", () -> names(rv).size() == 12);
        // The last appended course is id 12, at index 11.
        assertEquals("几何12", names(rv).get(11));
    }
}
