/*
 * Entering live rooms from a course catalogue. For an enrolled course, the start button and a
 * replay row each lead to the room launch, which is seen here through the toast that reports the
 * service as unavailable. A course bought through buyCourse2 opens its first lesson as a web page,
 * whose URL extra is checked. A login without enrolment sees only a not-enrolled label on its
 * rows, and tapping one starts nothing and shows no toast.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tamsiree.rxui.activity.ActivityWebView;

import org.junit.Test;

/** J31: entering a live class or a playback hands the stand-in's room code to the BaijiaYun stand-in. */
public class J31LiveRoomTest extends LiveTestBase {

    @Test
    public void liveClassAndPlaybackReachTheRoomStandIn() {
        openAsStudent("七年级数学同步直播课");
        // isShown also requires every parent to be visible, so this waits until the live bar is
        // really on screen.
        waitFor("the live bar", () -> shows(main, "第2讲 有理数的加减") && top().getView().findViewById(R.id.rl_zb).isShown());
        tap(R.id.btn_start);
        waitFor("the live room", () -> "直播服务不可用，无法进入直播间".equals(toast()));
        // The replay's length, 45 minutes, is shown as 45:00 in its row.
        assertNotNull("the 45-minute replay's length", findText(row("第1讲 正数和负数"), "45:00"));
        tap("第1讲 正数和负数");
        waitFor("the playback room", () -> "回放服务不可用，无法进入回放".equals(toast()));
    }

    @Test
    public void webClassOpensItsPage() {
        buyCourse2();
        openAsStudent("七年级英语提高班");
        tap("第1讲 一般现在时");
        waitFor("the web page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), page.getComponent().getClassName());
        // The page address is handed over in the URL extra.
        assertEquals("https://live.example/room/201", page.getStringExtra("URL"));
    }

    @Test
    public void notEnrolledRowsOnlySayNotEnrolled() {
        startMain("8000001", "temp-token", "10003");
        openFromLiveTab("七年级数学同步直播课");
        tap("第2讲 有理数的加减");
        waitFor("the rows", () -> shows(main, "尚未报名"));
        tap("第1讲 正数和负数");
        settle();
        // After settling, an empty started-activity queue and no toast show that the tap had no
        // effect.
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertNull(toast());
    }
}
