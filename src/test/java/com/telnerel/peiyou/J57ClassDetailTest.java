/*
 * Opens a class's detail page, BxqBjDetailFragment, from the circle's class list for two roles.
 * The shared helper waits for the header with the class number, grade, size and member count. A
 * teacher's post row offers the homework report. A student sees a progress row at 0% and a post
 * row offering submission.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.smoment.BxqBjDetailFragment;

import org.junit.Test;

/** J57: a class's detail with its posts, for its teacher and for a student. */
public class J57ClassDetailTest extends CircleTestBase {

    /**
     * Needs openAsTeacher or openAsStudent to have run, since it starts from the class list and
     * returns the detail's post list.
     */
    private RecyclerView openDetail() {
        waitFor("the class", () -> row(classList(), "七年级3班") != null);
        click(row(classList(), "七年级3班"));
        BxqBjDetailFragment detail = top(BxqBjDetailFragment.class);
        waitFor("the class header", () -> shows(main, "编号100001·七年级·40学生  (2人)"));
        return detail.requireView().findViewById(R.id.rv);
    }

    @Test
    public void teacherSeesThePostsWithTheirReport() {
        openAsTeacher();
        RecyclerView posts = openDetail();
        waitFor("the post", () -> row(posts, "有理数练习") != null);
        assertTrue(findText(row(posts, "有理数练习"), "作业报告") != null);
    }

    @Test
    public void studentSeesProgressAndThePostToSubmit() {
        openAsStudent();
        RecyclerView posts = openDetail();
        // The student's list has the progress row before the posts, so both rows are awaited
        // before the post is checked.
        waitFor("the progress and the post", () -> row(posts, "作业进度0%") != null && row(posts, "有理数练习") != null);
        assertTrue(findText(row(posts, "有理数练习"), "去提交") != null);
    }
}
