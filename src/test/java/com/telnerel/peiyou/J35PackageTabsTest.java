package com.telnerel.peiyou;

import com.telnerel.peiyou.ui.pdf.PdfFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;

import org.junit.Test;

/** J35: the package detail's tabs, its outline (TcMuluFragment) and handouts (TcJYFragment). */
public class J35PackageTabsTest extends LiveTestBase {

    @Test
    public void tabsShowOutlineAndHandoutsWhichOpenAfterSignUp() {
        openAsStudent("七年级数学同步直播课");
        tap("新生体验包");
        waitTop(TcDetailFragment.class);
        tap("免费报名");
        waitFor("the enrolment", () -> shows(main, "已报名"));
        tap("目录");
        waitFor("the outline", () -> shows(main, "第1讲 正数和负数"));
        tap("资料");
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
        waitFor("the lock", () -> shows(main, "语法讲义") && shows(main, "报名后可观看"));
    }

    /** Taps a row of the tab's own page (the course list under it holds the same names). */
    private void tapTab(String text) {
        waitFor(text, () -> findText(top().getView(), text) != null);
        tap(top().getView(), text);
    }
}
