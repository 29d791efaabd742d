/*
 * Covers an FM item's comments. order joins the content of every Common item in the adapter, each
 * followed by '|', and skips other row types, so a list holding one comment reads "很实用的方法。|". The
 * first test opens an item from the FM home, is refused an empty comment, posts one, sorts by
 * praise and by time, and likes the new comment. The second closes the panel with its own back
 * button, moves to the next item and checks that a comment written there is stored against that
 * item. order reads the list field, which each test sets before calling it.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.telnerel.peiyou.model.bean.common.Common;
import com.telnerel.peiyou.ui.common.CommonLiZhiFragment;
import com.telnerel.peiyou.ui.xinlifm.XinComListFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiDetailActivity;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J73: an FM item's comments: list, sort, write (an empty one refused), like. */
public class J73FmCommentsTest extends FmTestBase {

    /**
     * Set in each test from the open comment panel; order depends on it.
     */
    private RecyclerView list;

    /** The comment texts in the order listed. */
    private String order() {
        StringBuilder texts = new StringBuilder();
        for (Object item : ((CommonAdapter) list.getAdapter()).getItems()) {
            // The adapter also holds rows that are not comments, such as the 写感言 entry, and they
            // are left out of the order.
            if (item instanceof Common) {
                texts.append(((Common) item).getContent()).append('|');
            }
        }
        return texts.toString();
    }

    @Test
    public void listSortWriteAndLike() {
        openHome();
        row(12, 0).performClick();
        waitFor("the player", () -> shadowOf(main).peekNextStartedActivity() != null);
        // The started intent is turned into a real activity here; the controller is stored in the
        // player field the tests share.
        player = Robolectric.buildActivity(XinLiDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        XinLiDetailActivity fm = player.get();
        waitFor("the item", () -> shows(fm, "考前焦虑怎么办"));
        fm.findViewById(R.id.llPlayingList).performClick();
        waitFor("the comment list", () -> fragment(fm.getSupportFragmentManager(), XinComListFragment.class) != null);
        list = view(fragment(fm.getSupportFragmentManager(), XinComListFragment.class), R.id.rv);
        // The item starts with exactly one comment.
        waitFor("the comments", () -> order().equals("很实用的方法。|"));

        tap(list, "写感言");
        waitFor("the comment form", () -> fragment(fm.getSupportFragmentManager(), CommonLiZhiFragment.class) != null);
        CommonLiZhiFragment write = fragment(fm.getSupportFragmentManager(), CommonLiZhiFragment.class);
        view(write, R.id.btn_fabu).performClick();
        assertEquals("请填写上课感言！", toast());
        ((EditText) view(write, R.id.et_gy)).setText("听完轻松多了");
        later(100);
        view(write, R.id.btn_fabu).performClick();
        waitFor("the comment posted", () -> "发表成功！".equals(toast()));
        // A new comment is listed first, before the older one.
        waitFor("the new comment first", () -> order().equals("听完轻松多了|很实用的方法。|"));

        tap(list, "按热度");
        // Sorted by praise, the older comment comes first, and sorting by time puts the new one
        // back on top.
        waitFor("by praise", () -> order().equals("很实用的方法。|听完轻松多了|"));
        tap(list, "按时间");
        waitFor("by time", () -> order().equals("听完轻松多了|很实用的方法。|"));

        item(list, 2).findViewById(R.id.iv_co_zan).performClick();
        // Index 3 of the backend's comments is the comment posted above, the one whose like is
        // checked.
        JSONObject mine = backend.data().getJSONArray("comments").getJSONObject(3);
        waitFor("the like stored", () -> mine.getJSONArray("praise").contains(1));
        // The row's like count shows 1 once the like is stored.
        waitFor("the like shown", () -> findText(item(list, 2), "1") != null);
    }

    @Test
    public void afterThePanelsOwnBackTheNextItemTakesItsOwnComments() {
        XinLiDetailActivity fm = playGuessList();
        TextView title = fm.findViewById(R.id.tv_title);
        waitFor("the first item", () -> "如何与父母沟通".equals(title.getText().toString()));
        fm.findViewById(R.id.llPlayingList).performClick();
        waitFor("its comments", () -> fragment(fm.getSupportFragmentManager(), XinComListFragment.class) != null);
        view(fragment(fm.getSupportFragmentManager(), XinComListFragment.class), R.id.iv_back).performClick();
        // The panel's own back button hides the contain view, and the player stays open.
        waitFor("the panel closed", () -> fm.findViewById(R.id.contain).getVisibility() == View.GONE);

        View controls = fm.findViewById(R.id.play_view);
        waitFor("the list", () -> findText(controls, "下一首").isEnabled());
        tap(controls, "下一首");
        waitFor("the next item", () -> "睡前放松练习".equals(title.getText().toString()));
        fm.findViewById(R.id.llPlayingList).performClick();
        waitFor("its comments", () -> fragment(fm.getSupportFragmentManager(), XinComListFragment.class) != null);
        list = view(fragment(fm.getSupportFragmentManager(), XinComListFragment.class), R.id.rv);
        waitFor("the form row", () -> findText(list, "写感言") != null);
        tap(list, "写感言");
        waitFor("the comment form", () -> fragment(fm.getSupportFragmentManager(), CommonLiZhiFragment.class) != null);
        CommonLiZhiFragment write = fragment(fm.getSupportFragmentManager(), CommonLiZhiFragment.class);
        ((EditText) view(write, R.id.et_gy)).setText("睡得更好了");
        later(100);
        view(write, R.id.btn_fabu).performClick();
        waitFor("the comment posted", () -> "发表成功！".equals(toast()));
        JSONObject posted = backend.data().getJSONArray("comments").getJSONObject(3);
        // The comment is stored against "f3", the item now playing, not the item whose panel was
        // closed earlier.
        assertEquals("f3", posted.getString("on"));
        // The next item had no comments before, so only the new one is listed.
        waitFor("the comment listed", () -> order().equals("睡得更好了|"));
    }
}
