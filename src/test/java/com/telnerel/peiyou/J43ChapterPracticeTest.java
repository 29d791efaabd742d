package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.main.MainActivity;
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
        MainActivity main = openMathsPractice();
        View page = child(top(main), QueTjItemFragment.class).getView();
        await("the versions", () -> findText(page, "北师大版") != null && findText(page, "七年级数学上册") != null);
        tap(page, "北师大版");
        await("the other version's book", () -> findText(page, "七年级数学上册（北师大版）") != null
                && findText(page, "七年级数学上册") == null);
        tap(page, "人教版");
        await("the book", () -> findText(page, "七年级数学上册") != null);
        tap(page, "七年级数学上册");
        await("its chapters", () -> findText(page, "第一章 有理数") != null);
        tap(page, "第一章 有理数");
        await("its sections", () -> findText(page, "1.1 正数和负数") != null);
        tap(page, "1.1 正数和负数");
        await("the filter", () -> shows(main, "题型（可多选）"));

        tap(main, "继续");
        assertEquals("请选择刷题方式！", toast());
        tap(main, "单选题");
        tap(main, "全部");
        tap(main, "继续");
        await("the questions", () -> top(main) instanceof QuestDetailFragment && shows(main, "下一题")
                && ((RecyclerView) main.findViewById(R.id.rv_detail)).getChildCount() > 0);
        answer(main, 0, "C"); // right
        tap(main, "答题卡");
        await("the answer card", () -> top(main) instanceof QueCardFragment && shows(main, "2"));
        tap(main, "2");
        await("the last question", () -> top(main) instanceof QuestDetailFragment && shows(main, "提交"));
        answer(main, 1, "A"); // wrong: the stand-in's answer is B
        tap(main, "提交");

        await("the result", () -> top(main) instanceof QueResultFragment && shows(main, "50%"));
        assertTrue(shows(main, "1.1 正数和负数"));
        tap(main, "查看解析");
        await("the analysis", () -> top(main) instanceof QuestJxFragment);
    }
}
