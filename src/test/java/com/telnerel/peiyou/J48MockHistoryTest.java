/*
 * Opens the mock exam history and checks the two seeded exams, with the English one first. It then
 * filters by maths and reads the remaining row's name, chapter, score scale, score and time.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.questionbank.MockHisFragment;
import com.telnerel.peiyou.ui.questionbank.MockTestFragment;

import org.junit.Test;

/** J48: the mock exam history lists the student's past exams from the stand-in, by subject. */
public class J48MockHistoryTest extends QuestTestBase {

    /**
     * Returns a row's text for the given id, which must name a TextView in that row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pastExamsWithTheirScores() {
        openHome();
        menu("模拟考试");
        top(MockTestFragment.class);
        tap("考试记录");
        MockHisFragment history = top(MockHisFragment.class);
        RecyclerView list = view(history, R.id.rv);
        waitFor("the seeded exams", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("七年级·英语", text(item(list, 0), R.id.tv_name)); // newest first

        tap("全部科目");
        // The subject list opens from the all-subjects filter; 英语 showing means it has loaded.
        waitFor("the subjects examined", () -> shows(main, "英语"));
        tap("数学");
        waitFor("its exams", () -> list.getAdapter().getItemCount() == 1);
        View row = item(list, 0);
        assertEquals("七年级·数学", text(row, R.id.tv_name));
        assertEquals("1.1 正数和负数", text(row, R.id.tv_content));
        assertEquals("总分（10分制）", text(row, R.id.tv_fs_all_t));
        assertEquals("5分", text(row, R.id.tv_fs_all));
        assertEquals("01:35", text(row, R.id.tv_fs_time));
    }
}
