/*
 * Answers the single question of chapter 第二章 整式 wrongly, then goes back to the bank's
 * wrong-question tab. The counts and the book tree must include this practice: one book with two
 * chapter nodes, the seeded 1.1 and the new 第二章. Opening 第二章 lists its wrong question, and
 * removing it empties the list and takes away its remove button.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseNodeAdapter;

import com.telnerel.peiyou.ui.questionbank.QueResultFragment;
import com.telnerel.peiyou.ui.questionbank.QueTjFragment;
import com.telnerel.peiyou.ui.questionbank.QueTjItemFragment;
import com.telnerel.peiyou.ui.questionbank.QuestBankFragment;
import com.telnerel.peiyou.ui.questionbank.QuestJxListFragment;
import com.telnerel.peiyou.ui.questionbank.WrongQueFragment;

import org.junit.Test;

/** J49: what a practice got wrong is listed by chapter in the wrong-question book, and can be removed. */
public class J49WrongQuestionsTest extends QuestTestBase {


    @Test
    public void aWrongAnswerIsListedByChapterAndRemoved() {
        View page = child(openMathsPractice(), QueTjItemFragment.class).requireView();
        waitFor("the book", () -> findText(page, "七年级数学上册") != null);
        tap(page, "七年级数学上册");
        waitFor("its chapters", () -> findText(page, "第二章 整式") != null);
        tap(page, "第二章 整式");
        waitFor("the filter", () -> shows(main, "题型（可多选）"));
        tap("单选题");
        tap("全部");
        tap("继续");
        answer(questions(1), 0, "B"); // the stand-in's answer is A
        tap("提交");
        top(QueResultFragment.class);
        // One wrong answer out of one gives the 0% score.
        waitFor("the score", () -> shows(main, "0%"));
        tap("返回");
        top(QueTjFragment.class);
        tap("返回");
        top(QuestBankFragment.class);

        tap("错题集");
        // The short pause keeps the second tap of the same tab from being dropped, and that second
        // tap is the one that reloads it.
        later(100);
        tap("错题集"); // the shown tab reloads
        WrongQueFragment wrong = child(bank, WrongQueFragment.class);
        // The total has to reach 3 once this practice's wrong answer is counted.
        waitFor("the counts with this practice", () -> "3".equals(((TextView) view(wrong, R.id.tv_all_count)).getText().toString()));
        RecyclerView books = view(wrong, R.id.rv_que);
        // The tree must have one book whose node holds two chapters before it is expanded.
        waitFor("the book with this practice", () -> ((BaseNodeAdapter) books.getAdapter()).getData().size() == 1
                && ((BaseNodeAdapter) books.getAdapter()).getData().get(0).getChildNode().size() == 2);
        tap(item(books, 0), "七年级数学上册");
        // its chapters with wrong answers: 1.1 (seeded), then 第二章
        waitFor("its chapters", () -> books.getAdapter().getItemCount() == 3);
        tap(item(books, 2), "第二章 整式");
        QuestJxListFragment list = top(QuestJxListFragment.class);
        RecyclerView rows = view(list, R.id.rv_detail);
        waitFor("the wrong question", () -> rows.getAdapter().getItemCount() > 0);
        // The remove button is looked for in the list's last row.
        tap(item(rows, rows.getAdapter().getItemCount() - 1), "移除错题");
        waitFor("移除成功！", () -> "移除成功！".equals(toast()));
        waitFor("the emptied chapter", () -> rows.getAdapter().getItemCount() == 0);
        // With the list empty, no remove button is left anywhere on the page.
        assertNull(findText(list.requireView(), "移除错题"));
    }
}
