package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.home.pop.ShouFeiPopup;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.pyclass.PyClassFragment;
import com.telnerel.peiyou.ui.sygh.SyghFragment;

import org.junit.Test;

/** J17: banner pages and menu shortcuts open their modules, asking the stand-in whether each is usable. */
public class J17BannerMenuTest extends HomeTestBase {

    @Test
    public void bannerAndUsableMenuEntriesOpenTheirScreens() {
        openHome();
        banner(0);
        assertEquals(1, top(ClassDetailFragment.class).getArguments().getInt("classid"));
        main.onBackPressed();
        top(MainFragment.class);

        menu("培优课");
        top(PyClassFragment.class);
        main.onBackPressed();
        top(MainFragment.class);

        // career planning is charged and unpaid here, yet its id always opens: one screen a tap, though a refresh
        // bound the menu again
        SmartRefreshLayout refresh = view(home, R.id.layout_refresh);
        refresh.autoRefresh();
        waitFor("the refreshed feed", () -> refresh.getState() == RefreshState.None);
        menu("生涯规划");
        top(SyghFragment.class);
        later(500);
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SyghFragment).count());
    }

    @Test
    public void unpaidEntryShowsChargePopupAndUnknownEntryComesSoon() {
        openHome();
        menu("名师答疑");
        waitFor("the charge popup", () -> findView(main.getWindow().getDecorView(), ShouFeiPopup.class) != null);

        menu("作文批改");
        waitFor("the coming-soon toast", () -> "该模块即将上线，敬请期待！".equals(toast()));
    }
}
