package com.telnerel.peiyou;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.home.pop.ShouFeiPopup;
import com.telnerel.peiyou.ui.kc.KcFragment;
import com.telnerel.peiyou.ui.pyclass.PyTypeClassFragment;
import com.telnerel.peiyou.ui.questionbank.QuestBankFragment;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import backend.Backend;

/** J25: a category icon of the Courses tab opens its courses; "AI刷题" opens the question bank when usable. */
public class J25CourseCategoryTest extends CourseTestBase {

    private RecyclerView icons() {
        RecyclerView rv = openTab("课程", KcFragment.class).findViewById(R.id.rv_type);
        waitFor("AI and the two category icons", () -> rv.getChildCount() == 3);
        return rv;
    }

    @Test
    public void iconOpensItsCoursesAndAiOpensQuestionBank() {
        RecyclerView rv = icons();
        rv.getChildAt(1).performClick();
        waitFor("the category page", () -> top() instanceof PyTypeClassFragment && findText(top().getView(), "同步课") != null);
        top().getParentFragmentManager().popBackStackImmediate();
        rv.getChildAt(0).performClick();
        waitFor("the question bank", () -> top() instanceof QuestBankFragment);
    }

    @Test
    public void aiNotUsableShowsChargePopup() throws Exception {
        backend.stop();
        Path data = Files.createTempFile("data", ".json");
        Files.write(data, new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8)
                .replace("{\"name\":\"AI刷题\",\"type\":\"1\"}", "{\"name\":\"AI刷题\",\"type\":\"0\"}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(Backend.DATA_PROPERTY, data.toString());
        backend = Backend.start();
        System.clearProperty(Backend.DATA_PROPERTY);
        icons().getChildAt(0).performClick();
        popup(main, ShouFeiPopup.class);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof QuestBankFragment));
    }
}
