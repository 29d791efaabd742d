/*
 * Covers the motivational video list: paging, plus collect and like from the row, and a like made
 * in the detail page that the list picks up afterwards. openList sets the list field that size and
 * shown read, and mine reads the first user's id sets with a missing set treated as empty. The
 * second test adds cloned videos so that paging has a second page.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.ui.lizhi.LiZhiDetailActivity;
import com.telnerel.peiyou.ui.lizhi.LiZhiFragment;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J75: the motivational list, paged, with inline collect and like that the detail keeps in step. */
public class J75LiZhiListTest extends HomeTestBase {

    private RecyclerView list;

    /**
     * Must run before size or shown, which both read the list field it sets.
     */
    private RecyclerView openList() {
        openHome();
        menu("励志课堂");
        list = view(top(LiZhiFragment.class), R.id.rv);
        return list;
    }

    private int size() {
        return ((CommonAdapter) list.getAdapter()).getItems().size();
    }

    private String shown(int row, int id) {
        return ((TextView) item(list, row).findViewById(id)).getText().toString();
    }

    /**
     * A missing key gives an empty array, so contains works before the student's first collect or
     * like.
     */
    private JSONArray mine(String key) {
        JSONArray set = backend.data().getJSONArray("users").getJSONObject(0).getJSONArray(key);
        return set == null ? new JSONArray() : set;
    }

    @Test
    public void collectAndLikeInlineAndFromTheDetail() {
        openList();
        // The newest video, 梦想从这里出发, comes first.
        waitFor("the videos, newest first", () -> size() == 2 && shown(0, R.id.tv_lz_name).equals("梦想从这里出发"));
        View newest = item(list, 0);
        newest.findViewById(R.id.iv_star).performClick();
        // Collecting raises the row's star count to 13 and adds id 2 to colLz.
        waitFor("collected", () -> shown(0, R.id.tv_star).equals("13") && mine("colLz").contains(2));
        newest.findViewById(R.id.iv_zan).performClick();
        waitFor("liked", () -> shown(0, R.id.tv_zan).equals("19") && mine("greatLz").contains(2));
        // The row is fetched again for the second press; a second like leaves the count at 19 and
        // id 2 in greatLz.
        item(list, 0).findViewById(R.id.iv_zan).performClick();
        later(500);
        assertEquals("a like is not taken back", "19", shown(0, R.id.tv_zan));
        assertTrue(mine("greatLz").contains(2));

        // the older one, collected before, is liked in its detail
        assertEquals("31", shown(1, R.id.tv_star));
        item(list, 1).findViewById(R.id.rl_background).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The detail receives the row's position as its INDEX extra.
        assertEquals(1, open.getIntExtra("INDEX", -1));
        ActivityController<LiZhiDetailActivity> detail = Robolectric.buildActivity(LiZhiDetailActivity.class, open).setup();
        waitFor("the detail", () -> shows(detail.get(), "坚持的力量"));
        detail.get().findViewById(R.id.iv_zan).performClick();
        waitFor("liked", () -> mine("greatLz").contains(1));
        detail.get().findViewById(R.id.iv_back).performClick();
        // The detail's lifecycle is run down by hand after its back button, so the list can show
        // the like made there.
        detail.pause().stop().destroy();
        // The like from the detail reaches the list as 41, while the collect count stays 31.
        waitFor("the list in step", () -> shown(1, R.id.tv_zan).equals("41"));
        assertEquals("still collected", "31", shown(1, R.id.tv_star));
    }

    @Test
    public void listPagesOn() {
        JSONArray videos = backend.data().getJSONArray("motivational");
        for (int id = 3; id <= 11; id++) {
            // Nine copies, ids 3 to 11, join the two existing videos: 9 load first and the next
            // page brings the total to 11.
            videos.add(((JSONObject) videos.getJSONObject(0).clone()).fluentPut("id", id).fluentPut("name", "视频" + id));
        }
        openList();
        waitFor("the first page", () -> size() == 9);
        ((SmartRefreshLayout) view(top(LiZhiFragment.class), R.id.layout_refresh)).autoLoadMore();
        waitFor("the next page", () -> size() == 11);
    }
}
