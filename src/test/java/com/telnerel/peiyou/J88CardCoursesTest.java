/*
 * Binds the stage card as the bind test does, then opens its detail to check both course tabs. The
 * recorded tab is narrowed through a grade filter popup. Picking grade seven keeps two of three
 * courses and the all-subjects label. Picking grade eight keeps one named course, whose row opens
 * the recorded-course detail. A live row opens the class detail.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.card.CardStagePopup;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.mine.card.CardBindFragment;
import com.telnerel.peiyou.ui.mine.card.CardFragment;
import com.telnerel.peiyou.ui.mine.card.CardSelectPopup;
import com.telnerel.peiyou.ui.mine.kecheng.CardDetailFragment;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J88: a card's live and recorded course lists, the recorded one filtered by grade. */
public class J88CardCoursesTest extends MineTestBase {

    /**
     * Gives null instead of throwing when no row sits at that position, so a polled check can run
     * before the list fills.
     */
    private static String name(View row) {
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void stageCardListsAndFiltersItsCourses() {
        // Widens the recorded ids from 1 and 3 to 1, 2 and 3; the replace only takes effect if the
        // seed holds that exact text, and the later count of three depends on it.
        addCards(STAGE_CARD.replace("\"lbCourses\":[1,3]", "\"lbCourses\":[1,2,3]"));
        openMine();
        click(mine.getView(), R.id.ll_card);
        View screen = top(CardFragment.class).getView();
        RecyclerView cards = screen.findViewById(R.id.rv);
        waitFor("my cards", () -> shows(main, "全部(共0张)"));
        // the stage card with recorded courses of two grades, bound as in J87
        click(screen, R.id.tv_bind_card);
        View form = top(CardBindFragment.class).getView();
        ((EditText) form.findViewById(R.id.edit_card)).setText("30000001");
        ((EditText) form.findViewById(R.id.edit_pass)).setText("888888");
        click(form, R.id.btn_bind);
        waitFor("the stage popup", () -> findView(decor(), CardStagePopup.class) != null);
        tap(findView(decor(), CardStagePopup.class), "初中");
        click(findView(decor(), CardStagePopup.class), R.id.btn_submit);
        waitFor("bound", () -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "绑定成功") != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor("the bound card listed", () -> shows(main, "全部(共1张)"));

        // Opens the only bound card, at position 0.
        click(item(cards, 0));
        View detail = top(CardDetailFragment.class).getView();
        // Tab index 1, titled 录播课程, holds the recorded courses.
        RecyclerView lb = tab(detail, 1, "录播课程");
        waitFor("three recorded courses", () -> count(lb) == 3);
        // The filter trigger and the grade and subject labels sit two levels above the list, on
        // the tab's page.
        View page = (View) lb.getParent().getParent();
        click(page, R.id.cl_select);
        waitFor("the filter", () -> findView(decor(), CardSelectPopup.class) != null);
        View filter = findView(decor(), CardSelectPopup.class);
        // a grade alone keeps every subject and version of it, as the labels say
        tap(filter.findViewById(R.id.rv_nj), "七年级");
        click(filter, R.id.btn_commit);
        waitFor("both of grade 7", () -> count(lb) == 2);
        assertEquals("全科目", ((TextView) page.findViewById(R.id.tv_km)).getText().toString());
        // Reopening the filter reuses the popup view captured earlier in filter.
        click(page, R.id.cl_select);
        waitFor("the filter again", () -> findView(decor(), CardSelectPopup.class) != null);
        tap(filter.findViewById(R.id.rv_nj), "八年级");
        click(filter, R.id.btn_commit);
        // Waits for both the count and the single row's name, since the list can briefly hold a
        // stale row.
        waitFor("grade 8 only", () -> count(lb) == 1 && "八年级语文阅读方法".equals(name(item(lb, 0))));
        assertEquals("八年级", ((TextView) page.findViewById(R.id.tv_nj)).getText().toString());
        click(item(lb, 0));
        // The recorded course's id reaches PyDetailFragment as the string argument pyId.
        assertEquals("3", top(PyDetailFragment.class).getArguments().getString("pyId"));

        // Back returns to card detail, where tab 0 lists live courses; the click goes to the row's
        // cv_parent view.
        main.onBackPressed();
        RecyclerView live = tab(top(CardDetailFragment.class).getView(), 0, "直播课程");
        click(item(live, 0).findViewById(R.id.cv_parent));
        top(ClassDetailFragment.class);
    }
}
