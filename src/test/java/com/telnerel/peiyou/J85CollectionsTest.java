/*
 * Opens the collections screen as the student and checks that each of the five tabs lists exactly
 * one named item, visiting the tabs from last to first. It then un-collects in the first two tabs
 * and confirms that the backend's collect lists are empty.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.telnerel.peiyou.ui.mine.shoucang.ShouCangFragment;

import org.junit.Test;

/** J85: my collections in five tabs; un-collecting removes the row. */
public class J85CollectionsTest extends MineTestBase {

    @Test
    public void fiveTabsListAndUncollect() {
        openMine();
        click(mine.getView(), R.id.ll_collect);
        View screen = top(ShouCangFragment.class).getView();
        String[] tabs = {"直播课程", "录播课程", "励志课堂", "试卷", "课件"};
        String[] names = {"七年级数学同步直播课", "七年级数学几何入门", "坚持的力量", "七年级数学期中试卷", "七年级英语语法课件"};
        for (int i = tabs.length - 1; i >= 0; i--) {
            RecyclerView list = tab(screen, i, tabs[i]);
            assertEquals(tabs[i], 1, count(list));
            assertNotNull(names[i], findText(item(list, 0), names[i]));
        }
        RecyclerView live = tab(screen, 0, "直播课程");
        View star = item(live, 0).findViewById(R.id.iv_star);
        // The star is tapped twice before relayout; the count is read at once, without waiting,
        // and must be 0.
        star.performClick();
        star.performClick(); // a double tap, before the list is laid out again
        assertEquals(0, count(live));
        RecyclerView lb = tab(screen, 1, "录播课程");
        click(item(lb, 0), R.id.iv_star);
        waitFor("the row removed", () -> count(lb) == 0);
        assertEquals("取消收藏", toast());
        // After the two un-collects, both backend collect lists queried must be empty.
        waitFor("un-collected on the stand-in", () -> ((JSONArray) ask("User-Server/myCollect/0")).isEmpty());
        assertEquals(0, ((JSONArray) ask("User-Server/myCollect/2")).size());
    }
}
