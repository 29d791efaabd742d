/*
 * Follows a student's homework progress in BxqZyJdFragment, opened from the progress row in a
 * class's detail. The today view counts zero of zero because nothing was posted today. The all
 * view shows zero submitted out of a positive total at 0%, with the maths subject marked
 * unfinished. Opening that subject lists its posts in BxqZyJdItemFragment, each offering
 * submission.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.smoment.BxqBjDetailFragment;
import com.telnerel.peiyou.ui.smoment.BxqZyJdFragment;
import com.telnerel.peiyou.ui.smoment.BxqZyJdItemFragment;

import org.junit.Test;

/** J66: a student's homework progress in a class, per subject (today and all), and the subject's posts. */
public class J66HomeworkProgressTest extends CircleTestBase {

    @Test
    public void progressPerSubjectLeadsToThePosts() {
        openAsStudent();
        waitFor("the class", () -> row(classList(), "七年级3班") != null);
        click(row(classList(), "七年级3班"));
        RecyclerView detail = top(BxqBjDetailFragment.class).requireView().findViewById(R.id.rv);
        waitFor("the progress row", () -> row(detail, "作业进度0%") != null);
        // The progress row has its own view button, which opens the progress page.
        click(row(detail, "作业进度0%").findViewById(R.id.tv_ck));

        BxqZyJdFragment progress = top(BxqZyJdFragment.class);
        TextView count = progress.requireView().findViewById(R.id.tv_count);
        RecyclerView subjects = progress.requireView().findViewById(R.id.rv_list);
        // The page opens on today, and the 0/0 count shows that nothing was posted today.
        waitFor("today's progress (nothing posted today)", () -> "0/0提交数量".equals(count.getText().toString()));
        tap("全部");
        // The pattern needs zero submitted over a positive total without a leading zero: "0/3提交数量"
        // matches, "0/0提交数量" does not.
        waitFor("all the homework, none submitted", () -> count.getText().toString().matches("0/[1-9]\\d*提交数量"));
        assertTrue(shows(main, "0%"));
        View maths = row(subjects, "数学作业");
        assertNotNull(findText(maths, "未完成"));

        click(maths);
        BxqZyJdItemFragment posts = top(BxqZyJdItemFragment.class);
        RecyclerView list = posts.requireView().findViewById(R.id.rv);
        waitFor("the subject's homework", () -> shows(main, "数学作业") && row(list, "有理数练习") != null);
        // The post is not submitted yet, so its row offers the submit action.
        assertNotNull(findText(row(list, "有理数练习"), "去提交"));
    }
}
