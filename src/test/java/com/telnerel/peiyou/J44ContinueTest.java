package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.questionbank.QueResultFragment;
import com.telnerel.peiyou.ui.questionbank.QuestBankFragment;
import com.telnerel.peiyou.ui.questionbank.QuestDetailFragment;
import com.telnerel.peiyou.ui.questionbank.StockFragment;

import org.junit.Test;

/** J44: "continue" resumes the last practice the stand-in recorded. */
public class J44ContinueTest extends QuestTestBase {

    private void tapContinue(MainActivity main) {
        child(top(main), StockFragment.class).requireView().findViewById(R.id.btn_continue).performClick();
    }

    @Test
    public void aFilteredRecordAsksForTheFilterFirst() {
        MainActivity main = openQuestBank();
        await("the last practice", () -> shows(main, "1.1 正数和负数"));
        tapContinue(main);
        await("the filter", () -> shows(main, "题型（可多选）"));
        tap(main, "单选题");
        tap(main, "2题");
        tap(main, "继续");
        await("the questions", () -> top(main) instanceof QuestDetailFragment && shows(main, "下一题"));
        assertEquals("1.1 正数和负数", ((TextView) top(main).requireView().findViewById(R.id.tv_title)).getText());
    }

    @Test
    public void anUnfilteredPracticeIsRecordedAndReopensDirectly() {
        MainActivity main = openMathsPractice();
        ((ViewPager) top(main).requireView().findViewById(R.id.vp_tj)).setCurrentItem(1);
        View special = top(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && "2".equals(f.getArguments().getString("titleHolderTypeId"))).findFirst().get().requireView();
        await("the special training", () -> findText(special, "七年级数学计算专项") != null);
        tap(special, "七年级数学计算专项");
        await("its question", () -> top(main) instanceof QuestDetailFragment && shows(main, "提交"));
        answer(main, 0, "A");
        tap(main, "提交");
        await("the result", () -> top(main) instanceof QueResultFragment && shows(main, "100%"));
        tap(main, "返回");
        await("the practice types", () -> !(top(main) instanceof QueResultFragment));
        tap(main, "返回");
        await("the bank", () -> top(main) instanceof QuestBankFragment);
        tap(main, "题库");
        await("the new last practice", () -> shows(main, "七年级·专项训练"));

        tapContinue(main);
        await("its questions, no filter asked", () -> top(main) instanceof QuestDetailFragment && shows(main, "提交"));
        assertFalse(shows(main, "题型（可多选）"));
    }
}
