/*
 * Checks where a section's enter link and a group row lead in the home feed. The first live
 * section's link opens LoadMoreFragment, whose first page holds three items, and an item there
 * opens its detail. The fourth title row's link opens LiZhiFragment instead. A group row opens a
 * LoadMoreFragment listing its two courses, and a course passes its id as the pyId string.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.home.LoadMoreFragment;
import com.telnerel.peiyou.ui.lizhi.LiZhiFragment;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;

import org.junit.Test;

/** J18: a section's "more" opens its paged list, or the list screen of its type; a group opens its courses. */
public class J18SectionMoreTest extends HomeTestBase {

    @Test
    public void moreOpensPagedListOrTheListScreenOfItsType() {
        openHome();
        tap(row(16, 0), "进入");
        RecyclerView list = top(LoadMoreFragment.class).getView().findViewById(R.id.rv);
        // The list fills after it opens, so the test waits for the first page instead of reading
        // the count at once.
        waitFor("the section's first page", () -> list.getAdapter().getItemCount() == 3);
        item(list, 2).performClick();
        top(TcDetailFragment.class);
        main.onBackPressed();
        top(LoadMoreFragment.class);
        main.onBackPressed();
        top(MainFragment.class);

        // The fourth title row belongs to a different section type and goes to that type's list
        // screen rather than a paged list.
        tap(row(16, 3), "进入");
        top(LiZhiFragment.class);
    }

    @Test
    public void groupOpensItsOwnCourses() {
        openHome();
        row(4, 0).performClick();
        LoadMoreFragment more = top(LoadMoreFragment.class);
        RecyclerView list = more.getView().findViewById(R.id.rv);
        // The group list is read with no wait, so its courses must be present as soon as the
        // fragment opens.
        assertEquals(2, list.getAdapter().getItemCount());
        item(list, 1).performClick();
        assertEquals("3", top(PyDetailFragment.class).getArguments().getString("pyId"));
    }
}
