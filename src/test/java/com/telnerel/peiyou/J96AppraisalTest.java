/*
 * Takes the appraisal from the home menu. It answers the first four of five questions, paging with
 * next, so submit is refused. It then answers the last and submits. The result screen shows the
 * verdict for the total score, and its start button opens the questions again.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.xueqing.XQDetailFragment;
import com.telnerel.peiyou.ui.xueqing.XQListFragment;
import com.telnerel.peiyou.ui.xueqing.XQResultFragment;

import org.junit.Test;

/** J96: every question answered, the appraisal gives the stand-in's verdict for the score; then a retake. */
public class J96AppraisalTest extends HomeTestBase {

    /**
     * Option views in order, so index i picks option i + 1.
     */
    private static final int[] OPTIONS = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5};

    @Test
    public void answeredAppraisalShowsVerdictAndRetakes() {
        openHome();
        menu("学情测评");
        top(XQDetailFragment.class).getView().findViewById(R.id.btn_start).performClick();
        View list = top(XQListFragment.class).getView();
        RecyclerView cards = list.findViewById(R.id.recyclerView);
        waitFor("the questions", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 5);
        // A, B, C, D on the first four: 5 + 4 + 3 + 2 points
        for (int i = 0; i < 5; i++) {
            // An effectively final copy of i, needed inside the lambda.
            int page = i;
            // Waits until question i is fully in view, since next scrolls the list and the holder
            // must exist before clicking.
            waitFor("question " + (i + 1), () -> page == ((LinearLayoutManager) cards.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition());
            // The fifth question is left unanswered here to trigger the refusal.
            if (i < 4) {
                cards.findViewHolderForAdapterPosition(i).itemView.findViewById(OPTIONS[i]).performClick();
                list.findViewById(R.id.tv_next).performClick();
            }
        }
        // On the last question the next button reads as submit.
        waitFor("the submit button", () -> shows(main, "提交"));
        list.findViewById(R.id.tv_next).performClick();
        waitFor("the refusal", () -> "填写所有测评后才可以提交！".equals(toast()));

        // The fifth option on the last question adds 1 point, for a total of 5 + 4 + 3 + 2 + 1 =
        // 15.
        cards.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_5).performClick();
        list.findViewById(R.id.tv_next).performClick();
        View result = top(XQResultFragment.class).getView();
        waitFor("the verdict", () -> shows(main, "老婆饼"));
        assertTrue(shows(main, "　　学习习惯良好，继续保持。"));
        // The total reaches the result screen as the int argument allFs.
        assertEquals(15, top(XQResultFragment.class).getArguments().getInt("allFs"));

        result.findViewById(R.id.btn_start).performClick();
        top(XQListFragment.class);
    }
}
