/*
 * Drives a recorded course's player screen end to end. Opening a course resumes the last played
 * lesson, and catalogue taps and the end-of-video overlay step through the lessons, checked by the
 * player's URL. The 选集 popup picks lessons directly. Progress reporting uses the computation
 * scheduler, so the first test swaps it for a TestScheduler that only moves when advanced by hand,
 * and io work runs on the calling thread through the trampoline. The second test checks that a
 * lesson of an unpaid course gives a refusal toast and never sets a URL.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.telnerel.peiyou.ui.pyclass.pop.PyVideoPopup;

import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** J38: watch a recorded course: its catalogue, the play URL, next/previous, unpaid lessons, progress. */
public class J38WatchRecordedTest extends CourseTestBase {

    @After
    public void resetRx() {
        // Removes the scheduler handlers a test installed, so later tests get the default RxJava
        // schedulers back.
        RxJavaPlugins.reset();
    }

    /**
     * Reads the player's private url field by reflection; String.valueOf turns an unset field into
     * the text "null", which the unpaid test compares against.
     */
    private static String url(VideoView player) {
        return String.valueOf((Object) ReflectionHelpers.getField(player, "url"));
    }

    /** The player stand-in plays to the end, and the end overlay's button is tapped. */
    private static void endThenTap(VideoView player, String button) {
        // The completed state is set on the controller found inside the player, so the end
        // overlay's buttons can be tapped by their text.
        find(player, BaseVideoController.class).setPlayState(VideoView.STATE_PLAYBACK_COMPLETED);
        tap(player, button);
    }

    @Test
    public void playsLessonsInOrderAndReportsProgress() {
        TestScheduler clock = new TestScheduler();
        // Timed work on the computation scheduler now waits for the clock, so the progress report
        // is sent only when the clock is advanced below.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        View root = openCourse("七年级数学几何入门");
        VideoView player = root.findViewById(R.id.video_view);
        waitFor("the last played lesson", () -> url(player).endsWith("/videos/lb1-11.mp4"));
        RecyclerView tree = root.findViewById(R.id.rv);
        waitFor("the chapter's lessons", () -> findText(tree, "1.2 角") != null);
        tap(tree, "1.2 角");
        waitFor("lesson 1.2 playing", () -> url(player).endsWith("/videos/lb1-12.mp4") && player.isPlaying());
        endThenTap(player, "下一节");
        waitFor("lesson 2.1 playing", () -> url(player).endsWith("/videos/lb1-21.mp4") && player.isPlaying());
        endThenTap(player, "下一节");
        waitFor("the end", () -> "已经全部播放完了！".equals(toast()));
        // Two minutes of virtual time let the progress timer fire, after which the details of
        // course 1 must record lesson 21 as lastPlay.
        clock.advanceTimeBy(120, TimeUnit.SECONDS);
        waitFor("the report of lesson 2.1", () -> "21".equals(this.<JSONObject>stand("lbCurriculum/getLbCurrDetails/1").getString("lastPlay")));
        // After the final lesson 2.1, 上一节 steps back to 1.2, the lesson before it in catalogue
        // order.
        tap(player, "上一节");
        waitFor("lesson 1.2 again", () -> url(player).endsWith("/videos/lb1-12.mp4"));
        player.findViewById(R.id.tv_select).performClick();
        tap(popup(main, PyVideoPopup.class), "1.1 线段");
        waitFor("the first lesson picked in the 选集 drawer", () -> url(player).endsWith("/videos/lb1-11.mp4"));
        player.findViewById(R.id.tv_select).performClick();
        tap(popup(main, PyVideoPopup.class), "2.1 对顶角");
        waitFor("lesson 2.1 picked in the 选集 drawer", () -> url(player).endsWith("/videos/lb1-21.mp4"));
    }

    @Test
    public void unpaidLessonIsRefused() {
        View root = openCourse("英语语法精讲");
        assertEquals("立即报名", ((android.widget.TextView) root.findViewById(R.id.btn_bm)).getText().toString());
        RecyclerView tree = root.findViewById(R.id.rv);
        waitFor("the lessons", () -> findText(tree, "一般过去时") != null);
        tap(tree, "一般过去时");
        assertEquals("购买后才可以观看哦！", toast());
        // The refused tap leaves the player's url unset, read back as "null".
        assertEquals("null", url(root.findViewById(R.id.video_view)));
    }
}
