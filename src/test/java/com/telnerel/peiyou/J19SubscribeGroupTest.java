package com.telnerel.peiyou;

import android.view.View;

import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;

import org.junit.Test;

/** J19: subscribing to a home group of recorded courses enrols the student in them on the stand-in. */
public class J19SubscribeGroupTest extends HomeTestBase {

    @Test
    public void subscribedGroupCoursesShowAsEnrolled() {
        openHome();
        View group = row(4, 0);
        tap(group, "订阅");
        waitFor("the subscribed toast", () -> "课程订阅成功！您可在学习里面查看！".equals(toast()));
        group.findViewById(R.id.iv_2).performClick();
        top(PyDetailFragment.class);
        waitFor("the course open to play", () -> shows(main, "继续播放"));
    }

    @Test
    public void groupWithAPaidCourseIsRefused() {
        openHome();
        tap(row(4, 1), "订阅");
        waitFor("the server's refusal", () -> "《英语语法精讲》为付费课程，请先购买".equals(toast()));
    }
}
