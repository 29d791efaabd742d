/*
 * Tests the category icon strip of the Courses tab. icons opens the tab and waits for three
 * laid-out children: the AI entry at position 0 and two category icons after it. A category icon
 * opens PyTypeClassFragment, and after popping that, the AI icon opens QuestBankFragment. When the
 * first feature's type is "0", the AI icon shows ShouFeiPopup instead and adds no question bank.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.home.pop.ShouFeiPopup;
import com.telnerel.peiyou.ui.kc.KcFragment;
import com.telnerel.peiyou.ui.pyclass.PyTypeClassFragment;
import com.telnerel.peiyou.ui.questionbank.QuestBankFragment;

import org.junit.Test;


/** J25: a category icon of the Courses tab opens its courses; "AI刷题" opens the question bank when usable. */
public class J25CourseCategoryTest extends CourseTestBase {

    private RecyclerView icons() {
        RecyclerView rv = openTab("课程", KcFragment.class).findViewById(R.id.rv_type);
        // getChildCount counts laid-out rows, so this also waits for layout before any child is
        // clicked.
        waitFor("AI and the two category icons", () -> rv.getChildCount() == 3);
        return rv;
    }

    @Test
    public void iconOpensItsCoursesAndAiOpensQuestionBank() {
        RecyclerView rv = icons();
        rv.getChildAt(1).performClick();
        waitFor("the category page", () -> top() instanceof PyTypeClassFragment && findText(top().getView(), "同步课") != null);
        // The pop runs synchronously, so the tab's icons can be clicked again right away.
        top().getParentFragmentManager().popBackStackImmediate();
        rv.getChildAt(0).performClick();
        waitFor("the question bank", () -> top() instanceof QuestBankFragment);
    }

    @Test
    public void aiNotUsableShowsChargePopup() throws Exception {
        // The backend is rebuilt before the tab opens, so the feature list it serves already
        // carries type "0".
        restartBackend(data -> data.getJSONArray("features").getJSONObject(0).put("type", "0"));
        icons().getChildAt(0).performClick();
        popup(main, ShouFeiPopup.class);
        // Every fragment is checked, not just the top one, so a question bank hidden under the
        // popup would also fail the test.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof QuestBankFragment));
    }
}
