/*
 * Opens the appraisal history from the detail screen's history entry. It expects exactly one past
 * result whose row shows its title and verdict text.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.xueqing.XQDetailFragment;
import com.telnerel.peiyou.ui.xueqing.XueQingLsFragment;

import org.junit.Test;

/** J97: the appraisal history lists the student's past results. */
public class J97AppraisalHistoryTest extends HomeTestBase {

    @Test
    public void historyListsPastResult() {
        openHome();
        menu("学情测评");
        top(XQDetailFragment.class).getView().findViewById(R.id.tv_lishi).performClick();
        RecyclerView rows = top(XueQingLsFragment.class).getView().findViewById(R.id.rv);
        // The history must hold exactly one row before the row is read.
        waitFor("the past result", () -> rows.getAdapter().getItemCount() == 1);
        View row = item(rows, 0);
        assertNotNull(findText(row, "西红柿超人"));
        assertNotNull(findText(row, "　　学习习惯一般，可以多做预习和复习。"));
    }
}
