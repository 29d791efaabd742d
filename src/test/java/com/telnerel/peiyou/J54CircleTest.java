/*
 * Checks how the class circle is entered. On a first visit with the account that openCircle opens,
 * an identity chooser appears; picking student closes it. Leaving and entering again shows the
 * student view with the tab indicator gone and no chooser. A teacher sees a class, its running
 * posts, the certified label and the create-class action. Switching to the student view hides the
 * teacher-only tab and actions and lists no classes.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.smoment.SMomHomeFragment;

import org.junit.Test;

/** J54: entering the class circle: the identity asked on a first visit, the teacher's two tabs and the switch. */
public class J54CircleTest extends CircleTestBase {

    @Test
    public void firstVisitAsksTheIdentityOnce() {
        openCircle("8000001", "temp-token", "10003");
        waitFor("the identity chooser", () -> shows(main, "我是学生"));
        tap("我是学生");
        waitFor("the chooser to close", () -> !shows(main, "我是学生"));
        // Going back to MainFragment and entering again checks that the choice was kept, so the
        // chooser is asked only once.
        main.onBackPressed();
        top(MainFragment.class);

        SMomHomeFragment circle = enterCircle();
        View tabs = circle.requireView().findViewById(R.id.magic_indicator);
        // The teacher's tab indicator is GONE in the student view, which is how this test tells
        // the two views apart.
        waitFor("the student view", () -> tabs.getVisibility() == View.GONE);
        assertFalse(shows(main, "我是学生"));
    }

    @Test
    public void teacherSeesClassesAndPostsAndSwitchesToStudentView() {
        openAsTeacher();
        waitFor("the teacher's class", () -> shows(main, "七年级3班") && shows(main, "发布进行中"));
        assertTrue(shows(main, "（ 已认证 ）") && shows(main, "+ 创建班级"));
        tap("我的发布");
        waitFor("the teacher's posts", () -> shows(main, "有理数练习"));

        tap("切换为学生");
        waitFor("the student view", () -> shows(main, "切换为老师") && !shows(main, "我的发布"));
        // This account has joined no class as a student, so the teacher's class must leave the
        // list once the student view has loaded.
        waitFor("the classes joined as a student (none)", () -> !shows(main, "七年级3班"));
        assertFalse(shows(main, "+ 创建班级"));
    }
}
