package com.telnerel.peiyou;

import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.telnerel.peiyou.ui.questionbank.QueResultFragment;
import com.telnerel.peiyou.ui.questionbank.QuestDetailFragment;
import com.telnerel.peiyou.ui.questionbank.QuestJxFragment;
import com.telnerel.peiyou.ui.questionbank.pop.QuestJcPopup;

import org.junit.Test;

/** J45: collect and uncollect a question, report an error in it, read the analysis page by page. */
public class J45CollectReportAnalysisTest extends QuestTestBase {

    private void toastIs(String text) {
        waitFor(text, () -> text.equals(toast()));
    }

    @Test
    public void collectReportAndReadTheAnalysis() {
        QuestDetailFragment questions = continueRecordedPractice();
        tap("收藏"); // the seeded student collected the first one
        toastIs("取消收藏成功！");

        tap("纠错");
        QuestJcPopup report = popup(main, QuestJcPopup.class);
        tap("提交");
        toastIs("请输入描述");
        ((EditText) report.findViewById(R.id.et_bz)).setText("选项C应为-2");
        tap("提交");
        toastIs("请选择类型");
        tap("答案错误");
        tap("提交");
        toastIs("提交成功！");
        waitFor("the report to close", () -> !shows(main, "答案错误"));

        answer(questions, 0, "C");
        tap("下一题");
        waitFor("the last question", () -> shows(main, "提交"));
        answer(questions, 1, "B");
        tap("提交");
        top(QueResultFragment.class);
        tap("查看解析");
        top(QuestJxFragment.class);
        tap("收藏"); // the graded copy knows it is no longer collected
        toastIs("收藏成功！");
        tap("下一题");
        later(100); // a click right after another is dropped (ButterKnife's debounce)
        tap("下一题");
        toastIs("没有下一题了");
        assertFalse(shows(main, "提交"));
    }
}
