/*
 * Checks the two ways a home-page video starts. The first test clicks the first lesson in the
 * nested list of adapter row 2 and captures the intent that main starts. It asserts the intent's
 * target class and its URL and title extras, then builds FullScreenActivity from that same intent
 * and finds its VideoView. The second test clicks the preparation view of row 11 and waits until a
 * VideoView inside that row reports playing.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.telnerel.peiyou.ui.home.FullScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J20: home videos play from the address the stand-in gives, inline or full screen. */
public class J20HomeVideoTest extends HomeTestBase {

    @Test
    public void recordedLessonOpensFullScreenWithItsAddress() {
        openHome();
        RecyclerView lessons = row(2, 0).findViewById(R.id.rv1);
        item(lessons, 0).performClick();
        // The peek does not consume the started intent, so the getNextStartedActivity call below
        // still returns it.
        waitFor("the full-screen player", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("videos/lb1-11.mp4", intent.getStringExtra("URL"));
        assertEquals("七年级数学几何入门", intent.getStringExtra("title"));
        // The activity is built from the captured intent, so the player is checked with the extras
        // that home actually sent.
        FullScreenActivity full = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        VideoView player = findView(full.getWindow().getDecorView(), VideoView.class);
        assertTrue(player.isFullScreen() && player.isPlaying());
    }

    @Test
    public void motivationalVideoPlaysInItsRow() {
        openHome();
        View row = row(11, 0);
        row.findViewById(R.id.prepare_view).performClick();
        // The row is searched on every poll because the VideoView is attached only after the
        // click. The null check stops isPlaying from being called before then.
        waitFor("the video playing in its row",
                () -> findView(row, VideoView.class) != null && findView(row, VideoView.class).isPlaying());
        // Either of the two labels may be on screen, so the assertion accepts both.
        assertTrue(shows(main, "超清") || shows(main, "标清"));
    }
}
