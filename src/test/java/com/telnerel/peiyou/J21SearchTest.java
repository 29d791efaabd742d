/*
 * Drives the search page opened from home. An empty query must first produce the refusal toast. A
 * query that matches exactly one course then lists it, and tapping that row opens
 * ClassDetailFragment with classid 2.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.sousuo.SousuoFragment;

import org.junit.Test;

/** J21: searching courses by name from home; an empty query is refused. */
public class J21SearchTest extends HomeTestBase {

    @Test
    public void searchListsMatchingCoursesAndRefusesEmptyQuery() {
        openHome();
        home.getView().findViewById(R.id.tv_search).performClick();
        SousuoFragment search = top(SousuoFragment.class);
        EditText query = search.getView().findViewById(R.id.ev_title);
        // The search button is pressed while the query field is still empty.
        search.getView().findViewById(R.id.tv_com_can).performClick();
        waitFor("the refusal", () -> "请输入查询内容".equals(toast()));

        query.setText("英语");
        search.getView().findViewById(R.id.tv_com_can).performClick();
        RecyclerView list = search.getView().findViewById(R.id.rv);
        // The count is awaited rather than asserted because the results arrive asynchronously.
        waitFor("the matches", () -> list.getAdapter().getItemCount() == 1);
        tap(item(list, 0), "七年级英语提高班");
        assertEquals(2, top(ClassDetailFragment.class).getArguments().getInt("classid"));
    }
}
