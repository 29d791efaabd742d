/*
 * Starts from a resumed practice. The AI button opens a popup, and after three seconds the
 * recommended-courses page is on top, with live and recorded sections. Item 2 opens the live class
 * with classid 1; after going back, item 5 opens recorded course 1.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.questionbank.QuestCurrFragment;
import com.telnerel.peiyou.ui.questionbank.QuestDetailFragment;
import com.telnerel.peiyou.ui.questionbank.pop.QuestAiPopup;

import org.junit.Test;

/** J46: the AI popup, then the courses the question recommends, each opening its course. */
public class J46AiCoursesTest extends QuestTestBase {

    @Test
    public void recommendedCoursesOpenTheirDetail() {
        QuestDetailFragment questions = continueRecordedPractice();
        view(questions, R.id.fb_jk).performClick();
        popup(main, QuestAiPopup.class);
        // The courses page is only expected on top after 3000 ms have passed with the popup open.
        later(3000);

        QuestCurrFragment courses = top(QuestCurrFragment.class);
        waitFor("the sections", () -> shows(main, "直播课程") && shows(main, "录播课程"));
        RecyclerView list = view(courses, R.id.rv_detail);
        item(list, 2).performClick();
        assertEquals(1, top(ClassDetailFragment.class).getArguments().getInt("classid"));
        // Going back returns to the same QuestCurrFragment, so list still refers to its
        // RecyclerView.
        main.onBackPressed();
        top(QuestCurrFragment.class);
        item(list, 5).performClick();
        assertEquals("1", top(PyDetailFragment.class).getArguments().getString("pyId"));
    }
}
