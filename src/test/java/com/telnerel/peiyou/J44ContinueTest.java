package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telnerel.peiyou.ui.questionbank.QueResultFragment;
import com.telnerel.peiyou.ui.questionbank.QueTjFragment;
import com.telnerel.peiyou.ui.questionbank.QuestBankFragment;
import com.telnerel.peiyou.ui.questionbank.QuestDetailFragment;
import com.telnerel.peiyou.ui.questionbank.StockFragment;

import org.junit.Test;

/** J44: "continue" resumes the last practice the stand-in recorded. */
public class J44ContinueTest extends QuestTestBase {

    private void tapContinue() {
        view(child(bank, StockFragment.class), R.id.btn_continue).performClick();
    }

    @Test
    public void aFilteredRecordAsksForTheFilterFirst() {
        openQuestBank();
        waitFor("the last practice", () -> shows(main, "1.1 正数和负数"));
        tapContinue();
        waitFor("the filter", () -> shows(main, "题型（可多选）"));
        tap("单选题");
        tap("2题");
        tap("继续");
        QuestDetailFragment questions = questions(2);
        assertEquals("1.1 正数和负数", ((TextView) view(questions, R.id.tv_title)).getText());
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
        tap("题库");
        waitFor("the new last practice", () -> shows(main, "七年级·专项训练"));

        tapContinue();
        questions(1);
        assertTrue(shows(main, "提交"));
        assertFalse(shows(main, "题型（可多选）"));
    }
}
