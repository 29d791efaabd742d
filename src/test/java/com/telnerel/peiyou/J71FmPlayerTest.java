/*
 * Plays the guess-you-like list through the FM player and checks the controls and what the backend
 * records. played reads the student's fmPlays array as JSON text and looks for a given fmId in it.
 * The steps depend on each other: next is disabled on the last item until the play mode becomes
 * list repeat, and the queue dialog is looked up by its tag only after a one-second pause. The
 * queue rows then select, play and delete items.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.xinlifm.XinLiDetailActivity;

import org.junit.Test;

/** J71: an FM list played through the player: play/pause, next, play mode, the queue, like, play records. */
public class J71FmPlayerTest extends FmTestBase {

    /**
     * Returns false while the student has no fmPlays array yet, instead of failing on null.
     */
    private boolean played(int fmId) {
        return student().getJSONArray("fmPlays") != null && student().getJSONArray("fmPlays").toJSONString().contains("\"fmId\":" + fmId);
    }

    @Test
    public void playsTheListAndRecordsEachItem() {
        XinLiDetailActivity fm = playGuessList();
        TextView title = fm.findViewById(R.id.tv_title);
        View controls = fm.findViewById(R.id.play_view);
        waitFor("the first item", () -> "如何与父母沟通".equals(title.getText().toString()) && shows(fm, "暂停"));
        waitFor("its play record", () -> played(2));
        tap(controls, "暂停");
        waitFor("paused", () -> shows(fm, "播放"));
        waitFor("the list", () -> findText(controls, "下一首").isEnabled());
        tap(controls, "下一首");
        waitFor("the next item", () -> "睡前放松练习".equals(title.getText().toString()));
        waitFor("its play record", () -> played(3));
        // With two items in the list, after moving to the second one the default sequential mode
        // leaves next disabled.
        assertFalse("the last item of a list played once", findText(controls, "下一首").isEnabled());
        // Tapping the mode label switches to list repeat, shown as 列表循环, which enables next again.
        tap(controls, "顺序播放");
        waitFor("list repeat", () -> findText(controls, "下一首").isEnabled());
        assertTrue(shows(fm, "列表循环"));

        tap(controls, "播放列表");
        later(1000);
        // The queue is a DialogFragment registered under the tag "queueFragment"; the one-second
        // pause before the lookup gives it time to appear.
        DialogFragment queue = (DialogFragment) fm.getSupportFragmentManager().findFragmentByTag("queueFragment");
        RecyclerView rows = queue.requireView().findViewById(R.id.play_list);
        waitFor("the queue rows", () -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        later(100);
        waitFor("the chosen item", () -> "如何与父母沟通".equals(title.getText().toString()));
        fm.findViewById(R.id.llPlayingFav).performClick();
        // Liking the first item stores its id 2, the id also seen in its play record, in the
        // student's colFm list.
        waitFor("the like stored", () -> student().getJSONArray("colFm").contains(2));
        tap(controls, "播放");
        waitFor("playing", () -> shows(fm, "暂停"));

        // deleting the row that is not playing leaves the playing one loaded (its half minute of sound)
        rows.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        waitFor("one row left", () -> rows.getChildCount() == 1);
        later(500);
        // The remaining item must still be the loaded one, playing, with its length of 00:30
        // shown.
        assertTrue("如何与父母沟通".equals(title.getText().toString()) && shows(fm, "暂停") && findText(controls, "00:30") != null);
    }
}
