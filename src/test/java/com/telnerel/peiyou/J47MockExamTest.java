/*
 * Drives the mock exam screen. Grade and subject are picked from centred list popups, chapters are
 * chosen on a paged chapter screen, and then the question count and the start button follow. The
 * first test answers four questions, including a changed choice and a written answer, checks the
 * 15-point score and a running timer, then self-scores the written answer to 7 on the analysis
 * page and finds the 22-point exam in the history. The second test checks the refusals for missing
 * choices. openMockTest sets the mock field, so it must run before the other helpers.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.questionbank.MockHisFragment;
import com.telnerel.peiyou.ui.questionbank.MockResultFragment;
import com.telnerel.peiyou.ui.questionbank.MockTestFragment;
import com.telnerel.peiyou.ui.questionbank.MockZjFragment;
import com.telnerel.peiyou.ui.questionbank.MockZjItemFragment;
import com.telnerel.peiyou.ui.questionbank.QuestDetailFragment;
import com.telnerel.peiyou.ui.questionbank.QuestJxFragment;
import com.telnerel.peiyou.ui.smoment.pop.CenterListPopupView;

import org.junit.Test;

/** J47: a timed mock exam on chosen chapters, scored by the stand-in, then the subjective answer self-scored. */
public class J47MockExamTest extends QuestTestBase {

    /**
     * The mock exam screen found by openMockTest; choose and chooseChapters read its views, so
     * both fail until it is set.
     */
    private MockTestFragment mock;

    private void openMockTest() {
        openHome();
        menu("模拟考试");
        mock = top(MockTestFragment.class);
    }

    /** Opens the grade or subject list of the button (the screen loads the grades first) and picks the entry. */
    private void choose(int button, String entry) {
        View decor = main.getWindow().getDecorView();
        // The button is clicked again on each check only while no popup is open, because the first
        // click can come before the grades have loaded; once a popup is open it is not clicked
        // again.
        waitFor("the list with " + entry, () -> {
            if (find(decor, CenterListPopupView.class) == null) {
                view(mock, button).performClick();
            }
            return shows(main, entry);
        });
        tap(entry);
        // Waiting for the popup to close keeps the next choose from mistaking this popup for its
        // own and skipping its click.
        waitFor("the list to close", () -> find(decor, CenterListPopupView.class) == null);
    }

    /** Chooses the chapters of 七年级数学上册 (three sections) on the chapter screen. */
    private void chooseChapters() {
        view(mock, R.id.tv_zj).performClick();
        MockZjFragment chapters = top(MockZjFragment.class);
        waitFor("the chapter pages", () -> child(chapters, MockZjItemFragment.class) != null);
        View page = chapters.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && "1".equals(f.getArguments().getString("titleHolderTypeId")))
                .findFirst().get().requireView();
        waitFor("the book", () -> findText(page, "七年级数学上册") != null);
        View row = findText(page, "七年级数学上册");
        // Climbs from the title text through its parents until one holds the check box, which is
        // the book's row; it fails if no ancestor has one.
        while (row.findViewById(R.id.iv_check) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_check).performClick();
        waitFor("its chapters chosen", () -> findText(page, "第一章 有理数") != null);
        later(300);
        tap(page, "继续");
        top(MockTestFragment.class);
        // Checking the book selects all three of its sections, shown as 已选择3节.
        waitFor("the chosen chapters", () -> shows(main, "已选择3节"));
    }

    @Test
    public void takeAnExamAndScoreTheSubjectiveAnswer() {
        openMockTest();
        choose(R.id.tv_nj, "七年级");
        choose(R.id.tv_km, "数学");
        chooseChapters();
        view(mock, R.id.cb_2).performClick(); // four questions
        waitFor("the start button", () -> shows(main, "开始考试") && view(mock, R.id.btn_commit).isEnabled());
        tap("开始考试");

        QuestDetailFragment exam = questions(4);
        answer(exam, 0, "C");
        // The timer must move past 00:00 here so the result's time is not zero, as asserted later.
        waitFor("the timer", () -> !"计时中 00:00".equals(((TextView) view(exam, R.id.tv_time)).getText().toString()));
        tap("下一题");
        answer(exam, 1, "B");
        tap("下一题");
        // Question 3 is answered twice, so the exam goes through changing a choice before moving
        // on.
        answer(exam, 2, "A");
        answer(exam, 2, "C");
        tap("下一题");
        RecyclerView pages = view(exam, R.id.rv_detail);
        // The written-answer page at position 3 may not be laid out yet, so the wait needs both
        // its view holder and its EditText.
        waitFor("the written answer", () -> pages.findViewHolderForAdapterPosition(3) != null
                && findView(pages.findViewHolderForAdapterPosition(3).itemView, EditText.class) != null);
        findView(pages.findViewHolderForAdapterPosition(3).itemView, EditText.class).setText("4");
        tap("提交");

        MockResultFragment result = top(MockResultFragment.class);
        // The 15 here plus the 7 self-scored points below give the 22 expected afterwards.
        waitFor("the score", () -> shows(main, "15分") && shows(main, "总分（25分制）"));
        assertNotEquals("用时：00:00", ((TextView) view(result, R.id.tv_time)).getText().toString());
        // The title row, the four answer cells and the heading take positions 0 to 5, so the
        // button's row is at 6.
        tap(item(view(result, R.id.rv_card), 6), "查看解析并打分"); // after the card's title, 4 cells and the heading
        QuestJxFragment analysis = top(QuestJxFragment.class);
        RecyclerView answerPage = view(analysis, R.id.rv_detail);
        waitFor("the written answer's page", () -> answerPage.findViewHolderForAdapterPosition(3) != null);
        RecyclerView rows = answerPage.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rv1);
        // the scoring row, after the question, the right answer, the written answer and the scoring title
        View plus = item(rows, 5).findViewById(R.id.iv_2);
        // The loop clicks plus six times, counting score from 1 to 6, and the result then expects
        // 解析题得分：7.
        for (int score = 1; score < 7; score++) {
            plus.performClick();
        }
        tap("提交");
        // The submit button disappears once the self-score has been saved.
        waitFor("the self-score saved", () -> !shows(main, "提交"));
        tap("返回");
        top(MockResultFragment.class);
        waitFor("the new score", () -> shows(main, "22分") && shows(main, "解析题得分：7"));

        tap("返回");
        top(MockTestFragment.class);
        tap("考试记录");
        top(MockHisFragment.class);
        // The history row shows this exam's self-score of 7 and its total of 22.
        waitFor("the stored exam", () -> shows(main, "7分") && shows(main, "22分"));
        assertTrue(shows(main, "总分（25分制）"));
    }

    @Test
    public void incompleteChoicesAreRefused() {
        openMockTest();
        tap("开始考试");
        // Starting with nothing chosen is refused at once.
        assertEquals("请选择模拟考试条件！", toast());
        later(100); // a click right after another is dropped (ButterKnife's debounce)
        view(mock, R.id.tv_zj).performClick();
        // The chapter screen needs a grade and a subject first.
        assertEquals("请选择年级和科目", toast());
        choose(R.id.tv_nj, "七年级");
        choose(R.id.tv_km, "数学");
        view(mock, R.id.tv_zj).performClick();
        MockZjFragment chapters = top(MockZjFragment.class);
        waitFor("the chapter pages", () -> child(chapters, MockZjItemFragment.class) != null && shows(main, "七年级数学上册"));
        tap("继续");
        // Continuing on the chapter screen with nothing checked is refused.
        waitFor("the refusal", () -> "未选择试题！".equals(toast()));
    }
}
