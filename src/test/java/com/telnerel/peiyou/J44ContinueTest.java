/*
 * Tests the continue button on the question bank's last-practice card. A filtered record, resumed
 * through the shared helper, opens section 1.1 with questions 1 and 2 in that order. With the
 * lastQ record removed from the seeded user, the card is hidden. A special-training practice
 * finished without a filter becomes the new last practice once the bank tab reloads, and continue
 * then reopens it straight at its single question, with no type filter.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.telnerel.peiyou.ui.questionbank.QueResultFragment;
import com.telnerel.peiyou.ui.questionbank.QueTjFragment;
import com.telnerel.peiyou.ui.questionbank.QuestBankFragment;
import com.telnerel.peiyou.ui.questionbank.QuestDetailFragment;
import com.telnerel.peiyou.ui.questionbank.StockFragment;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestAllAdapter;
import com.telnerel.peiyou.ui.questionbank.bean.QuestAllBean;

import org.junit.Test;

import java.util.List;

/** J44: "continue" resumes the last practice the stand-in recorded. */
public class J44ContinueTest extends QuestTestBase {

    private void tapContinue() {
        // Clicks the button on the stock fragment's own view, instead of looking for its text.
        view(child(bank, StockFragment.class), R.id.btn_continue).performClick();
    }

    @Test
    public void aFilteredRecordAsksForTheFilterFirst() {
        QuestDetailFragment questions = continueRecordedPractice();
        assertEquals("1.1 正数和负数", ((TextView) view(questions, R.id.tv_title)).getText());
        List<MultiItemEntity> chapter = ((QuestAllAdapter) ((RecyclerView) view(questions, R.id.rv_detail)).getAdapter()).getData();
        assertEquals("1", ((QuestAllBean) chapter.get(0)).getQuestionId());
        assertEquals("2", ((QuestAllBean) chapter.get(1)).getQuestionId());
    }

    @Test
    public void noLastPracticeHidesTheCardAndItsContinue() {
        // Removing the field from the first seeded user before the bank opens leaves no last
        // practice to show.
        backend.data().getJSONArray("users").getJSONObject(0).remove("lastQ");
        openQuestBank();
        View card = view(child(bank, StockFragment.class), R.id.cl_his);
        waitFor("the card hidden", () -> card.getVisibility() == View.GONE);
        assertFalse(shows(main, "继续"));
    }

    @Test
    public void anUnfilteredPracticeIsRecordedAndReopensDirectly() {
        QueTjFragment practice = openMathsPractice();
        ((ViewPager) view(practice, R.id.vp_tj)).setCurrentItem(1);
        View special = practice.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && "2".equals(f.getArguments().getString("titleHolderTypeId")))
                .findFirst().get().requireView();
        waitFor("the special training", () -> findText(special, "七年级数学计算专项") != null);
        tap(special, "七年级数学计算专项");
        answer(questions(1), 0, "A");
        tap("提交");
        top(QueResultFragment.class);
        waitFor("the score", () -> shows(main, "100%"));
        tap("返回");
        top(QueTjFragment.class);
        tap("返回");
        top(QuestBankFragment.class);
        // Tapping the shown tab reloads it, which refreshes the last-practice card with the
        // practice just done.
        tap("题库");
        waitFor("the new last practice", () -> shows(main, "七年级·专项训练"));

        tapContinue();
        questions(1);
        // A 提交 button on the only question and no filter title show that the practice reopened
        // directly.
        assertTrue(shows(main, "提交"));
        assertFalse(shows(main, "题型（可多选）"));
    }
}
