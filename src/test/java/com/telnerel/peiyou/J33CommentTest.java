/*
 * Comments on a course. likes reads the like counter in a comment's row. The student likes an
 * existing comment and then writes one. Publishing is refused first for a missing feeling, then
 * for missing text, and succeeds once both are given. The intro is reopened to check the new
 * comment's rating label and that the earlier like still reads 1. A login without enrolment sees a
 * sign-up prompt instead of the write button.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.common.CommonClassFragment;

import org.junit.Test;

/** J33: write a comment (good/bad and text) and like one; both are stored on the stand-in and shown. */
public class J33CommentTest extends LiveTestBase {

    private String likes(String comment) {
        // row finds the comment row that holds the given text.
        return ((TextView) row(comment).findViewById(R.id.tv_co_zan)).getText().toString();
    }

    @Test
    public void commentAndLikeAreStoredAndShown() {
        openAsStudent("七年级数学同步直播课");
        tap("课程简介");
        waitFor("the comments", () -> shows(main, "讲得很清楚，孩子很喜欢。"));
        row("讲得很清楚，孩子很喜欢。").findViewById(R.id.iv_co_zan).performClick();
        waitFor("the like", () -> likes("讲得很清楚，孩子很喜欢。").equals("1"));
        tap("写感言");
        waitTop(CommonClassFragment.class);
        tap("发布");
        waitFor("the feeling asked", () -> "请选择上课感受！".equals(toast()));
        // Choosing the bad feeling clears the first refusal, so the next one is about the text.
        tap(R.id.tv_gs_bad);
        tap("发布");
        waitFor("the text asked", () -> "请填写上课感言！".equals(toast()));
        ((EditText) top().getView().findViewById(R.id.et_gy)).setText("节奏有点快");
        tap("发布");
        waitFor("the comment posted", () -> "发表成功！".equals(toast()));
        waitTop(ClassDetailFragment.class);
        // Tapping the intro again reloads the comments from the server.
        tap("课程简介");
        waitFor("the new comment", () -> shows(main, "节奏有点快"));
        assertTrue(((TextView) row("节奏有点快").findViewById(R.id.tv_co_star)).getText().toString().equals("不好"));
        // The earlier like survives the reload and is not counted twice.
        assertTrue(likes("讲得很清楚，孩子很喜欢。").equals("1"));
    }

    @Test
    public void notSignedUpIsToldToSignUpFirst() {
        startMain("8000001", "temp-token", "10003");
        openFromLiveTab("七年级数学同步直播课");
        tap("课程简介");
        waitFor("the comments", () -> shows(main, "讲得很清楚，孩子很喜欢。"));
        assertTrue(shows(main, "报名后可写感言"));
        // This passes only if shows matches a whole text, because the prompt asserted just above
        // contains these same words.
        assertFalse(shows(main, "写感言"));
    }
}
