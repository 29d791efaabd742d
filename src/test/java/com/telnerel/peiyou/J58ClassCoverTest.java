/*
 * Changes a class cover from the class row's menu in BxqBjFmFragment. The cover list must load two
 * covers. Submitting with none selected is refused. After the second cover's check button is
 * pressed, submitting succeeds with a toast and returns to SMomHomeFragment.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.smoment.BxqBjFmFragment;
import com.telnerel.peiyou.ui.smoment.SMomHomeFragment;

import org.junit.Test;

/** J58: the class creator picks a new cover from the stand-in's covers. */
public class J58ClassCoverTest extends CircleTestBase {

    @Test
    public void coverMustBeChosenThenIsSaved() {
        openAsTeacher();
        waitFor("the class", () -> row(classList(), "七年级3班") != null);
        click(row(classList(), "七年级3班").findViewById(R.id.iv_more));
        waitFor("the class menu", () -> shows(main, "班级封面"));
        tap("班级封面");
        BxqBjFmFragment covers = top(BxqBjFmFragment.class);
        RecyclerView list = covers.requireView().findViewById(R.id.rv_fm);
        waitFor("the covers", () -> list.getAdapter().getItemCount() == 2);

        // No cover is preselected, so an immediate submit must be refused.
        click(covers, R.id.tv_sub);
        assertEquals("请选择封面", toast());
        // Selects the cover at position 1, the second of the two loaded.
        click(item(list, 1).findViewById(R.id.rb_check));
        click(covers, R.id.tv_sub);
        waitFor("the saved cover", () -> "修改成功！".equals(toast()));
        top(SMomHomeFragment.class);
    }
}
