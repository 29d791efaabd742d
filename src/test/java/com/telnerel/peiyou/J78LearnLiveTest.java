package com.telnerel.peiyou;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.learn.LearnZbFragment;
import com.telnerel.peiyou.ui.main.MainActivity;

import org.junit.Test;

/** J78: my live courses with their progress, each opening its course. */
public class J78LearnLiveTest extends AppTestBase {

    @Test
    public void liveCoursesShowProgressAndOpen() {
        buyCourse2();
        MainActivity main = startMainAsStudent();
        waitFor("the tabs", () -> shows(main, "学习"));
        tap(main.getWindow().getDecorView(), "学习");
        waitFor("my live courses", () -> shows(main, "七年级数学同步直播课") && shows(main, "七年级英语提高班"));
        // course 1 has held one of its three lessons (the other is live now); course 2 none of its two
        assertTrue(shows(main, "共3讲") && shows(main, "开课进度33%"));
        assertTrue(shows(main, "共2讲") && shows(main, "开课进度0%"));

        RecyclerView list = fragment(main.getSupportFragmentManager(), LearnZbFragment.class).getView().findViewById(R.id.rv_list);
        list.getChildAt(0).performClick();
        waitFor("the course", () -> fragment(main.getSupportFragmentManager(), ClassDetailFragment.class) != null);
        waitFor("its name", () -> findText(fragment(main.getSupportFragmentManager(), ClassDetailFragment.class).getView(),
                "七年级数学同步直播课") != null);
    }
}
