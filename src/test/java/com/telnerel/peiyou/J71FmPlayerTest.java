package com.telnerel.peiyou;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.telnerel.peiyou.ui.xinlifm.XinLiDetailActivity;
import com.telnerel.peiyou.ui.xinlifm.XinLiFMFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiItemFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J71: an FM list played through the player: play/pause, next, play mode, the queue, like, play records. */
public class J71FmPlayerTest extends HomeTestBase {

    /** Home menu 心理FM, then 猜你喜欢 (the two items the student has not liked) and its play-all button. */
    protected XinLiDetailActivity playGuessList() {
        openHome();
        menu("心理FM");
        view(top(XinLiFMFragment.class), R.id.ll_guess).performClick();
        XinLiItemFragment guess = top(XinLiItemFragment.class);
        waitFor("guess-you-like", () -> ((RecyclerView) view(guess, R.id.rv)).getAdapter().getItemCount() == 2);
        view(guess, R.id.ll_playAll).performClick();
        return Robolectric.buildActivity(XinLiDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    protected JSONObject student() {
        return backend.data().getJSONArray("users").getJSONObject(0);
    }

    private boolean played(int fmId) {
        return student().getJSONArray("fmPlays") != null && student().getJSONArray("fmPlays").toJSONString().contains("\"fmId\":" + fmId);
    }

    @Test
    public void playsTheListAndRecordsEachItem() {
        XinLiDetailActivity fm = playGuessList();
        TextView title = fm.findViewById(R.id.tv_title);
        View controls = fm.findViewById(R.id.play_view);
        waitFor("the first item playing", () -> "如何与父母沟通".equals(title.getText().toString()) && shows(fm, "暂停"));
        waitFor("its play record", () -> played(2));

        tap(controls, "暂停");
        waitFor("paused", () -> shows(fm, "播放"));
        assertTrue("the first of two items has a next one", findText(controls, "下一首").isEnabled());
        tap(controls, "下一首");
        waitFor("the next item", () -> "睡前放松练习".equals(title.getText().toString()));
        waitFor("its play record", () -> played(3));
        assertFalse("the last item of a list played once", findText(controls, "下一首").isEnabled());
        tap(controls, "顺序播放");
        waitFor("list repeat", () -> findText(controls, "下一首").isEnabled());
        assertTrue(shows(fm, "列表循环"));

        tap(controls, "播放列表");
        later(1000);
        DialogFragment queue = (DialogFragment) fm.getSupportFragmentManager().findFragmentByTag("queueFragment");
        RecyclerView rows = queue.requireView().findViewById(R.id.play_list);
        waitFor("the queue rows", () -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        later(100);
        waitFor("the chosen item", () -> "如何与父母沟通".equals(title.getText().toString()));
        fm.findViewById(R.id.llPlayingFav).performClick();
        waitFor("the like stored", () -> student().getJSONArray("colFm").contains(2));
        tap(controls, "播放");
        waitFor("playing again", () -> shows(fm, "暂停"));

    }
}
