/*
 * Package detail in TcDetailFragment. The first test checks a package's courses and totals, then
 * opens one course. The second test enters a free package from a course detail, enrols, and walks
 * the outline tab, then the handouts tab down to PdfFragment. The third test shows that handouts
 * are locked before sign-up. The fourth opens a deep link with type=1 and an unknown id, and
 * expects the notice toast and no package page. tapTab searches only the top fragment's view.
 */
package com.telnerel.peiyou;

import android.content.Intent;
import android.net.Uri;

import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.pdf.PdfFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * J35: a package's detail with its courses and its tabs, the outline (TcMuluFragment) and handouts (TcJYFragment);
 * free enrolment in a free package.
 */
public class J35PackageTest extends LiveTestBase {

    @Test
    public void packageShowsItsCoursesWhichOpen() {
        openAsStudent("七年级尖子生套餐");
        waitTop(TcDetailFragment.class);
        waitFor("the courses", () -> shows(main, "七年级英语提高班") && shows(main, "八年级语文名师课"));
        // The totals add up to two courses and three lessons: the English course's 2 lessons from
        // J27 plus the Chinese course's 1 from J30.
        waitFor("the count", () -> shows(main, "共2门课程3课时"));
        tap("八年级语文名师课");
        waitTop(ClassDetailFragment.class);
        waitFor("the course", () -> shows(main, "第1讲 古诗鉴赏"));
    }

    @Test
    public void freePackageIsEnrolledAndItsTabsShowOutlineAndHandouts() {
        openAsStudent("七年级数学同步直播课");
        tap("新生体验包");
        waitTop(TcDetailFragment.class);
        tap("免费报名");
        // The toast and the enrolled label are awaited together, since either can appear first.
        waitFor("the enrolment", () -> "报名成功！".equals(toast()) && shows(main, "已报名"));
        tap("目录");
        waitFor("the outline", () -> shows(main, "第1讲 正数和负数"));
        tap("资料");
        // The course list below the tabs holds the same names, so the tap is confined to the tab's
        // own page.
        tapTab("七年级数学同步直播课");
        tapTab("第1讲讲义");
        waitTop(PdfFragment.class);
    }

    @Test
    public void handoutsWaitForSignUp() {
        openAsStudent("七年级尖子生套餐");
        waitTop(TcDetailFragment.class);
        tap("资料");
        tapTab("七年级英语提高班");
        // The lock label is shown beside the handout's name.
        waitFor("the lock", () -> shows(main, "语法讲义") && shows(main, "报名后可观看"));
    }

    @Test
    public void packageTheStandInLacksIsClosed() {
        storeLogin("13800000001", "student-token", "10001");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("peiyou://open?id=99&type=1"),
                RuntimeEnvironment.getApplication(), MainActivity.class);
        main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        later(500);
        // Both conditions are awaited together, since the toast and the page closing happen after
        // the delayed load.
        waitFor("the notice and the page closed", () -> "套餐包已下架！".equals(toast())
                && main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof TcDetailFragment));
    }

    /** Taps a row of the tab's own page (the course list under it holds the same names). */
    private void tapTab(String text) {
        // The tab page loads asynchronously, so its text is awaited before the tap.
        waitFor(text, () -> findText(top().getView(), text) != null);
        tap(top().getView(), text);
    }
}
