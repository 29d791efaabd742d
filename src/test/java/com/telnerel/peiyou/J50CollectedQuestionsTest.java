/*
 * Opens the bank's 收藏夹 tab and expands the one book of collected questions to its single chapter
 * 1.1. It then opens that chapter's list and removes the collected question, after which the list
 * reloads empty.
 */
package com.telnerel.peiyou;


import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.questionbank.CollectQueFragment;
import com.telnerel.peiyou.ui.questionbank.QuestJxListFragment;

import org.junit.Test;

/** J50: the collected questions, listed by chapter, and removed from the collection. */
public class J50CollectedQuestionsTest extends QuestTestBase {

    @Test
    public void collectedQuestionsByChapterAndRemoved() {
        openQuestBank();
        tap("收藏夹");
        RecyclerView books = view(child(bank, CollectQueFragment.class), R.id.rv_que);
        waitFor("the book of collected questions", () -> books.getAdapter().getItemCount() == 1);
        tap(item(books, 0), "七年级数学上册");
        // Expanding adds the chapter row below the book, giving 2 items with 1.1 at position 1.
        waitFor("its chapter", () -> books.getAdapter().getItemCount() == 2);
        tap(item(books, 1), "1.1 正数和负数");

        QuestJxListFragment list = top(QuestJxListFragment.class);
        RecyclerView rows = view(list, R.id.rv_detail);
        waitFor("the collected question", () -> rows.getAdapter().getItemCount() > 0);
        // The remove button is looked for in the list's last row, and the wait below expects the
        // reloaded list to be empty.
        tap(item(rows, rows.getAdapter().getItemCount() - 1), "移除收藏");
        waitFor("移除成功！", () -> "移除成功！".equals(toast()));
        waitFor("the chapter reloaded without it", () -> rows.getAdapter().getItemCount() == 0);

    }
}
