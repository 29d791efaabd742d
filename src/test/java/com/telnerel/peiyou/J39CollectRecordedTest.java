/*
 * Collects a recorded course from its page, goes back to the tabs and opens Mine and its
 * collections. It then checks that the course is listed under the 录播课程 tab, which shows that the
 * collect reply was kept by the backend.
 */
package com.telnerel.peiyou;

import android.view.View;

import com.telnerel.peiyou.ui.mine.MineFragment;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangFragment;

import org.junit.Test;

/** J39: collect a recorded course; the stand-in keeps it and Mine's collections list it. */
public class J39CollectRecordedTest extends CourseTestBase {

    @Test
    public void collectedCourseShowsInMyCollections() {
        View root = openCourse("英语语法精讲");
        root.findViewById(R.id.rl_star).performClick();
        waitFor("the reply", () -> "收藏成功".equals(toast()));
        root.findViewById(R.id.iv_back).performClick();
        waitFor("back on the tabs", () -> shows(main, "我的"));
        tap(main.getWindow().getDecorView(), "我的");
        // The Mine fragment is a child of the first top-level fragment, so it is looked up among
        // that fragment's children; get() fails the test if it is not there.
        View mine = main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof MineFragment).findFirst().get().getView();
        mine.findViewById(R.id.ll_collect).performClick();
        waitFor("my collections", () -> top() instanceof ShouCangFragment && top().getView() != null);
        tap(top().getView(), "录播课程");
        waitFor("the collected course", () -> findText(top().getView(), "英语语法精讲") != null);
    }
}
