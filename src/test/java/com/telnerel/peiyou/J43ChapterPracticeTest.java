/*
 * Walks through sync practice of a section, starting from the maths practice page. Switching
 * versions replaces the book list, and book, chapter and section then lead to the filter.
 * Continuing without a question type is refused. After picking single choice and all, two
 * questions open: one is answered right, the answer card jumps to the second, and that one is
 * answered wrong. The result shows 50% with the section name, and the analysis opens from it.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telnerel.peiyou.ui.questionbank.QueCardFragment;
import com.telnerel.peiyou.ui.questionbank.QueResultFragment;
import com.telnerel.peiyou.ui.questionbank.QueTjItemFragment;
import com.telnerel.peiyou.ui.questionbank.QuestDetailFragment;
import com.telnerel.peiyou.ui.questionbank.QuestJxFragment;

import org.junit.Test;

/** J43: sync practice of a chapter: version, chapter, filter, answers, the stand-in's score, the analysis. */
public class J43ChapterPracticeTest extends QuestTestBase {

    @Test
    public void practiseAChapterAndReadTheResult() {
        View page = child(openMathsPractice(), QueTjItemFragment.class).requireView();
        waitFor("the versions", () -> findText(page, "北师大版") != null && findText(page, "七年级数学上册") != null);
        tap(page, "北师大版");
        // The plain title must also vanish, since until then the first version's list is still
        // shown.
        waitFor("the other version's book", () -> findText(page, "七年级数学上册（北师大版）") != null
                && findText(page, "七年级数学上册") == null);
        tap(page, "人教版");
        waitFor("the book", () -> findText(page, "七年级数学上册") != null);
        tap(page, "七年级数学上册");
        waitFor("its chapters", () -> findText(page, "第一章 有理数") != null);
        tap(page, "第一章 有理数");
        waitFor("its sections", () -> findText(page, "1.1 正数和负数") != null);
        tap(page, "1.1 正数和负数");
        waitFor("the filter", () -> shows(main, "题型（可多选）"));

        tap("继续");
        // No type or range is picked yet, so the filter refuses to go on.
        assertEquals("请选择刷题方式！", toast());
        tap("单选题");
        tap("全部");
        tap("继续");
        QuestDetailFragment questions = questions(2);
        answer(questions, 0, "C"); // right
        tap("答题卡");
        top(QueCardFragment.class);
        // Picking cell 2 on the answer card returns to the questions at the second one.
        tap("2");
        top(QuestDetailFragment.class);
        waitFor("the last question", () -> shows(main, "提交"));
        answer(questions, 1, "A"); // wrong: the stand-in's answer is B
        tap("提交");

        top(QueResultFragment.class);
        // One right out of two questions gives the 50% score.
        waitFor("the score", () -> shows(main, "50%"));
        assertTrue(shows(main, "1.1 正数和负数"));
        tap("查看解析");
        top(QuestJxFragment.class);
    }
}
