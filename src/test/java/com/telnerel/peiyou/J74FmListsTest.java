/*
 * Covers the FM home and the lists it opens: the recommended list with paging, recently played,
 * guess-you-like with play all, and my likes with delete. count reads the size of the adapter's
 * item list. The first test adds cloned FM entries so that paging has a second page. The second
 * walks home, recent, guess and likes in turn, going back to the home between lists. The third
 * makes the backend refuse a delete and checks that the row remains.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.model.bean.xinliFm.XinLiFMBean;
import com.telnerel.peiyou.ui.xinlifm.XinLiDetailActivity;
import com.telnerel.peiyou.ui.xinlifm.XinLiFMFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiIMytemFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiItemFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiTjFragment;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** J74: the FM home and its lists: recommended (paged), my likes (with delete), recent, guess-you-like; play all. */
public class J74FmListsTest extends FmTestBase {

    private static int count(RecyclerView list) {
        return ((CommonAdapter) list.getAdapter()).getItems().size();
    }

    @Test
    public void recommendedListPagesOnFromTheHome() {
        JSONArray fm = backend.data().getJSONArray("fm");
        for (int id = 4; id <= 17; id++) {
            // Fourteen copies of the first FM, ids 4 to 17, each with its own id and name.
            fm.add(fm.getJSONObject(0).clone().fluentPut("id", id).fluentPut("name", "FM" + id));
        }
        XinLiFMFragment home = openFmHome();
        RecyclerView grid = view(home, R.id.rv);
        // With the copies added, the home grid shows 16 items under its 推荐FM header.
        waitFor("the recommended FM under its header", () -> count(grid) == 16 && findText(home.getView(), "推荐FM") != null);
        tap(item(grid, 0), "进入");
        XinLiTjFragment all = top(XinLiTjFragment.class);
        RecyclerView rows = view(all, R.id.rv);
        // The full list loads 15 items first, and loading more brings it to 17.
        waitFor("the first page", () -> count(rows) == 15);
        ((SmartRefreshLayout) view(all, R.id.layout_refresh)).autoLoadMore();
        waitFor("the next page", () -> count(rows) == 17);
    }

    @Test
    public void recentGuessAndLikedListsPlayAndDelete() {
        XinLiFMFragment home = openFmHome();
        RecyclerView grid = view(home, R.id.rv);
        waitFor("the recommended FM", () -> count(grid) == 4);
        // Playing the fourth recommended item creates the student's fmPlays record, which the
        // recent list then shows.
        item(grid, 3).findViewById(R.id.rl_background).performClick();
        player = Robolectric.buildActivity(XinLiDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        waitFor("its play record", () -> student().getJSONArray("fmPlays") != null);

        view(home, R.id.ll_record).performClick();
        XinLiItemFragment recent = top(XinLiItemFragment.class);
        // The count "(共1篇)" shows the single item played above, 睡前放松练习.
        waitFor("recently played", () -> findText(recent.getView(), "(共1篇)") != null);
        assertNotNull(findText(recent.getView(), "睡前放松练习"));
        view(recent, R.id.iv_back).performClick();
        view(top(XinLiFMFragment.class), R.id.ll_guess).performClick();
        XinLiItemFragment guess = top(XinLiItemFragment.class);
        waitFor("guess-you-like", () -> findText(guess.getView(), "(共2篇)") != null);
        view(guess, R.id.ll_playAll).performClick();
        Intent all = shadowOf(main).getNextStartedActivity();
        // Play all passes the list in the DATA bundle's DATA entry, in the order the guess list
        // shows it.
        List<XinLiFMBean> queue = (List<XinLiFMBean>) all.getBundleExtra("DATA").getSerializable("DATA");
        assertEquals("如何与父母沟通", queue.get(0).getName());
        assertEquals("睡前放松练习", queue.get(1).getName());

        later(100);
        view(guess, R.id.iv_back).performClick();
        view(top(XinLiFMFragment.class), R.id.ll_like).performClick();
        XinLiIMytemFragment liked = top(XinLiIMytemFragment.class);
        RecyclerView likes = view(liked, R.id.rv);
        // The student's liked list holds only 考前焦虑怎么办.
        waitFor("my likes", () -> count(likes) == 1 && findText(liked.getView(), "考前焦虑怎么办") != null);
        item(likes, 0).findViewById(R.id.tv_delete).performClick();
        // Deleting clears both the row and the student's colFm list.
        waitFor("the like deleted", () -> count(likes) == 0 && student().getJSONArray("colFm").isEmpty());
    }

    @Test
    public void deleteRefusedKeepsTheRow() {
        view(openFmHome(), R.id.ll_like).performClick();
        XinLiIMytemFragment liked = top(XinLiIMytemFragment.class);
        RecyclerView likes = view(liked, R.id.rv);
        waitFor("my likes", () -> count(likes) == 1);
        // The first FM is removed from the backend, and the delete that follows is refused with
        // "删除失败".
        backend.data().getJSONArray("fm").remove(0);
        item(likes, 0).findViewById(R.id.tv_delete).performClick();
        waitFor("the refusal", () -> "删除失败".equals(toast()));
        // A refused delete leaves the row in the list.
        assertEquals(1, count(likes));
    }
}
