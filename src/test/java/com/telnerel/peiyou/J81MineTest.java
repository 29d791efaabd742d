/*
 * Opens the Mine tab as the student and checks the signature line text. It then waits for the
 * play-history list to fill, expects its container cl_his to be visible, and confirms that the
 * first row brings ClassDetailFragment to the top.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;

import org.junit.Test;

/** J81: the Mine header and the play history; a history row opens its course. */
public class J81MineTest extends MineTestBase {

    @Test
    public void headerAndHistoryOpenTheCourse() {
        openMine();
        View root = mine.getView();
        assertEquals("每天进步一点点", ((TextView) root.findViewById(R.id.tv_sign)).getText().toString());
        RecyclerView his = root.findViewById(R.id.rv_his);
        // count(his) > 0 means at least one row is laid out; the section's visibility is checked
        // only after that.
        waitFor("the play history", () -> count(his) > 0);
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_his).getVisibility());
        item(his, 0).performClick();
        top(ClassDetailFragment.class);
    }
}
