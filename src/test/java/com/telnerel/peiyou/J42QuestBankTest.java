/*
 * Opens the question bank and checks its tabs, the last-practice card and the grade-7 subject
 * list, then switches to grade 8 through the grade drawer. The pick must be stored in preferences
 * and the subjects reloaded for grade 8. Tapping the shown tab again reloads it, keeping grade 8
 * and the same last-practice card.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.questionbank.StockFragment;
import com.telnerel.peiyou.ui.questionbank.bean.QuestSubjectBean;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;

import org.junit.Test;

/** J42: the question bank from the home menu: its tabs, the last practice, and the grade drawer. */
public class J42QuestBankTest extends QuestTestBase {

    /**
     * Takes the grade id from the first subject in the adapter; an empty list throws, so it is
     * called only after the subjects are counted.
     */
    private static String gradeOfSubjects(RecyclerView subjects) {
        return ((QuestSubjectBean) ((CommonAdapter) subjects.getAdapter()).getItems().get(0)).getGradeId();
    }

    @Test
    public void opensOnThreeTabsAndTheDrawerSwitchesGrade() {
        openQuestBank();
        assertTrue(shows(main, "题库") && shows(main, "收藏夹"));
        waitFor("the last practice", () -> shows(main, "1.1 正数和负数") && shows(main, "七年级·同步练习"));
        StockFragment stock = child(bank, StockFragment.class);
        RecyclerView subjects = view(stock, R.id.rv_que);
        // Three subjects are seeded for grade 7, the first the student's stored grade.
        assertEquals(3, subjects.getAdapter().getItemCount());
        assertEquals("7", gradeOfSubjects(subjects));

        tap(stock.requireView(), "七年级");
        waitFor("the grade drawer", () -> shows(main, "八年级"));
        tap("八年级");
        assertEquals("八年级", PreferenceUtils.getHistoryNj());
        assertEquals("8", gradeOfSubjects(subjects));

        // tapping the shown tab reloads it, on the grade picked last
        tap("题库");
        // The reload counts as finished once neither the loading message nor the success message
        // is shown.
        waitFor("the reload", () -> !shows(main, "正在加载中...") && !shows(main, "加载成功！"));
        assertEquals("8", gradeOfSubjects(subjects));
        assertNotNull(findText(stock.requireView(), "八年级"));
        assertTrue(shows(main, "1.1 正数和负数"));
    }
}
