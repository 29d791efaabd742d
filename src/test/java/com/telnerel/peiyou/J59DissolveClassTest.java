/*
 * Dissolves a class through a confirmation dialog reached from two places. From the list row's
 * menu the test cancels, and the class stays. From the creator's menu in BxqBjDetailFragment it
 * confirms, which shows a success toast and returns to the class list without that class.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertTrue;

import com.telnerel.peiyou.ui.smoment.BxqBjDetailFragment;
import com.telnerel.peiyou.ui.smoment.SMomHomeFragment;

import org.junit.Test;

/** J59: the creator dissolves a class after confirming; it leaves the class list. */
public class J59DissolveClassTest extends CircleTestBase {

    /**
     * Callers must already have opened a class menu; this presses dissolve and waits for the
     * warning dialog.
     */
    private void dissolveFromMenu() {
        waitFor("the class menu", () -> shows(main, "解散班级"));
        tap("解散班级");
        waitFor("the confirmation", () -> dialogShows("班级一旦解散将无法恢复！\n请老师仔细确认"));
    }

    @Test
    public void cancelKeepsTheClassAndDissolveRemovesIt() {
        openAsTeacher();
        waitFor("the class", () -> row(classList(), "七年级3班") != null);
        click(row(classList(), "七年级3班").findViewById(R.id.iv_more));
        dissolveFromMenu();
        tap("取消");
        assertTrue(row(classList(), "七年级3班") != null);

        click(row(classList(), "七年级3班"));
        BxqBjDetailFragment detail = top(BxqBjDetailFragment.class);
        // The detail's menu icon is awaited until shown, since only the creator gets it, and the
        // click would miss it before that.
        waitFor("the creator's menu", () -> detail.requireView().findViewById(R.id.iv_more).isShown());
        click(detail, R.id.iv_more);
        dissolveFromMenu();
        tap("解散");
        waitFor("the dissolved class", () -> "解散成功".equals(toast()));
        top(SMomHomeFragment.class);
        // The other class must still be listed, so an empty or unloaded list cannot pass as the
        // class being removed.
        waitFor("the class to leave the list", () -> row(classList(), "八年级1班") != null && row(classList(), "七年级3班") == null);
    }
}
